/*
 * Shows the traffic sign categories for one city as clickable tags, and opens a road traffic list
 * for a tapped tag. newInstance stores province and city in the arguments. initView reads them
 * back, wires the back button and city label, and attaches an adapter over the initially empty
 * list. The first getSignList runs from onLazyInitView, and picking an address through
 * AddressPickTask updates mProvince and mCity and requests again. A successful non-empty response
 * replaces mJobLsit and installs a fresh adapter and click listener, while a non-200 code or empty
 * data switches the status view to its empty state.
 */
package com.garteren.uav.module.circletwo.business.traffic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTask;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.TrafficSignBean;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrafficTagFragment extends BaseFragment {
    private TagFlowLayout mTagMean;
    private LayoutInflater mInflater;
    private TagAdapter tagMeanAdapter;
    /**
     * Holds the tags currently shown; tag clicks index into this field, so it must be the list the
     * active adapter was built on.
     */
    private List<TrafficSignBean.DataBean> mJobLsit = new ArrayList<>();
    /**
     * Both are overwritten from the arguments in initView; only mCity is sent in the request, and
     * mProvince gates and seeds the address picker.
     */
    private String mCity = "", mProvince = "";
    private TextView tv_city;
    /**
     * The keys "province" and "city" written here must match the ones initView reads back.
     */
    public static TrafficTagFragment newInstance(String province, String city) {
        Bundle bundle = new Bundle();
        bundle.putString("province", province);
        bundle.putString("city", city);
        TrafficTagFragment fragment = new TrafficTagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTagMean = mRootView.findViewById(R.id.tag_traffic);
        mInflater = LayoutInflater.from(getActivity());
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance.
        mProvince = getArguments().getString("province");
        mCity = getArguments().getString("city");
        tv_city = mRootView.findViewById(R.id.tv_city);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        tv_city.setText(mCity);
        mRootView.findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // Starts over the empty list, so no tags render until getSignList succeeds; this first
        // adapter has no tag click listener.
        tagMeanAdapter = new TagAdapter<TrafficSignBean.DataBean>(mJobLsit) {
            @Override
            public View getView(FlowLayout parent, int position, TrafficSignBean.DataBean data) {
                SuperButton dao = (SuperButton) mInflater.inflate(R.layout.item_traffic_tag, mTagMean, false);
                dao.setText(data.getName());
                return dao;
            }
        };
        mTagMean.setAdapter(tagMeanAdapter);
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddress();
            }
        });

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getSignList();
    }

    private void showAddress() {
        AddressPickTask task = new AddressPickTask(getActivity());
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // replace removes every occurrence of the suffix character, not just a trailing
                // one; for example a city name ending in 市 is stored without it.
                mProvince = province.getName().replace("省", "");
                mCity = city.getName().replace("市", "");
                tv_city.setText(mCity);
                getSignList();
            }
        });
        // The picker only starts when Utils.isNullString(mProvince) is false; otherwise tapping
        // the city label does nothing.
        if (!(Utils.isNullString(mProvince)))
            task.execute(mProvince, mCity);
    }

    /**
     * Always requests page 1 for mCity, and a successful result replaces the shown tags rather
     * than appending to them.
     */
    void getSignList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("city", mCity);
        addSubscription(CircleTwoApiFactory.getTrafficSign(map)
                .subscribe(new Consumer<TrafficSignBean>() {
                    @Override
                    public void accept(TrafficSignBean trafficBeanBean) throws Exception {
                        // Content is shown before the code is checked, then switched to the empty
                        // state for a non-200 code or null or empty data, without touching
                        // mJobLsit or the adapter.
                        mLayoutStatusView.showContent();
                        if (trafficBeanBean.getCode() == 200) {
                            if (trafficBeanBean.getData() != null && trafficBeanBean.getData().size() > 0) {
                                mJobLsit = trafficBeanBean.getData();
                                // A new adapter is needed because mJobLsit now refers to a
                                // different list than the one the previous adapter holds.
                                tagMeanAdapter = new TagAdapter<TrafficSignBean.DataBean>(mJobLsit) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, TrafficSignBean.DataBean data) {
                                        SuperButton dao = (SuperButton) mInflater.inflate(R.layout.item_traffic_tag, mTagMean, false);
                                        dao.setText(data.getName());
                                        return dao;
                                    }
                                };
                                mTagMean.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        // Looks up the rid and name of the tapped sign by position
                                        // in mJobLsit.
                                        start(RoadTrafficListFragment.newInstance(mJobLsit.get(position).getRid(), mJobLsit.get(position).getName()));
                                        return false;
                                    }
                                });

                                mTagMean.setAdapter(tagMeanAdapter);
                            } else {
                                mLayoutStatusView.showEmpty();
                            }
                        } else {
                            mLayoutStatusView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; the request goes straight through CircleTwoApiFactory and is
        // registered with addSubscription.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        // This layout must contain tag_traffic, tv_city, img_left and multipleStatusView for
        // initView's lookups.
        return R.layout.act_traffic_tag;
    }

}
