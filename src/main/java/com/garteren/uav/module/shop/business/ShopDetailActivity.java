/*
 * Hosts ShopDetailFragment as the root fragment, passing it the "id" string extra from the
 * launching intent.
 */
package com.garteren.uav.module.shop.business;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.shop.business.client.ShopDetailFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

public class ShopDetailActivity extends BaseActivity {
    @Override
    protected boolean needImmersive() {
        // Switches the status bar to light mode, then returns false.
        StatusBarUtil.setLightMode(this);
        return false;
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
    protected void initView() {
        // Passes the "id" intent extra to the fragment, which is loaded into R.id.container.
        loadRootFragment(R.id.container, ShopDetailFragment.newInstance(getIntent().getStringExtra("id")), false, true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

}
