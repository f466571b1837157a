/*
 * Shows the confirmation after an item is published. It keeps the id handed over by
 * AddGoodFragment. Its close button simply returns, while the add button replaces this screen with
 * the package list for that id.
 */
package com.garteren.uav.module.shop.business.good;

import android.os.Bundle;
import android.view.View;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;

public class AddGoodSuccFragment extends BaseFragment {

    /**
     * Read from the "gid" argument; newInstance is the way to supply it.
     */
    private String mGid;

    public static AddGoodSuccFragment newInstance(String gid) {
        Bundle args = new Bundle();
        args.putString("gid", gid);
        AddGoodSuccFragment fragment = new AddGoodSuccFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_add_good_succ;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mGid = getArguments().getString("gid");

        mRootView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        mRootView.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startWithPop replaces this screen, so going back from the package list skips the
                // confirmation.
                startWithPop(PackageListFragment.newInstance(mGid));
            }
        });

    }


}
