/*
 * Carries upload credentials. OssTokenView groups a key id, key secret, security token, expiry,
 * bucket, region and a list of ossBizUrl strings, and fileName holds the object key. No method
 * validates or parses any of these values.
 */
package com.melrania.eatcurry.bean;

import java.util.ArrayList;

public class AliStsBean {

    private OssTokenView ossTokenView;

    public OssTokenView getOssTokenView() {
        return ossTokenView;
    }

    public void setOssTokenView(OssTokenView ossTokenView) {
        this.ossTokenView = ossTokenView;
    }

    /**
     * The object key the older API (video/alists) hands out for the file to upload.
     */
    private String fileName;

    /**
     * There is no setter, so the value is whatever was written into the field when the bean was
     * filled, and null otherwise.
     */
    public String getFileName() {
        return fileName;
    }

    public static class OssTokenView {
        private String accessKeyId;
        private String accessKeySecret;
        private String bucket;
        /**
         * The expiry is kept as raw text; nothing here parses it or checks whether the token is
         * still valid.
         */
        private String expiration;
        private String region;
        private String securityToken;
        private ArrayList<String> ossBizUrl;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        /**
         * Returns the stored list itself, so changes the caller makes alter the bean.
         */
        public ArrayList<String> getOssBizUrl() {
            return ossBizUrl;
        }

        public void setOssBizUrl(ArrayList<String> ossBizUrl) {
            this.ossBizUrl = ossBizUrl;
        }
    }
}
