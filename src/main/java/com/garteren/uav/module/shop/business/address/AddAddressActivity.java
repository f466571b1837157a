/*
 * Form screen that either creates a new address or edits an existing one. initView reads an
 * optional AddressBean from the intent's "data" bundle; if one is present, the fields are
 * pre-filled and the submit button calls changeAddress instead of addAddress. Tapping the city
 * label opens a province/city picker that stores the chosen area id in cityId, and both submit
 * paths read that field. Both requests go through HomeTwoApiFactory, are passed to
 * addSubscription, and close the screen when the server answers with code 200.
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
import com.garteren.uav.common.BaseActivity;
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

public class AddAddressActivity extends BaseActivity {
    private NavigationNoMargin mNavigation;
    private EditText mEtName;
    private EditText mEtTel;
    private SuperButton mBtnAdd;
    private TextView mTvCity;
    private EditText mEtAddress;
    /**
     * Area id from the last pick in showAddress. It stays null until the user picks, so addAddress
     * then sends an empty string and changeAddress sends the stored city id instead.
     */
    private String cityId;
    /**
     * Set only in initView from the launching intent; non-null means edit mode, and it selects
     * which submit method the button runs.
     */
    private AddressBean addressBean = null;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_add_address;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; both requests are built and sent directly in this activity.
        return null;
    }

    /**
     * Builds the create request from the raw form text with is_default fixed at "0". The server
     * message is toasted whether or not the call succeeded, and the screen closes only on code
     * 200.
     */
    public void addAddress() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        params.put("city_id", cityId == null ? "" : cityId);
        params.put("address", mEtAddress.getText().toString());
        params.put("nickname", mEtName.getText().toString());
        params.put("phone", mEtTel.getText().toString());
        params.put("is_default", "0");
        addSubscription(HomeTwoApiFactory.addAddress(params).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse baseMsg) throws Exception {
                ToastUtils.showShort(baseMsg.msg);
                if (baseMsg.code == 200) {
                    AddAddressActivity.this.finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or parsing failures are only logged; the form stays open and the user
                // sees no message.
                RLog.e(throwable);
            }
        }));
    }

    /**
     * Only reached when addressBean is non-null, because the button listener picks this path only
     * then. The aid and the existing is_default are sent back unchanged, so editing the text
     * fields never changes the default flag.
     */
    public void changeAddress() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        params.put("aid", addressBean.getAid());
        // keep the stored city when no new one was picked
        params.put("city_id", Utils.isNullString(cityId) ? addressBean.getCity_id() : cityId);
        params.put("address", mEtAddress.getText().toString());
        params.put("nickname", mEtName.getText().toString());
        params.put("phone", mEtTel.getText().toString());
        params.put("is_default", addressBean.getIs_default());

        // Updates use the same addressDelete call that the list screen uses, with status 0 for
        // deletion and is_default for toggling. Unlike addAddress, the server message is toasted
        // only when the code is not 200.
        addSubscription(HomeTwoApiFactory.addressDelete(params).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                if (response.code == 200) {
                    finish();
                } else {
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

    private void showAddress() {
        AddressPickTask task = new AddressPickTask(this);
        // With the county column hidden, onAddressPicked uses only the province and city and
        // ignores its county argument.
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The names are joined with no separator, so a province "A" and a city "B" are
                // shown as "AB".
                mTvCity.setText(province.getName() + city.getName());
                cityId = city.getAreaId();
            }
        });
        task.execute("江苏", "苏州市");
    }

    /**
     * All setup happens in initView; this screen loads nothing from the network.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        // Expects a Bundle extra under "data" that holds the AddressBean under the same key, which
        // is the shape AddressListActivity builds for editing. The add path starts this screen
        // with no extra, so addressBean stays null.
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) {
            addressBean = (AddressBean) data.getSerializable("data");
        }
        mNavigation = (NavigationNoMargin) findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAddressActivity.this.finish();
            }
        });
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtTel = (EditText) findViewById(R.id.et_tel);
        mBtnAdd = (SuperButton) findViewById(R.id.btn_add);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mEtAddress = (EditText) findViewById(R.id.et_address);
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Only the visible city text is pre-filled; cityId stays null, so changeAddress keeps the
        // stored city id unless the user picks a new city.
        if (addressBean != null) {
            mEtName.setText(addressBean.getNickname());
            mEtTel.setText(addressBean.getPhone());
            mEtAddress.setText(addressBean.getAddress());
            mTvCity.setText(addressBean.getCity());
        }
    }
}
