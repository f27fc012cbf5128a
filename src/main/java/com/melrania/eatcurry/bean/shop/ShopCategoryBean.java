package com.melrania.eatcurry.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * The goods categories (mallSpuThird/spuType).
 */
public class ShopCategoryBean {

    private List<SpuTypeBean> spuType;

    public List<SpuTypeBean> getSpuType() {
        return spuType;
    }

    public static class SpuTypeBean implements Serializable {
        private String dictLabel;
        private String dictValue;
        private String remark;

        public String getDictLabel() {
            return dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getRemark() {
            return remark;
        }
    }
}
