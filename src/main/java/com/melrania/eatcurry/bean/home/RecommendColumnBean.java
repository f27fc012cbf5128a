package com.melrania.eatcurry.bean.home;

import com.melrania.eatcurry.bean.mine.UserBean;

/**
 * A subject (column) and its author.
 */
public class RecommendColumnBean {

    private long id;
    private String name;
    private String description;
    private String picture;
    private UserBean user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
