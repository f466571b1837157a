/*
 * Hosts ClientOrderFragment in the container layout without margins and forwards the "index"
 * string extra from the launching Intent. There is no presenter, and initEventAndData does
 * nothing.
 */
package com.garteren.uav.module.circletwo;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.business.shop.ClientOrderFragment;
import com.rayhahah.rbase.base.RBasePresenter;

/**
 * 客户订单
 */

public class ClientOrderActivity extends BaseActivity {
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
        // Read as a String extra. A caller that stored an int under "index" gets null here, and
        // that null goes to newInstance.
        String index = getIntent().getStringExtra("index");
        loadRootFragment(R.id.container, ClientOrderFragment.newInstance(index), false, true);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }
}
