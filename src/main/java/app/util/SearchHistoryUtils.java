/*
 * Keeps search history in SPUtils as a JSON list of strings under one key, oldest first and newest
 * last.
 */
package app.util;

import com.luck.picture.lib.tools.SPUtils;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存记录
 */
public class SearchHistoryUtils {

    private static final String HISTORY_KEY = "HISTORY_CACHE";

    /**
     * @param history 新增一条搜索记录
     */
    public static void saveSearchHistory(String history) {

        ArrayList<String> keys = getSearchHistory();

        // A repeated entry is moved to the end: saving a into [a, b, c] gives [b, c, a]. Because
        // the list is read back through getSearchHistory, at most 11 entries are ever stored.
        if (!keys.isEmpty() && keys.contains(history)) {

            keys.remove(history);
        }

        keys.add(history);

        Gson gson = new Gson();

        String json = gson.toJson(keys);
        SPUtils.getInstance().put(HISTORY_KEY, json);
    }

    /**
     * @Description 清空搜索历史
     */
    public static void clearSearchHistory() {
        SPUtils.getInstance().remove(HISTORY_KEY);
    }

    /**
     * @return List 返回搜索记录
     * @Description 获取搜索历史 最多返回10条
     */
    public static ArrayList<String> getSearchHistory() {
        String json = SPUtils.getInstance().getString(HISTORY_KEY, "");
        // 由Json字符串转成对应的对象或者对象数组

        Gson gson = new Gson();
        // An absent key gives "", which Gson parses to null; that is why the empty-list fallback
        // below exists.
        List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());

        // 此处很重要：若缓存为空，返回空的集合，目的是为了不出现空指针异常
        if (list != null) {
            // 为了只显示最新的10条搜索历史，故将大于10条的数据移除
            if (list.size() > 10) {
                // Keeps the newest ten, which sit at the tail of the list, and returns them as a
                // new list rather than a view of the parsed one.
                List<String> subsetList = list.subList(list.size() - 10, list.size());
                return new ArrayList<>(subsetList);
            }
            return (ArrayList<String>) list;
        }
        return new ArrayList<>();
    }
}
