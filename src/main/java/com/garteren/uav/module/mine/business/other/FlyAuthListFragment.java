/*
 * Shows the list of pilot-certification entries and routes taps on a row's buttons to the matching
 * screen. When the fragment lazily initialises, it requests the auth list for the logged-in uid.
 * It merges the server entries with three locally built entries in a HashSet and hands that set to
 * the adapter. Child-view clicks then read the adapter's current data by position, so row order
 * decides which certification screen opens.
 */
package com.garteren.uav.module.mine.business.other;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.mine.AopaAuthActivity;
import com.garteren.uav.module.mine.AuthImgActivity;
import com.garteren.uav.module.mine.UtcAuthActivity;
import com.garteren.uav.module.mine.adapter.FlyAuthListAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.AuthListbean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 飞手认证开始界面
 */


public class FlyAuthListFragment extends BaseFragment {

    private RecyclerView mRlFens;

    private FlyAuthListAdapter homeFirstAdapter;
    private NavigationNoMargin mNavigation;
    /**
     * Holds the three local entries; it is rebuilt on every successful response.
     */
    private List<AuthListbean.DataBean> mdata = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        // The navigation bar's left button pops this fragment off the stack.
        mNavigation.setLeftClick(view -> pop());

        mRlFens = mRootView.findViewById(R.id.recyclerView);
        homeFirstAdapter = new FlyAuthListAdapter();
        mRlFens.setAdapter(homeFirstAdapter);

        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_go_auth:
                        // A status of 0 ignores the tap, so no certification screen opens.
                        if (homeFirstAdapter.getData().get(position).getStatus() == 0) return;

                        // The position, not the row's data, picks the screen: row 0 opens
                        // AopaAuthActivity with type "asfc", row 1 opens it with "aopa", and any
                        // later row opens UtcAuthActivity.
                        if (position == 0) {
                            Intent intent = new Intent(mContext, AopaAuthActivity.class);
                            intent.putExtra("type", "asfc");
                            startActivity(intent);
                        } else if (position == 1) {
                            Intent intent = new Intent(mContext, AopaAuthActivity.class);
                            intent.putExtra("type", "aopa");
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(mContext, UtcAuthActivity.class));
                        }
                        break;
                    case R.id.tv_look:
                        Intent infoInten = new Intent(mContext, AuthImgActivity.class);
                        // Aid and type travel inside a nested Bundle under the "auth" extra, not
                        // as top-level extras.
                        Bundle assets = new Bundle();
                        assets.putInt("auth_aid", homeFirstAdapter.getData().get(position).getAid());
                        assets.putString("type", homeFirstAdapter.getData().get(position).getType());
                        infoInten.putExtra("auth", assets);
                        startActivity(infoInten);
                        break;
                    case R.id.tv_exam:
                        IntentUtil.goToWebview(getActivity(),"https://m.chinahpsy.com/kzbm/#/");
                        break;
                }
            }
        });

    }

    @Override
    protected int setFragmentLayoutRes() {
        // Supplying the layout also locks the host activity to portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.fragment_zhizhao_regist;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

        super.onLazyInitView(savedInstanceState);
        getFirstData();
    }


    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; data is fetched directly in getFirstData.
        return null;
    }


    /**
     * 获得列表数据
     */
    private void getFirstData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());

        MineApiFactory.getAuthList(params).subscribe(listbean -> {
            // Clearing first keeps repeated loads from piling up duplicate local entries.
            mdata.clear();
            AuthListbean.DataBean dataBean = new AuthListbean.DataBean("1");
            AuthListbean.DataBean dataBean1 = new AuthListbean.DataBean("2");
            AuthListbean.DataBean dataBean2 = new AuthListbean.DataBean("3");
            mdata.add(dataBean);
            mdata.add(dataBean1);
            mdata.add(dataBean2);
            // Whether a server entry and a local entry with the same type collapse into one
            // depends on DataBean's equals and hashCode. Row order follows HashSet iteration, not
            // insertion order.
            Set<AuthListbean.DataBean> set = new HashSet<>();
            // Server entries are added only on code 200; otherwise the list shows just the three
            // local entries.
            if (listbean.getCode() == 200) {
                set.addAll(listbean.getData());
            }
            set.addAll(mdata);
            homeFirstAdapter.replaceData(set);
        }, e -> {
            // Failures are only logged, and the adapter keeps whatever data it already had.
            RLog.e(e);
        });
    }

}
