/*
 * Lets the user pick one person to mention and returns that choice to the caller. initData sends
 * the mention list request. When the reply arrives, followed users, friends and fans are merged
 * into the shared members list behind the adapter, each tagged with a section letter for the
 * sticky headers. Followed users and friends keep the server order under the fixed letters "$" and
 * "#". Fans get a letter from the pinyin of their name and are sorted, then appended last. Tapping
 * a row ends the page with the chosen id and name.
 */
package com.melrania.eatcurry.view.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.ContactAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.edit.EitFriendBean;
import com.melrania.eatcurry.bean.msg.EitFriendListBean;
import com.melrania.eatcurry.bean.recorder.ContactModel;
import com.melrania.eatcurry.view.activity.home.HomeSearchActivity;
import com.melrania.eatcurry.view.widget.TouchableRecyclerView;
import com.melrania.eatcurry.view.widget.ZSideBar;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.app.core.recycler.decoration.StickyItemDecoration;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import com.app.core.util.pinyin.PinyinComparator;
import com.app.core.util.pinyin.PinyinHelper;
import app.ui.dialog.LoadingDialogManager;

public class EitFriendActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.right_img)
    public ImageView mRightImg;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.recyclerView)
    public TouchableRecyclerView mRecyclerView;
    @BindView(R.id.slide_bar)
    public ZSideBar mSlideBar;
    /**
     * Created in initData; initListener attaches the row listener only if the adapter already
     * exists, so initData must run first for taps to work.
     */
    public ContactAdapter contactAdapter;
    /**
     * The one list the adapter shows, indexed by tap position; each successful response appends to
     * it, and this class never clears it.
     */
    public List<ContactModel.MembersEntity> members = new ArrayList<>();
    /**
     * Holds only the fans, so they can be sorted on their own before being added to members.
     */
    public List<ContactModel.MembersEntity> fans = new ArrayList<>();
    public ContactModel contactModel;
    public PinyinHelper pinyinHelper;
    public PinyinComparator pinyinComparator;


    @Override
    public void showLoading() {
        LoadingDialogManager.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void initListener() {
        super.initListener();
        if (contactAdapter != null) {
            contactAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent();
                // The id was stored as a string built from the server's numeric id, so parseInt
                // turns it back into a number; a non-numeric id would throw NumberFormatException.
                intent.putExtra("result_eit_friend", new EitFriendBean(Integer.valueOf(Integer.parseInt(members.get(position).getId())), members.get(position).getUsername()));
                // The result_eit_friend extra carries an EitFriendBean to the calling screen, and
                // the page closes right after.
                setResult(RESULT_OK, intent);
                closePage();
            });
        }
    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        // The reply is handled in onResult under the action user/atFriend.
        presenter.getAtFriendList();
        initTitleBar(mTabRl, mTitleCenter, getString(R.string.str_eit_friend));
        pinyinHelper = PinyinHelper.getInstance();
        pinyinComparator = new PinyinComparator();
        // On the first run the adapter is built around the members list; on a later call the
        // existing adapter is only refreshed.
        if (contactAdapter == null) {
            contactAdapter = new ContactAdapter(members, "1");
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(contactAdapter);
            StickyItemDecoration decoration = new StickyItemDecoration(contactAdapter);
            mRecyclerView.addItemDecoration(decoration);
            // The decoration rebuilds its headers whenever the adapter reports a full data change,
            // so the headers follow new section letters.
            contactAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    decoration.invalidateHeaders();
                }
            });
        } else {
            contactAdapter.notifyDataSetChanged();
        }
        mSlideBar.setupWithRecycler(mRecyclerView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eit_friend);
        ButterKnife.bind(this);
    }

    /**
     * A failed request is shown as a toast with the error message, and the list is left as it was.
     */
    @Override
    public void onError(Throwable error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.back_img, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closePage();
                break;
            // Tapping the search field opens a separate search page instead of filtering this
            // list.
            case R.id.et_search:
                launch(HomeSearchActivity.class);
                break;
        }
    }

    @Override
    public void onResult(String action, BaseObjectBean data) {
        switch (action) {
            case "user/atFriend":
                // A failed response changes nothing. On success the three groups are appended in
                // the order followed users, friends, fans, which is also the order of the rows.
                if (isSuccess(data)) {
                    EitFriendListBean contactModel = (EitFriendListBean) data.getData();
                    //收注
                    List<EitFriendListBean.FOLLOWBean> followBeans = contactModel.getFOLLOW();
                    if (followBeans != null && followBeans.size() > 0) {
                        for (int i = 0; i < followBeans.size(); i++) {
                            EitFriendListBean.FOLLOWBean attentionBean = followBeans.get(i);
                            ContactModel.MembersEntity membersEntity = new ContactModel.MembersEntity();
                            membersEntity.setUsername(attentionBean.getName());
                            membersEntity.setId(String.valueOf(attentionBean.getId()));
                            membersEntity.setHeadImage(attentionBean.getHeadImage());
                            // All followed users share the section letter "$", so they form one
                            // header group.
                            membersEntity.setSortLetters("$");
                            members.add(membersEntity);
                        }
                    }
                    //好友
                    if (contactModel.getFRIEND() != null && contactModel.getFRIEND().size() > 0) {
                        List<EitFriendListBean.FRIENDBean> followsBeanList = contactModel.getFRIEND();
                        for (EitFriendListBean.FRIENDBean followsBean : followsBeanList) {
                            ContactModel.MembersEntity membersEntity = new ContactModel.MembersEntity();
                            // Friends share the "#" section letter and are not sorted.
                            membersEntity.setSortLetters("#");
                            membersEntity.setUsername(followsBean.getName());
                            membersEntity.setHeadImage(followsBean.getHeadImage());
                            membersEntity.setId(String.valueOf(followsBean.getId()));
                            members.add(membersEntity);
                        }
                    }
                    //粉丝
                    if (contactModel.getFANS() != null && contactModel.getFANS().size() > 0) {
                        for (int i = 0; i < contactModel.getFANS().size(); i++) {
                            ContactModel.MembersEntity membersEntity = new ContactModel.MembersEntity();
                            EitFriendListBean.FANSBean bean = contactModel.getFANS().get(i);
                            membersEntity.setId(String.valueOf(bean.getId()));
                            membersEntity.setUsername(bean.getName());
                            membersEntity.setHeadImage(bean.getHeadImage());
                            // The section letter is the first character of the name's pinyin form,
                            // uppercased. If it is not A to Z, as with a leading digit such as
                            // '7', the fan goes under "#".
                            String firstLetter = pinyinHelper.toPinyin(bean.getName()).substring(0, 1).toUpperCase();
                            if (firstLetter.matches("[A-Z]")) {
                                membersEntity.setSortLetters(firstLetter.toUpperCase());
                            } else {
                                membersEntity.setSortLetters("#");
                            }
                            fans.add(membersEntity);
                        }
                        // Only the fans are ordered with the pinyin comparator; the sorted block
                        // then goes after the followed users and friends.
                        Collections.sort(fans, pinyinComparator);
                        members.addAll(fans);
                    }
                    // Hands the whole merged list to the adapter so the rows and headers are
                    // redrawn.
                    contactAdapter.setNewData(members);
                }
                break;
        }

    }
}
