/*
 * Holds four separately paged result sets from one search response, for users, works, goods and
 * topics. Each set is wrapped in a PageInfo.PageInfoBean of its own element type. The class only
 * stores and returns these references. A page that was never set stays null, so readers must check
 * each page before using it.
 */
package com.melrania.eatcurry.bean;

import com.melrania.eatcurry.bean.work.SearchLightWorkBean;

public class SearchAllBean {

    private PageInfo.PageInfoBean<SearchLightUserBean> userPage;
    private PageInfo.PageInfoBean<SearchLightWorkBean> worksPage;
    private PageInfo.PageInfoBean<SearchLightGoodBean>  spuPage;
    private PageInfo.PageInfoBean<ActivityBean>  topicPage;

    public PageInfo.PageInfoBean<SearchLightGoodBean> getSpuPage() {
        return spuPage;
    }

    public PageInfo.PageInfoBean<ActivityBean> getTopicPage() {
        return topicPage;
    }

    public PageInfo.PageInfoBean<SearchLightUserBean> getUserPage() {
        return userPage;
    }

    public PageInfo.PageInfoBean<SearchLightWorkBean> getWorksPage() {
        return worksPage;
    }

    public void setSpuPage(PageInfo.PageInfoBean<SearchLightGoodBean> spuPage) {
        this.spuPage = spuPage;
    }

    public void setTopicPage(PageInfo.PageInfoBean<ActivityBean> topicPage) {
        this.topicPage = topicPage;
    }

    public void setUserPage(PageInfo.PageInfoBean<SearchLightUserBean> userPage) {
        this.userPage = userPage;
    }

    public void setWorksPage(PageInfo.PageInfoBean<SearchLightWorkBean> worksPage) {
        this.worksPage = worksPage;
    }
}
