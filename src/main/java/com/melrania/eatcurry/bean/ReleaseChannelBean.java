/*
 * Wraps a list of channel entries, each with a long id, a name and a local selection flag.
 */
package com.melrania.eatcurry.bean;

import java.util.List;

public class ReleaseChannelBean {
    private List<ChannelListBean> cmsChannelViewList;

    public static class ChannelListBean {
        private long channelId;
        private String cnName;
        /**
         * Set to false explicitly, which matches the Java default. Each entry holds its own flag,
         * so selecting one entry does not clear the others, and a single-choice rule must be kept
         * by the caller.
         */
        private boolean isSelected = false;

        public long getChannelId() {
            return this.channelId;
        }

        public String getCnName() {
            return this.cnName;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        public void setChannelId(long channelId) {
            this.channelId = channelId;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }

    public List<ChannelListBean> getCmsChannelViewList() {
        return this.cmsChannelViewList;
    }

    public void setCmsChannelViewList(List<ChannelListBean> cmsChannelViewList) {
        this.cmsChannelViewList = cmsChannelViewList;
    }
}
