/*
 * Security settings screen with no presenter: the navigation back arrow closes the host activity,
 * the change-password row opens ChangePasFragment through start, and the log-out row opens an
 * account-deletion web page for the current user in WebviewH5Activity.
 */
package com.garteren.uav.module.mine.business.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allen.library.SuperTextView;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.rbase.base.RBasePresenter;

public class SecurityFragment extends BaseFragment {


    private NavigationLayout mNavigation;
    private SuperTextView mTvChangePas;
    private SuperTextView mTvLogOut;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_security;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These ids must exist in the fragment_security layout held by mRootView, otherwise
        // findViewById returns null and the listener setup below fails.
        mNavigation = mRootView.findViewById(R.id.navigation);
        mTvChangePas = mRootView.findViewById(R.id.tv_change_pas);
        mTvLogOut = mRootView.findViewById(R.id.tv_log_out);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity rather than just leaving this fragment.
                getActivity().finish();
            }
        });
        mTvChangePas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(new ChangePasFragment());
            }
        });
        mTvLogOut.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), WebviewH5Activity.class);
            // The uid is appended as is under the "H5flag" extra, so a uid of 42 yields a URL
            // ending in "?uid=42".
            intent.putExtra("H5flag", "https://m.host.example/app/account-delete.html?uid=" + LoginUtil.getUid());
            startActivity(intent);
        });
    }
}
