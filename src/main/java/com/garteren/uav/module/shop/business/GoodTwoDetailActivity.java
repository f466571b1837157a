/*
 * Hosts a single item-detail fragment and passes along the "id" string extra from the launching
 * intent, with no presenter and no other setup.
 */
package com.garteren.uav.module.shop.business;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.shop.business.client.GoodDetailFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;

public class GoodTwoDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.layout_container_nomargin;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean needImmersive() {
        // Sets the status bar to light mode, then returns false.
        StatusBarUtil.setLightMode(this);
        return false;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // If the intent has no "id" extra, getStringExtra returns null and that null goes to
        // newInstance.
        loadRootFragment(R.id.container, GoodDetailFragment.newInstance(getIntent().getStringExtra("id")), false, true);
    }
}
