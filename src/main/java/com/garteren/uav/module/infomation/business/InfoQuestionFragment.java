/*
 * Shows a paged list of questions with pull-to-refresh and load-more, and an item tap opens
 * AskDetailActivity with the question's qid. The page field records the last page appended, and
 * getFlyList sends the request and decides whether the reply replaces the list, is appended, or
 * ends paging. The more button first asks the server for the block state through getPingState,
 * stores it in mPingBean, and only then opens the dialog whose block and share actions read that
 * state. mPosition is the shared cursor: the item click and the more button set it, and the
 * dialog, dyPing and the EventBus handler all act on the item at that index.
 */
package com.garteren.uav.module.infomation.business;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.infomation.adapter.AskAdapter;
import com.garteren.uav.module.infomation.api.InformationApiFactory;
import com.garteren.uav.module.infomation.bean.QuestionListBean;
import com.garteren.uav.module.infomation.business.adkdetail.AskDetailActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfoQuestionFragment extends BaseFragment {
    private static final String TAG = "InfoQuestionFragment";
    private RecyclerView mRlFly;
    private AskAdapter newsListAdapter;
    /**
     * Holds the last page successfully appended. It starts at 1, is reset to 1 on refresh, and
     * only grows when a later page comes back non-empty.
     */
    private int page = 1;
    private SwipeRefreshLayout refreshLayout = null;
    private NavigationLayout navigationLayout;
    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_ask;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; requests go straight from this fragment through the API factories
        // and are tracked with addSubscription.
        return null;
    }

    @Override
    public void initView(Bundle bundle) {
        // This registration pairs with the unregister in onDestroyView, so events are received
        // only while the view exists.
        EventBusUtil.register(this);
        mRlFly = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        navigationLayout = (NavigationLayout) mRootView.findViewById(R.id.navigation);
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, 1, Utils.dp2px(8), R.color.line_color));
        newsListAdapter = new AskAdapter();
        mRlFly.setAdapter(newsListAdapter);
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is saved so that a later EventBus event with code 19 can remove
                // this item after the detail screen has been opened.
                mPosition = position;
                Intent intent = new Intent(getActivity(), AskDetailActivity.class);
                intent.putExtra("id", newsListAdapter.getData().get(position).getQid());
                startActivity(intent);
            }
        });
        // Fires when the list reaches its end and asks for page + 1 without changing page. For
        // example, with page 2 loaded the request is for 3, and a failure leaves page at 2, so the
        // next attempt asks for 3 again.
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getFlyList(page + 1);
            }
        }, mRlFly);
        newsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_more:
                        // The position is saved before the asynchronous state request, because the
                        // dialog opened later finds its item through mPosition.
                        mPosition = position;
                        Map<String, Object> pingMap = new HashMap<>();
                        pingMap.put("uid", LoginUtil.getUid());
                        // The same uid, type 3 and qid entries are sent again by the dialog's
                        // block action in moreDialogClick.
                        pingMap.put("type", 3);
                        pingMap.put("artid", newsListAdapter.getData().get(position).getQid());
                        getPingState(pingMap);
                        break;
                    case R.id.img_head:
                        IntentUtil.getOtherIntent(getActivity(), String.valueOf(newsListAdapter.getData().get(position).getUid()));
                        break;
                }

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, and a successful non-empty reply replaces
                // all adapter data through setNewData.
                page = 1;
                getFlyList(page);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs on the first lazy initialisation, so the status view's loading state is shown only
        // for the initial fetch, while refresh relies on the swipe indicator.
        mLayoutStatusView.showLoading();
        getFlyList(page);
    }

    void getFlyList(final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        // uid is added only when logged in, because an absent entry is left out of the form rather
        // than sent as null.
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        addSubscription(InformationApiFactory.getQuestionList(map).subscribe(new Consumer<QuestionListBean>() {
            @Override
            public void accept(QuestionListBean simpleResponse) throws Exception {
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                // Code 200 with a non-empty list loads the data. Code 200 with a null or empty
                // list ends load-more, even on page 1, where the earlier data stays on screen. Any
                // other code shows the empty view on page 1 and ends load-more on later pages.
                if (simpleResponse.getCode() == 200) {
                    if (simpleResponse.getData() != null && simpleResponse.getData().size() > 0) {
                        if (pageNum > 1) {
                            // page is advanced only here, after the reply has arrived, so it
                            // matches the highest page actually appended.
                            page++;
                            newsListAdapter.addData(simpleResponse.getData());
                            newsListAdapter.loadMoreComplete();
                        } else {
                            newsListAdapter.setNewData(simpleResponse.getData());
                        }
                    } else {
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
                // A failed first page shows the content view again rather than an error, while a
                // failed later page marks load-more as failed.
                if (pageNum == 1) {
                    mLayoutStatusView.showContent();
                } else {
                    newsListAdapter.loadMoreFail();
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    private int mPosition;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        // Event code 19 removes the item at mPosition, the index saved by the last item click or
        // more-button press.
        if (19 == event.getCode()) {
            newsListAdapter.remove(mPosition);
        }
    }

    private void showMore() {
        View view = View.inflate(getActivity(), R.layout.dialog_ping, null);
        view.findViewById(R.id.tv_share).setOnClickListener(moreDialogClick);
        TextView tvPing = view.findViewById(R.id.tv_ping);
        tvPing.setOnClickListener(moreDialogClick);
        // Code 200 from the state request switches the block label to the text set here; code 400
        // and any other code keep the layout's label.
        if (mPingBean.code != 400) {
            if (mPingBean.code == 200)
                tvPing.setText("取消屏蔽");
        }
        customDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)
                .setItemWidth(0.5f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        customDialog.show();
    }

    private CustomDialog customDialog;
    private SimpleResponse mPingBean = null;

    /**
     * Each action dismisses the dialog first and then works on the item at mPosition.
     */
    private View.OnClickListener moreDialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            customDialog.dismiss();
            switch (v.getId()) {
                case R.id.tv_ping:
                    Map<String, Object> map = new HashMap<>();
                    map.put("artid", newsListAdapter.getData().get(mPosition).getQid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", 3);
                    // The status sent mirrors the label: "2" when the state request returned 200
                    // and "1" otherwise, so the same button toggles the current state.
                    if (mPingBean != null && mPingBean.code == 200) {
                        map.put("status", "2");
                    } else {
                        map.put("status", "1");
                    }
                    dyPing(map);
                    break;
                case R.id.tv_share:
                    QuestionListBean.DataBean articlesLocalBean2 = newsListAdapter.getData().get(mPosition);
                    // The share link is formed by appending the question's qid. The bean also
                    // carries the qid as text, plus the avatar, body text and title.
                    ShareBean shareBean = new ShareBean("http://m.uav-share.example/share/question-detail.html?qid=" + articlesLocalBean2.getQid(), String.valueOf(articlesLocalBean2.getQid()), articlesLocalBean2.getAvatar(), articlesLocalBean2.getText(), articlesLocalBean2.getTitle(), 6);
                    ShareUtils.shareWithChat(mRlFly, getActivity(), shareBean);
                    break;
            }
        }
    };

    //屏蔽
    public void dyPing(Map<String, Object> map) {
        addSubscription(MineApiFactory.block(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                // Only code 200 removes the item at mPosition. Otherwise the server's msg is shown
                // and the list is left as is, and request errors are only logged.
                if (simpleResponse.code == 200) {
                    ToastUtils.showShort("操作成功");
                    newsListAdapter.remove(mPosition);
                } else {
                    ToastUtils.showShort(simpleResponse.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * @param map 获取屏蔽状态
     */
    public void getPingState(Map<String, Object> map) {
        addSubscription(MineApiFactory.getPingState(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                // The state is stored before showMore runs, because showMore and the later dialog
                // click both read mPingBean. A failed request only logs the error, so no dialog
                // appears.
                mPingBean = simpleResponse;
                showMore();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }



}
