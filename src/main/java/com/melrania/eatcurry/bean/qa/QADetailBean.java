/*
 * Holds a nested data tree: a root holder with two question pages and one answer page, each page
 * carrying paging counters plus a list of item beans that may hold their own lists. Every class
 * here is a plain field container whose getters return exactly what the matching setter last
 * stored, with no validation, copying or computed values. Fields never set keep Java defaults: 0
 * for numbers, false for booleans and null for strings and lists, so callers must null-check lists
 * before iterating. Nothing ties one field to another, so counters and list contents agree only if
 * whoever fills the tree keeps them so.
 */
package com.melrania.eatcurry.bean.qa;

import java.util.List;

/**
 * Root of the tree; qaPageInfo, qaPageInfo2 and answerPageInfo are set independently, and any of
 * them is null until its setter runs.
 */
public class QADetailBean {

    /**
     * Same type as qaPageInfo but a separate reference; setting one never changes the other, and
     * both may point to the same object if a caller passes it to both setters.
     */
    private QaPageInfoBean qaPageInfo2;
    private QaPageInfoBean qaPageInfo;
    /**
     * The answer page uses its own page type, which has no hasPreviousPage field, unlike
     * QaPageInfoBean.
     */
    private AnswerPageInfoBean answerPageInfo;

    /**
     * No default page object is created, so this returns null until setQaPageInfo2 has run.
     */
    public QaPageInfoBean getQaPageInfo2() {
        return qaPageInfo2;
    }

    public QaPageInfoBean getQaPageInfo() {
        return qaPageInfo;
    }

    public AnswerPageInfoBean getAnswerPageInfo() {
        return answerPageInfo;
    }

    public void setQaPageInfo2(QaPageInfoBean qaPageInfo2) {
        this.qaPageInfo2 = qaPageInfo2;
    }

    public void setQaPageInfo(QaPageInfoBean qaPageInfo) {
        this.qaPageInfo = qaPageInfo;
    }

    public void setAnswerPageInfo(AnswerPageInfoBean answerPageInfo) {
        this.answerPageInfo = answerPageInfo;
    }

    /**
     * One page of questions; pageNum, pageSize, size, prePage, nextPage and both has-flags are
     * stored as given and never computed, e.g. setting total to 25 and pageSize to 10 leaves
     * nextPage at 0 and hasNextPage false until they are set too.
     */
    public static class QaPageInfoBean {

        private int total;
        private int pageNum;
        private int pageSize;
        private int size;
        private int prePage;
        private int nextPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        /**
         * Holds the exact reference passed to setList, so later changes the caller makes to that
         * list show through getList.
         */
        private List<QuestionBean> list;

