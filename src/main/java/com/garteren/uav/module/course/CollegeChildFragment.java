/*
 * Shows one college category's course list in a paged, pull-to-refresh RecyclerView, under a title
 * bar whose right button shares a link for that category. The category id and title arrive in the
 * arguments that newInstance builds. Loading starts at page 1 in onLazyInitView. Swipe refresh
 * resets to page 1 and load-more asks for page + 1, both through getAllList, which moves the
 * shared page counter only when a later page returns rows. Tapping a row requires login and then
 * opens a sub-list, a video detail or a web page according to the row's jump type. Sharing needs
 * the phone-state permission and a login.
 */
package com.garteren.uav.module.course;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.course.adapter.CourseListAdapter;
import com.garteren.uav.module.course.bean.CollegeBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CollegeChildFragment extends BaseFragment {
    private static final String TAG = "CollegeChildFragment";
    /**
     * The category id as a String, read in initView and sent as cid with every list request and in
     * the share link.
     */
    private String type;
    private NavigationNoMargin navigationNoMargin;
    private RecyclerView mRlFly;
    private CourseListAdapter newsListAdapter;
    private SwipeRefreshLayout refreshLayout = null;
    /**
     * The last page that loaded successfully. It is reset to 1 on first load and on refresh, and
     * goes up only when a page above 1 returns rows.
     */
    private int page = 1;

    /**
     * The numeric id is stored as a String under "type" and the title under "name"; initView reads
     * both from the arguments, so this fragment needs arguments with both keys.
     */
    public static CollegeChildFragment newInstance(int cid, String name) {
        Bundle args = new Bundle();
        args.putString("type", String.valueOf(cid));
        args.putString("name", name);
        CollegeChildFragment fragment = new CollegeChildFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        type = getArguments().getString("type");
        mRlFly = mRootView.findViewById(R.id.recyclerView);
        navigationNoMargin = mRootView.findViewById(R.id.navigation);

        navigationNoMargin.setTitle(getArguments().getString("name"));
        navigationNoMargin.setrRightImg(R.drawable.dynamic_icon_more);
        navigationNoMargin.setRightText("更多");
        navigationNoMargin.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If XXPermissions reports READ_PHONE_STATE as do-not-ask-again, an explanation
                // dialog comes first and the permission is requested only after the user confirms;
                // otherwise the request is made straight away.
                if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), Permission.READ_PHONE_STATE)) {
                    View view = View.inflate(requireContext(), R.layout.dialog_apply_for_right_share, null);
                    TextView content = view.findViewById(R.id.dialog_adv_center_message);
                    content.setText("使用分享功能，需要您同意电话状态权限");
                    CustomDialog authorityDialog = new CustomDialog.Builder(requireContext())
                            .setView(view)
                            .setTouchOutside(true)
                            .setItemWidth(0.8f)
                            .setDialogGravity(Gravity.CENTER)
                            .build();
                    authorityDialog.show();
                    view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            authorityDialog.dismiss();
                        }
                    });

                    view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // RxPermissions emits true only when the permission is granted; even
                            // then, the share goes out only for a logged-in user, and anyone else
                            // is sent to login.
                            new RxPermissions(getActivity())
                                    .request(Manifest.permission.READ_PHONE_STATE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                if (LoginUtil.isLogin()) {
                                                    // The share link carries this fragment's category id
                                                    // as cid, so it points at the list being viewed.
                                                    ShareBean shareBean = new ShareBean("http://m.uav-college.example/share/flight-cademy/new-list.html?cid=" + type, "", "", "一站式在线无人机职业教育平台", "云翼飞行学院", 12);
                                                    ShareUtils.shareUrl(getActivity(),shareBean);
                                                } else {
                                                    IntentUtil.goToLogin(mContext);
                                                }
                                            } else {
                                                ToastUtils.showShort("请开启读取电话状态限后进行分享");
                                            }
                                        }
                                    });
                            // The dialog closes as soon as the request starts; the result arrives
                            // later in the consumer above.
                            authorityDialog.dismiss();
                        }
                    });
                } else {
                    // The same grant-then-login flow as the confirmed-dialog branch, without the
                    // explanation dialog.
                    new RxPermissions(getActivity())
                            .request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        if (LoginUtil.isLogin()) {
                                            ShareBean shareBean = new ShareBean("http://m.uav-college.example/share/flight-cademy/new-list.html?cid=" + type, "", "", "一站式在线无人机职业教育平台", "云翼飞行学院", 12);
                                            ShareUtils.shareUrl(getActivity(),shareBean);
                                        } else {
                                            IntentUtil.goToLogin(mContext);
                                        }
                                    } else {
                                        ToastUtils.showShort("请开启读取电话状态限后进行分享");
                                    }

                                }
                            });
                }
            }
        });

        navigationNoMargin.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // mLayoutStatusView comes from the base class and is assigned here so that getAllList can
        // switch between the content and empty states.
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        newsListAdapter = new CourseListAdapter();
        mRlFly.setAdapter(newsListAdapter);

        // Draws a 1dp divider in line_color between the vertical rows.
        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Login is checked on every row tap; a logged-out user goes to login and no course
                // screen opens.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                } else {
                    // jump_type 1 pushes a nested CourseListFragment for the row's ccid, 2 opens
                    // the video detail for that ccid, and any other value opens the row's jump_url
                    // in a web view.
                    switch (newsListAdapter.getData().get(position).getJump_type()) {
                        case 1:
                            start(CourseListFragment.newInstance(String.valueOf(newsListAdapter.getData().get(position).getCcid())));
                            break;
                        case 2:
                            IntentUtil.goCourseVideoDetail(getActivity(), newsListAdapter.getData().get(position).getCcid(), 1);
                            break;
                        default:
                            IntentUtil.goToWebview(getActivity(), newsListAdapter.getData().get(position).getJump_url());
                            break;
                    }
                }
            }
        });

        // Passing mRlFly binds load-more to this list. The request asks for page + 1 without
        // changing page, because getAllList increments page only after rows arrive, so a failed
        // page is asked for again next time.
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAllList(page + 1);
            }
        }, mRlFly);


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes getAllList replace the rows with setNewData instead of
                // appending.
                page = 1;
                getAllList(page);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load happens here rather than in initView, so the request starts only after
        // this lazy-init callback.
        page = 1;
        getAllList(page);
    }


    /**
     * Fetches one page for this category and updates the list and status views. With code 200 and
     * rows, page 1 replaces the rows and a later page appends them and increments page; with no
     * rows, load-more ends. A non-200 code shows the empty view on page 1 and ends load-more on
     * later pages. For example, with page at 2, load-more requests 3; rows make page 3, while an
     * error leaves page at 2 so the next load-more asks for 3 again.
     */
    void getAllList(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("uid", LoginUtil.getUid());
        params.put("cid", type);
        addSubscription(MineApiFactory.getCollegeList(params).subscribe(new Consumer<CollegeBean>() {
            @Override
            public void accept(CollegeBean data) throws Exception {
                // Every successful response first shows the content and stops the refresh spinner;
                // a non-200 code on page 1 then switches to the empty view.
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (data.getCode() == 200) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        if (pageNum > 1) {
                            // This adds one instead of assigning pageNum, which gives the same
                            // result because load-more always requests page + 1.
                            page++;
                            newsListAdapter.addData(data.getData());
                            newsListAdapter.loadMoreComplete();
                        } else {
                            // The page counter stays at 1, as the caller set it before this
                            // request.
                            newsListAdapter.setNewData(data.getData());
                        }
                    } else {
                        // When a response has no rows, setNewData is not called, so the rows
                        // already shown stay in the list.
                        newsListAdapter.loadMoreEnd();
                    }
                } else {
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
                Log.i(TAG, "accept: "+throwable);
                refreshLayout.setRefreshing(false);
                // A failed later page marks the load-more footer as failed, while a failed first
                // page shows the empty view only if no rows are displayed, so a failed refresh
                // keeps the current rows.
                if (pageNum > 1) {
                    newsListAdapter.loadMoreFail();
                } else if (newsListAdapter.getData().isEmpty()) {
                    mLayoutStatusView.showEmpty();
                }
            }
        }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; this fragment makes its requests itself through MineApiFactory.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        // The layout must contain the recyclerView, navigation, refreshLayout and
        // multipleStatusView ids that initView looks up.
        return R.layout.fragment_recycleview_with_title_fit_with_margin;
    }
}
