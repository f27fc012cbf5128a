/*
 * Connects CommunityFragment to its inflated layout in the ButterKnife way: the constructor finds
 * each required view in source by id, casts it to the field's declared type and stores it in the
 * fragment's public field, then attaches click listeners on four views that all forward to the
 * fragment's onClick. unbind undoes both steps, nulling the fragment's fields and detaching those
 * listeners. The four saved views are kept only so unbind can still reach them once the fragment's
 * own references are cleared.
 */
package com.melrania.eatcurry.community.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.DrawableMediumTextView;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CommunityFragment target;

    /**
     * The clickable views, kept so unbind can remove their listeners.
     */
    private View shadowSearchView;
    private View tvFoodieMoreView;
    private View rlTopicMoreView;
    private View tvAnswerMoreView;

    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type, naming the quoted field in the message.
        target.tabCardView = Utils.findRequiredViewAsType(source, R.id.tabCardView, "field 'tabCardView'", ShadowLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.topicLL = Utils.findRequiredViewAsType(source, R.id.topicLL, "field 'topicLL'", LinearLayout.class);
        target.ivActivity = Utils.findRequiredViewAsType(source, R.id.ivActivity, "field 'ivActivity'", RoundedImageView.class);
        target.tvTopicName1 = Utils.findRequiredViewAsType(source, R.id.tvTopicName1, "field 'tvTopicName1'", MediumTextView.class);
        target.tvTopicName2 = Utils.findRequiredViewAsType(source, R.id.tvTopicName2, "field 'tvTopicName2'", DrawableMediumTextView.class);
        target.tvTopicName3 = Utils.findRequiredViewAsType(source, R.id.tvTopicName3, "field 'tvTopicName3'", DrawableMediumTextView.class);
        target.tvTopicName4 = Utils.findRequiredViewAsType(source, R.id.tvTopicName4, "field 'tvTopicName4'", DrawableMediumTextView.class);
        target.tvTopicNum2 = Utils.findRequiredViewAsType(source, R.id.tvTopicNum2, "field 'tvTopicNum2'", MediumTextView.class);
        target.tvTopicNum3 = Utils.findRequiredViewAsType(source, R.id.tvTopicNum3, "field 'tvTopicNum3'", MediumTextView.class);
        target.tvTopicNum4 = Utils.findRequiredViewAsType(source, R.id.tvTopicNum4, "field 'tvTopicNum4'", MediumTextView.class);
        target.userRecycler = Utils.findRequiredViewAsType(source, R.id.userRecycler, "field 'userRecycler'", RecyclerView.class);
        target.answerRecycler = Utils.findRequiredViewAsType(source, R.id.answerRecycler, "field 'answerRecycler'", RecyclerView.class);

        View view;
        // The quoted text names the bound method in the error message if the view is absent.
        view = Utils.findRequiredView(source, R.id.shadowSearch, "method 'onClick'");
        shadowSearchView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; the
        // fragment's onClick then applies its own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFoodieMore, "method 'onClick'");
        tvFoodieMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlTopicMore, "method 'onClick'");
        rlTopicMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAnswerMore, "method 'onClick'");
        tvAnswerMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the fragment is reset; a second
        // call finds null and throws.
        CommunityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabCardView = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.topicLL = null;
        target.ivActivity = null;
        target.tvTopicName1 = null;
        target.tvTopicName2 = null;
        target.tvTopicName3 = null;
        target.tvTopicName4 = null;
        target.tvTopicNum2 = null;
        target.tvTopicNum3 = null;
        target.tvTopicNum4 = null;
        target.userRecycler = null;
        target.answerRecycler = null;

        // Detaching removes the anonymous listeners, each of which holds the target fragment.
        shadowSearchView.setOnClickListener(null);
        shadowSearchView = null;
        tvFoodieMoreView.setOnClickListener(null);
        tvFoodieMoreView = null;
        rlTopicMoreView.setOnClickListener(null);
        rlTopicMoreView = null;
        tvAnswerMoreView.setOnClickListener(null);
        tvAnswerMoreView = null;
    }
}
