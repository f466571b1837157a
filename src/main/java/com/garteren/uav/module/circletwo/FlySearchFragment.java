/*
 * Searches a paged list of fly entries by keyword and shows the results in a RecyclerView with
 * profile, chat and follow actions on each row. initView wires the views: the keyboard search
 * action resets the page to 1 and calls search, and the adapter's load-more callback calls search
 * for the page after the stored one. The field page is shared state that only search's success
 * handler advances, and only when a later page returns rows. The follow button builds a request
 * map, and memFllower updates that row's is_follow flag on a 200 response and redraws the row.
 */
package com.garteren.uav.module.circletwo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.FlyListAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.FlyListBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyEditText;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class FlySearchFragment extends BaseFragment {
    MyEditText mSearchText;
    private TextView mCancel;
    private RecyclerView rl_result;
    private FlyListAdapter flyListAdapter;
    /**
     * Last page loaded into the list. It is reset to 1 for each new keyboard search and raised
     * only after a later page returns rows, so an empty or failed load-more asks for the same next
     * page again.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        mSearchText = mRootView.findViewById(R.id.et_search);
        mCancel = mRootView.findViewById(R.id.cancel);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        rl_result = mRootView.findViewById(R.id.rl_result);
        rl_result.addItemDecoration(new MyRecycleViewDivider(mContext, 1, Utils.dp2px(8.0F), R.color.line_color));
        mRootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showOrHide(getActivity(), mSearchText);
                getActivity().finish();
            }
        });
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Returning true consumes it even for
                // blank text, so an empty query does nothing, while other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!Utils.isNullString(mSearchText.getText().toString())) {
                        // The page is reset before searching so that the next load-more asks for
                        // page 2 of the new query.
                        page = 1;
                        InputMethodManager methodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        methodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        search(mSearchText.getText().toString(), page);
                    }
                    return true;
                }
                return false;
            }
        });

        flyListAdapter = new FlyListAdapter();
        rl_result.setAdapter(flyListAdapter);
        flyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child action needs a logged-in user; otherwise the login screen opens and
                // nothing else happens.
                if (!LoginUtil.isLogin()) {
                    IntentUtil.goToLogin(getActivity());
                    return;
                }
                // The tapped child picks the action: the avatar passes the row's uid to
                // getOtherIntent, the chat button passes the uid and nickname to goToChat, and the
                // attention button sends a follow request.
                if (R.id.img_head == view.getId()) {
                    IntentUtil.getOtherIntent(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getUid()));
                } else if (R.id.btn_chat == view.getId()) {
                    IntentUtil.goToChat(getActivity(), String.valueOf(flyListAdapter.getData().get(position).getUid()), flyListAdapter.getData().get(position).getNickname());
                } else if (R.id.btn_attention == view.getId()) {
                    Map<String, Object> map = new HashMap<>();
                    // Type 1 is sent when is_follow is 0 and type 2 otherwise. For example,
                    // is_follow 0 sends type 1, and on success memFllower sets is_follow to 1.
                    int type = flyListAdapter.getData().get(position).getIs_follow() == 0 ? 1 : 2;
                    map.put("other_uid", flyListAdapter.getData().get(position).getUid());
                    map.put("uid", LoginUtil.getUid());
                    map.put("type", type);
                    memFllower(map, type, position);
                }
            }
        });
        flyListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request uses the text currently in the box, so edited text that was never
                // submitted is used for the next page.
                search(mSearchText.getText().toString(), page + 1);
            }
        }, rl_result);
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_search_share;
    }

    /*
     *搜索内容
     */
    private void search(String key, int page) {
        // The page parameter shadows the field: inside the callbacks, page is the requested page
        // and FlySearchFragment.this.page is the stored one. The uid is sent only when logged in,
        // and order_type is always "1".
        Map<String, Object> map = new HashMap<>();
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        map.put("page", page);
        map.put("search", key);
        map.put("order_type", "1");
        addSubscription(CircleTwoApiFactory.getFlyList(map).subscribe(new Consumer<FlyListBean>() {
                    @Override
                    public void accept(FlyListBean bean) throws Exception {
                        mLayoutStatusView.showContent();
                        if (bean.getCode() == 200) {
                            // Empty data on page 1 clears the list and shows the empty view. On a
                            // later page it only tells the adapter there is nothing more to load.
                            if (bean.getData() == null || bean.getData().size() <= 0) {
                                if (page == 1) {
                                    flyListAdapter.setNewData(null);
                                    mLayoutStatusView.showEmpty();
                                } else {
                                    flyListAdapter.loadMoreEnd();
                                }
                            } else {
                                // A later page appends its rows and advances the stored page. For
                                // example, with stored page 1, a request for page 2 returns rows,
                                // the stored page becomes 2, and the next load-more asks for 3.
                                // Page 1 replaces the whole list instead.
                                if (page > 1) {
                                    FlySearchFragment.this.page++;
                                    flyListAdapter.addData(bean.getData());
                                    flyListAdapter.loadMoreComplete();
                                } else {
                                    flyListAdapter.setNewData(bean.getData());
                                }
                            }
                        } else {
                            // A non-200 code is handled like empty data, except that page 1 does
                            // not clear the existing rows.
                            if (page == 1) {
                                mLayoutStatusView.showEmpty();
                            } else {
                                flyListAdapter.loadMoreEnd();
                            }
                        }
                    }
                }

                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("RCrashHandler", "accept: " + throwable);
                        // A failed load-more is marked as failed on the adapter, while a failure
                        // on the first page switches the status view to its error state.
                        if (page > 1) {
                            flyListAdapter.loadMoreFail();
                        } else {
                            mLayoutStatusView.showError();
                        }
                    }
                }));
    }

    /**
     * On code 200 this sets the row at pos to is_follow 1 for type 1 and to 0 for any other type,
     * then redraws only that row. Other codes show the server's msg as a toast, and request errors
     * are only logged.
     */
    void memFllower(Map<String, Object> map, int type, int pos) {
        addSubscription(HomeTwoApiFactory.memFollower(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse bean) throws Exception {
                        if (bean.code == 200) {
                            if (type == 1) {
                                flyListAdapter.getData().get(pos).setIs_follow(1);
                            } else {
                                flyListAdapter.getData().get(pos).setIs_follow(0);
                            }
                            flyListAdapter.notifyItemChanged(pos);
                        } else {
                            ToastUtils.showShort(bean.msg);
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
