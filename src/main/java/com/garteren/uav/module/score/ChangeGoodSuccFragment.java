/*
 * Shows a confirmation screen after a points exchange. The close icon dismisses it, and the add
 * button opens the order detail screen for the id this fragment was created with.
 */
package com.garteren.uav.module.score;

import android.os.Bundle;
import android.view.View;

import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;

public class ChangeGoodSuccFragment extends BaseFragment {
    /**
     * Id read from the arguments in initView. It is passed on unchanged as the order detail's
     * "num" argument.
     */
    private String mGid;

    public static ChangeGoodSuccFragment newInstance(final String gid) {
        final Bundle args = new Bundle();
        args.putString("gid", gid);
        final ChangeGoodSuccFragment fragment = new ChangeGoodSuccFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter; this screen only wires two click handlers.
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_change_succ;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        mGid = getArguments().getString("gid");

        mRootView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                pop();
            }
        });
        mRootView.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Opens ChangeOrderDetailFragment with mGid, which that fragment sends to the
                // server as order_num.
                startWithPop(ChangeOrderDetailFragment.newInstance(mGid));
            }
        });
    }
}
