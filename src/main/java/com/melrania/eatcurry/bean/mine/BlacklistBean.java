/*
 * Represents one page of a paged blacklist result: the page counters plus the entries on that
 * page, held as nested ContentBean objects. Nothing links the counters to each other or to the
 * size of content. For example, hasNextPage is stored as given and is not derived from pageNum and
 * totalPage.
 */
package com.melrania.eatcurry.bean.mine;

import java.util.List;

public class BlacklistBean {

    public int totalPage;
    public int totalSize;
    public int pageNum;
    public int size;
    public boolean hasNextPage;
    /**
     * Null until set; elements are the nested BlacklistBean.ContentBean, not the top-level
     * ContentBean in the same package.
     */
    public List<ContentBean> content;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getSize() {
        return size;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Inside this class, this nested type shadows the top-level
     * com.melrania.eatcurry.bean.mine.ContentBean. Outside code must write
     * BlacklistBean.ContentBean to reach it. The two types share no fields or behaviour.
     */
    public static class ContentBean {

        public String createTime;
        public String headImage;
        public String name;
        public long id;
        /**
         * Typed as Object, so any value can be stored here. Readers must check its runtime type
         * before casting.
         */
        public Object content;

        public Object getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadImage() {
            return headImage;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
