/*
 * Converts between JSON text and objects through a shared Gson instance, and reads whole asset
 * files into strings.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
     * One Gson instance is shared by these calls; fromJsonArrayList still creates its own.
     */
    private static Gson gson = new Gson();

    /**
     * 获取Assets文件夹下的json文件内容（string）
     */
    public static String readAssetFile(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        String line;

        try {
            AssetManager am = context.getAssets();
            try (InputStream is = am.open(fileName);
                 BufferedReader br = new BufferedReader(new InputStreamReader(is))) {

                // Lines are appended without their line breaks. An IOException is logged, and
                // whatever was read so far, possibly "", is returned.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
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
        // Only null or an empty string counts as empty; whitespace or "{}" still returns true.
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
        return gson.fromJson(json, classOfT);
    }

    /**
     * 将JsonElement转换为对象
     */
    public static <T> T fromJsonType(JsonElement json, TypeToken<T> typeOfT) {
        return gson.fromJson(json, typeOfT.getType());
    }

    /**
     * 将json转换为List
     */
    public static <T> List<T> fromJsonList(String json, TypeToken<List<T>> typeOfT) {
        return gson.fromJson(json, typeOfT.getType());
    }

    /**
     * json转arrayList
     */
    public static <T> ArrayList<T> fromJsonArrayList(String json, Class<T> tClass) {
        // Each array element is first parsed to a JsonObject and then mapped to tClass one at a
        // time. This keeps the concrete element type, which a TypeToken built from T would lose to
        // erasure.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);
        ArrayList<T> tArrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            tArrayList.add(new Gson().fromJson(jsonObject, tClass));
        }
        return tArrayList;
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }
}
