/*
 * Wraps one UserEnterpriseView record: an enterprise entry with its address, a name and phone,
 * identifiers, picture fields for identity cards and a license, status and type codes, and fields
 * for who created and last updated it. Only the inner class is Serializable, so a record can be
 * passed through an Intent or Bundle on its own. All accessors set and return fields directly,
 * with no validation or conversion.
 */
package com.melrania.eatcurry.bean;

import java.io.Serializable;

public class BusinessJoinInfoBean {
    /**
     * Null until set, so callers must check it before reading the record's fields.
     */
    private UserEnterpriseView userEnterpriseView;

    public UserEnterpriseView getUserEnterpriseView() {
        return userEnterpriseView;
    }

    public void setUserEnterpriseView(UserEnterpriseView userEnterpriseView) {
        this.userEnterpriseView = userEnterpriseView;
    }


    /**
     * Serializable with no explicit serialVersionUID, so the JVM computes one from the class
     * shape. Adding or removing a field then breaks reading of instances serialized before the
     * change.
     */
    public static class UserEnterpriseView implements Serializable {
        private String address;
        /**
         * createdBy, updatedBy, userId, id and version are ints, limited to 2147483647, unlike the
         * long ids in ActivityBean and ChannelBean.
         */
        private int createdBy;
        private String creditId;
        /**
         * cts and uts are kept as raw strings, and nothing here parses them.
         */
        private String cts;
        private String devName;
        private String devPhone;
        /**
         * enterpriseId is a String while id is an int, so the two cannot be compared directly.
         */
        private String enterpriseId;
        /**
         * enterpriseType, hasThird, status and type are raw int codes. An absent value reads 0,
         * the same as an explicit 0.
         */
        private int enterpriseType;
        private int hasThird;
        private int id;
        /**
         * The four picture fields are plain strings; this class does not check their format or
         * whether they are set.
         */
        private String idcardBackPicture;
        private String idcardPicture;
        private String idcardTakePicture;
        private String licensePicture;
        private String name;
        private int status;
        private int type;
        private int updatedBy;
        private int userId;
        private String uts;
        /**
         * Defaults to 0 and is only stored; nothing here increments or compares it.
         */
        private int version;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(int createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreditId() {
            return creditId;
        }

        public void setCreditId(String creditId) {
            this.creditId = creditId;
        }

        public String getCts() {
            return cts;
        }

        public void setCts(String cts) {
            this.cts = cts;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public String getDevPhone() {
            return devPhone;
        }

        public void setDevPhone(String devPhone) {
            this.devPhone = devPhone;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public int getEnterpriseType() {
            return enterpriseType;
        }

        public void setEnterpriseType(int enterpriseType) {
            this.enterpriseType = enterpriseType;
        }

        public int getHasThird() {
            return hasThird;
        }

        public void setHasThird(int hasThird) {
            this.hasThird = hasThird;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdcardBackPicture() {
            return idcardBackPicture;
        }

        public void setIdcardBackPicture(String idcardBackPicture) {
            this.idcardBackPicture = idcardBackPicture;
        }

        public String getIdcardPicture() {
            return idcardPicture;
        }

        public void setIdcardPicture(String idcardPicture) {
            this.idcardPicture = idcardPicture;
        }

        public String getIdcardTakePicture() {
            return idcardTakePicture;
        }

        public void setIdcardTakePicture(String idcardTakePicture) {
            this.idcardTakePicture = idcardTakePicture;
        }

        public String getLicensePicture() {
            return licensePicture;
        }

        public void setLicensePicture(String licensePicture) {
            this.licensePicture = licensePicture;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(int updatedBy) {
            this.updatedBy = updatedBy;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUts() {
            return uts;
        }

        public void setUts(String uts) {
            this.uts = uts;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
