/*
 * Home tab fragment that only supplies its layout resource; it returns no presenter and does no
 * view setup in initView.
 */
package com.garteren.uav.module.hometwo.business;

import android.os.Bundle;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;

public class HomeFragment extends BaseFragment {

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
