package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import f.l.d.b0.a_2;
import f.l.d.f_2;
import f.l.d.l_2;
import f.l.d.o_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 操作Json的工具类
 */
public class JsonUtils {

    /**
     * One shared gson instance serves every static helper here except fromJsonArrayList, which
     * creates its own.
     */
    private static f_2 gson = new f_2();

    /**
     * 获取Assets文件夹下的json文件内容（string）
     */
    public static String readAssetFile(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        String line;

        try {
            AssetManager am = context.getAssets();
            InputStream is = am.open(fileName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * 判断json字符串中是否有值
     */
    public static boolean isNotEmpty(String jsonLog) {
        if (jsonLog == null || jsonLog.isEmpty() || jsonLog.length() == 0 ||
                jsonLog.equals("")) {
            return false;
        }
        return true;
    }

    /**
     * 将json转换为单类的对象
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.n(json, classOfT);
    }

    /**
     * 将JsonElement转换为对象
     */
    public static <T> T fromJsonType(l_2 json, a_2<T> typeOfT) {
        return gson.j(json, typeOfT.getType());
    }

    /**
     * 将json转换为List
     */
    public static <T> List<T> fromJsonList(String json, a_2<List<T>> typeOfT) {
        return gson.o(json, typeOfT.getType());
    }

    /**
     * json转arrayList
     */
    public static <T> ArrayList<T> fromJsonArrayList(String json, Class<T> tClass) {
        Type type = new a_2<ArrayList<o_2>>() {
        }.getType();
        ArrayList<o_2> jsonObjects = new f_2().o(json, type);
        ArrayList<T> tArrayList = new ArrayList<>();
        for (o_2 jsonObject : jsonObjects) {
            tArrayList.add(new f_2().i(jsonObject, tClass));
        }
        return tArrayList;
    }

    public static String toJson(Object src) {
        return gson.z(src);
    }
}
