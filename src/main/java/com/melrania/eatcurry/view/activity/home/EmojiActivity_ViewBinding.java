/*
 * Binds the views of an EmojiActivity layout to the activity's fields and routes clicks on eight
 * of those views to the activity's onViewClicked(View). The constructor looks up each view by id
 * under a source view, casts it to the field's declared type and attaches debouncing click
 * listeners. The views that receive clicks are also kept in this object's own fields, so unbind
 * can detach their listeners later. unbind clears every field it set on the activity and may run
 * only once per binding.
 */
package com.melrania.eatcurry.view.activity.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelRelativeLayout;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.CircleImageView;
import com.melrania.eatcurry.view.widget.MentionEditText;
import com.rd.PageIndicatorView;

/**
 * Built on the UI thread once the layout is inflated. The activity drops this binding by calling
 * unbind when its views go away.
 */
public class EmojiActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind. unbind uses it to detect a second call.
     */
    public EmojiActivity target;

    /**
     * Kept only so unbind can remove the listener from this view. The same holds for the other
     * view fields below.
     */
    public View viewBtnDel;

    public View viewBtnSend;

    /**
     * The six rb_ views have no field on the activity, so these fields are the only references
     * this binding holds to them.
     */
    public View viewRbChijing;

    public View viewRbYun;

    public View viewRbCiya;

    public View viewRbDaku;

    public View viewRbHaixiu;

    public View viewRbHan;

    @UiThread
    public EmojiActivity_ViewBinding(EmojiActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmojiActivity_ViewBinding(final EmojiActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes the lookup throw, and the quoted
        // description names the field in that error.
        target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
        target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
        target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", MentionEditText.class);
        target.mIvEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'mIvEmoji'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'mIndicatorView'", PageIndicatorView.class);
        target.mPanelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'mPanelRoot'", KPSwitchFSPanelRelativeLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
        target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
        // btn_del is both a field and a click source, so it is looked up once as a plain View and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onViewClicked'");
        target.mBtnDel = Utils.castView(view, R.id.btn_del, "field 'mBtnDel'", ImageButton.class);
        viewBtnDel = view;
        // Butter Knife's debouncing listener ignores a click that arrives too soon after an
        // earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners pass the clicked view, so onViewClicked has to tell the
                // sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
        target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", ImageButton.class);
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view only gets a click listener and no field on the activity. The same applies to
        // the five rb_ lookups that follow.
        view = Utils.findRequiredView(source, R.id.rb_chijing, "method 'onViewClicked'");
        viewRbChijing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_yun, "method 'onViewClicked'");
        viewRbYun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_ciya, "method 'onViewClicked'");
        viewRbCiya = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_daku, "method 'onViewClicked'");
        viewRbDaku = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_haixiu, "method 'onViewClicked'");
        viewRbHaixiu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_han, "method 'onViewClicked'");
        viewRbHan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is read into a local first and target is nulled before any cleanup, so a
        // second unbind fails at the check below.
        EmojiActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCivHead = null;
        target.mTvCommentContent = null;
        target.mLlReply = null;
        target.mEditText = null;
        target.mIvEmoji = null;
        target.mTvCount = null;
        target.mRecyclerView = null;
        target.mIndicatorView = null;
        target.mPanelRoot = null;
        target.mRootView = null;
        target.mTvAll = null;
        target.mBtnDel = null;
        target.mBtnSend = null;

        // Listeners are removed through the stored views because most of them have no activity
        // field. Afterwards the views no longer reach the activity through the listeners.
        viewBtnDel.setOnClickListener(null);
        viewBtnDel = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewRbChijing.setOnClickListener(null);
        viewRbChijing = null;
        viewRbYun.setOnClickListener(null);
        viewRbYun = null;
        viewRbCiya.setOnClickListener(null);
        viewRbCiya = null;
        viewRbDaku.setOnClickListener(null);
        viewRbDaku = null;
        viewRbHaixiu.setOnClickListener(null);
        viewRbHaixiu = null;
        viewRbHan.setOnClickListener(null);
        viewRbHan = null;
    }
}
