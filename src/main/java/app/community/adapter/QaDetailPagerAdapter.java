/*
 * Pages through question-detail screens, one QADetailBean per page. Each page is an inflated
 * layout holding a refresh layout and a recycler of answers, and the question's title, description
 * and counts sit in a header view. Views removed by destroyItem go into a pool, and
 * instantiateItem reuses one from it and recovers its QaDetailHolder from the view tag. Every
 * instantiation rebuilds the answer adapter and header through setupRecycler, and only then fills
 * the header texts, because building the header repoints the holder's text fields.
 */
package app.community.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.content.ContextCompat;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.qa.QADetailBean;
import com.melrania.eatcurry.community.adapter.QADetailAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.decoration.CenterSmoothScroller;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class QaDetailPagerAdapter extends PagerAdapter {

    private List<QADetailBean> items;
    /**
     * Pool of page views detached by destroyItem, taken back from the front by instantiateItem.
     */
    private List<View> recycledViews = new ArrayList<>();

    public QaDetailPagerAdapter(List<QADetailBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Context context = container.getContext();
        View view = null;
        if (recycledViews.size() > 0) {
            view = recycledViews.get(0);
            recycledViews.remove(0);
        }
        QaDetailHolder holder = null;
        // Fresh views get a holder that stores itself as the view's tag, and reused views read it
        // back from that tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_qa_detail, container, false);
            holder = new QaDetailHolder(view);
        } else {
            holder = (QaDetailHolder) view.getTag();
        }
        QADetailBean item = items.get(position);
        // This must run before the text setters below, because inflateHeader swaps the holder's
        // four TextViews for those of a newly inflated header. Setting text first would write into
        // views that are no longer shown.
        setupRecycler(context, holder, item.getAnswerPageInfo().getList());
        // Only the first question of the page info is shown, and an empty list makes get(0) throw.
        QADetailBean.QaPageInfoBean.QuestionBean question = item.getQaPageInfo().getList().get(0);
        holder.titleView.setText(question.getCnName());
        holder.descView.setText(question.getDescription());
        // The total is formatted by StringUtils.formatCountWan and given a participation suffix.
        // The answer count is shown raw with an answer suffix.
        holder.totalNumView.setText(StringUtils.formatCountWan(question.getTotalNum()) + "人次参与");
        holder.answerNumView.setText(question.getAnswerNum() + "个回答");
        holder.position = position;

        // The page is added to the container here, and destroyItem later removes the same view.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // A null list means no pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key object returned by instantiateItem is the page view itself, so identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The view is kept for reuse rather than discarded. Its holder stays in its tag and is
        // refreshed on the next instantiateItem.
        recycledViews.add(view);
    }

    /**
     * This runs on every bind, so it resets the refresh layout's flags, which turn off load-more,
     * auto load-more and overscroll. It also installs empty refresh and load-more callbacks, a new
     * layout manager and a new answer adapter.
     */
    private void setupRecycler(Context context, QaDetailHolder holder, List<QADetailBean.AnswerPageInfoBean.AnswerBean> items) {
        holder.refreshLayout.setEnableLoadMore(false);
        holder.refreshLayout.setEnableOverScrollDrag(false);
        holder.refreshLayout.setNoMoreData(false);
        holder.refreshLayout.setEnableOverScrollBounce(false);
        holder.refreshLayout.setEnableAutoLoadMore(false);
        holder.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        holder.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // Smooth scrolling calls the default implementation and then starts a
        // CenterSmoothScroller, which takes over from the scroll just begun. Its speed of 15 /
        // densityDpi milliseconds per pixel at 480 dpi gives about 0.031 ms per pixel, so 1000 px
        // takes roughly 31 ms.
        LinearLayoutManager layoutManager = new TryCatchLinearlayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

                super.smoothScrollToPosition(recyclerView, state, position);
                RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return 15f / displayMetrics.densityDpi;
                    }
                };

                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        holder.recyclerView.setLayoutManager(layoutManager);
        // The adapter takes the answer list itself, and a new header view is inflated for it each
        // time before it is bound to the recycler.
        holder.answerAdapter = new QADetailAdapter(items);
        holder.answerAdapter.setHeaderAndEmpty(true);
        holder.answerAdapter.setHeaderView(inflateHeader(holder, context));

        holder.answerAdapter.bindToRecyclerView(holder.recyclerView);
    }

    private View inflateHeader(QaDetailHolder holder, Context context) {
        // The header is inflated with no parent, so its root layout params are not applied from a
        // container at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.header_qa_detail_layout, null);
        holder.titleView = view.findViewById(R.id.tvTitle);
        holder.descView = view.findViewById(R.id.tvDesc);
        holder.totalNumView = view.findViewById(R.id.tvTotalNum);
        holder.answerNumView = view.findViewById(R.id.tvAnswerNum);
        return view;
    }

    /**
     * Builds a full-width, 28dp-tall centred "查看更多" text bar with a grey background and a 20dp
     * bottom margin. Its click handler does nothing beyond passing the fast-click filter.
     */
    private View createMoreView(Context context) {
        MediumTextView textView = new MediumTextView(context);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, DensityUtils2.dp2px(context, 28));
        layoutParams.setMargins(0, 0, 0, DensityUtils2.dp2px(context, 20));
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F0F0F0));
        textView.setGravity(Gravity.CENTER);
        textView.setText("查看更多");
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_101010));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setOnClickListener(v -> {
            if (ClickFilterUtils.isFastClick(v)) {
                return;
            }
        });
        return textView;
    }

    /**
     * A per-page bundle of views, stored as the page view's tag so a recycled page can recover it.
     */
    public static class QaDetailHolder {

        /**
         * The pager position last bound to this page, updated on each instantiateItem.
         */
        public int position;

        public SmartRefreshLayout refreshLayout;
        public RecyclerView recyclerView;
        public QADetailAdapter answerAdapter;
        public TextView titleView;
        public TextView descView;
        public TextView totalNumView;
        public TextView answerNumView;

        public QaDetailHolder(View view) {
            refreshLayout = view.findViewById(R.id.refreshLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            // These four lookups are only initial values, because inflateHeader replaces them with
            // the header's views on every bind.
            titleView = view.findViewById(R.id.tvTitle);
            descView = view.findViewById(R.id.tvDesc);
            totalNumView = view.findViewById(R.id.tvTotalNum);
            answerNumView = view.findViewById(R.id.tvAnswerNum);
            view.setTag(this);
        }
    }
}
