/*
 * Holds a goods-detail response as three nested plain holders: the outer bean wraps a
 * TbkGoodsDetailBean, which carries a DataBean plus debugCode, error and msg strings, and DataBean
 * carries the title, subtitle and item_detail string list. A reader walks getTbkGoodsDetail(),
 * then getData(), then the DataBean getters, checking each step for null, because no field has a
 * value until its setter runs. No method validates or copies anything; getters return the stored
 * references as they are.
 */
package com.melrania.eatcurry.bean.shop;

import java.util.List;

public class GoodDetailImageBean {

    /**
     * Null until setTbkGoodsDetail is called, and it is the only link from the outer bean to the
     * nested data.
     */
    private TbkGoodsDetailBean tbkGoodsDetail;

    public TbkGoodsDetailBean getTbkGoodsDetail() {
        return tbkGoodsDetail;
    }

    public void setTbkGoodsDetail(TbkGoodsDetailBean tbkGoodsDetail) {
        this.tbkGoodsDetail = tbkGoodsDetail;
    }

    /**
     * Static nested class, so it can be built on its own without an outer GoodDetailImageBean; the
     * three strings sit beside data rather than inside it.
     */
    public static class TbkGoodsDetailBean {

        /**
         * Null until setData runs, so callers that read title or item_detail must check this
         * first.
         */
        private DataBean data;
        /**
         * debugCode, error and msg are kept as plain strings with no checks, and nothing here
         * decides success from them.
         */
        private String debugCode;
        private String error;
        private String msg;

        public DataBean getData() {
            return data;
        }

        public String getDebugCode() {
            return debugCode;
        }

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setDebugCode(String debugCode) {
            this.debugCode = debugCode;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public static class DataBean {

            /**
             * Kept as the list passed in, not a copy, so later changes to that list show through
             * getItem_detail; null unless set.
             */
            private List<String> item_detail;
            private String subtitle;
            private String title;


            public List<String> getItem_detail() {
                return item_detail;
            }


            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }


            public void setItem_detail(List<String> item_detail) {
                this.item_detail = item_detail;
            }


            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }


            /**
             * Static, so it can be created without a DataBean or outer instance; it holds shop
             * identity strings and three scores.
             */
            public static class ShopInfoBean {

                /**
                 * The three scores are int, so a fractional value cannot be held here; each is 0
                 * until its setter runs.
                 */
                private int delivery_score;
                private int item_score;
                private String sellerId;
                private String sellerType;
                private int service_score;
                private String shopCard;
                private String shopId;
                private String shop_icon;
                private String shop_name;
                private String shop_url;

                public int getDelivery_score() {
                    return delivery_score;
                }

                public int getItem_score() {
                    return item_score;
                }

                public String getSellerId() {
                    return sellerId;
                }

                public String getSellerType() {
                    return sellerType;
                }

                public int getService_score() {
                    return service_score;
                }

                public String getShopCard() {
                    return shopCard;
                }

                public String getShopId() {
                    return shopId;
                }

                public String getShop_icon() {
                    return shop_icon;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public String getShop_url() {
                    return shop_url;
                }

                public void setDelivery_score(int delivery_score) {
                    this.delivery_score = delivery_score;
                }

                public void setItem_score(int item_score) {
                    this.item_score = item_score;
                }

                public void setSellerId(String sellerId) {
                    this.sellerId = sellerId;
                }

                public void setSellerType(String sellerType) {
                    this.sellerType = sellerType;
                }

                public void setService_score(int service_score) {
                    this.service_score = service_score;
                }

                public void setShopCard(String shopCard) {
                    this.shopCard = shopCard;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public void setShop_icon(String shop_icon) {
                    this.shop_icon = shop_icon;
                }

                public void setShop_name(String shop_name) {
                    this.shop_name = shop_name;
                }

                public void setShop_url(String shop_url) {
                    this.shop_url = shop_url;
                }
            }
        }


    }
}
