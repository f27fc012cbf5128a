package com.melrania.eatcurry.bean.mine;

import java.util.List;

/**
 * One page of followed users or fans.
 */
public class MineAttentionListBean {

    private int totalPage;
    private int totalSize;
    private int pageNum;
    private int size;
    private boolean hasNextPage;
    private List<MineAttentionBean> content;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<MineAttentionBean> getContent() {
        return content;
    }

    public void setContent(List<MineAttentionBean> content) {
        this.content = content;
    }
}
