/*
 * Shows search results from CircleTwoApiFactory.getFlyList, and each result's buttons open chat,
 * follow or unfollow, or open the user's profile. Searches are driven by EventBus: an event with
 * code 17 carries the query text and restarts from page 1. The adapter's load-more asks for page +
 * 1 with the same text, and page advances only when a later page returns rows. Follow toggles go
 * through memFllower, which updates the row's flag and redraws it only after a 200 reply. The
 * EventBus registration in initView is removed in onDestroyView.
 */
package com.garteren.uav.module.hometwo.business.search;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.FlyListAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.FlyListBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFlyFragment extends BaseFragment {
    private RecyclerView rl_result;
    private FlyListAdapter flyListAdapter;

    /**
     * Last page shown. search() resets it to 1, and only a non-empty later page increments it.
     */
    private int page = 1;
    /**
     * The current query, set only by the code 17 event; it stays empty until the first event
     * arrives.
     */
    private String text = "";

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
        return R.layout.fragment_recycleview_notitle_noswip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and removed in onDestroyView, so events arrive only while the view
        // exists.
        EventBusUtil.register(this);
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        rl_result = mRootView.findViewById(R.id.recyclerView);
        rl_result.addItemDecoration(new MyRecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));

        flyListAdapter = new FlyListAdapter();
        rl_result.setAdapter(flyListAdapter);

        flyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                search(text, page + 1);
            }
        }, rl_result);

        flyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child button needs a logged-in user; without one, the tap only opens
                // login.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                } else {
                    switch (view.getId()) {
                        case R.id.btn_chat:
                            IntentUtil.goToChat(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getUid()), flyListAdapter.getData().get(position).getNickname());
                            break;
                        case R.id.btn_attention:
                            Map<String, Object> map = new HashMap<>();
                            int type = 0;
                            // The request type is the opposite of the row's current state:
                            // is_follow 0 sends type 1, and any other value sends type 2.
                            if (flyListAdapter.getData().get(position).getIs_follow() == 0) {
                                type = 1;
                            } else {
                                type = 2;

                            }
                            map.put("other_uid", flyListAdapter.getData().get(position).getUid());
                            map.put("uid", LoginUtil.getUid());
                            map.put("type", type);

                            // type and position are passed on so the reply can update this same
                            // row.
                            memFllower(map, type, position);

                            break;
                        case R.id.img_head:
                            IntentUtil.getOtherIntent(mContext, String.valueOf(flyListAdapter.getData().get(position).getUid()));
                            break;
                    }
                }

            }
        });
    }

    /**
     * Starts a fresh query from page 1, so the next load-more requests page 2.
     */
    private void search() {
        page = 1;
        search(text, 1);
    }

    private void search(String s, final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        // Returns before any request while the text is empty, so nothing is sent until a query has
        // arrived.
        if (Utils.isNullString(s)) {
            return;
        }
        // uid is optional and is sent only for a logged-in user.
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("page", pageNum);
        map.put("search", s);
        map.put("order_type", "1");
        addSubscription(CircleTwoApiFactory.getFlyList(map).subscribe(new Consumer<FlyListBean>() {
            @Override
            public void accept(FlyListBean communityDetailBean) throws Exception {
                // Content is shown before the code is checked, so a non-200 reply on page 1 then
                // switches to the empty state.
                mLayoutStatusView.showContent();
                if (communityDetailBean.getCode() == 200) {
                    if (communityDetailBean.getData() != null && communityDetailBean.getData().size() > 0) {
                        if (pageNum > 1) {
                            page++;
                            flyListAdapter.addData(communityDetailBean.getData());
                            flyListAdapter.loadMoreComplete();
                        } else {
                            // setNewData on page 1 replaces the rows left from any earlier query.
                            flyListAdapter.setNewData(communityDetailBean.getData());
                        }
                    } else {
                        // Example: a query with no matches clears the old rows on page 1 and ends
                        // load-more, while an empty page 4 only ends load-more and keeps the rows.
                        if (pageNum == 1) {
                            flyListAdapter.setNewData(null);
                        }
                        flyListAdapter.loadMoreEnd();
                    }
                } else {
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        flyListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i("RCrashHandler", "accept: " + throwable);
                // A failed first page leaves the status view and rows unchanged; only a failed
                // load-more shows the retry footer.
                if (pageNum > 1) {
                    flyListAdapter.loadMoreFail();
                }
            }
        }));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    /**
     * Runs on the main thread because search() updates the adapter. Only code 17 is handled, and
     * its data is cast to String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent bean) {
        switch (bean.getCode()) {
            case 17:
                text = (String) bean.getData();
                search();
                break;

        }
    }


    /**
     * type is the value that was sent: on success, type 1 sets is_follow to 1 and type 2 sets it
     * to 0, with no extra read from the server.
     */
    void memFllower(final Map<String, Object> map, final int type, final int position) {
        addSubscription(HomeTwoApiFactory.memFollower(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    if (type == 1) {
                        flyListAdapter.getData().get(position).setIs_follow(1);
                    } else {
                        flyListAdapter.getData().get(position).setIs_follow(0);

                    }
                    // Redraws only the row at the position captured when the button was tapped.
                    flyListAdapter.notifyItemChanged(position);
                } else {
                    // On a non-200 reply the row is left as it was and the server's message is
                    // shown.
                    ToastUtils.showShort(simpleResponse.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network errors are only logged, so the row keeps its previous follow state.
                RLog.e(throwable);
            }
        }));
    }

}
