/*
 * Wraps either a WorksListBean or a MallSpuThirdViewBean, so both kinds can share one list in a
 * BaseQuickAdapter. That adapter asks each item for its view type through
 * MultiItemEntity.getItemType.
 */
package com.melrania.eatcurry.bean.work;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;

public class WorkOrGoodsBean implements MultiItemEntity {
    private WorksListBean worksListBean;
    private MallSpuThirdViewBean mallSpuThirdViewBean;

    public WorkOrGoodsBean(WorksListBean worksListBean, MallSpuThirdViewBean mallSpuThirdViewBean) {
        this.worksListBean = worksListBean;
        this.mallSpuThirdViewBean = mallSpuThirdViewBean;
    }

    @Override
    public int getItemType() {
        // Type 0 whenever the works bean is non-null, otherwise 1, even if the goods bean is also
        // null; for example new WorkOrGoodsBean(null, goods) reports 1. The type is computed on
        // every call, so setting the works bean later changes the type the adapter sees.
        return this.worksListBean != null ? 0 : 1;
    }

    public MallSpuThirdViewBean getMallSpuThirdViewBean() {
        return mallSpuThirdViewBean;
    }

    public WorksListBean getWorksListBean() {
        return worksListBean;
    }

    public void setMallSpuThirdViewBean(MallSpuThirdViewBean mallSpuThirdViewBean) {
        this.mallSpuThirdViewBean = mallSpuThirdViewBean;
    }

    public void setWorksListBean(WorksListBean worksListBean) {
        this.worksListBean = worksListBean;
    }
}
