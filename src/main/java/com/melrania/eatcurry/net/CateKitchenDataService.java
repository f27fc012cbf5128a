/*
 * Lays out a list of ContentBean items for a staggered waterfall grid on a background thread, then
 * hands the result back over EventBus. start packs the list and a tag into an Intent.
 * onHandleIntent unpacks them on the IntentService worker thread. adjustItems then gives each bean
 * a pixel width, a pixel height and the tag, and posts the list, or the String "finish" when the
 * list is empty.
 */
package com.melrania.eatcurry.net;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.melrania.eatcurry.bean.mine.ContentBean;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils2;

import org.greenrobot.eventbus.EventBus;

public class CateKitchenDataService extends IntentService {

    public CateKitchenDataService() {
        super("");
    }

    /**
     * 开启服务
     */
    public static void start(Context context, List<ContentBean> data, String tag){
        Intent intent = new Intent(context, CateKitchenDataService.class);
        // The list must be an ArrayList at runtime, otherwise this cast throws ClassCastException
        // before the service is started.
        intent.putParcelableArrayListExtra("data",(ArrayList<? extends Parcelable>) data);
        intent.putExtra("tag",tag);
        context.startService(intent);
    }

    /**
     * 在另一个工作线程，不影响主线程，处理服务传递过来的任务
     * @param intent 意图
     */
    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        List<ContentBean> dilterBean = intent.getParcelableArrayListExtra("data");
        //数据不为空时处理
        if (dilterBean != null){
            adjustItems(dilterBean, intent.getStringExtra("tag"));
        }
    }

    private void adjustItems(List<ContentBean> resultBean, String tag) {
        //当数据为0的时候
        if (resultBean.size() == 0){
            // An empty list is signalled with the String "finish" rather than by posting the empty
            // list itself.
            EventBus.getDefault().post("finish");
            return;
        }
        for (int i = 0; i < resultBean.size(); i++) {
            ContentBean contentBean = resultBean.get(i);
            //交错设置瀑布流条目的宽高（dp转px）
            if (i % 2 == 0) {
                contentBean.setWeight(DensityUtils2.dp2px(getApplicationContext(), 170f));
                contentBean.setHeight(DensityUtils2.dp2px(getApplicationContext(), 246f));
                contentBean.setTag(tag);
            } else {
                contentBean.setWeight(DensityUtils2.dp2px(getApplicationContext(), 170f));
                contentBean.setHeight(DensityUtils2.dp2px(getApplicationContext(), 174f));
                contentBean.setTag(tag);
            }
        }
        //发送处理后的数据
        EventBus.getDefault().post(resultBean);
    }
}
