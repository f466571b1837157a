/*
 * Shows a paged list of another user's courses and routes a tapped item to a course list, a course
 * video page or a web page. initView reads the target uid from the arguments and wires the
 * adapter's item-click and load-more listeners. onLazyInitView shows the loading view and requests
 * page 1. getFlyList requests a page and applies the result to the adapter and status view. The
 * page field advances only when a later page returns rows, so the next load-more asks for the page
 * after the last one that was appended.
 */
package com.garteren.uav.module.mine.business.other;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.course.CourseListFragment;
import com.garteren.uav.module.hometwo.adapter.OtherCourseWorkAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.OtherCourseWorkEntity;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class OtherCourseWorkFragment extends BaseFragment {
    /**
     * Uid of the user whose courses are shown, read from the "uid" argument and sent as the
     * request's "uid".
     */
    private String userId;
    private RecyclerView mRlFly;
    private OtherCourseWorkAdapter newsListAdapter;
    /**
     * Number of the last page shown: page 1 comes from onLazyInitView, and the field grows by one
     * only when a page above 1 returns rows. For example, from 1 a load-more asks for 2; if page 2
     * has rows the field becomes 2 and the next load-more asks for 3; if page 2 fails it stays 1
     * and the retry asks for 2 again.
     */
    private int page = 1;
    private static final String TAG = "CourseListFragment";

    /**
     * initView reads "uid" from the arguments, so the fragment has to be built here or be given an
     * equivalent Bundle.
     */
    public static OtherCourseWorkFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("uid",uid);
        OtherCourseWorkFragment fragment = new OtherCourseWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_other_vr_work;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
       userId = getArguments().getString("uid");
        mRlFly = (RecyclerView) mRootView.findViewById(R.id.rl_production);
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);

        newsListAdapter = new OtherCourseWorkAdapter();

        mRlFly.setAdapter(newsListAdapter);
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A signed-out user is sent to login and the item is not opened.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                } else {
                    // The item's jump_type picks the destination and the position lets switch1
                    // read the rest of that item.
                    switch1(newsListAdapter.getData().get(position).getJump_type(), position);
                }
            }
        });
        // Asks for page + 1 without changing page; the response handler moves page forward only
        // when rows arrive.
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getFlyList(page + 1);
            }
        }, mRlFly);
    }

    /**
     * jump_type 1 pushes a CourseListFragment for the item's ccid, 2 opens the course video screen
     * for that ccid, and any other value opens the item's jump_url in a web view.
     */
    private void switch1(int jump_type, int position) {
        switch (jump_type) {
            case 1:
                start(CourseListFragment.newInstance(String.valueOf(newsListAdapter.getData().get(position).getCcid())));
                break;
            case 2:
                IntentUtil.goCourseVideoDetail(getActivity(), newsListAdapter.getData().get(position).getCcid(),1);
                break;
            default:
                IntentUtil.goToWebview(getActivity(), newsListAdapter.getData().get(position).getJump_url());
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mLayoutStatusView.showLoading();

        getFlyList(page);
    }

    void getFlyList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("uid", userId);
        // The signed-in user's uid is sent as "br_uid" next to the viewed user's "uid".
        map.put("br_uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getUserCollegeCourseList(map)
                .subscribe(new Consumer<OtherCourseWorkEntity>() {
                    @Override
                    public void accept(OtherCourseWorkEntity entity) throws Exception {
                        // Runs before the code is checked, so the loading view is replaced on
                        // every response, including empty ones.
                        mLayoutStatusView.showContent();
                        if (entity.getCode() == 200) {
                            // A 200 response with no rows ends load-more, for page 1 as well as
                            // later pages.
                            if (entity.getData() != null && entity.getData().size() > 0) {
                                if (pageNum > 1) {
                                    page++;
                                    newsListAdapter.addData(entity.getData());
                                    newsListAdapter.loadMoreComplete();
                                } else {
                                    // Page 1 replaces the list and leaves page at 1.
                                    newsListAdapter.setNewData(entity.getData());
                                }
                            } else {
                                newsListAdapter.loadMoreEnd();
                            }
                        } else {
                            // A non-200 code shows the empty view on the first page and ends
                            // load-more on later pages.
                            if (pageNum == 1) {
                                mLayoutStatusView.showEmpty();
                            } else {
                                newsListAdapter.loadMoreEnd();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(TAG, "accept: " + throwable);
                        // A failed first page shows the empty view; a failed later page marks
                        // load-more as failed and page keeps its value.
                        if (pageNum == 1) {
                            mLayoutStatusView.showEmpty();
                        } else {
                            newsListAdapter.loadMoreFail();
                        }
                    }
                }));
    }




    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

}
