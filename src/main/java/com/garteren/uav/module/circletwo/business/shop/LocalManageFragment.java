/*
 * Shows the user's items in a two-column grid and lets them set a price for one item before
 * sending it to the team held in mTeamId. Loading uses the same paging scheme as the order lists:
 * page advances only after a later page loads successfully. Tapping an item's add view opens a
 * price dialog. After the entered price passes validation, createTeam sends it together with the
 * item's artid. When the server accepts it, the code broadcasts an event and pops the parent
 * fragment.
 */
package com.garteren.uav.module.circletwo.business.shop;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.adapter.LocalMaterialAdapter;
import com.garteren.uav.module.circletwo.bean.ArtListBean;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.publish.api.PublishApiFactory;
import com.garteren.uav.util.DialogUtil;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.NumberValueFilter;
import com.garteren.uav.util.UploadHelper;
import com.garteren.uav.util.Utils;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBaseFragment;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class LocalManageFragment extends BaseFragment {


    private static final String TAG = "LocalManageFragment";
    private LocalMaterialAdapter homeFirstAdapter;

    private RecyclerView mRlProduction;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Team id from the arguments. It is sent as gt_id in createTeam and is not used when loading
     * the list.
     */
    private String mTeamId;

    private int page = 1;
    private boolean showDelete = false;

    public static LocalManageFragment newInstance(String teamId) {
        Bundle args = new Bundle();
        args.putString("teamId", teamId);
        LocalManageFragment fragment = new LocalManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_notitle_with_margin_top_left;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTeamId = getArguments().getString("teamId");
        mRlProduction = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        homeFirstAdapter = new LocalMaterialAdapter();
        refreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        mRlProduction.setAdapter(homeFirstAdapter);
        // Two-column grid of items.
        mRlProduction.setLayoutManager(new GridLayoutManager(getActivity(),2));
        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page itself is updated only by a successful later-page reply.
                getFirstData(page + 1);

            }
        }, mRlProduction);
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add child opens the price dialog, for the item at the tapped position.
                if (R.id.img_add == view.getId()) {
                    showMore(homeFirstAdapter.getData().get(position));
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getFirstData(page);
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getFirstData(page);
    }

    /**
     * Requests one page for the logged-in uid. The reply is handled as in the order lists: a first
     * page replaces the rows, a later page appends them and advances page, and null data ends the
     * list.
     */
    private void getFirstData(final int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("uid", LoginUtil.getUid());
        HomeTwoApiFactory.getArtList(params)
                .subscribe(new Consumer<ArtListBean>() {
                    @Override
                    public void accept(ArtListBean beans) throws Exception {
                        refreshLayout.setRefreshing(false);
                        if (beans.getCode() == 200) {
                            if (beans.getData() != null) {
                                if (pageNum > 1) {
                                    page++;
                                    homeFirstAdapter.addData(beans.getData());
                                    homeFirstAdapter.loadMoreComplete();
                                } else {
                                    homeFirstAdapter.setNewData(beans.getData());
                                }
                            } else {
                                homeFirstAdapter.loadMoreEnd();
                            }
                        } else {
                            if (pageNum == 1) {
                                // A non-200 reply on the first page shows the generic empty_view
                                // layout.
                                homeFirstAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_view, null));
                            } else {
                                homeFirstAdapter.loadMoreEnd();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged here.
                        RLog.e(throwable);
                    }
                });
    }

    /**
     * The dialog open at the moment. It is kept in a field so the button listeners, which are
     * created before the dialog is built, can close it. Each showMore call replaces it.
     */
    private CustomDialog customDialog;

    /**
     * Builds and shows the price dialog for one item. The item is captured so the confirm button
     * can send its artid.
     */
    private void showMore(final ArtListBean.DataBean data) {
        View view = View.inflate(getActivity(), R.layout.dialog_set_price, null);
        final EditText et_number = (EditText) view.findViewById(R.id.et_number);
        // NumberValueFilter is set up with setDigits(2) to limit what can be typed.
        et_number.setFilters(new InputFilter[]{new NumberValueFilter().setDigits(2)});
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String money = et_number.getText().toString();
                // Empty text is rejected, and so is any value that parses to zero or less. For
                // example, "0" and "0.00" show the invalid-price toast, while "12.5" is accepted.
                if (Utils.isNullString(money) || Float.valueOf(money) <= 0) {
                    ToastUtils.showShort("请输入合法价格");
                } else {
                    // The price dialog is closed and the loading dialog shown before the request
                    // starts. Both callbacks in createTeam dismiss the loading dialog.
                    customDialog.dismiss();
                    DialogUtil.showLoadingDialog(mContext, "", mContext.getResources().getColor(R.color.theme));
                    createTeam(money, data.getArtid());
                }
            }
        });
        customDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)
                .setItemWidth(0.8f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        customDialog.show();
    }

    /**
     * Sends the price and the item's artid to the team in mTeamId, along with the user's uid and
     * tid.
     */
    public void createTeam(String price, int artid) {
        UploadHelper helper;
        helper = UploadHelper.getInstance();
        // UploadHelper comes from getInstance, so it is cleared first to drop any parameters left
        // by an earlier upload.
        helper.clear();
        helper.addParameter("uid", LoginUtil.getUid()).addParameter("tid", LoginUtil.getTid())
                .addParameter("gt_id", mTeamId).addParameter("price", price)
                .addParameter("artid", String.valueOf(artid));
        addSubscription(PublishApiFactory.addArticle(helper.builder())
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse response) throws Exception {
                        // Closes the loading dialog that showMore opened, before the reply is
                        // checked.
                        DialogUtil.dismissDialog(true);
                        if (response.code == 200) {
                            // Posts a MessageEvent with code 24 over the event bus, then shows a
                            // toast and pops the parent fragment.
                            EventBusUtil.sendEvent(new MessageEvent(24));
                            ToastUtils.showShort("上传成功");
                            ((RBaseFragment) getParentFragment()).pop();
                        } else {
                            // Shows the server's message when the code is not 200.
                            ToastUtils.showShort(response.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error is logged, the loading dialog is closed and a
                        // failure toast is shown.
                        Log.i(TAG, "accept: " + throwable);
                        DialogUtil.dismissDialog(true);
                        ToastUtils.showShort("上传失败");
                    }
                }));
    }


}
