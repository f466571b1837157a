/*
 * Fragment form of the course list screen: one parent course type given through newInstance, a
 * horizontal row of sub-type tabs, and a paged course list. initView only binds views and
 * listeners. Loading starts in onLazyInitView, which shows the loading state and calls
 * getCourserjTypeList. That method's success and error paths both go on to getFlyList for page 1
 * of the parent type. Tab clicks, pull-to-refresh and load-more share the page and cid fields to
 * choose what getFlyList requests.
 */
package com.garteren.uav.module.course;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.course.adapter.CollegeCourseListAdapter;
import com.garteren.uav.module.course.adapter.CourseTypeListAdapter;
import com.garteren.uav.module.course.bean.CollegeCourseEntity;
import com.garteren.uav.module.course.bean.CourseTypeListEntity;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.MyDecoration;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFragment extends BaseFragment {

    /**
     * page is the last page successfully loaded. cid is the clicked tab's id; 0 means no tab has
     * been clicked, in which case mTypeId is used.
     */
    private int page = 1, cid;
    private String mTypeId;
    private RecyclerView mRlNew;
    private CollegeCourseListAdapter newsListAdapter;
    private RecyclerView mRlSelectType;
    private CourseTypeListAdapter courseTypeListAdapter;
    private SwipeRefreshLayout refreshLayout;
    private List<CourseTypeListEntity.DataBean> mStrings = new ArrayList<>();


    /**
     * Stores the type id as a string under "id"; initView reads it back, and later code parses it
     * with Integer.valueOf.
     */
    public static CourseFragment newInstance(int i) {

        Bundle args = new Bundle();
        args.putString("id",String.valueOf(i));
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        // Needs the arguments set by newInstance. The id stays a string and is parsed wherever a
        // numeric id is sent.
        mTypeId = getArguments().getString("id");
        newsListAdapter = new CollegeCourseListAdapter();
        courseTypeListAdapter = new CourseTypeListAdapter(mStrings);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mRlNew = mRootView.findViewById(R.id.rl_new);
        mRlSelectType = mRootView.findViewById(R.id.rl_select_type);

        mRlNew.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRlNew.setAdapter(newsListAdapter);

        mRlSelectType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        MyDecoration myDecoration = new MyDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        mRlSelectType.addItemDecoration(myDecoration);
        mRlSelectType.setAdapter(courseTypeListAdapter);

        courseTypeListAdapter.setOnItemClickListener(new CourseTypeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CourseTypeListEntity.DataBean entity) {
                // Selects the clicked tab and reloads page 1 for its id, which replaces the list
                // rather than appending to it.
                courseTypeListAdapter.setPosition(position);
                courseTypeListAdapter.notifyDataSetChanged();
                cid = entity.getId();
                page = 1;
                getFlyList(page, entity.getId());
            }
        });

        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every jump needs a logged-in user; otherwise only the login screen is opened.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }

                // Type 1 opens CourseListFragment for the item's ccid, and type 2 opens the video
                // detail for that ccid. Any other value opens jump_url in a web view.
                switch (newsListAdapter.getData().get(position).getJump_type()) {
                    case 1:
                        start(CourseListFragment.newInstance(String.valueOf(newsListAdapter.getData().get(position).getCcid())));
                        break;
                    case 2:
                        IntentUtil.goCourseVideoDetail(getActivity(), newsListAdapter.getData().get(position).getCcid(), 1);
                        break;
                    default:
                        IntentUtil.goToWebview(getActivity(), newsListAdapter.getData().get(position).getJump_url());
                }

            }
        });

        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests one page past the last loaded page. page advances only when that page
                // arrives, so after a failure the same page is asked for again. For example, page
                // 2 leads to a request for page 3.
                getFlyList(page + 1, cid == 0 ? Integer.valueOf(mTypeId) : cid);
            }
        }, mRlNew);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Reloads page 1 of the selected tab, or of the parent type when no tab has been
                // clicked.
                getFlyList(page, cid == 0 ? Integer.valueOf(mTypeId) : cid);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Relies on initView having already assigned mLayoutStatusView and the adapters, since the
        // loading view and the tab request use them here.
        super.onLazyInitView(savedInstanceState);
        mLayoutStatusView.showLoading();
        getCourserjTypeList();
    }

    /**
     * Sends mTypeId as pid to fetch the sub-type tabs, then loads the first course page of the
     * parent type.
     */
    void getCourserjTypeList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", mTypeId);

        addSubscription(CircleTwoApiFactory.getCourserjTypeList(map).subscribe(new Consumer<CourseTypeListEntity>() {
            @Override
            public void accept(CourseTypeListEntity entity) throws Exception {
                // A synthetic first tab carrying the parent type id, so selecting it lists courses
                // of the whole parent type. It is added on any response, ahead of the server's
                // sub-types.
                CourseTypeListEntity.DataBean dataBean = new CourseTypeListEntity.DataBean();
                dataBean.setName("全部");
                dataBean.setId(Integer.valueOf(mTypeId));
                mStrings.add(dataBean);
                // Server sub-types are appended, and the tabs refreshed, only for code 200 with a
                // non-empty list.
                if (entity.getCode() == 200) {
                    if (entity.getData().size() > 0) {
                        mStrings.addAll(entity.getData());
                        courseTypeListAdapter.notifyDataSetChanged();
                    }
                }

                // This path and the error path both load page 1 of the parent type, so a failed
                // tab request still shows courses.
                getFlyList(page, Integer.valueOf(mTypeId));

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("TAG", "accept: " + throwable);
                getFlyList(page, Integer.valueOf(mTypeId));
            }
        }));
    }

    /**
     * Requests page list of course type id and sends uid only for a logged-in user.
     */
    void getFlyList(final int list, int id) {

        Map<String, Object> map = new HashMap<>();
        map.put("page", list);
        map.put("cid", id);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }

        addSubscription(CircleTwoApiFactory.getCollegeCourseListx(map).subscribe(new Consumer<CollegeCourseEntity>() {
            @Override
            public void accept(CollegeCourseEntity entity) throws Exception {
                // Any response stops the refresh spinner and leaves the loading state.
                refreshLayout.setRefreshing(false);
                mLayoutStatusView.showContent();
                if (entity.getCode() == 200) {
                    // A 200 response with null data ends load-more.
                    if (entity.getData() == null)
                        newsListAdapter.loadMoreEnd();
                    else {
                        // Only a later page advances page and appends. Page 1 replaces the list;
                        // callers set page to 1 first.
                        if (list > 1) {
                            page++;
                            newsListAdapter.addData(entity.getData());
                            newsListAdapter.loadMoreComplete();
                        } else {
                            newsListAdapter.setNewData(entity.getData());

                        }
                    }
                } else {
                    // A non-200 code on page 1 shows the empty_course layout; on a later page it
                    // only ends load-more.
                    if (list == 1) {

                        mLayoutStatusView.showEmpty(R.layout.empty_course, null);
                    } else {
                        newsListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("TAG", "accept: " + throwable);
                refreshLayout.setRefreshing(false);
                // A failed load-more is marked failed so it can be retried. A failed first page
                // shows the empty_course layout only when the list has no items, so existing items
                // stay on screen.
                if (list > 1) {
                    newsListAdapter.loadMoreFail();
                } else if (newsListAdapter.getData().isEmpty()) {
                    mLayoutStatusView.showEmpty(R.layout.empty_course, null);
                }
            }
        }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_college;
    }

}
