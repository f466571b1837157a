/*
 * Shows one course's paged list of exam items and gates access to that course behind a sign-up or
 * payment dialog. getFlyList loads each page and updates the adapter; the fields page, data and
 * videoDetailBean carry its results to the dialogs. A server code of 201 on the first page opens
 * showNoRightPop or showPayPop, depending on the course type. The pay dialog sends money payments
 * to Alipay or WeChat through payUtils and coin payments to payByIntegral. The dialog is closed by
 * paySucc, which runs after an Alipay callback, a successful coin payment, or an EventBus event
 * with code 23.
 */
package com.garteren.uav.module.course;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.AlipayBean;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.bean.WxPayBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.course.adapter.ExamListAdapter;
import com.garteren.uav.module.course.bean.ExamInfoBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.PayUtils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考证
 */
public class CourseListFragment extends BaseFragment {


    private static final String TAG = "CourseListFragment";
    private RecyclerView mRlFly;
    private ExamListAdapter newsListAdapter;
    /**
     * The last page number that loaded successfully. It starts at 1, refresh resets it to 1, and
     * it rises only when a later page returns items.
     */
    private int page = 1;
    private NavigationNoMargin navigationLayout;
    private SwipeRefreshLayout refreshLayout;
    private PayUtils payUtils;
    /**
     * Holds whichever dialog was built last, either sign-up or pay, so paySucc and the click
     * handlers dismiss the current one.
     */
    private CustomDialog gradeDialog;
    /**
     * The course id, read from the arguments in initView and sent as "ccid" with every list
     * request.
     */
    private String cid;

    /**
     * Both are overwritten by each list response and read later by the dialogs and their click
     * handlers.
     */
    ExamInfoBean.DataBean data = null;
    ExamInfoBean.DataBean.CourseBean videoDetailBean = null;

