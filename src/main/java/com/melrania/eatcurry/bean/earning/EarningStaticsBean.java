/*
 * Pairs one PageInfo.PageInfoBean<T> with one StatisticsWorksViewBean of totals. T only types the
 * pageInfo field, so the same wrapper fits any item class.
 */
package com.melrania.eatcurry.bean.earning;

import com.melrania.eatcurry.bean.PageInfo;

public class EarningStaticsBean<T> {
    private PageInfo.PageInfoBean<T> pageInfo;
    private StatisticsWorksViewBean statisticsWorksView;

    public PageInfo.PageInfoBean<T> getPageInfo() {
        return pageInfo;
    }

    public StatisticsWorksViewBean getStatisticsWorksView() {
        return statisticsWorksView;
    }

    public void setPageInfo(PageInfo.PageInfoBean<T> pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setStatisticsWorksView(StatisticsWorksViewBean statisticsWorksView) {
        this.statisticsWorksView = statisticsWorksView;
    }

    /**
     * Static nested, so EarningWorkStaticsBean can hold three instances without an
     * EarningStaticsBean around them. Counts are int and money totals are double, each 0 until
     * set.
     */
    public static class StatisticsWorksViewBean {
        /**
         * totalNum is stored separately from totalPrice and totalRaward, and nothing here derives
         * one from the others.
         */
        private int totalNum;
        private int index;
        private double totalPrice;
        private double totalRaward;

        public int getIndex() {
            return index;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getTotalRaward() {
            return totalRaward;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTotalRaward(double totalRaward) {
            this.totalRaward = totalRaward;
        }
    }
}
