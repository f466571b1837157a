/*
 * Shows the current user's needs as a paged, pull-to-refresh list, and lets the user open a need,
 * see its applications or delete it. initView wires the title bar, the publish button and the
 * adapter listeners. Every load goes through search(int), which fetches one page and either
 * replaces or appends the adapter rows. The page field is shared between the load-more listener
 * and the response handler. A long press leads through a confirmation dialog to needDelete, which
 * removes the row only after the server replies with code 200.
 */
package com.garteren.uav.module.work.business.myneed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.publish.publishneed.PublishNeedActivity;
import com.garteren.uav.module.work.adapter.MyNeedAdapter;
import com.garteren.uav.module.work.bean.NeedListBean;
import com.garteren.uav.module.work.business.applylist.ApplyListFragment;
import com.garteren.uav.module.work.business.online.CollectOnlineFragment;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.MDAlertDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MyNeedFragment extends BaseFragment {
    private static final String TAG = "OnlineFragment";
    private RecyclerView rl_result;
    private NavigationNoMargin navigationNoMargin;
    private SwipeRefreshLayout refreshLayout;
    private MyNeedAdapter flyListAdapter;
    /**
     * Highest page loaded so far. Load-more asks for page + 1, and page grows only when that page
     * comes back with rows, so a failed or empty page is requested again next time. Example: page
     * is 1, load-more requests 2, page 2 returns rows, page becomes 2 and the next request is for
     * page 3.
     */
    private int page = 1;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_my_need;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        navigationNoMargin = mRootView.findViewById(R.id.navigation);
        navigationNoMargin.setTitle("我的需求");
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);

        navigationNoMargin.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left title button finishes the whole host activity rather than returning
                // from this fragment alone.
                getActivity().finish();
            }
        });
        navigationNoMargin.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new CollectOnlineFragment());
            }
        });

        mRootView.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,PublishNeedActivity.class);
                startActivity(intent);
            }
        });

        //设置状态view
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        // 设置RecycleView
        rl_result = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        rl_result.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(8), R.color.line_color));
        flyListAdapter = new MyNeedAdapter();
        rl_result.setAdapter(flyListAdapter);
        // Binding the listener to rl_result lets the adapter call it when the list reaches its
        // last row. It always asks for the page after the last one that returned rows.
        flyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                search(page + 1);
            }
        }, rl_result);
        flyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks need a login; a guest is sent to the login screen and nothing else
                // happens.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                // Only the lay_bottom child opens the application list, keyed by the need's did;
                // other child views do nothing.
                if (view.getId() == R.id.lay_bottom) {
                    start(ApplyListFragment.newInstance(flyListAdapter.getData().get(position).getDid()));
                }
            }
        });
        flyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                IntentUtil.goNeedDetail(getActivity(), flyListAdapter.getData().get(position).getDid());
            }
        });

        // Returning true consumes the long press, which opens the delete confirmation for this
        // row's did and position.
        flyListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                deleteConfirm(flyListAdapter.getData().get(position).getDid(),position);
                return true;
            }
        });
        // Pull-to-refresh resets paging and reloads from page 1; both search callbacks stop the
        // spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        search();
    }

    /**
     * Resetting page before the fetch makes later load-more requests continue from page 2.
     */
    private void search() {
        page = 1;
        search(1);
    }

    private void search(int pageNum) {
        // The uid is added only when the user is logged in, so a guest request carries only the
        // page.
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("page", pageNum);

        addSubscription(CircleTwoApiFactory.getMyNeedList(map).subscribe(new Consumer<NeedListBean>() {
            @Override
            public void accept(NeedListBean bean) throws Exception {
                // Any reply, even one with a non-200 code, shows the content status and stops the
                // refresh spinner.
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // A later page appends its rows and advances page, while page 1 replaces
                        // the list. A refresh therefore drops rows appended earlier.
                        if (pageNum > 1) {
                            page++;
                            flyListAdapter.addData(bean.getData());
                            flyListAdapter.loadMoreComplete();
                        } else {
                            flyListAdapter.setNewData(bean.getData());
                        }
                    } else {
                        // An empty page ends paging. On page 1 it also clears the list, so rows
                        // that no longer exist do not linger after a refresh.
                        if (pageNum == 1) {
                            flyListAdapter.setNewData(null);
                        }
                        flyListAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code on page 1 switches to the empty status view; on a later page
                    // it only ends paging.
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        flyListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                Log.i(TAG, "accept: " + error);
                refreshLayout.setRefreshing(false);
                // An error on page 1 only stops the spinner and leaves the current rows and status
                // as they were. On a later page the adapter marks the load-more as failed.
                if (pageNum > 1) {
                    flyListAdapter.loadMoreFail();
                }
            }
        }));
    }


    /**
     * A confirmation comes before any delete. The left button or a touch outside dismisses the
     * dialog and leaves the need as it was; the right button passes the same did and row position
     * on to needDelete.
     */
    private void deleteConfirm(int id,int pos){
        new MDAlertDialog.Builder(getActivity())
                .setTitleVisible(false)
                .setContentText("确认删除该需求？")
                .setHeight(0.16f)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog alertDialog, View view) {
                        alertDialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog alertDialog, View view) {
                        alertDialog.dismiss();
                        needDelete(id,pos);
                    }
                }).setCanceledOnTouchOutside(true)
                .build().show();
    }

    /**
     * Sends the uid and did. On code 200 it removes the row at pos, the index taken at the long
     * press, because the reply does not name the row. Any other code shows the server's msg. An
     * error is only logged, and the row stays.
     */
    public void needDelete(int did, int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("did", did);
        addSubscription(HomeTwoApiFactory.needDelete(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                if(response.code == 200){
                    flyListAdapter.remove(pos);
                }else{
                    ToastUtils.showShort(response.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }
}
