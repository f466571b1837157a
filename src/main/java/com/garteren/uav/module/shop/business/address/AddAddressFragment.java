/*
 * Provides a form for creating a new shipping address or editing an existing one, and submits it
 * to the server. When an AddressBean arrives in the arguments, initView fills the fields from it
 * and the add button routes to changeAddress; without one, the button routes to addAddress.
 * Tapping the city text view opens a picker in showAddress, whose callback stores the chosen
 * city's area id in cityId, and both submit methods read that id. Each submit builds a form map
 * from the logged-in uid and the text fields, sends it through HomeTwoApiFactory, and pops back to
 * the previous screen when the response code is 200.
 */
package com.garteren.uav.module.shop.business.address;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.allen.library.SuperButton;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.location.AddressPickTask;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.shop.bean.AddressBean;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AddAddressFragment extends BaseFragment {
    private NavigationNoMargin mNavigation;
    private EditText mEtName, mEtTel, mEtAddress;
    private SuperButton mBtnAdd;
    /**
     * Area id from the last picker selection. It stays null until the user picks a city, which
     * tells changeAddress whether to keep the bean's stored city.
     */
    private String cityId;
    private TextView mTvCity;
    /**
     * The address being edited, read from the "data" argument. Null puts the add button in create
     * mode.
     */
    private AddressBean addressBean = null;

    public AddAddressFragment() {
    }

    /**
     * Stores the address under the "data" key that initView reads back, so the edit target stays
     * attached to the fragment's arguments. AddressListFragment uses this for its edit icon.
     */
    public static AddAddressFragment newInstance(AddressBean data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        AddAddressFragment fragment = new AddAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read once here, because both the add button's branch and the pre-fill below depend on
        // it.
        addressBean = (AddressBean) getArguments().getSerializable("data");
        mNavigation = mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mEtName = mRootView.findViewById(R.id.et_name);
        mEtTel = mRootView.findViewById(R.id.et_tel);
        mBtnAdd = mRootView.findViewById(R.id.btn_add);
        mTvCity = mRootView.findViewById(R.id.tv_city);
        mEtAddress = mRootView.findViewById(R.id.et_address);
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bean passed in means a new address, otherwise edit the existing one
                if (addressBean == null) {
                    addAddress();
                } else {
                    changeAddress();
                }
            }
        });
        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddress();
            }
        });
        // Fills only what the bean carries. The city label shows the bean's city text, while
        // cityId stays null until a new pick.
        if (addressBean != null) {
            mEtName.setText(addressBean.getNickname());
            mEtTel.setText(addressBean.getPhone());
            mEtAddress.setText(addressBean.getAddress());
            mTvCity.setText(addressBean.getCity());
        }
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_add_address;
    }

    /**
     * cityId holds whatever showAddress last stored, or null if no city was picked. The server's
     * msg is toasted on every reply, success or not, and the screen closes only on code 200.
     */
    public void addAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("city_id", cityId);
        map.put("address", mEtAddress.getText().toString());
        map.put("nickname", mEtName.getText().toString());
        map.put("phone", mEtTel.getText().toString());
        // Sent as the string "0", so a new address starts as non-default.
        map.put("is_default", "0");
        addSubscription(HomeTwoApiFactory.addAddress(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                ToastUtils.showShort(simpleResponse.msg);
                if (simpleResponse.code == 200)
                    pop();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or parse errors are only logged, so the form stays open and shows no
                // message.
                RLog.e(throwable);
            }
        }));
    }

    /**
     * Updates the record in addressBean, so it runs only in edit mode, where addressBean is
     * non-null. The edited fields are posted through the same addressDelete request that the list
     * screen uses.
     */
    public void changeAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("aid", addressBean.getAid());
        // Example: with bean city_id 42 and no new pick, cityId is null and 42 is sent. After the
        // user picks a city whose area id is 17, 17 is sent instead.
        map.put("city_id", Utils.isNullString(cityId) ? addressBean.getCity_id() : cityId);
        map.put("address", mEtAddress.getText().toString());
        map.put("nickname", mEtName.getText().toString());
        map.put("phone", mEtTel.getText().toString());
        // Carries over the existing default flag, so editing the other fields leaves it unchanged.
        map.put("is_default", addressBean.getIs_default());
        addSubscription(HomeTwoApiFactory.addressDelete(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                // Unlike addAddress, the message is toasted only on failure.
                if (simpleResponse.code == 200)
                    pop();
                else ToastUtils.showShort(simpleResponse.msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * Builds a new picker task on each tap. County selection is hidden, so only a province and a
     * city are chosen, and the callback never reads the county argument.
     */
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
                // Province and city names are joined with no separator. In edit mode this label
                // replaces the bean's city text.
                mTvCity.setText(province.getName() + city.getName());
                cityId = city.getAreaId();
            }
        });
        task.execute("江苏", "苏州市");
    }
}
