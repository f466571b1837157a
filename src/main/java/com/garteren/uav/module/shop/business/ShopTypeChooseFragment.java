/*
 * Lets the user tick one or more shop types and submit them as a business application. initView
 * sets up a two-column grid, loads the type list from the "shops_type" wheel data into
 * bottomAdapter, and lets each item toggle its isCheck flag. The apply button needs a logged-in
 * user and calls businessEnter, which joins the checked ids into one request. On success it starts
 * BusinessEnterFragment with the message the server returned.
 */
package com.garteren.uav.module.shop.business;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.WheelBean;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.shop.adapter.SingleButtonAdapter;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class ShopTypeChooseFragment extends BaseFragment {
    private static final String TAG = "ShopTypeChooseFragment";


    private NavigationNoMargin mNavigation;
    private RecyclerView mRlMajor;
    private SingleButtonAdapter singleButtonAdapter;
    private SuperButton mApplyBtn;

    private String majorType;
    /**
     * Selection state: majorType names an item that a click always leaves unchecked.
     */
    private int majorIndex = -1;
    private int bottomIndex;
    private SingleButtonAdapter bottomAdapter;
    private String orderInfo;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_shop_type_choose;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mRlMajor = mRootView.findViewById(R.id.rl_major);
        mApplyBtn = mRootView.findViewById(R.id.btn_apply);

        //无滑动
        mRlMajor.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });

        bottomAdapter = new SingleButtonAdapter();

        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the hosting activity instead of popping a fragment.
                getActivity().finish();
            }
        });


        mRlMajor.setAdapter(bottomAdapter);

        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WheelBean gettdBean = bottomAdapter.getData().get(position);

                // An item matching majorType is forced unchecked; any other item flips its isCheck
                // flag and the grid is redrawn to show it.
                if (gettdBean.name.equals(majorType)) {
                    gettdBean.isCheck = false;
                } else {
                    if (gettdBean.isCheck) {
                        gettdBean.isCheck = false;
                    } else {
                        gettdBean.isCheck = true;
                    }
                    bottomAdapter.notifyDataSetChanged();
                }
            }
        });
        mApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in go to login, and nothing is submitted.
                if (LoginUtil.isLogin()) {
                    businessEnter();
                } else {
                    IntentUtil.goToLogin(getActivity());
                }
            }
        });

        // Fills bottomAdapter; until this returns, there are no items to check.
        getDiverType2();
    }


    void getDiverType() {
        addSubscription(CircleTwoApiFactory.getWheelData("shops_type").subscribe(listBean -> {
            if (listBean.getCode() == 200) {
                List<WheelBean> dataBeans = listBean.getData();
                singleButtonAdapter.setNewData(dataBeans);
            }
        }, e -> Log.i(TAG, "accept: " + e)));
    }

    void getDiverType2() {
        // Replaces the grid data with the server list on code 200; other codes and errors only
        // log.
        addSubscription(CircleTwoApiFactory.getWheelData("shops_type").subscribe(listBean -> {
            if (listBean.getCode() == 200) {
                List<WheelBean> dataBeans = listBean.getData();
                bottomAdapter.setNewData(dataBeans);
            }
        }, e -> Log.i(TAG, "accept: " + e)));
    }

    void businessEnter() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("uid", LoginUtil.getUid());
        StringBuffer buffer = new StringBuffer();
        // Collects the u_id of each checked item followed by a comma, e.g. checked ids 3 and 7
        // give "3,7,".
        for (int i = 0; i < bottomAdapter.getData().size(); i++) {
            if (bottomAdapter.getData().get(i).isCheck) {
                buffer.append(bottomAdapter.getData().get(i).u_id);
                buffer.append(",");
            }
        }
        // With nothing checked the buffer is empty, and subSequence(0, -1) below would throw, so
        // this check must come first.
        if (Utils.isNullString(buffer.toString())) {
            ToastUtils.showShort("请选择业务类型");
            return;
        }

        // Drops the trailing comma, so "3,7," is sent as "3,7".
        map.put("st_arr", buffer.subSequence(0, buffer.length() - 1));

        addSubscription(CircleTwoApiFactory.businessEnter(map).subscribe(response -> {
            // On code 200 the msg field is kept as orderInfo and handed to the next screen;
            // otherwise msg is shown as a toast.
            if (response.code == 200) {
                orderInfo = response.msg;
                start(BusinessEnterFragment.newInstance(orderInfo));
            } else {
                ToastUtils.showShort(response.msg);
            }
        }, e -> {
            Log.i(TAG, "accept: " + e);
        }));
    }
}
