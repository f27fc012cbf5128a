/*
 * Plain holder for an account's security settings: flags for bound QQ and WeChat logins, a
 * business flag, whether a password exists, two mobile strings and a user type. It has no logic.
 * Every field is public and mirrored by a getter and setter, so direct access and accessors always
 * agree.
 */
package com.melrania.eatcurry.bean.mine;

public class AccountSecurityBean {

    public boolean bindQQ;
    public boolean bindWeChat;
    public boolean bussiness;
    public boolean havePassword;
    /**
     * mobile and mobileString are independent fields; setting one never updates the other.
     */
    public String mobile;
    public String mobileString;
    public int userType;

    public String getMobile() {
        return mobile;
    }

    public String getMobileString() {
        return mobileString;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isBindQQ() {
        return bindQQ;
    }

    public boolean isBindWeChat() {
        return bindWeChat;
    }

    public boolean isBussiness() {
        return bussiness;
    }

    public boolean isHavePassword() {
        return havePassword;
    }

    public void setBindQQ(boolean bindQQ) {
        this.bindQQ = bindQQ;
    }

    public void setBindWeChat(boolean bindWeChat) {
        this.bindWeChat = bindWeChat;
    }

    public void setBussiness(boolean bussiness) {
        this.bussiness = bussiness;
    }

    public void setHavePassword(boolean havePassword) {
        this.havePassword = havePassword;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileString(String mobileString) {
        this.mobileString = mobileString;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
