/*
 * Course search screen. It first shows hot search terms from CircleTwoApiFactory.getCourseComment
 * as a flow of tags, then switches to a paged result list when the user submits the keyboard
 * search action or taps a tag. Both entry points reset page to 1 and call search, which fills
 * CollegeSearchCourseListAdapter from getCourseSearch. Scrolling to the end calls search again
 * with page + 1. Clearing the text field brings the hot-term layout back. Opening a result
 * requires login, and the row's jump type decides whether a course list, a video detail or a web
 * page opens.
 */
package com.garteren.uav.module.course;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.course.adapter.CollegeSearchCourseListAdapter;
import com.garteren.uav.module.course.bean.CourseHotCommentEntity;
import com.garteren.uav.module.course.bean.SearchCourseEntity;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyEditText;
import com.garteren.uav.widget.MyFlowLayout;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describ 搜索课程
 */
public class SearchFlightCollegeCourseActivity extends BaseActivity {
    private ImageView mImg;
    private MyEditText mEtSearch;
    private TextView mCancel;
    private MultipleStatusView mMultipleStatusView;
    private RecyclerView mRecyclerView;
    private MyFlowLayout mMyFlowLayout;
    private LinearLayout mSearchCourseLayout;
    /**
     * Last result page loaded for the current query; every new search resets it to 1, and only a
     * successful, non-empty later page advances it.
     */
    private int page = 1;
    /**
     * Hot search entries, kept in the order their tags were added to the flow layout, so a tag's
     * position indexes straight into this list.
     */
    private List<CourseHotCommentEntity.DataBean.SearchBean> dataList = new ArrayList<>();
    private CollegeSearchCourseListAdapter searchCourseListAdapter;
    private TextView mToChat;
    private String[] mArray = {"学习记录", "分享"};

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Startup fetches only the hot terms; no search runs until the user submits text or taps a
        // tag.
        getCourseComment();
    }

    @Override
    protected void initView() {
        mImg = findViewById(R.id.img);
        mEtSearch = findViewById(R.id.et_search);
        mCancel = findViewById(R.id.cancel);
        mMultipleStatusView = findViewById(R.id.multipleStatusView);
        mRecyclerView = findViewById(R.id.recyclerView);
        mToChat = findViewById(R.id.toChat);
        mSearchCourseLayout = findViewById(R.id.hot_layout);
        mMyFlowLayout = findViewById(R.id.myFlowLayout);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        searchCourseListAdapter = new CollegeSearchCourseListAdapter();
        mRecyclerView.setAdapter(searchCourseListAdapter);
        searchCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are sent to the login screen and the row is not opened.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(SearchFlightCollegeCourseActivity.this);
                    return;
                }
                // Jump type 1 starts CourseListFragment with the row's ccid, 2 opens the video
                // detail for that ccid, and anything else loads jump_url in a web view.
                switch (((SearchCourseEntity.DataBean) searchCourseListAdapter.getData().get(position)).getJump_type()) {
                    case 1:
                        start(CourseListFragment.newInstance(String.valueOf(((SearchCourseEntity.DataBean) searchCourseListAdapter.getData().get(position)).getCcid())));
                        break;
                    case 2:
                        IntentUtil.goCourseVideoDetail(SearchFlightCollegeCourseActivity.this, ((SearchCourseEntity.DataBean) searchCourseListAdapter.getData().get(position)).getCcid(), 1);
                        break;
                    default:
                        IntentUtil.goToWebview(SearchFlightCollegeCourseActivity.this, ((SearchCourseEntity.DataBean) searchCourseListAdapter.getData().get(position)).getJump_url());
                        break;
                }
            }
        });

        // Load-more reads the text field at that moment, so the next page is requested for
        // whatever the field holds now, at page + 1.
        searchCourseListAdapter.setOnLoadMoreListener(() -> search(mEtSearch.getText().toString(), page + 1), mRecyclerView);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showOrHide(SearchFlightCollegeCourseActivity.this, mEtSearch);
                finish();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every search action returns true, even when the field is empty, so the action
                // counts as handled; other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!Utils.isNullString(mEtSearch.getText().toString())) {
                        // The results area replaces the hot-term layout and shows loading until
                        // search's callback switches it to content or empty.
                        mMultipleStatusView.setVisibility(View.VISIBLE);
                        mSearchCourseLayout.setVisibility(View.GONE);
                        mMultipleStatusView.showLoading();
                        searchInfo();
                    }
                    return true;
                }
                return false;
            }
        });
        mMyFlowLayout.setOnChangeImageListener(new MyFlowLayout.OnChangeImageListener() {
            @Override
            public void onItemClick(int pos) {
                // Tapping a tag puts that term in the field, moves the cursor to its end and
                // searches it from page 1, with the same view switch as the keyboard search.
                mMultipleStatusView.setVisibility(View.VISIBLE);
                mSearchCourseLayout.setVisibility(View.GONE);
                mMultipleStatusView.showLoading();
                page = 1;
                mEtSearch.setText(dataList.get(pos).getSearch_text());
                mEtSearch.setSelection(mEtSearch.getText().length());
                search(dataList.get(pos).getSearch_text(), page);
            }

            @Override
            public void onChange(boolean isfirst) {

            }

            @Override
            public void onImageVis(boolean isfirst) {

            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a fully cleared field returns to the hot-term view; results stay visible
                // while the text is edited.
                if (editable.length() == 0) {
                    mMultipleStatusView.setVisibility(View.GONE);
                    mSearchCourseLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void searchInfo() {
        // Does nothing for an empty field; otherwise it calls Utils.showOrHide on the field and
        // starts a fresh query at page 1.
        if (Utils.isNullString(mEtSearch.getText().toString())) {
            return;
        }
        page = 1;
        Utils.showOrHide(this, mEtSearch);
        search(mEtSearch.getText().toString(), page);
    }


    /**
     * The page argument shadows the field and is the page being requested. For example, with the
     * field at 1, load-more asks for page 2: a non-empty answer moves the field to 2, while an
     * empty or failed page 2 leaves it at 1. The uid is sent only when logged in.
     */
    private void search(String search, int page) {
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("page", page);
        map.put("search", search);
        addSubscription(CircleTwoApiFactory.getCourseSearch(map).subscribe(new Consumer<SearchCourseEntity>() {
            @Override
            public void accept(SearchCourseEntity searchCourseEntity) throws Exception {
                mMultipleStatusView.showContent();
                if (searchCourseEntity.getCode() == 200) {
                    // Success needs code 200 and at least one item; page 1 replaces the list,
                    // while later pages append and advance the field.
                    if (searchCourseEntity.getData() != null && searchCourseEntity.getData().size() > 0) {
                        if (page > 1) {
                            SearchFlightCollegeCourseActivity.this.page++;
                            searchCourseListAdapter.addData(searchCourseEntity.getData());
                            searchCourseListAdapter.loadMoreComplete();
                        } else {
                            searchCourseListAdapter.setNewData(searchCourseEntity.getData());
                        }
                    } else {
                        // With no items, the first page shows the empty-course layout and later
                        // pages mark load-more as ended.
                        if (page == 1) {
                            mMultipleStatusView.showEmpty(R.layout.empty_course, null);
                        } else {
                            searchCourseListAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    // A non-200 code is handled the same way as an empty result.
                    if (page == 1) {
                        mMultipleStatusView.showEmpty(R.layout.empty_course, null);
                    } else {
                        searchCourseListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("RCrashHandler", "accept: " + throwable);
                // A failed first page also falls back to the empty layout; a failed later page
                // marks load-more as failed and leaves page unchanged.
                if (page == 1) {
                    mMultipleStatusView.showEmpty(R.layout.empty_course, null);
                } else {
                    searchCourseListAdapter.loadMoreFail();
                }
            }
        }));

    }

    private void getCourseComment() {
        // The hot-term request sends an empty parameter map.
        addSubscription(CircleTwoApiFactory.getCourseComment(new HashMap<String, Object>()).subscribe(new Consumer<CourseHotCommentEntity>() {
            @Override
            public void accept(CourseHotCommentEntity courseHotCommentEntity) throws Exception {
                mMultipleStatusView.showContent();
                if (courseHotCommentEntity.getCode() == 200) {
                    // Appends to dataList rather than replacing it, then rebuilds every tag from
                    // the whole list; only initEventAndData calls this method.
                    dataList.addAll(courseHotCommentEntity.getData().getSearch());
                    if (mMyFlowLayout != null) {
                        mMyFlowLayout.removeAllViews();
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        AppCompatTextView textView = (AppCompatTextView) LayoutInflater.from(SearchFlightCollegeCourseActivity.this).inflate(R.layout.flow_text_layout, null);
                        textView.setText(dataList.get(i).getSearch_text());
                        // Tag order follows dataList order, and the flow layout's onItemClick uses
                        // its position to index dataList.
                        textView.setTag(i);
                        mMyFlowLayout.addView(textView);
                    }

                    // The chat button gets its listener only after a successful response, and it
                    // opens a chat with the customer-service user id and nickname from that
                    // response.
                    mToChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.goToChat(SearchFlightCollegeCourseActivity.this, String.valueOf(courseHotCommentEntity.getData().getCustomer_service().getUser_id()), courseHotCommentEntity.getData().getCustomer_service().getNickname());

                        }
                    });
                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure is only logged; the tags and the chat button are left untouched.
                Log.i("RCrashHandler", "accept: " + throwable);
            }
        }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_flight_college_course;
    }
}
