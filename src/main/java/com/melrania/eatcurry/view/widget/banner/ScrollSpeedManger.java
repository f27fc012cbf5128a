/*
 * Makes page changes in a CustomBanner's ViewPager2 last the banner's configured scroll time.
 * replaceLayoutManagers builds a new manager from the old one's orientation and attaches it to the
 * inner RecyclerView. It then uses reflection to point ViewPager2's own layout manager field, and
 * the same field in its page-transformer and scroll-event adapters, at that manager, so all of
 * them read positions from the manager that actually lays out the pages. smoothScrollToPosition
 * then runs a LinearSmoothScroller whose timing is read from the banner on each animated page
 * change.
 */
package com.melrania.eatcurry.view.widget.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public class ScrollSpeedManger extends LinearLayoutManager {
    /**
     * Read on every smooth scroll, so a later change to the banner's scroll time applies to the
     * next page change.
     */
    private CustomBanner banner;

    public ScrollSpeedManger(CustomBanner banner, LinearLayoutManager layout) {
        // Only the orientation is taken from the replaced manager; reverse layout is always false.
        super(banner.getContext(), layout.getOrientation(), false);
        this.banner = banner;
    }

    /**
     * 通过反射把ViewPager2内部使用的LinearLayoutManager替换为ScrollSpeedManger,
     * 使翻页动画的时长使用banner配置的滑动时间
     * <p>
     * 滑动时间小于100时不做替换
     */
    public static void replaceLayoutManagers(CustomBanner banner) {
        // Below 100 the default manager and its timing stay in place; for example, 50 returns here
        // with nothing changed.
        if (banner.getScrollTime() < 100) {
            return;
        }
        try {
            ViewGroup viewPager2 = banner.getViewPager2();
            // The cast assumes the first child of ViewPager2 is its RecyclerView; any other child
            // throws, and the catch below absorbs it.
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // 反射给自定义的ViewPager2LayoutManager赋值
            ScrollSpeedManger pagerLayoutManager = new ScrollSpeedManger(banner, (LinearLayoutManager) recyclerView.getLayoutManager());
            // The new manager is attached before the fields are rewritten, so every reference set
            // below points at the manager that is laying out the children.
            recyclerView.setLayoutManager(pagerLayoutManager);
            // ViewPager2 布局管理器赋值
            Field mLayoutManager = ViewPager2.class.getDeclaredField("mLayoutManager");
            mLayoutManager.setAccessible(true);
            // ViewPager2 keeps its own reference to the manager; left unchanged, it would keep
            // querying the detached one.
            mLayoutManager.set(viewPager2, pagerLayoutManager);
            // 赋值 PageTransformerAdapter
            Field pageTransformerAdapterField = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            pageTransformerAdapterField.setAccessible(true);
            Object mPageTransformerAdapter = pageTransformerAdapterField.get(viewPager2);
            if (mPageTransformerAdapter != null) {
                Class<?> aClass = mPageTransformerAdapter.getClass();
                Field adapterLayoutManager = aClass.getDeclaredField("mLayoutManager");
                adapterLayoutManager.setAccessible(true);
                adapterLayoutManager.set(mPageTransformerAdapter, pagerLayoutManager);
            }
            // 赋值 ScrollEventAdapter
            Field scrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            scrollEventAdapterField.setAccessible(true);
            Object mScrollEventAdapter = scrollEventAdapterField.get(viewPager2);
            // The ScrollEventAdapter works out page positions and offsets through this manager, so
            // it must see the same instance as the RecyclerView.
            if (mScrollEventAdapter != null) {
                Class<?> aClass = mScrollEventAdapter.getClass();
                Field adapterLayoutManager = aClass.getDeclaredField("mLayoutManager");
                adapterLayoutManager.setAccessible(true);
                adapterLayoutManager.set(mScrollEventAdapter, pagerLayoutManager);
            }
        } catch (Exception e) {
            // A reflective failure stops at whichever step threw; the steps before it stay
            // applied.
            e.printStackTrace();
        }
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateTimeForDeceleration(int dx) {
                // LinearSmoothScroller uses this duration once the target view is found, so the
                // remaining distance always takes the banner's scroll time whatever dx is.
                return getBanner(ScrollSpeedManger.this).getScrollTime();
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Static accessor the anonymous scroller uses to reach the banner of its enclosing manager.
     */
    public static CustomBanner getBanner(ScrollSpeedManger manger) {
        return manger.banner;
    }

}
