/*
 * Shows one paged list of courses for a type code received as an argument, with a title chosen
 * from that code and a share button. initView reads the type and wires the title bar, item clicks,
 * pull-to-refresh and load-more; onLazyInitView then loads the first page. getFlyList is the
 * single loader for all three triggers. The page field records the last page shown and is only
 * advanced after a non-empty later page arrives. Sharing asks for the phone-state permission
 * through RxPermissions, explaining it first when the user had blocked further prompts, and then
 * requires login before sharing a link that carries the type.
 */
package com.garteren.uav.module.course;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.course.adapter.CourseListAdapter;
import com.garteren.uav.module.course.bean.CollegeBean;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MoreCourseFragment extends BaseFragment {
    private static final String TAG = "CourseListFragment";
    private RecyclerView mRlFly;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Type code from the arguments. It picks the title, goes into the share link and is sent with
     * every list request.
     */
    private String type;
    private CourseListAdapter newsListAdapter;
    /**
     * Last page successfully shown, starting at 1; refresh resets it to 1 and load-more asks for
     * page + 1.
     */
    private int page = 1;
    private NavigationNoMargin navigationLayout;


    /**
     * Stores the type in the arguments bundle so that initView can read it back through
     * getArguments.
     */
    public static MoreCourseFragment newInstance(String type) {
        final Bundle args = new Bundle();
        args.putString("type", type);
        final MoreCourseFragment fragment = new MoreCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getArguments().getString("type");
        navigationLayout = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        // Codes 1, 2 and 3 map to featured, guess-you-like and free courses; any other value
        // leaves the title as it was.
        if ("1".equals(type)) {
            navigationLayout.setTitle("精选课程");
        } else if ("2".equals(type)) {
            navigationLayout.setTitle("猜你喜欢");
        } else if ("3".equals(type)) {
            navigationLayout.setTitle("免费课程");
        }
        navigationLayout.setrRightImg(R.drawable.dynamic_icon_more);
        navigationLayout.setRightText("更多");
        navigationLayout.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the phone-state permission was permanently refused, an explanation dialog
                // comes first and the request runs only when the user confirms. Otherwise the
                // permission is requested straight away.
                if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), Manifest.permission.READ_PHONE_STATE)) {
                    View view = View.inflate(requireContext(), R.layout.dialog_apply_for_right_share, null);
                    TextView dialog_adv_center_message = view.findViewById(R.id.dialog_adv_center_message);
                    dialog_adv_center_message.setText("使用分享功能，需要您同意电话状态权限");
                    CustomDialog customDialog = new CustomDialog.Builder(requireContext())
                            .setView(view)
                            .setTouchOutside(true)
                            .setItemWidth(0.8f)
                            .setDialogGravity(Gravity.CENTER)
                            .build();
                    customDialog.show();
                    view.findViewById(R.id.dialog_dis).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    view.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RxPermissions rxPermission = new RxPermissions(getActivity());
                            rxPermission
                                    .request(Manifest.permission.READ_PHONE_STATE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                // Login is checked only after the permission is
                                                // granted, so a logged-out user is asked for the
                                                // permission before being sent to login.
                                                if (LoginUtil.isLogin()) {
                                                    ShareBean shareBean = new ShareBean("http://m.flight-share.example/share/flight-cademy/new-list.html?type=" + type, "", "", "一站式在线无人机职业教育平台", "航拍网飞行学院", 12);
                                                    ShareUtils.shareUrl(getActivity(), shareBean);
                                                } else {
                                                    IntentUtil.goToLogin(mContext);
                                                }

                                            } else {
                                                ToastUtils.showShort("请开启读取电话状态权限后进行分享");
                                            }
                                        }
                                    });
                            // The explanation dialog is dismissed as soon as the request starts,
                            // not when its result arrives.
                            customDialog.dismiss();
                        }
                    });
                } else {
                    // Same handling as the confirm path, minus the explanation dialog.
                    RxPermissions rxPermission = new RxPermissions(getActivity());
                    rxPermission
                            .request(Manifest.permission.READ_PHONE_STATE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        if (LoginUtil.isLogin()) {
                                            ShareBean shareBean = new ShareBean("http://m.flight-share.example/share/flight-cademy/new-list.html?type=" + type, "", "", "一站式在线无人机职业教育平台", "航拍网飞行学院", 12);
                                            ShareUtils.shareUrl(getActivity(), shareBean);
                                        } else {
                                            IntentUtil.goToLogin(mContext);
                                        }

                                    } else {
                                        ToastUtils.showShort("请开启读取电话状态权限后进行分享");
                                    }
                                }
                            });
                }
            }
        });
        mRlFly = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        // mLayoutStatusView is assigned here and used by onLazyInitView and getFlyList, so this
        // lookup must happen before the first load.
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);

        //点击返回键
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        newsListAdapter = new CourseListAdapter();
        mRlFly.setAdapter(newsListAdapter);
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item click needs login; logged-out users are sent to login and nothing
                // opens.
                if(!LoginUtil.isLogin()){
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                // jump_type decides the target. A value of 1 opens CourseListFragment for the
                // item's ccid, 2 opens the course video detail for the ccid, and any other value
                // opens jump_url in a web view.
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
        });
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page after the last one shown, e.g. page 2 when page is 1. The
                // field itself is not advanced here but in the success callback.
                getFlyList(page + 1);
            }
        }, mRlFly);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request means the next load-more starts again from page 2.
                page = 1;
                getFlyList(page);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The loading state is shown only for this first load; refresh and load-more have their
        // own indicators.
        mLayoutStatusView.showLoading();
        getFlyList(page);
    }

    /**
     * Loads one page into the adapter. The parameter shadows the page field, so only the explicit
     * MoreCourseFragment.this.page++ changes the stored page.
     */
    void getFlyList(final int page) {
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("page", page);
        stringStringMap.put("type", type);
        // uid is added only for logged-in users; anonymous requests omit it.
        if (LoginUtil.isLogin()) {
            stringStringMap.put("uid", LoginUtil.getUid());
        }
        addSubscription(CircleTwoApiFactory.getAllCourseList(stringStringMap).subscribe(
                new Consumer<CollegeBean>() {
                    @Override
                    public void accept(CollegeBean io) throws Exception {
                        // The refresh spinner and the loading view are both cleared before the
                        // result is inspected, so every response ends those states.
                        refreshLayout.setRefreshing(false);
                        mLayoutStatusView.showContent();
                        if (io.getCode() == 200) {
                            if (io.getData() != null && io.getData().size() > 0) {
                                // Later pages are appended and the field is advanced. With page 1
                                // stored, load-more asks for 2, a non-empty reply sets the field
                                // to 2, and the next request is 3. Page 1 replaces the whole list
                                // instead.
                                if (page > 1) {
                                    MoreCourseFragment.this.page++;
                                    newsListAdapter.addData(io.getData());
                                    newsListAdapter.loadMoreComplete();
                                } else {
                                    newsListAdapter.setNewData(io.getData());
                                }
                            } else {
                                // A null or empty data list, or a code other than 200, ends
                                // load-more, so the adapter stops asking for more pages.
                                newsListAdapter.loadMoreEnd();
                            }
                        } else {
                            newsListAdapter.loadMoreEnd();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(TAG, "accept: " + throwable);
                        refreshLayout.setRefreshing(false);
                        mLayoutStatusView.showContent();
                        // Only a failed later page marks load-more as failed. The page field is
                        // unchanged, so a new load-more request asks for the same page again.
                        if (page > 1) {
                            newsListAdapter.loadMoreFail();
                        }
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter; requests go straight through CircleTwoApiFactory.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_with_title_fit_with_margin;
    }
}
