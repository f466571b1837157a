/*
 * Shows a paged, pull-to-refresh list of teams fetched through CircleTwoApiFactory.getTeamList.
 * The first page loads in onLazyInitView. Swipe-refresh resets page to 1 and reloads, and the
 * adapter's load-more callback asks for page + 1. getFlyList is the one request path: it replaces
 * the rows for page 1 and appends rows for later pages. The page counter advances only when a
 * later page returns rows, so a failed or empty load-more retries the same number. A row's phone
 * button asks for CALL_PHONE through RxPermissions before dialling, and the centre layout opens
 * CreateTeamActivity.
 */
package com.garteren.uav.module.hometwo.business;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.TeamListAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.TeamBean;
import com.garteren.uav.module.circletwo.business.team.CreateTeamActivity;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ZhibaoListFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "TeamListFragment";
    private TextView mTvEnter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView mRlTeam;
    private TeamListAdapter teamListAdapter;
    /**
     * While this is empty, getFlyList leaves the "city" parameter out of the request.
     */
    private String mCity = "";
    /**
     * Number of the last page that has been loaded and shown. Load-more requests page + 1, and
     * getFlyList increments page only when a later page comes back non-empty.
     */
    private int page = 1;
    /**
     * 获取要绑定的Presenter
     *
     * @return RBasePresenter
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * 获取要绑定的布局Id
     *
     * @return layoutId
     */
    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_zhibao;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLayoutStatusView is inherited from BaseFragment; getFlyList switches it between content
        // and empty.
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        mTvEnter = (TextView) mRootView.findViewById(R.id.tv_enter);
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mRlTeam = mRootView.findViewById(R.id.rl_team);

        teamListAdapter = new TeamListAdapter();
        mRlTeam.setAdapter(teamListAdapter);

        // Clicks on lay_center go to onClick at the end of this class.
        mRootView.findViewById(R.id.lay_center).setOnClickListener(this);



        teamListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_tel:
                        // When the row has no phone number the tap does nothing, so no permission
                        // prompt appears.
                        if (!Utils.isNullString(teamListAdapter.getData().get(position).getTel())) {
                            RxPermissions rxPermissions = new RxPermissions(getActivity());
                            // The call is placed only when the user grants CALL_PHONE; a denial
                            // emits false and is ignored. ACTION_CALL dials straight away, which
                            // is why this permission is needed.
                            rxPermissions.request(Manifest.permission.CALL_PHONE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_CALL);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                // The row is read again inside the callback, using
                                                // the position captured when the button was tapped.
                                                Uri data = Uri.parse("tel:" + teamListAdapter.getData().get(position).getTel());
                                                intent.setData(data);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                        }
                        break;
                }
            }
        });


        // The listener is bound to mRlTeam, so the adapter fires it when the list scrolls near its
        // end.
        teamListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getFlyList(page + 1);
            }
        },mRlTeam);



        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // page is reset before the request, so the next load-more after a refresh asks for
                // page 2.
                page = 1;
                getFlyList(page);

            }
        });

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs here, not in initView.
        getFlyList(page);
    }



    /**
     * pageNum is final so both callbacks can tell a first-page load from a load-more. The request
     * always carries page and a fixed sort of "1", plus city when it is set.
     */
    void getFlyList(final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        if (!Utils.isNullString(mCity)) {
            map.put("city", mCity);
        }
        map.put("sort","1");

        addSubscription(CircleTwoApiFactory.getTeamList(map).subscribe(new Consumer<TeamBean>() {
            @Override
            public void accept(TeamBean teamBean) throws Exception {
                // Content is shown and the spinner is stopped before the code is checked, so even
                // a non-200 reply clears the refresh indicator.
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);

                if (teamBean.getCode() == 200) {
                    if (teamBean.getData() != null && teamBean.getData().size() > 0) {
                        // Example: with page 3 showing, load-more calls getFlyList(4), and if rows
                        // come back they are appended and page becomes 4. A refresh calls
                        // getFlyList(1), which replaces the rows and leaves page at the 1 that
                        // onRefresh set.
                        if (pageNum > 1) {
                            page++;
                            teamListAdapter.addData(teamBean.getData());
                            teamListAdapter.loadMoreComplete();
                        } else {
                            teamListAdapter.replaceData(teamBean.getData());
                        }
                    } else {
                        // An empty result stops further load-more, including on page 1, where the
                        // rows already shown stay in place.
                        teamListAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code on page 1 shows the empty state; on later pages it ends
                    // load-more.
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        teamListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                refreshLayout.setRefreshing(false);
                // A failed later page lets the adapter show its retry footer. A failed first page
                // shows a toast, but only while the fragment still has an activity.
                if (pageNum > 1) {
                    teamListAdapter.loadMoreFail();
                } else if (getActivity() != null) {
                    ToastUtils.showShort("加载失败");
                }
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_center:
                SPManager.get().putString("zbj","1");
                startActivity(new Intent(getActivity(), CreateTeamActivity.class));
                break;

        }
    }
}
