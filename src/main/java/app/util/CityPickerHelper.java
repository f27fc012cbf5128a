/*
 * Shows a province, city and district picker built from the province.json asset. On the first call
 * for an instance, showPicker starts a background thread that parses the asset into provinces,
 * per-province city names and, for three levels, per-city district names. That thread then posts a
 * LEVEL_TWO message, and the handler fills the picker with two or three columns and shows it. A
 * later showPicker on the same instance reuses the loaded lists and sends that message itself.
 * Selections flow back through updateSelectedText to the PickerCallback passed to showPicker.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ProvincesJsonBean;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import app.config2.App;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Android项目中省市区三级联动实现
 */
public class CityPickerHelper {

    /**
     * Writes the static flag that all instances share, and echoes the value back.
     */
    public static boolean setDataLoaded(boolean dataLoaded) {
        CityPickerHelper.dataLoaded = dataLoaded;
        return dataLoaded;
    }

    public static OptionsPickerView getPickerView(CityPickerHelper cityPicker) {
        return cityPicker.pickerView;
    }

    public static List getProvinces(CityPickerHelper cityPicker) {
        return cityPicker.provinces;
    }

    public static ArrayList getCities(CityPickerHelper cityPicker) {
        return cityPicker.cities;
    }

    public static ArrayList getAreas(CityPickerHelper cityPicker) {
        return cityPicker.areas;
    }

    private static final int LEVEL_ONE = 1;
    private static final int LEVEL_TWO = 2;
    private static final int LEVEL_THREE = 3;
    /**
     * Static, so every instance shares it; the handler sets it to true once any instance finishes
     * loading.
     */
    private static boolean dataLoaded; //是否已经加载完毕
    private Thread loadThread;
    /* 省、市、区的集合 */
    private List<ProvincesJsonBean> provinces = new ArrayList<>();
    /**
     * Indexed in parallel with provinces: cities.get(p) lists the city names of province p, and
     * areas.get(p).get(c) lists the districts of city c in that province. areas stays empty when
     * only two levels are loaded.
     */
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    private OptionsPickerView pickerView;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LEVEL_TWO: {
                    dataLoaded = true;

                    // Three non-empty lists give a three-column picker; with no districts loaded
                    // it falls back to two columns. Nothing is shown while pickerView is still
                    // null.
                    if (pickerView != null && provinces.size() > 0 && cities.size() > 0 && areas.size() > 0) {
                        pickerView.setPicker(provinces, cities, areas);
                        pickerView.show();
                    }

                    else if (pickerView != null && provinces.size() > 0 && cities.size() > 0) {
                        pickerView.setPicker(provinces, cities);
                        pickerView.show();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the loader thread. It assigns provinces and appends to cities and areas before
     * posting LEVEL_TWO, so the handler only ever sees complete lists.
     */
    private void loadData(int numOfLevels) {
        ArrayList<ProvincesJsonBean> provincesJson = parseProvinces(JsonUtils.readAssetFile(App
                .getInstance(), "province.json")); // 获取JSON中的地址数据

        provinces = provincesJson;

        for (int i = 0; i < provincesJson.size(); i++) {//遍历省份
            ArrayList<String> cityNameList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> districtNameAreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < provincesJson.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = provincesJson.get(i).getCityList().get(c).getName();//城市名字
                cityNameList.add(cityName);//添加城市

                ArrayList<String> cityAreaNameList = new ArrayList<>();//该城市的所有地区列表

                cityAreaNameList.addAll(provincesJson.get(i).getCityList()
                        .get(c).getArea());

                districtNameAreaList.add(cityAreaNameList);//添加该省所有地区数据
            }

            //添加城市数据
            cities.add(cityNameList);

            // Districts are gathered for every city but kept only when three levels are requested;
            // any other value yields a two-column picker.
            if (numOfLevels == LEVEL_THREE) {
                //添加地区数据
                areas.add(districtNameAreaList);
            }
        }
        //发送数据
        handler.sendEmptyMessage(LEVEL_TWO);
    }

    private void loadDataAsync(int numOfLevels) {
        loadData(numOfLevels);
    }

    private void updateSelectedText(PickerCallback pickerCallback, int options1, int option2, int options3, View v) {
        String tx;

        // Each part falls back to "" when its list is empty. The three parts are joined with no
        // separator, so province P, city C and district D produce the text PCD.
        String opt1tx = provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "";

        String opt2tx = cities.size() > 0 && cities.get(options1).size() > 0
                ? cities.get(options1).get(option2) : "";

        // Checking areas.size() covers the two-level case, where areas is empty.
        String opt3tx = areas != null && areas.size() > 0 && cities.size() > 0
                && areas.get(options1).size() > 0 && areas.get(options1).get(option2).size() > 0
                ? areas.get(options1).get(option2).get(options3) : "";

        tx = opt1tx + opt2tx + opt3tx;


        pickerCallback.onOptionSelectedText(tx);

        pickerCallback.onOptionsSelected(opt1tx, opt2tx, opt3tx);
    }

    private PickerCallback callback;

    public PickerCallback getCallback() {
        return callback;
    }

    /**
     * 解析json
     */
    public ArrayList<ProvincesJsonBean> parseProvinces(String result) {
        ArrayList<ProvincesJsonBean> jsonBean = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                ProvincesJsonBean entity = gson.fromJson(array.optJSONObject(i)
                        .toString(), ProvincesJsonBean.class);
                jsonBean.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Message 3 falls to the handler's default branch and has no effect. Whatever entries
            // were parsed before the exception are still returned.
            handler.sendEmptyMessage(3);
        }
        return jsonBean;
    }


    public void setCallback(PickerCallback callback) {
        this.callback = callback;
    }

    public void showPicker(Context context, int levels, PickerCallback pickerCallback) {
        // The loader thread is created only on the first call, so the levels passed on later calls
        // to this instance are not used.
        boolean alreadyStarted = loadThread != null;
        if (loadThread == null) {
            loadThread = new Thread(() -> {
                // 子线程中解析省市区数据
                loadDataAsync(levels);
            });
            loadThread.start();
        }

        if (context != null) {
            // A new picker view is built on every call that has a context. The finish button
            // pushes the current selection through returnData into updateSelectedText, then
            // dismisses the picker.
            pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                updateSelectedText(pickerCallback, options1, options2, options3, v);
            }).setLayoutRes(R.layout.pickerview_custom_options_sex, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPickerView(CityPickerHelper.this).returnData();
                            getPickerView(CityPickerHelper.this).dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPickerView(CityPickerHelper.this).dismiss();
                        }
                    });
                }
            }).setLineSpacingMultiplier(2)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            // If loading has already finished, the thread will send no further LEVEL_TWO message,
            // so one is sent here to fill and show the new picker. While the thread is still
            // running, its own message does this instead.
            if (alreadyStarted && !loadThread.isAlive()) {
                handler.sendEmptyMessage(LEVEL_TWO);
            }
        }
    }

    public interface PickerCallback {
        void onOptionsSelected(String provinces, String city, String area);

        void onOptionSelectedText(String text);
    }

}
