package app.util;

import android.content.Context;

import com.luck.picture.lib.tools.SPUtils;

import java.util.Set;

/**
 * 本地键值存储，保存在应用的SPUtils里。
 * 值的类型由默认值决定：get("user_id", 0L) 读出Long，get("is_login", false) 读出Boolean。
 */
public class SpUtils {

    /**
     * 按值的类型写入，null写入空字符串
     */
    @SuppressWarnings("unchecked")
    public static void put(String key, Object value) {
        SPUtils sp = SPUtils.getInstance();
        if (value instanceof String) {
            sp.put(key, (String) value);
        } else if (value instanceof Integer) {
            sp.put(key, (Integer) value);
        } else if (value instanceof Long) {
            sp.put(key, (Long) value);
        } else if (value instanceof Boolean) {
            sp.put(key, (Boolean) value);
        } else if (value instanceof Float) {
            sp.put(key, (Float) value);
        } else if (value instanceof Set) {
            sp.put(key, (Set<String>) value);
        } else {
            sp.put(key, value == null ? "" : value.toString());
        }
    }

    /**
     * 按默认值的类型读取，没有存过时返回默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SPUtils sp = SPUtils.getInstance();
        Object value;
        if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Set) {
            value = sp.getStringSet(key, (Set<String>) defaultValue);
        } else {
            value = sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
        return (T) value;
    }

    /**
     * 清空全部保存的数据
     */
    public static void clear(Context context) {
        SPUtils.getInstance().clear();
    }
}
