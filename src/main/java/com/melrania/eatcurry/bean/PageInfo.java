package com.melrania.eatcurry.bean;

import java.util.List;

/**
 * A page of a paged answer: data.pageInfo holds the list and the paging state.
 */
public class PageInfo<T> {

    private PageInfoBean<T> pageInfo;

    public PageInfoBean<T> getPageInfo() {
        return pageInfo;
    }

    public static class PageInfoBean<T> {
        private List<T> list;
        private boolean hasNextPage;
        private int total;
        private int pageNum;
        private int pageSize;

        public List<T> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public int getTotal() {
            return total;
        }
    }
}
