/*
 * Looks up bank names in the bank.json asset and builds image addresses from a bank code. Both
 * lookups read and parse the asset again on every call; nothing is cached between calls.
 */
package app.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import app.config2.App;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 关于银行的工具类
 */
public class BankUtils {

    /**
     * 根据bankCode得到银行卡的名字
     */
    public static String getBankName(String bankCode) {
        //使用fastjson读取bankCode和bank名称，并按照json内字段顺序进行排列。
        Map<String, Object> bankMapSimple;
        // Parsing into a LinkedHashMap with OrderedField keeps the asset's key order. The loop
        // then compares each key with the null-safe TextUtils.equals and returns "" when no code
        // matches.
        bankMapSimple = JSON.parseObject(JsonUtils.readAssetFile(App.getInstance(), "bank" +
                ".json"), LinkedHashMap.class, Feature.OrderedField);
        for (Map.Entry<String, Object> map : bankMapSimple.entrySet()) {
            if (TextUtils.equals(map.getKey().toString(), bankCode)) {
                return map.getValue().toString();
            }
        }
        return "";
    }

    /**
     * 根据银行卡的code得到链接
     * 小标和logo（几个字）
     */
    public static String getBankLogoUrl(String bankCode, boolean isLogo) {
        // logo
        if (isLogo) {

            // The logo variant adds a -logo suffix before .png; otherwise the plain code image is
            // used.
            return "https://static-cdn.example/bank/" + bankCode +
                    "-logo.png";
        }
        // 小标
        return "https://static-cdn.example/bank/" + bankCode + ".png";
    }

    /**
     * 是否包含该银行
     */
    public static boolean containsBank(String bank){
        //使用fastjson读取bankCode和bank名称，并按照json内字段顺序进行排列。
        Map<String, Object> bankMapSimple;
        bankMapSimple = JSON.parseObject(JsonUtils.readAssetFile(App.getInstance(), "bank.json"), LinkedHashMap.class, Feature.OrderedField);
        // An exact key match on the bank code, since the asset's keys are the codes that
        // getBankName compares against.
        return bankMapSimple.containsKey(bank);
    }
}
