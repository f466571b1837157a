/*
 * Hosts a ShopInfoManageFragment as the root of a container layout, with no presenter and no extra
 * data setup.
 */
package com.garteren.uav.module.shop;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.shop.business.info.ShopInfoManageFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

public class ShopInfoManageActivity extends BaseActivity {

    @Override
    protected boolean needImmersive() {
        StatusBarUtil.setLightMode(this);
        return false;
    }

    @Override
    protected void initView() {
        loadRootFragment(R.id.container, new ShopInfoManageFragment(), false, true);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_container_nomargin;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
