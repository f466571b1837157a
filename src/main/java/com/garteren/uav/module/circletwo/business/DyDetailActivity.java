/*
 * Hosts the post detail screen. It sets a bare container layout and creates no presenter. It then
 * loads DyDetailFragment into that container, passing the "did" string extra from the launching
 * intent as the post id.
 */
package com.garteren.uav.module.circletwo.business;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseActivity;
import com.garteren.uav.module.circletwo.business.dydetail.DyDetailFragment;
import com.rayhahah.rbase.base.RBasePresenter;

/**
 * @Description 动态详情
 */
public class DyDetailActivity extends BaseActivity {

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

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
    protected void initView() {
        loadRootFragment(R.id.container, DyDetailFragment.newInstance(getIntent().getStringExtra("did")), false, true);
    }
}
