/*
 * Hosts the question detail screen: it shows a bare container layout and loads an
 * AskDetailFragment into it, passing the intent's "id" extra, or 0 when that extra is absent. It
 * needs no presenter and no setup of its own.
 */
package com.garteren.uav.module.infomation.business.adkdetail;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.rayhahah.rbase.base.RBasePresenter;

public class AskDetailActivity extends BaseActivity {
    @Override
    protected void initView() {
        loadRootFragment(R.id.container, AskDetailFragment.newInstance(getIntent().getIntExtra("id",0)), false, true);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_container;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }
}