    /**
     * The only way the "cid" argument gets set, and initView reads it, so the fragment should be
     * created through this method.
     */
    public static CourseListFragment newInstance(String cid) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // There is no presenter; the fragment makes its API calls directly through
        // addSubscription.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_with_title_fit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration is what lets isLogin receive MessageEvent posts.
        EventBusUtil.register(this);
        cid = getArguments().getString("cid");
        mRlFly = mRootView.findViewById(R.id.recyclerView);
        // payUtils wraps this WeChat API object and the activity, and payWx and payAly both need
        // it to start payments.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(iwxapi, getActivity());
        // Only the Alipay outcome reports back here: success closes the dialog through paySucc,
        // and cancelling just shows a toast.
        payUtils.setResultListener(new PayUtils.PayResultListener() {
            @Override
            public void aliPayCallBack() {
                paySucc();
            }

            @Override
            public void aliPayCancle() {
                ToastUtils.showShort("支付取消");
            }
        });
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        navigationLayout = mRootView.findViewById(R.id.navigation);
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        newsListAdapter = new ExamListAdapter();
        mRlFly.setAdapter(newsListAdapter);
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen using the clicked item's tid, converted to a string, and
                // its title.
                start(ExamDetailFragment.newInstance(String.valueOf(newsListAdapter.getData().get(position).getTid()), newsListAdapter.getData().get(position).getTitle()));
            }
        });
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last loaded one; page itself changes only once that
                // page returns items.
                getFlyList(page + 1);
            }
        }, mRlFly);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 first makes getFlyList replace the adapter data instead of
                // appending to it.
                page = 1;
                getFlyList(page);
            }
        });


    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load is deferred until the fragment is lazily shown, with the status view in
        // its loading state until a response or error arrives.
        mLayoutStatusView.showLoading();
        getFlyList(page);
    }

    /**
     * Requests one page of items and, on page 1, may open an access dialog. Example: with page at
     * 2, load-more calls this with 3; if items come back, page becomes 3 and they are appended,
     * and if none come back, loading ends and page stays at 2.
     */
    void getFlyList(final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("ccid", cid);
        // uid is added only for logged-in users, so the response reflects the user's own access
        // rights.
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        addSubscription(CircleTwoApiFactory.getCourseList(map)
                .subscribe(new Consumer<ExamInfoBean>() {
                    @Override
                    public void accept(ExamInfoBean examListBeanRBaseResponse) throws Exception {
                        // The refresh spinner and loading state are cleared before the code is
                        // checked, so they end even when the response carries no items.
                        refreshLayout.setRefreshing(false);
                        mLayoutStatusView.showContent();
                        // The course and limit data are kept before the code check because the
                        // dialogs opened below read them from these fields.
                        data = examListBeanRBaseResponse.getData();
                        videoDetailBean = examListBeanRBaseResponse.getData().getCourse();
                        navigationLayout.setTitle(videoDetailBean.getTitle());
                        // Both 200 and 201 deliver items; 201 additionally means the user may not
                        // yet view the course.
                        if (examListBeanRBaseResponse.getCode() == 200 || examListBeanRBaseResponse.getCode() == 201) {
                            if (examListBeanRBaseResponse.getData().getArr() != null && examListBeanRBaseResponse.getData().getArr().size() > 0) {
                                // A later page appends and advances the counter, while page 1
                                // replaces the list and leaves the counter at 1.
                                if (pageNum > 1) {
                                    page++;
                                    newsListAdapter.addData(examListBeanRBaseResponse.getData().getArr());
                                    newsListAdapter.loadMoreComplete();

                                } else {
                                    newsListAdapter.setNewData(examListBeanRBaseResponse.getData().getArr());
                                }
                            } else {
                                // An empty item list, or any code other than 200 or 201, marks the
                                // end of loading.
                                newsListAdapter.loadMoreEnd();
                            }
                        } else {
                            newsListAdapter.loadMoreEnd();
                        }
                        // The access check runs only on the first page, so paging further does not
                        // reopen the dialog.
                        if (examListBeanRBaseResponse.getCode() == 201 && pageNum == 1) {
                            switch (examListBeanRBaseResponse.getData().getCourse().getType()) {
                                case 2:
                                    //2是免费学员课，
                                    showNoRightPop();

                                    break;
                                case 3:
                                    //3是收费金钱课，
                                case 4:
                                    //4是金币课
                                case 5:
                                    //5是混合课，
                                    showPayPop();
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(TAG, "accept: " + throwable);
                        refreshLayout.setRefreshing(false);
                        mLayoutStatusView.showContent();
                        // Failed load-more pages are marked for retry; a failed first page just
                        // leaves the content view showing.
                        if (pageNum > 1) {
                            newsListAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Tells the user that only registered students of the named exam may study this course. Both
     * buttons close the dialog and leave this screen, and accepting first opens the exam's
     * registration URL in a web view.
     */
    private void showNoRightPop() {
        if (videoDetailBean == null) {
            return;
        }
        View view = View.inflate(mContext, R.layout.dialog_course_apply, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvApply = view.findViewById(R.id.tv_accept);
        // The exam name from the limit data fills the button and appears three times in the
        // message.
        tvApply.setText("报名" + data.getLimit().getExam_text());
        tvTitle.setText("本课程仅对" + data.getLimit().getExam_text() + "考证报名学员开放权限。\n\n 请先报名" + data.getLimit().getExam_text() + "考证报名后再次学习本课程。");

        view.findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDialog.dismiss();
                pop();
            }
        });
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDialog.dismiss();
                IntentUtil.goToWebview(mContext, data.getLimit().getExam_url());
                pop();
            }
        });
        // Touch-outside and cancel are disabled, so one of the two buttons must be used to leave
        // the dialog.
        gradeDialog = new CustomDialog.Builder(mContext)
                .setView(view)
                .setTouchOutside(false)
                .setCancel(false)
                .setItemWidth(0.75f)
                .setDialogGravity(Gravity.CENTER)
                .build();

        gradeDialog.show();
    }

    private void showPayPop() {
        if (videoDetailBean == null) {
            return;
        }
        View view = View.inflate(mContext, R.layout.dialog_pay_course, null);
        // Coin-only courses (type 4) hide the lay_pay section of the pay layout.
        if (videoDetailBean.getType() == 4) {
            view.findViewById(R.id.lay_pay).setVisibility(View.GONE);
        }
        ImageView ivBg = view.findViewById(R.id.img_bg);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        ImageView imgAli = view.findViewById(R.id.img_ali);
        ImageView imgWechat = view.findViewById(R.id.img_chat);
        tvName.setText(getArguments().getString("title"));
        // Reset on every show so the stored choice matches the default Alipay-selected state of a
        // new dialog.
        payType = 1;
        view.findViewById(R.id.lay_bo_ali).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                imgAli.setImageResource(R.drawable.video_icon_payment_select);
                imgWechat.setImageResource(R.drawable.video_icon_payment_unselect);
            }
        });
        view.findViewById(R.id.lay_bo_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                imgAli.setImageResource(R.drawable.video_icon_payment_unselect);
                imgWechat.setImageResource(R.drawable.video_icon_payment_select);
            }
        });
        // Price text uses money for type 3, integral for type 4, and both for type 5.
        switch (videoDetailBean.getType()) {
            case 3:
                tvPrice.setText("观看本教程需要支付 ¥" + videoDetailBean.getMoney());
                break;
            case 4:
                tvPrice.setText("观看本教程需要支付 " + videoDetailBean.getIntegral() + "积分");
                break;
            case 5:
                tvPrice.setText("观看本教程需要支付 ¥" + videoDetailBean.getMoney() + "+" + videoDetailBean.getIntegral() + "积分");
                break;
        }

        GlideUtil.loadSimple(mContext, videoDetailBean.getImg(), ivBg);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDialog.dismiss();
                pop();
            }
        });
        view.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Money courses (3 and 5) build an order map and pay by the selected method; type
                // 4 pays with integral. Other types do nothing.
                switch (videoDetailBean.getType()) {
                    case 3:
                    case 5:
                        Map<String, Object> map = new HashMap<>();
                        map.put("ccid", videoDetailBean.getCcid());
                        map.put("uid", LoginUtil.getUid());
                        if (payType == 2) {
                            payWx(map);
                        } else {
                            payAly(map);
                        }
                        break;
                    case 4:
                        payByIntegral();
                        break;
                }
            }
        });
        gradeDialog = new CustomDialog.Builder(mContext)
                .setView(view)
                .setTouchOutside(false)
                .setCancel(false)
                .setItemHeight(1.0f)
                .setItemWidth(1.0f)
                .setDialogGravity(Gravity.CENTER)
                .build();

        gradeDialog.show();
    }

    /**
     * Pays for the course with integral. A code of 200 closes the dialog; any other code shows the
     * server message.
     */
    private void payByIntegral() {
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("ccid", videoDetailBean.getCcid());
        addSubscription(CircleTwoApiFactory.payByintegral(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    paySucc();
                } else {
                    ToastUtils.showShort(simpleResponse.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * Only dismisses the dialog and stays on this screen. The isShowing check lets repeated or
     * late callbacks arrive safely.
     */
    private void paySucc() {
        if (gradeDialog != null && gradeDialog.isShowing()) {
            gradeDialog.dismiss();
        }
    }

    /**
     * Changed only by the two method rows in the pay dialog, and read when the pay button is
     * pressed.
     */
    private int payType = 1;//1=支付宝，2=微信

    /**
     * 支付宝 支付
     */
    private void payAly(Map<String, Object> map) {
        // A code of 200 passes the returned data to payUtils to open Alipay; the result comes back
        // through the listener set in initView.
        HomeTwoApiFactory.payByAliCourse(map)
                .subscribe(new Consumer<AlipayBean>() {
                    @Override
                    public void accept(AlipayBean alipayBean) throws Exception {
                        if (alipayBean.getCode() == 200) {
                            payUtils.payByAliPay(alipayBean.getData());
                        } else {
                            ToastUtils.showShort(alipayBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                });

    }

    /**
     * 微信 支付
     */
    private void payWx(Map<String, Object> map) {

        // A code of 200 passes the returned data to payUtils to open WeChat. No callback is wired
        // here, so the dialog closes only when the code 23 event arrives.
        addSubscription(HomeTwoApiFactory.payByWechatCourse(map)
                .subscribe(new Consumer<WxPayBean>() {
                    @Override
                    public void accept(WxPayBean wxPayBean) throws Exception {
                        if (wxPayBean.getCode() == 200) {
                            payUtils.payByWechat(wxPayBean.getData());
                        } else {
                            ToastUtils.showShort(wxPayBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent messageEvent) {
        // Only events with code 23 are handled, and each one closes the open dialog.
        if (23 == messageEvent.getCode()) {
            paySucc();
        }
    }
}
