/*
 * Holds one category node: numeric identifiers, a name, a picture string, a selected flag, and a
 * list of further TodayEatCategoryBean nodes, so instances can nest into a tree of any depth.
 * Every accessor reads or writes its field directly, with no checks.
 */
package com.melrania.eatcurry.bean.channels;

import java.io.Serializable;
import java.util.List;

public class TodayEatCategoryBean implements Serializable {

    private long classId;
    private String className;
    /**
     * This has the same type as the enclosing class, so children can hold their own children. It
     * is null until set, so code that walks the tree must handle a null list as well as an empty
     * one.
     */
    private List<TodayEatCategoryBean> nextCmsClassView;
    /**
     * Defaults to false, and only setSelected changes it.
     */
    private boolean selected;
    private long parentId;
    private String picture;
    private long id;

    public long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public long getId() {
        return id;
    }

    public List<TodayEatCategoryBean> getNextCmsClassView() {
        return nextCmsClassView;
    }

    public long getParentId() {
        return parentId;
    }

    public String getPicture() {
        return picture;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNextCmsClassView(List<TodayEatCategoryBean> nextCmsClassView) {
        this.nextCmsClassView = nextCmsClassView;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
