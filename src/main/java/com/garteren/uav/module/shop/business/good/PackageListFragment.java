/*
 * Lists the packages of one goods item, identified by the gid argument given to newInstance. The
 * list is fetched each time the fragment becomes visible. The first package in the response fills
 * the top layout, and the remaining ones fill the adapter marked as deletable. Deleting goes
 * through a confirmation dialog and then a server call, and only a 200 code removes the row
 * locally.
 */
package com.garteren.uav.module.shop.business.good;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.adapter.PackageListAdapter;
import com.garteren.uav.module.shop.bean.PackageBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.LoginUtil;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.MDAlertDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 套餐管理：第一个为默认套餐，其余为其它套餐
 */
public class PackageListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Goods id read from the arguments in initView, sent as the gid field when the list is
     * requested and passed on when opening the add screen.
     */
    private String mGid;
    private View mLayTop;
    private RecyclerView rl_list;
    private PackageListAdapter packageListAdapter;

    public static PackageListFragment newInstance(String gid) {
        Bundle args = new Bundle();
        args.putString("gid", gid);
        PackageListFragment fragment = new PackageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_package_list;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mGid = getArguments().getString("gid");
        mLayTop = mRootView.findViewById(R.id.lay_top);
        // The top row shows the first package, which cannot be deleted or selected here, so both
        // controls are hidden.
        mLayTop.findViewById(R.id.img_delete).setVisibility(View.GONE);
        mLayTop.findViewById(R.id.radio_pac).setVisibility(View.GONE);
        rl_list = mRootView.findViewById(R.id.rl_list);
        rl_list.setLayoutManager(new LinearLayoutManager(mContext));
        packageListAdapter = new PackageListAdapter();
        rl_list.setAdapter(packageListAdapter);
        packageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_delete) {
                    // Looks up the package id by adapter position; the same position is used later
                    // to remove the row once the server confirms.
                    deleteConfirm(packageListAdapter.getData().get(position).getGsid(), position);
                }
            }
        });
        mRootView.findViewById(R.id.img_close).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_add).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            pop();
        } else if (id == R.id.tv_add) {
            start(AddPackageFragment.newInstance(mGid));
        }
    }

    /**
     * Runs on every return to this fragment, not only the first, so the list reloads after the add
     * screen is popped.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getPackageList();
    }

    private void getPackageList() {
        Map<String, Object> map = new HashMap<>();
        map.put("gid", mGid);
        addSubscription(HomeTwoApiFactory.getPackageList(map).subscribe(bean -> {
            if (bean.getCode() == 200) {
                List<PackageBean> data = bean.getData();
                // Null or empty data hides the top row. For three packages A, B and C, A goes to
                // the top row and the adapter gets B and C.
                if (data != null && data.size() > 0) {
                    mLayTop.setVisibility(View.VISIBLE);
                    showDefault(data.get(0));
                    // A view of data without its first element; with a single package it is empty,
                    // so the adapter gets no rows.
                    List<PackageBean> others = data.subList(1, data.size());
                    for (PackageBean packageBean : others) {
                        // Only the non-first packages get this flag.
                        packageBean.canDelete = true;
                    }
                    packageListAdapter.replaceData(others);
                } else {
                    mLayTop.setVisibility(View.GONE);
                }
            } else {
                // Any code other than 200 shows the server message; network errors are only
                // logged.
                ToastUtils.showShort(bean.getMsg());
            }
        }, throwable -> RLog.e(throwable)));
    }

    private void showDefault(PackageBean packageBean) {
        GlideUtil.loadSimple(mContext, packageBean.getImg(), (ImageView) mLayTop.findViewById(R.id.img_package));
        ((TextView) mLayTop.findViewById(R.id.tv_package_name)).setText(packageBean.getName());
        TextView tvPrice = mLayTop.findViewById(R.id.tv_package_price);
        // A price above zero is shown after a yuan sign, so "25" gives "¥25"; a zero or negative
        // price shows a negotiable-price label instead.
        if (Float.parseFloat(packageBean.getPrice()) > 0) {
            tvPrice.setText("¥" + packageBean.getPrice());
        } else {
            tvPrice.setText("面议");
        }
    }

    /**
     * The right button deletes and the left one only closes; touching outside the dialog also
     * cancels it.
     */
    private void deleteConfirm(int gsid, final int pos) {
        new MDAlertDialog.Builder(getActivity())
                .setTitleVisible(false)
                .setContentText("确认删除该套餐？")
                .setHeight(0.16f)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                        deletePackage(gsid, pos);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }

    private void deletePackage(int gsid, int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("gsid", gsid);
        // The request sends the logged-in user's uid together with the package id.
        addSubscription(MineApiFactory.deletePackage(map).subscribe(response -> {
            if (response.code == 200) {
                packageListAdapter.remove(pos);
            } else {
                ToastUtils.showShort(response.msg);
            }
        }, throwable -> RLog.e(throwable)));
    }
}
