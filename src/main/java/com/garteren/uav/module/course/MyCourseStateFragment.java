/*
 * Shows a paged list of the member's courses for one category, loaded from
 * MineApiFactory.getMemCollegeList and displayed through RecordListAdapter. The category string
 * arrives as the "cid" argument and is read once in initView. It is passed to the adapter and sent
 * with every request as "type". The first load runs from the lazy-init callback. Pull-to-refresh
 * and a successful cancel both restart at page 1, while scrolling to the end asks for the page
 * after the last one loaded. Tapping a row opens a course list, a video detail or a web page,
 * depending on the row's jump type.
 */
package com.garteren.uav.module.course;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.course.adapter.RecordListAdapter;
import com.garteren.uav.module.course.bean.CollegeBean;
import com.garteren.uav.module.course.bean.CourseBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MyCourseStateFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener {


    private RecordListAdapter currentListAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Category key taken from the "cid" argument; it is given to the adapter and sent as the
     * "type" request parameter.
     */
    private String type;
    /**
     * Last page that loaded successfully; only getMoreList's success path advances it, so a failed
     * load-more asks for the same next page again.
     */
    private int page = 1;
    private RecyclerView mRlProduction;

    /**
     * Stores the category under "cid", the key that initView reads back into type.
     */
    public static MyCourseStateFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", str);
        MyCourseStateFragment mineAttentionFragment = new MyCourseStateFragment();
        mineAttentionFragment.setArguments(bundle);
        return mineAttentionFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getArguments().getString("cid");
        mRlProduction = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        //实例化多状态容器
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        currentListAdapter = new RecordListAdapter(type);
        mRlProduction.setAdapter(currentListAdapter);
        currentListAdapter.setOnItemClickListener(this);
        // Requests page + 1; the page field itself is bumped only once that request succeeds.
        currentListAdapter.setOnLoadMoreListener(() -> {
            getMoreList(page + 1);
        }, mRlProduction);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, so getMoreList replaces the adapter data
                // instead of appending to it.
                page = 1;
                getMoreList(page);
            }
        });

        currentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Removes the tapped course's want-to-learn mark by its cwid; on code 200 it
                    // shows the server message and reloads from page 1 to rebuild the list.
                    case R.id.cancel_learn:
                        Map<String, Object> map = new HashMap<>();
                        map.put("cwid", ((CourseBean) currentListAdapter.getData().get(position)).getCwid());
                        addSubscription(HomeTwoApiFactory.cancelCourseWantLearn(map).subscribe(new Consumer<SimpleResponse>() {
                            @Override
                            public void accept(SimpleResponse simpleResponse) throws Exception {
                                if (simpleResponse.code == 200) {
                                    Toast.makeText(getContext(), simpleResponse.msg, Toast.LENGTH_SHORT).show();
                                    page = 1;
                                    getMoreList(page);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                RLog.e(throwable);
                            }
                        }));
                        break;
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The initial load of page 1 waits for the lazy-init callback rather than running in
        // initView.
        getMoreList(page);
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecordListAdapter adapter1 = (RecordListAdapter) adapter;
        // Jump type 1 starts CourseListFragment with the row's ccid, 2 opens the video detail for
        // that ccid, and any other value loads the row's jump_url in a web view.
        switch (((CourseBean) adapter1.getData().get(position)).getJump_type()) {
            case 1:
                start(CourseListFragment.newInstance(String.valueOf(((CourseBean) adapter1.getData().get(position)).getCcid())));
                break;
            case 2:
                IntentUtil.goCourseVideoDetail(getActivity(), ((CourseBean) adapter1.getData().get(position)).getCcid(), 1);
                break;
            default:
                IntentUtil.goToWebview(getActivity(), ((CourseBean) adapter1.getData().get(position)).getJump_url());
                break;
        }
    }


    /**
     * The page parameter shadows the field and is the page being requested. For example, with the
     * field at 2, load-more calls getMoreList(3), and only a successful response with non-null
     * data moves the field to 3. The uid is added only for a logged-in user.
     */
    void getMoreList(final int page) {
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("page", page);
        map.put("type", type);
        addSubscription(MineApiFactory.getMemCollegeList(map).subscribe(new Consumer<CollegeBean>() {
            @Override
            public void accept(CollegeBean collegeBean) throws Exception {
                // Every response stops the refresh spinner and switches the status view to content
                // before the code is checked.
                refreshLayout.setRefreshing(false);
                mLayoutStatusView.showContent();
                if (collegeBean.getCode() == 200) {
                    if (collegeBean.getData() != null) {
                        // Later pages append and advance the field; page 1 replaces the whole list
                        // and leaves the field at 1.
                        if (page > 1) {
                            MyCourseStateFragment.this.page++;
                            currentListAdapter.addData(collegeBean.getData());
                            currentListAdapter.loadMoreComplete();
                        } else {
                            currentListAdapter.setNewData(collegeBean.getData());
                        }
                    } else {
                        // A code 200 with null data is treated as the end of the list.
                        currentListAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code on the first page shows the empty-course layout; on later
                    // pages it only ends load-more.
                    if (page == 1) {
                        mLayoutStatusView.showEmpty(R.layout.empty_course, null);
                    } else {
                        currentListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("TAG", "accept: " + throwable);
                refreshLayout.setRefreshing(false);
                // An error on page 1 only stops the spinner; on later pages the adapter is put
                // into its load-more-failed state and page stays unchanged.
                if (page > 1) {
                    currentListAdapter.loadMoreFail();
                }
            }
        }));
    }
}
