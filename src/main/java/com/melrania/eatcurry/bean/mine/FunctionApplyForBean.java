package com.melrania.eatcurry.bean.mine;

/**
 * Where the user stands with the function applications.
 */
public class FunctionApplyForBean {

    private boolean personalCertification;
    /**
     * The merchant application status.
     */
    private int enterpriseJoin;

    public boolean isPersonalCertification() {
        return personalCertification;
    }

    public void setPersonalCertification(boolean personalCertification) {
        this.personalCertification = personalCertification;
    }

    public int getEnterpriseJoin() {
        return enterpriseJoin;
    }

    public void setEnterpriseJoin(int enterpriseJoin) {
        this.enterpriseJoin = enterpriseJoin;
    }
}
