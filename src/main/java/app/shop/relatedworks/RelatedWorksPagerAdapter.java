package app.shop.relatedworks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.melrania.eatcurry.bean.shop.RelatedWorksBean;
import com.melrania.eatcurry.shop.adapter.RelatedWorksAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the works related to a goods item, three works side by side on each page. For example
 * 7 works give 3 pages, the last one holding a single work.
 */
public class RelatedWorksPagerAdapter extends PagerAdapter {

    /** 每页显示的作品数 */
    private static final int PAGE_SIZE = 3;

    private final ArrayList<RelatedWorksBean.WorksBySpuViewsBean> works;

    private final Context context;

    /**
     * The list is kept by reference, not copied.
     */
    public RelatedWorksPagerAdapter(ArrayList<RelatedWorksBean.WorksBySpuViewsBean> works, Context context) {
        this.works = works;
        this.context = context;
    }

    @Override
    public int getCount() {
        return (works.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int from = position * PAGE_SIZE;
        List<RelatedWorksBean.WorksBySpuViewsBean> pageWorks = new ArrayList<>(works.subList(from, Math.min(from + PAGE_SIZE, works.size())));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, PAGE_SIZE));
        recyclerView.setAdapter(new RelatedWorksAdapter(pageWorks));
        container.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
