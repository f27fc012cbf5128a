package com.melrania.eatcurry.bean.third;

/**
 * The QQ user profile from the share SDK's login callback. The callback's map is turned into this
 * bean through JSON, so the field names are the map keys.
 */
public class ThirdQQBean {
    private String unionid;
    private String name;
    private String gender;
    private String province;
    private String city;
    private String iconurl;

    public String getUnionid() {
        return unionid;
    }

    public String getName() {
        return name;
    }

    /**
     * "男" or "女"; anything else means unknown.
     */
    public String getGender() {
        return gender;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getIconurl() {
        return iconurl;
    }
}
