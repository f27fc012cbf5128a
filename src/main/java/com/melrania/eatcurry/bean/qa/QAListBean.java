/*
 * Holds one question entry as plain fields plus a list of embedded answer views, with getters that
 * return whatever the matching setter last stored and no checks or computed values. Its fields
 * match QADetailBean.QaPageInfoBean.QuestionBean, but it is a separate type, so values move
 * between the two only by copying field by field. Numbers that are never set read as 0, while
 * strings and the answer list read as null.
 */
package com.melrania.eatcurry.bean.qa;

import java.util.List;

public class QAListBean {

    private int totalNum;
    private String uts;
    private int answerNum;
    /**
     * id and qaId are separate long fields; nothing here relates them to each other or to the qaId
     * of the answer views.
     */
    private long id;
    private long qaId;
    private String cnName;
    private String description;
    private int isHidden;
    private int status;
    private String cts;
    /**
     * Holds the exact list reference passed to setCmsQaAnswerViews; totalNum and answerNum are
     * never checked against its size.
     */
    private List<CmsQaAnswerViewsBean> cmsQaAnswerViews;

    public int getTotalNum() {
        return totalNum;
    }

    public String getUts() {
        return uts;
    }

    public int getAnswerNum() {
        return answerNum;
    }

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

    public int getIsHidden() {
        return isHidden;
    }

    public int getStatus() {
        return status;
    }

    public String getCts() {
        return cts;
    }

    public List<CmsQaAnswerViewsBean> getCmsQaAnswerViews() {
        return cmsQaAnswerViews;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUts(String uts) {
        this.uts = uts;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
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

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCts(String cts) {
        this.cts = cts;
    }

    public void setCmsQaAnswerViews(List<CmsQaAnswerViewsBean> cmsQaAnswerViews) {
        this.cmsQaAnswerViews = cmsQaAnswerViews;
    }

    /**
     * Answer view for this entry; it has every field of QADetailBean's question-level
     * CmsQaAnswerViewsBean plus favNum and identifyType, yet the two are unrelated types that
     * cannot be assigned to each other.
     */
    public static class CmsQaAnswerViewsBean {

        private long answerId;
        private long qaId;
        private int number;
        private String content;
        private String headImage;
        private String nickName;
        /**
         * pictures is one string here, as in QADetailBean's CmsQaAnswerViewsBean, not a list of
         * picture beans as in AnswerBean.
         */
        private String pictures;
        private String cts;
        private String uts;
        private int isTop;
        private long userId;
        private int status;
        /**
         * favNum and identifyType default to 0 when never set, which this class cannot tell apart
         * from an explicit 0.
         */
        private int favNum;
        private int identifyType;

        public int getFavNum() {
            return favNum;
        }

        public int getIdentifyType() {
            return identifyType;
        }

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

        public void setIdentifyType(int identifyType) {
            this.identifyType = identifyType;
        }

        public void setFavNum(int favNum) {
            this.favNum = favNum;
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
