package com.melrania.eatcurry.bean.msg;

import java.util.List;

/**
 * The users one can mention, in three groups.
 */
public class EitFriendListBean {

    private List<FOLLOWBean> FOLLOW;
    private List<FANSBean> FANS;
    private List<FRIENDBean> FRIEND;

    public List<FOLLOWBean> getFOLLOW() {
        return FOLLOW;
    }

    public void setFOLLOW(List<FOLLOWBean> FOLLOW) {
        this.FOLLOW = FOLLOW;
    }

    public List<FANSBean> getFANS() {
        return FANS;
    }

    public void setFANS(List<FANSBean> FANS) {
        this.FANS = FANS;
    }

    public List<FRIENDBean> getFRIEND() {
        return FRIEND;
    }

    public void setFRIEND(List<FRIENDBean> FRIEND) {
        this.FRIEND = FRIEND;
    }

    /**
     * A followed user.
     */
    public static class FOLLOWBean {

        private long id;
        private String name;
        private String headImage;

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

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }

    /**
     * A fan.
     */
    public static class FANSBean {

        private long id;
        private String name;
        private String headImage;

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

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }

    /**
     * A friend.
     */
    public static class FRIENDBean {

        private long id;
        private String name;
        private String headImage;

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

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }
}
