/*
 * Lists the questions the user has asked in a paged, pull-to-refresh list and lets them open a
 * question, open its author's profile or delete it. onLazyInitView shows the loading view and
 * fetches page 1. getFlyList serves both refresh and load-more, and it moves the shared page
 * counter only when a later page returns rows. A row's more button opens a dialog whose delete
 * action calls delete with that row's position. The row is removed only after the server confirms.
 */
package com.garteren.uav.module.mine.business.me;

import android.content.Intent;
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
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.infomation.adapter.AskAdapter;
import com.garteren.uav.module.infomation.bean.QuestionListBean;
import com.garteren.uav.module.infomation.business.adkdetail.AskDetailActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MyQuestionFragment extends BaseFragment {

    private static final String TAG = "InfoAllFragment";
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView mRlFly;
    private AskAdapter newsListAdapter;
    private NavigationLayout navigationLayout;
    /**
     * Last page loaded with rows. A failed load-more leaves it unchanged, so the retry asks for
     * the same page.
     */
    private int page = 1;
    /**
     * Kept in a field so the delete button's listener, created before the dialog is built, can
     * dismiss it.
     */
    private CustomDialog customDialog;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_with_title;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mRlFly = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        navigationLayout = mRootView.findViewById(R.id.navigation);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);

        navigationLayout.setTitle("我的提问");
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(8), R.color.line_color));
        newsListAdapter = new AskAdapter();
        mRlFly.setAdapter(newsListAdapter);

        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AskDetailActivity.class);
                // The detail screen receives the question id under the key "id".
                intent.putExtra("id", newsListAdapter.getData().get(position).getQid());
                startActivity(intent);
            }
        });

        newsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.img_more) {
                    showMore(position);
                } else if (id == R.id.img_head) {
                    // Passes the question author's uid, converted to a string.
                    IntentUtil.getOtherIntent(getActivity(), String.valueOf(newsListAdapter.getData().get(position).getUid()));
                }
            }
        });

        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one loaded, e.g. page 3 while page is 2.
                getFlyList(page + 1);
            }
        }, mRlFly);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, where getFlyList replaces the list instead of
                // appending.
                page = 1;
                getFlyList(page);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The loading view stays until the first response switches it to content; a failed first
        // request leaves it in place.
        mLayoutStatusView.showLoading();
        getFlyList(page);
    }

    private void showMore(int adapterPosition) {

        View view = View.inflate(getActivity(), R.layout.dialog_question_more, null);
        TextView mTvDelete = view.findViewById(R.id.tv_delete);

        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                delete(adapterPosition);
            }
        });

        customDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)
                .setItemWidth(.5f)
                .setDialogGravity(Gravity.CENTER)
                .build();

        customDialog.show();
    }

    /**
     * Fetches one page of the user's questions and adds uid only when logged in. On code 200 with
     * rows, page 1 replaces the adapter data, while a later page appends, raises page and ends the
     * load-more spinner. A non-200 code shows the empty view on page 1 and ends loading on later
     * pages.
     */
    void getFlyList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        addSubscription(MineApiFactory.getMyQuestion(map).subscribe(new Consumer<QuestionListBean>() {
            @Override
            public void accept(QuestionListBean bean) throws Exception {
                // Runs for every response before the code is checked, so even an error code first
                // shows the content view.
                mLayoutStatusView.showContent();
                refreshLayout.setRefreshing(false);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        if (pageNum > 1) {
                            page++;
                            newsListAdapter.addData(bean.getData());
                            newsListAdapter.loadMoreComplete();
                        } else {
                            newsListAdapter.replaceData(bean.getData());
                        }
                    } else {
                        // Also reached on page 1, where the previous rows remain and loading is
                        // just marked finished.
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
                Log.i(TAG, "accept: " + throwable);
                refreshLayout.setRefreshing(false);
                // Only load-more failures go to the adapter so it can offer a retry; a page 1
                // failure only stops the spinner.
                if (pageNum > 1) {
                    newsListAdapter.loadMoreFail();
                }
            }
        }));
    }

    /**
     * Deletes the question at pos by its qid and the user's uid, using the position captured when
     * the dialog opened.
     */
    private void delete(int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("qid", newsListAdapter.getData().get(pos).getQid());
        map.put("uid", LoginUtil.getUid());

        addSubscription(MineApiFactory.deleteMyQuestion(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse baen) throws Exception {
                if (baen.code == 200) {
                    // The only remaining row is cleared and replaced by the empty view instead of
                    // animating a removal.
                    if (newsListAdapter.getData().size() == 1) {
                        newsListAdapter.setNewData(null);
                        mLayoutStatusView.showEmpty();
                    } else {
                        // Removes the item from the backing list, then notifies that single
                        // position so only that row animates out.
                        newsListAdapter.getData().remove(pos);
                        newsListAdapter.notifyItemRemoved(pos);
                    }
                } else {
                    ToastUtils.showShort(baen.msg);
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
     * No presenter; requests go straight through MineApiFactory.
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
