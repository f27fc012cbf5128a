/*
 * Full-screen input sheet for writing a video comment or a reply, where the soft keyboard can be
 * swapped for a paged emoji grid in the same panel space. initData reads the target video, comment
 * and reply user from the intent, restores a draft that onDestroy saved in SpUtils, and builds the
 * grid, while initListener wires the text watchers, the keyboard and panel toggling and emoji
 * insertion; initListener uses the adapter that initData creates. Typing '@' opens a friend
 * picker, and the picked friend is inserted as a mention and kept in selectedFriends until its
 * text is deleted. Sending goes through UserPresenter, and a successful result in onResult clears
 * the draft, posts a CommentMsg on EventBus and closes the screen. Back presses set exitRequested,
 * and the keyboard visibility listener finishes the activity once the keyboard hides.
 */
package com.melrania.eatcurry.view.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelRelativeLayout;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.emoji.EmojiAdapter;
import app.ui.base.PresenterActivity;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.edit.EitFriendBean;
import com.melrania.eatcurry.bean.home.CommentMsg;
import com.melrania.eatcurry.bean.home.CommentShowBean;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.SpUtils;
import com.melrania.eatcurry.view.activity.record.EitFriendActivity;
import com.melrania.eatcurry.view.widget.CircleImageView;
import com.melrania.eatcurry.view.widget.MentionEditText;
import app.ui.dialog.LoadingDialogManager;
import com.melrania.eatcurry.view.widget.pagergrid.PagerGridLayoutManager;
import com.melrania.eatcurry.view.widget.pagergrid.PagerGridSnapHelper;
import com.rd.PageIndicatorView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * @Description: 评论输入框
 */