        public int getTotal() {
            return total;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getSize() {
            return size;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getNextPage() {
            return nextPage;
        }

        /**
         * The accessor pair isHasPreviousPage/setHasPreviousPage gives JavaBeans introspection the
         * property name hasPreviousPage, which matches the field, and likewise for hasNextPage.
         */
        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<QuestionBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setList(List<QuestionBean> list) {
            this.list = list;
        }

        /**
         * One question on a question page, with its own embedded list of answer views; answerNum
         * and totalNum are separate ints, and neither is checked against the size of
         * cmsQaAnswerViews.
         */
        public static class QuestionBean {

            /**
             * id and qaId are distinct long fields that this class never relates, so code reading
             * them must pick the one it needs.
             */
            private long id;
            private long qaId;
            private String cnName;
            private String description;
            private int status;
            /**
             * isHidden and status are ints, not booleans, so any int value that is set is kept,
             * not just 0 or 1.
             */
            private int isHidden;
            private int answerNum;
            /**
             * uts and cts are held as raw strings; nothing here parses them or checks their
             * format.
             */
            private String uts;
            private String cts;
            private int totalNum;
            private List<CmsQaAnswerViewsBean> cmsQaAnswerViews;

            public long getId() {
                return id;
            }

            public long getQaId() {
                return qaId;
            }

            public String getCnName() {
                return cnName;
            }

            public String getDescription() {
                return description;
            }

            public int getStatus() {
                return status;
            }

            public int getIsHidden() {
                return isHidden;
            }

            public int getAnswerNum() {
                return answerNum;
            }

            public String getUts() {
                return uts;
            }

            public String getCts() {
                return cts;
            }

            public int getTotalNum() {
                return totalNum;
            }

            /**
             * Returns the stored list reference or null; entries are this class's own
             * CmsQaAnswerViewsBean, not AnswerBean.
             */
            public List<CmsQaAnswerViewsBean> getCmsQaAnswerViews() {
                return cmsQaAnswerViews;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setQaId(long qaId) {
                this.qaId = qaId;
            }

            public void setCnName(String cnName) {
                this.cnName = cnName;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setIsHidden(int isHidden) {
                this.isHidden = isHidden;
            }

            public void setAnswerNum(int answerNum) {
                this.answerNum = answerNum;
            }

            public void setUts(String uts) {
                this.uts = uts;
            }

            public void setCts(String cts) {
                this.cts = cts;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setCmsQaAnswerViews(List<CmsQaAnswerViewsBean> cmsQaAnswerViews) {
                this.cmsQaAnswerViews = cmsQaAnswerViews;
            }

            /**
             * Answer view embedded in a question; unlike AnswerBean below, pictures here is a
             * single String rather than a list of picture beans, and there are no favourite or
             * per-viewer flags.
             */
            public static class CmsQaAnswerViewsBean {
                private long answerId;
                private long qaId;
                private int number;
                private String content;
                private String headImage;
                private String nickName;
                private String pictures;
                private String cts;
                private String uts;
                /**
                 * isTop is an int stored as given; the getter getIsTop makes the bean property
                 * name isTop.
                 */
                private int isTop;
                /**
                 * userId is a long like answerId and qaId, while counters such as number stay int.
                 */
                private long userId;
                private int status;

                public long getAnswerId() {
                    return answerId;
                }

                public long getQaId() {
                    return qaId;
                }

                public int getNumber() {
                    return number;
                }

                public String getContent() {
                    return content;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getPictures() {
                    return pictures;
                }

                public String getCts() {
                    return cts;
                }

                public String getUts() {
                    return uts;
                }

                public int getIsTop() {
                    return isTop;
                }

                public long getUserId() {
                    return userId;
                }

                public int getStatus() {
                    return status;
                }

                public void setAnswerId(long answerId) {
                    this.answerId = answerId;
                }

                public void setQaId(long qaId) {
                    this.qaId = qaId;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setPictures(String pictures) {
                    this.pictures = pictures;
                }

                public void setCts(String cts) {
                    this.cts = cts;
                }

                public void setUts(String uts) {
                    this.uts = uts;
                }

                public void setIsTop(int isTop) {
                    this.isTop = isTop;
                }

                public void setUserId(long userId) {
                    this.userId = userId;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }
    }

    /**
     * Answer page with the same counters as QaPageInfoBean except hasPreviousPage, so a
     * previous-page flag cannot be read from it.
     */
    public static class AnswerPageInfoBean {

        private int total;
        private int pageNum;
        private int pageSize;
        private int size;
        private int prePage;
        private int nextPage;
        private boolean hasNextPage;
        /**
         * Stored by reference like QaPageInfoBean.list, and null until setList is called.
         */
        private List<AnswerBean> list;

        public int getTotal() {
            return total;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getSize() {
            return size;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getNextPage() {
            return nextPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<AnswerBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setList(List<AnswerBean> list) {
            this.list = list;
        }

        /**
         * One answer on the answer page, holding three boolean flags and the favNum and
         * identifyType ints beside the answer text and author fields.
         */
        public static class AnswerBean {

            private long answerId;
            private long qaId;
            private int number;
            private String content;
            private String headImage;
            private String nickName;
            private String cts;
            private String uts;
            private int isTop;
            private int status;
            /**
             * These three boolean fields start with is, but their accessors drop it:
             * isFavoriteUser()/setFavoriteUser, isMe()/setMe, isFavorite()/setFavorite. JavaBeans
             * introspection therefore names the properties favoriteUser, me and favorite, while
             * anything working on fields sees isFavoriteUser, isMe and isFavorite, so code that
             * maps these by name must use the matching form.
             */
            private boolean isFavoriteUser;
            private boolean isMe;
            private int identifyType;
            private int favNum;
            private boolean isFavorite;
            /**
             * The field name equals the nested type name cmsQaAnswerPictureView; Java tells them
             * apart by context, so the type still resolves inside List<...>.
             */
            private List<cmsQaAnswerPictureView> cmsQaAnswerPictureView;
            private long userId;

            public long getAnswerId() {
                return answerId;
            }

            public long getQaId() {
                return qaId;
            }

            public int getNumber() {
                return number;
            }

            public String getContent() {
                return content;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCts() {
                return cts;
            }

            public String getUts() {
                return uts;
            }

            public int getIsTop() {
                return isTop;
            }

            public int getStatus() {
                return status;
            }

            public boolean isFavoriteUser() {
                return isFavoriteUser;
            }

            public boolean isMe() {
                return isMe;
            }

            public int getIdentifyType() {
                return identifyType;
            }

            public int getFavNum() {
                return favNum;
            }

            public boolean isFavorite() {
                return isFavorite;
            }

            /**
             * Returns the stored list or null; each entry may itself hold a null pictures string.
             */
            public List<cmsQaAnswerPictureView> getCmsQaAnswerPictureView() {
                return cmsQaAnswerPictureView;
            }

            public long getUserId() {
                return userId;
            }

            public void setAnswerId(long answerId) {
                this.answerId = answerId;
            }

            public void setQaId(long qaId) {
                this.qaId = qaId;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setCts(String cts) {
                this.cts = cts;
            }

            public void setUts(String uts) {
                this.uts = uts;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Writes the field isFavoriteUser even though the method name drops the is prefix;
             * setMe and setFavorite follow the same pattern.
             */
            public void setFavoriteUser(boolean favoriteUser) {
                isFavoriteUser = favoriteUser;
            }

            public void setMe(boolean me) {
                isMe = me;
            }

            public void setIdentifyType(int identifyType) {
                this.identifyType = identifyType;
            }

            public void setFavNum(int favNum) {
                this.favNum = favNum;
            }

            public void setFavorite(boolean favorite) {
                isFavorite = favorite;
            }

            public void setCmsQaAnswerPictureView(List<cmsQaAnswerPictureView> cmsQaAnswerPictureView) {
                this.cmsQaAnswerPictureView = cmsQaAnswerPictureView;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            /**
             * Wrapper holding one pictures string per entry; a list of these in AnswerBean takes
             * the place of the single pictures string that CmsQaAnswerViewsBean uses.
             */
            public static class cmsQaAnswerPictureView {

                private String pictures;

                public String getPictures() {
                    return pictures;
                }

                public void setPictures(String pictures) {
                    this.pictures = pictures;
                }
            }
        }
    }
}
