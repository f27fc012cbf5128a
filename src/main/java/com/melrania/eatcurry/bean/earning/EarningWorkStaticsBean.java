/*
 * Groups three StatisticsWorksViewBean totals objects, held in fields suffixed D, Lm and M, each
 * with its own getter and setter.
 */
package com.melrania.eatcurry.bean.earning;

public class EarningWorkStaticsBean {

    /**
     * The three fields are independent references, and any of them may be null when unset. A
     * setter stores the passed object itself rather than a copy.
     */
    private EarningStaticsBean.StatisticsWorksViewBean statisticsWorksViewD;
    private EarningStaticsBean.StatisticsWorksViewBean statisticsWorksViewLm;
    private EarningStaticsBean.StatisticsWorksViewBean statisticsWorksViewM;

    /**
     * Returns the stored reference, so changes made through it show up in this bean.
     */
    public EarningStaticsBean.StatisticsWorksViewBean getStatisticsWorksViewD() {
        return statisticsWorksViewD;
    }

    public EarningStaticsBean.StatisticsWorksViewBean getStatisticsWorksViewLm() {
        return statisticsWorksViewLm;
    }

    public EarningStaticsBean.StatisticsWorksViewBean getStatisticsWorksViewM() {
        return statisticsWorksViewM;
    }

    public void setStatisticsWorksViewD(EarningStaticsBean.StatisticsWorksViewBean statisticsWorksViewD) {
        this.statisticsWorksViewD = statisticsWorksViewD;
    }

    public void setStatisticsWorksViewLm(EarningStaticsBean.StatisticsWorksViewBean statisticsWorksViewLm) {
        this.statisticsWorksViewLm = statisticsWorksViewLm;
    }

    public void setStatisticsWorksViewM(EarningStaticsBean.StatisticsWorksViewBean statisticsWorksViewM) {
        this.statisticsWorksViewM = statisticsWorksViewM;
    }
}
