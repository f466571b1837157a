/*
 * Lists the users the signed-in user has blocked, page by page, under a header showing the total
 * count. Each row has a button that sends a block request and then removes the row. The first page
 * loads on lazy init and replaces both the list and the total text. Load-more requests the next
 * page and advances page only when a later page brings data. The row button passes the row's uid
 * and position to block, and the reply handler drops that row from the adapter.
 */
package com.garteren.uav.module.mine.business.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.adapter.BlockAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.FensBean;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class BlockListFragment extends BaseFragment {


    private NavigationLayout mNavigation;
    private TextView mTvNum;
    private RecyclerView mRlFens;
    private BlockAdapter homeFirstAdapter;
    /**
     * The last page that was appended. Only a non-empty later page raises it, so a failed or empty
     * load-more retries the same page number.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(view -> getActivity().finish());
        mTvNum = mRootView.findViewById(R.id.tv_num);
        mRlFens = mRootView.findViewById(R.id.rl_fens);
        homeFirstAdapter = new BlockAdapter();
        mNavigation.setTitle("已屏蔽的用户");
        mTvNum.setText("共屏蔽0位用户");
        mRlFens.setAdapter(homeFirstAdapter);
        // Asks for page + 1, for example 2 while page is 1.
        homeFirstAdapter.setOnLoadMoreListener(() -> getFirstData(page + 1), mRlFens);
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_attention:
                        block(((FensBean) homeFirstAdapter.getData().get(position)).getUid(),position);
                        break;
                }
            }
        });
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_fens;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getFirstData(page);
    }

    private void getFirstData(int page0) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page0);
        // The uid is sent only when the user is logged in; otherwise the request carries only the
        // page number.
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        MineApiFactory.getBlockList(map)
                .subscribe(bean -> {

                    if (bean.getCode() == 200) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            if (page0 > 1) {
                                page++;
                                homeFirstAdapter.addData(bean.getData());
                                homeFirstAdapter.loadMoreComplete();
                            } else {
                                homeFirstAdapter.setNewData(bean.getData());
                                // msg carries the total number of blocked users
                                mTvNum.setText("共屏蔽" + bean.getMsg() + "位用户");
                            }
                        } else {
                            // An empty page ends load-more, page 1 included, and leaves the
                            // earlier list and the initial zero count in place.
                            homeFirstAdapter.loadMoreEnd();
                        }

                    } else {
                        // Any non-200 code, first page included, ends load-more without touching
                        // the list.
                        homeFirstAdapter.loadMoreEnd();
                    }
                }, e -> {
                    RLog.e(e);
                    // Only load-more failures go to the adapter, which lets its footer offer a
                    // retry.
                    if (page0 > 1) {
                        homeFirstAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Sends the request for the row's user with fixed type 1 and status 2. The row is removed as
     * soon as any reply arrives, whatever its code.
     */
    private void block(int artId,final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("artid", artId);
        map.put("uid", LoginUtil.getUid());
        map.put("type", 1);
        map.put("status", 2);
        addSubscription(MineApiFactory.block(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {

                ToastUtils.showShort(simpleResponse.msg);
                // With one row left, the data is replaced by null, which the adapter turns into an
                // empty list. Otherwise only the item at position is removed and animated out.
                if(homeFirstAdapter.getData().size()==1){
                    homeFirstAdapter.setNewData(null);
                }else {
                    homeFirstAdapter.getData().remove(position);
                    homeFirstAdapter.notifyItemRemoved(position);
                }
            }
        }, new Consumer<Throwable>() {
            // Failures are ignored and the row stays in the list.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }
}
