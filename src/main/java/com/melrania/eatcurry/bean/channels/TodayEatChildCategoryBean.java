/*
 * Wraps one nested cmsClassView object, which carries a class id, a class name and a list of
 * TodayEatCategoryBean children. The accessors read and write fields with no checks.
 */
package com.melrania.eatcurry.bean.channels;

import java.io.Serializable;
import java.util.List;

public class TodayEatChildCategoryBean implements Serializable {

    private cmsClassView cmsClassView;

    /**
     * Returns the instance stored in the field that shares its name with the nested type; it is
     * null until set.
     */
    public com.melrania.eatcurry.bean.channels.TodayEatChildCategoryBean.cmsClassView getCmsClassView() {
        return cmsClassView;
    }

    public void setCmsClassView(com.melrania.eatcurry.bean.channels.TodayEatChildCategoryBean.cmsClassView cmsClassView) {
        this.cmsClassView = cmsClassView;
    }

    /**
     * Static nested type, so it can be built without an enclosing TodayEatChildCategoryBean. Its
     * child list reuses TodayEatCategoryBean, which lets those children nest further.
     */
    public static class cmsClassView implements Serializable {
        private long classId;
        private String className;
        private List<com.melrania.eatcurry.bean.channels.TodayEatCategoryBean> nextCmsClassView;

        public long getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public List<TodayEatCategoryBean> getNextCmsClassView() {
            return nextCmsClassView;
        }

        public void setClassId(long classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setNextCmsClassView(List<TodayEatCategoryBean> nextCmsClassView) {
            this.nextCmsClassView = nextCmsClassView;
        }
    }
}