public class EmojiActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    /**
     * Request code used when onTextChanged launches the '@' picker, and matched in
     * onActivityResult to route the picked friend.
     */
    public static final int REQUEST_CODE_EIT_FRIEND = 291;
    @BindView(R.id.rootView)
    public LinearLayout mRootView;
    @BindView(R.id.ivEmoji)
    public ImageView mIvEmoji;
    @BindView(R.id.tv_count)
    public TextView mTvCount;
    @BindView(R.id.editText)
    public MentionEditText mEditText;
    @BindView(R.id.btn_send)
    public ImageButton mBtnSend;
    /**
     * Holds the emoji grid; onCreate attaches it to KeyboardUtil so it is tied to the soft
     * keyboard's height.
     */
    @BindView(R.id.panel_root)
    public KPSwitchFSPanelRelativeLayout mPanelRoot;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.indicatorView)
    public PageIndicatorView mIndicatorView;
    @BindView(R.id.civ_head)
    public CircleImageView mCivHead;
    @BindView(R.id.tv_all)
    public TextView mTvAll;
    @BindView(R.id.tv_comment_content)
    public TextView mTvCommentContent;
    @BindView(R.id.btn_del)
    public ImageButton mBtnDel;
    @BindView(R.id.ll_reply)
    public LinearLayout mLlReply;

    /**
     * Stays -1 when the intent lacks "group_position"; -1 means a top-level comment, which hides
     * the counter and sends -1 as the parent comment id, and any other value means a reply.
     */
    public int groupPosition;
    public int childPosition;
    public long videoId;
    public long commentId;
    public String nickName, replyContent, commentHeadImg;
    public long replyUserId;
    /**
     * Set when the emoji button swaps the keyboard for the grid, so the keyboard-hidden callback
     * that follows neither reopens the keyboard nor finishes; the listener clears it after every
     * callback.
     */
    public boolean skipNextLayout = false;
    /**
     * Set by the back key or onBackPressed; once set, the next keyboard-hidden callback hides the
     * panel and finishes the activity.
     */
    public boolean exitRequested;
    public boolean recyclerShown = true;
    /**
     * True while the keyboard is the active input; the emoji button toggles it and swaps its own
     * icon to match.
     */
    public boolean showKeyboard = true;
    /**
     * Pixel heights the input box snaps to for one, two and three or more lines; first derived
     * from 35 dp when a draft is restored, then replaced by the measured height on first layout.
     */
    public int singleLineHeight;
    public int twoLineHeight;
    public int threeLineHeight;
    /**
     * Character cap shared by both text watchers, the counter text and the mention size check in
     * onActivityResult.
     */
    public int maxInputLength = 140;
    public EmojiAdapter emojiAdapter;
    public HashMap<CharSequence, Integer> emojiIndexMap = new HashMap<>();
    /**
     * Mentions currently in the text, in insertion order; used to reject a second mention of the
     * same user name and to build the id list on send, and trimmed when a mention range is
     * deleted.
     */
    public ArrayList<EitFriendBean> selectedFriends = new ArrayList<>();
    /**
     * Text and mention ids of the last send, kept in fields so onResult can put them into the
     * CommentMsg event.
     */
    public String commentContent;
    public ArrayList<Integer> mentionedUserIds;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_emoji);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because mPanelRoot is only set once binding has run.
        KeyboardUtil.attach(this, mPanelRoot);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up of back is handled here. With the panel visible, both are hidden and the
        // event is consumed, so the activity is not finished here but by the keyboard listener,
        // which sees exitRequested; otherwise the event falls through to normal back handling.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            exitRequested = true;
            KeyboardUtil.hideKeyboard(mEditText);
            if (mPanelRoot.getVisibility() == View.VISIBLE) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initListener() {
        super.initListener();
        // 监听输入内容
        mEditText.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selectionStartPos;
            private int selectionEndPos;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence handed in before the edit; afterTextChanged compares its
                // length with the cap.
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only single-character insertions are checked, so pasted text that contains '@'
                // does not open the picker.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    //判断是否输入@,并跳转到@界面进行选择人
                    String text = s.toString();
                    // start is where the new character landed, so this reads exactly the character
                    // just typed.
                    char lastStr = text.charAt(start);
                    int selectionStart = mEditText.getSelectionStart();
                    // The typed '@' is removed again from just before the cursor, and the picked
                    // friend is inserted later as a whole mention; typing '@' after "hi" leaves
                    // the cursor at 3, so range 2..3 is deleted and "hi" remains.
                    if (lastStr == '@') {
                        Bundle bundle = new Bundle();
                        openActivityForResult(EitFriendActivity.class, bundle, REQUEST_CODE_EIT_FRIEND);
                        //去掉使用editText输入的@
                        mEditText.getText().delete(selectionStart - 1, selectionStart);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框的总内容数量
                int allLength = s.length();
                mTvCount.setText(allLength + "/" + maxInputLength);
                selectionStartPos = mEditText.getSelectionStart();
                selectionEndPos = mEditText.getSelectionEnd();
                // Truncates only when the text before the edit already exceeded the cap and the
                // cursor sits at or past its end; with a cap of 140 the removal starts at index
                // 139, then setText refreshes the view and the saved cursor is clamped to the new
                // length.
                if (previousText.length() > maxInputLength && (selectionEndPos >= previousText.length())) {
                    s.delete(maxInputLength - 1, selectionEndPos);
                    int tempSelection = selectionStartPos;
                    mEditText.setText(s);
                    mEditText.setSelection(Math.min(tempSelection, mEditText.length()));
                }
            }
        });


        // Lets the library switch between panel and keyboard from the emoji button; when the flag
        // it reports is true the edit text clears its focus, otherwise it requests focus back.
        KPSwitchConflictUtil.attach(mPanelRoot, mIvEmoji, mEditText, (view, hasFocus) -> {
            if (hasFocus) {
                mEditText.clearFocus();
            } else {
                mEditText.requestFocus();
            }
        });

        // Tapping the text always returns to keyboard mode: showKeyboard and the icon are reset,
        // the panel space is kept and the keyboard is shown.
        mEditText.setOnClickListener(v -> {
            showKeyboard = true;
            mIvEmoji.setImageResource(R.mipmap.icon_comment_expression);
            KPSwitchConflictUtil.showPanel(mPanelRoot);
            KeyboardUtil.showKeyboard(mEditText);
        });


        mIvEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle into emoji mode: the adapter is set on each switch and the grid made
                // visible, and skipNextLayout is set before the keyboard is hidden so that hide
                // does not bring it back; showPanel runs first so the panel space stays reserved.
                if (showKeyboard) {
                    showKeyboard = false;
                    mIvEmoji.setImageResource(R.mipmap.keyboard);
                    if (recyclerShown) {
                        recyclerShown = false;
                    }
                    mRecyclerView.setAdapter(emojiAdapter);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    skipNextLayout = true;
                    KPSwitchConflictUtil.showPanel(mPanelRoot);
                    KeyboardUtil.hideKeyboard(mEditText);
                } else {
                    // Back to keyboard mode; the grid itself is hidden by the visibility listener
                    // once the keyboard reports visible.
                    showKeyboard = true;
                    mIvEmoji.setImageResource(R.mipmap.icon_comment_expression);
                    KPSwitchConflictUtil.showPanel(mPanelRoot);
                    KeyboardUtil.showKeyboard(mEditText);
                }
            }
        });

        // Keyboard visible: the grid becomes INVISIBLE, which keeps its space, unlike GONE. Hidden
        // after an emoji switch: nothing happens. Hidden with exitRequested: the screen finishes.
        // Any other hide reopens the keyboard, so one of the two inputs stays up.
        QMUIKeyboardHelper.setVisibilityEventListener(this, (visible, height) -> {
            if (visible || skipNextLayout) {
                if (visible) {
                    mRecyclerView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (exitRequested) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                    finish();
                } else {
                    KeyboardUtil.showKeyboard(mEditText);
                }
            }
            skipNextLayout = false;
            return false;
        });

        // emojiAdapter is assigned only in initData, so initData must run before initListener or
        // this call fails on null; picked emoji keys are appended at the end of the text, not at
        // the cursor.
        emojiAdapter.setOnEmojiClickListener(new EmojiAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiSelected(String key) {
                mEditText.append(key);
            }
        });

        // Tapping outside the input closes the screen directly, without going through
        // exitRequested.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(mEditText);
                KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                finish();
            }
        });


    }

    @Override
    public void initData() {
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);

        // The page callbacks below keep the indicator's dot count and selected dot in step with
        // the grid's pages.
        PagerGridLayoutManager mGridLayoutManager = new PagerGridLayoutManager(4, 8, 1);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRecyclerView);

        emojiAdapter = new EmojiAdapter(this);
        mEditText.setMentionTextColor(getResources().getColor(R.color.yellow_fdc300));
        mGridLayoutManager.setOnPageChangeListener(new PagerGridLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageCountChanged(int totalPageCount) {
                mIndicatorView.setCount(totalPageCount);
            }

            @Override
            public void onPageSelected(int pageIndex) {
                mIndicatorView.setSelection(pageIndex);
            }
        });


        // Missing extras default to -1, so a bare intent produces a top-level comment. Opening the
        // emoji grid is posted so the click runs after layout, and since showKeyboard starts true
        // it takes the emoji branch.
        Intent intent = getIntent();
        if (intent != null) {
            groupPosition = intent.getIntExtra("group_position", -1);
            childPosition = intent.getIntExtra("child_position", -1);
            nickName = intent.getStringExtra("nick_name");
            replyContent = intent.getStringExtra("comment_content");
            commentHeadImg = intent.getStringExtra("comment_headimg");
            commentId = intent.getLongExtra("comment_id", -1);
            videoId = intent.getLongExtra("comment_video_id", -1);
            replyUserId = intent.getLongExtra("comment_reply_user_id", -1);
            boolean isOpenEmoji = intent.getBooleanExtra("comment_open_emoji", false);
            if (isOpenEmoji) {
                mIvEmoji.post(() -> mIvEmoji.performClick());
            } else {
                KPSwitchConflictUtil.showPanel(mPanelRoot);
                KeyboardUtil.showKeyboard(mEditText);
            }
        }

        // Restores the draft that onDestroy saved. Heights are computed here from 35 dp because
        // the layout listener may not have measured yet, and the line count is read in a post so
        // the text is laid out; 100 px single gives 160 for two lines and 210 for three.
        String content = (String) SpUtils.get("input_comment_content", "");
        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            singleLineHeight = DensityUtils2.dp2px(35);
            twoLineHeight = (singleLineHeight * 8) / 5;
            threeLineHeight = (singleLineHeight * 21) / 10;
            mEditText.post(new Runnable() {
                @Override
                public void run() {
                    //获取EditText的行数
                    int currentLine = mEditText.getLineCount();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
                    if (currentLine <= 1) {
                        layoutParams.height = singleLineHeight;
                        mEditText.setLayoutParams(layoutParams);
                    } else if (currentLine == 2) {
                        layoutParams.height = twoLineHeight;
                        mEditText.setLayoutParams(layoutParams);
                    } else {
                        layoutParams.height = threeLineHeight;
                        mEditText.setLayoutParams(layoutParams);
                    }
                }
            });
        }

        // The avatar is loaded with Glide only when a URL was passed.
        if (!TextUtils.isEmpty(commentHeadImg)) {
            com.bumptech.glide.Glide.with(this).load(commentHeadImg).into(mCivHead);
        }

        if (groupPosition == -1) {
            //评论
            mTvCount.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(nickName)) {
            mEditText.setHint("回复 " + nickName + " 的评论:");
        }

        if (!TextUtils.isEmpty(replyContent)) {
            mTvCommentContent.setText(replyContent);
            mLlReply.setVisibility(View.VISIBLE);
        } else {
            mLlReply.setVisibility(View.GONE);
        }

        // Receives the text of a deleted mention range, drops one trailing space and the leading
        // '@' ("@abc " becomes "abc"), and removes every selected friend with that user name, so
        // the same user can be mentioned again.
        mEditText.setOnDeleteFormatRange(str -> {
            if (str.charAt(str.length() - 1) == ' ') {
                str = str.subSequence(0, str.length() - 1);
            }
            if (str.charAt(0) == '@') {
                str = str.subSequence(1, str.length());
            }

            Iterator<EitFriendBean> iter = selectedFriends.iterator();
            while (iter.hasNext()) {
                EitFriendBean entity = iter.next();
                if (entity.getUserName().equals(str)) {
                    iter.remove();
                }
            }
        });

        // 监听软件盘中的发送按钮
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts to the IME send action or an enter key; rapid repeats are swallowed, and
            // returning true in every case marks the action as consumed.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (ClickFilterUtils.isFastClick(v)) {
                    return true;
                }
                sendComment(v.getText());
            }
            return true;
        });


        // A second watcher with the same cap; both run on each edit, and this one also resizes the
        // box.
        addInputWatcher(maxInputLength);
        // One-shot: removed on the first layout, then the measured box height replaces the
        // dp-based one, so a measured 100 px gives 160 and 210.
        mEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mEditText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                singleLineHeight = mEditText.getHeight();
                twoLineHeight = (singleLineHeight * 8) / 5;
                threeLineHeight = singleLineHeight * 21 / 10;
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data is ignored.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == REQUEST_CODE_EIT_FRIEND) {
                //当数量超出时，不做@处理
                if (mEditText.length() <= maxInputLength) {
                    EitFriendBean eitFriend = (EitFriendBean) data.getSerializableExtra("result_eit_friend");

                    if (eitFriend != null) {
                        if (selectedFriends.size() > 0) {
                            for (int i = 0; i < selectedFriends.size(); i++) {
                                if (eitFriend.getUserName().equals(selectedFriends.get(i).getUserName())) {
                                    Toast.makeText(EmojiActivity.this, "您已经@过Ta了", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // Reached only after the duplicate loop finds no match; it applies the
                            // same fit check as the empty-list branch below.
                            int size = eitFriend.charSequence().length();
                            if (mEditText.length() + size <= maxInputLength) {
                                mEditText.insertMention(eitFriend);
                                selectedFriends.add(eitFriend);
                            } else {
                                Toast.makeText(EmojiActivity.this, R.string.str_max_input_char, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            int size = eitFriend.charSequence().length();
                            if (mEditText.length() + size <= maxInputLength) {
                                mEditText.insertMention(eitFriend);
                                selectedFriends.add(eitFriend);
                            } else {
                                Toast.makeText(EmojiActivity.this, R.string.str_max_input_char, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                } else {
                    Toast.makeText(EmojiActivity.this, R.string.str_max_input_char, Toast.LENGTH_SHORT).show();
                }


            }
        }
    }

    @Override
    public void onBackPressed() {
        // Marked before default handling, so a keyboard-hidden callback during closing finishes
        // instead of reopening the keyboard.
        exitRequested = true;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Saves unsent text on every destroy; after a successful send onResult has already emptied
        // the box, so an empty draft is stored.
        SpUtils.put("input_comment_content", mEditText.getEditableText().toString());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Announces on EventBus that the input is no longer shown, and records the keyboard state
        // with the panel.
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommentShowBean(false));
        mPanelRoot.recordKeyboardStatus(getWindow());
    }

    /**
     * Beyond the same truncation as the first watcher, sets the box height from the line count
     * after each edit: one line, two lines, or three for anything longer, so the box stops growing
     * at three lines.
     */
    private void addInputWatcher(final int maxLength) {
        mEditText.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selectionStartPos;
            private int selectionEndPos;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框的总内容数量
                int allLength = s.length();
                mTvCount.setText(allLength + "/" + maxLength);
                selectionStartPos = mEditText.getSelectionStart();
                selectionEndPos = mEditText.getSelectionEnd();
                if (previousText.length() > maxLength && (selectionEndPos >= previousText.length())) {
                    s.delete(maxLength - 1, selectionEndPos);
                    int tempSelection = selectionStartPos;
                    mEditText.setText(s);
                    mEditText.setSelection(Math.min(tempSelection, mEditText.length()));
                }
                //获取EditText的行数
                int currentLine = mEditText.getLineCount();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
                if (currentLine <= 1) {
                    layoutParams.height = singleLineHeight;
                    mEditText.setLayoutParams(layoutParams);
                } else if (currentLine == 2) {
                    layoutParams.height = twoLineHeight;
                    mEditText.setLayoutParams(layoutParams);
                } else {
                    layoutParams.height = threeLineHeight;
                    mEditText.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Mention ids follow selectedFriends order. Empty text only shows a toast; a reply passes
     * commentId as the parent and a top-level comment passes -1L. The outcome arrives in onResult
     * or onError.
     */
    private void sendComment(CharSequence content) {
        mentionedUserIds = new ArrayList<>();
        for (int i = 0; i < selectedFriends.size(); i++) {
            mentionedUserIds.add(selectedFriends.get(i).getUserId());
        }
        commentContent = content.toString();
        if (!TextUtils.isEmpty(commentContent)) {
            if (groupPosition == -1) {
                //评论
                mPresenter.sendVideoComment(mentionedUserIds, commentContent, -1L, videoId);
            } else {
                //回复
                mPresenter.sendVideoComment(mentionedUserIds, commentContent, commentId, videoId);
            }
        } else {
            Toast.makeText(this, R.string.str_please_input_content, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.btn_del, R.id.btn_send, R.id.rb_yun, R.id.rb_han, R.id.rb_haixiu, R.id.rb_chijing, R.id.rb_ciya, R.id.rb_daku})
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            switch (view.getId()) {
                case R.id.rb_yun:
                    mEditText.append("[晕]");
                    break;
                case R.id.rb_han:
                    mEditText.append("[汗]");
                    break;
                case R.id.rb_haixiu:
                    mEditText.append("[害羞]");
                    break;
                case R.id.rb_chijing:
                    mEditText.append("[吃惊]");
                    break;
                case R.id.rb_ciya:
                    mEditText.append("[龇牙]");
                    break;
                case R.id.rb_daku:
                    mEditText.append("[大哭]");
                    break;
            }
            return;
        }
        // Handles delete, send and the six fixed emoji buttons, each of which appends its tag at
        // the end of the text.
        switch (view.getId()) {
            case R.id.btn_del:
                //模拟删除键
                KeyEvent event1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent event2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                mEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event1);
                mEditText.onKeyUp(KeyEvent.KEYCODE_DEL, event2);
                break;
            case R.id.btn_send:
                //发送评论
                sendComment(mEditText.getEditableText());
                break;
            case R.id.rb_yun:
                mEditText.append("[晕]");
                break;
            case R.id.rb_han:
                mEditText.append("[汗]");
                break;
            case R.id.rb_haixiu:
                mEditText.append("[害羞]");
                break;
            case R.id.rb_chijing:
                mEditText.append("[吃惊]");
                break;
            case R.id.rb_ciya:
                mEditText.append("[龇牙]");
                break;
            case R.id.rb_daku:
                mEditText.append("[大哭]");
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error text is shown as a toast; the screen and the typed text stay as they are.
        Toast.makeText(EmojiActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void onResult(String method, BaseObjectBean baseObjectBean) {
        // Only the send result is handled, and only on success.
        switch (method) {
            case "videoComment/sendVideoComment":
                if (isSuccess(baseObjectBean)) {
                    mEditText.setText("");
                    SpUtils.put("input_comment_content", "");
                    // The data is converted through its string form into a Double, so both "42"
                    // and "42.0" give 42.
                    long commentInteractID = Double.valueOf(String.valueOf(baseObjectBean.getData())).longValue();
                    if (groupPosition == -1) {
                        //评论
                        Toast.makeText(this, R.string.str_comment_success, Toast.LENGTH_SHORT).show();
                    } else {
                        //回复
                        Toast.makeText(this, R.string.str_reply_success, Toast.LENGTH_SHORT).show();
                    }
                    // Carries positions, ids, nick name, sent text and mention ids to subscribers,
                    // then the screen closes.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CommentMsg(groupPosition, childPosition, videoId, commentId, commentInteractID, replyUserId, nickName, commentContent, mentionedUserIds));
                    closeActivity();
                }
                break;
        }
    }
}
