/*
 * Turns a tapped banner into navigation. The banner's redirect type picks the destination screen,
 * and its value field becomes that screen's argument. Types 1 to 6 are handled; a null banner, or
 * any other type, does nothing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.melrania.eatcurry.bean.BannerBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.community.activity.ChannelDetailActivity;
import com.melrania.eatcurry.mine.activity.FeedBackActivity;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.view.H5.BannerH5Activity;
import com.melrania.eatcurry.work.activity.VideoListActivity;

/**
 * 点击banner图需要跳转的页面
 */
public class BannerJumpUtils {

    /**
     * 根据Banner类型
     *   1. h5页面
     *   2.作者详情页
     *   3.RO详情页
     *   4.商品详情页
     *   5.频道详情页
     *   6.意见反馈页
     * @param context context
     * @param type banner类型
     */
    public static void jumpByBanner(Context context, BannerBean.AppBannerViewsBean type) {

        if (type == null) {
            return;
        }

        switch (type.getRedirectType()) {

            // Type 1 opens the web page: the value is passed as the page address, together with
            // the banner's title and picture.
            case 1:
                Intent intent1 = new Intent(context, BannerH5Activity.class);
                intent1.putExtra("INTENT_WEB_URL", type.getValue());
                intent1.putExtra("INTENT_WEB_TITLE", type.getTitle());
                intent1.putExtra("INTENT_WATCHIMAGE", type.getPicture());
                context.startActivity(intent1);
                break;
            // Types 2, 3 and 5 parse the value as a long, so a non-numeric value throws
            // NumberFormatException here.
            case 2:
                context.startActivity(new Intent(context, UserCenterActivity.class).putExtra("INTENT_USER_ID", Long.parseLong(type.getValue())));
                break;
            case 3:
                VideoListActivity.startWithWorkId(context, Long.parseLong(type.getValue()));
                break;
            case 4:
                // The same value is sent under both the source id extra and the spu id extra.
                context.startActivity(new Intent(context, GoodDetailActivity.class).putExtra("INTENT_SOURCEID", type.getValue()).putExtra("INTENT_SPUID", type.getValue()));
                break;
            case 5:
                context.startActivity(new Intent(context, ChannelDetailActivity.class).putExtra("INTENT_SKIP_DATA", Long.parseLong(type.getValue())));
                break;
            // The feedback screen takes no argument, so the banner's value is ignored.
            case 6:
                context.startActivity(new Intent(context, FeedBackActivity.class));
                break;
        }

    }

}
