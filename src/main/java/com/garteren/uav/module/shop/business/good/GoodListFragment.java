/*
 * Shows the shop's goods categories as a list and lets the user add, delete, reorder and fold
 * them, and start adding or editing goods inside them. Adding and reordering end in getInfoDetail,
 * which reloads the whole list, while delete removes the row locally. The adapter reports row
 * events through callbacks, and each popup is built on demand and kept in gradeDialog, the one
 * dialog reference shared by the add-category, add-good and more-actions popups. onClick closes
 * whichever popup is open before it acts, and mGid carries the category chosen in the adapter's
 * add callback into the add-good popup's buttons.
 */
package com.garteren.uav.module.shop.business.good;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.callback.GoodAddCallBack;
import com.garteren.uav.callback.GoodClickCallBack;
import com.garteren.uav.callback.GoodEditCallBack;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.circletwo.business.shop.AddMaterialFragment;
import com.garteren.uav.module.circletwo.business.shop.AddServiceFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.shop.adapter.GoodTypeAdapter;
import com.garteren.uav.module.shop.bean.GoodTypeBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.MDAlertDialog;
import com.rayhahah.dialoglib.NormalSelectionDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GoodListFragment extends BaseFragment implements View.OnClickListener {
    private NavigationNoMargin mNavigation;
    private RecyclerView mRlZizhi;
    private GoodTypeAdapter zizhiAdapter;
    /**
     * Holds the most recently built popup; each show method overwrites it, so only the latest
     * popup can be dismissed through this field.
     */
    private CustomDialog gradeDialog;
    /**
     * Category id for the add-good popup; it is -1 until the adapter's add callback sets it, and
     * the add buttons do nothing while it is -1.
     */
    private int mGid = -1;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Single-entry option list for the edit dialog; its one item opens ChangeGoodFragment.
     */
    private String[] sexList = new String[]{"修改商品详情"};

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mRlZizhi = (RecyclerView) mRootView.findViewById(R.id.rl_goods);
        ((SimpleItemAnimator) mRlZizhi.getItemAnimator()).setSupportsChangeAnimations(false);
        zizhiAdapter = new GoodTypeAdapter();
        mRlZizhi.setAdapter(zizhiAdapter);
        mRootView.findViewById(R.id.btn_add).setOnClickListener(this);
        zizhiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Passes both the category's gt_id and its list index, because deletion needs the
                // id and reordering needs the index.
                if (id == R.id.img_more) {
                    showMore(zizhiAdapter.getData().get(position).getGt_id(), position);
                } else if (id == R.id.img_sort) {
                    // Flips the fold flag in the adapter's data, then rebinds only that row;
                    // nothing goes to the server, and a reload through getInfoDetail brings in
                    // fresh beans.
                    if (zizhiAdapter.getData().get(position).fold) {
                        zizhiAdapter.getData().get(position).fold = false;
                    } else {
                        zizhiAdapter.getData().get(position).fold = true;
                    }
                    zizhiAdapter.notifyItemChanged(position);
                }
            }
        });
        zizhiAdapter.setGoodCallBack(new GoodAddCallBack() {
            @Override
            public void addGood(int gid, int type, String path) {
                // The id is stored before the popup opens because the popup's buttons read mGid in
                // onClick instead of receiving it.
                mGid = gid;
                showAddGoodPop(gid);
            }
        });
        zizhiAdapter.setGoodClickBack(new GoodClickCallBack() {
            @Override
            public void goodClick(int id, int type, String name) {
                // Type 3 opens the goods detail screen; every other type opens the material detail
                // screen with the name.
                if (type == 3) {
                    IntentUtil.goGoodDetail(getActivity(), String.valueOf(id));
                } else {
                    IntentUtil.goMaterialDetail(mContext, String.valueOf(id), name);
                }
            }
        });
        zizhiAdapter.setEditCallBack(new GoodEditCallBack() {
            @Override
            public void addGood(int gid) {
                createSelectDialog(gid)
                        .setDatas(Arrays.asList(sexList))
                        .show();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getInfoDetail();
            }
        });
    }

    private NormalSelectionDialog createSelectDialog(final int gid) {
        return new NormalSelectionDialog.Builder(mContext)
                .setlTitleVisible(false)
                .setItemHeight(44)
                .setItemWidth(0.9f)//设置按钮的宽度 占屏幕的比例
                .setItemTextSize(14)
                .setCancelTextColor(getResources().getColor(R.color.black_28))
                .setCancleButtonText(getResources().getString(R.string.cancel))
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View view, int position) {
                        // The position is not checked because the option list has a single entry.
                        start(ChangeGoodFragment.newInstance(String.valueOf(gid)));
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true).build();
    }

    @Override
    public void onClick(View v) {
        // Runs first for every click, including the buttons inside the popups, so an open popup
        // closes before the next screen or dialog starts.
        if (gradeDialog != null) {
            gradeDialog.dismiss();
        }
        int id = v.getId();
        if (id == R.id.btn_add) {
            showAddPop();
        } else if (id == R.id.img_add_service) {
            // Each of the three buttons starts its add screen for the stored category id, passed
            // as a string.
            if (mGid != -1) {
                gradeDialog.dismiss();
                start(AddServiceFragment.newInstance(String.valueOf(mGid)));
            }
        } else if (id == R.id.img_add_good) {
            if (mGid != -1) {
                gradeDialog.dismiss();
                start(AddGoodFragment.newInstance(String.valueOf(mGid)));
            }
        } else if (id == R.id.img_add_material) {
            if (mGid != -1) {
                gradeDialog.dismiss();
                start(AddMaterialFragment.newInstance(String.valueOf(mGid)));
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The first load happens on lazy initialisation; later loads come from pull-to-refresh,
        // addType and changeSort.
        getInfoDetail();
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Loads the categories for the shop id from LoginUtil.getTid and replaces the adapter data on
     * code 200. Code 400 and other codes show a toast and leave the current list as it is, and the
     * refresh spinner is stopped on both success and error.
     */
    public void getInfoDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("sid", LoginUtil.getTid());
        addSubscription(HomeTwoApiFactory
                .getShopGoodType(
                        params)
                .subscribe(new Consumer<GoodTypeBean>() {
                    @Override
                    public void accept(GoodTypeBean bean) throws Exception {
                        refreshLayout.setRefreshing(false);
                        if (bean.getCode() == 200) {
                            // Each category's arr gets a GoodInfoBean(true) inserted at index 0
                            // before the data reaches the adapter, so a category returned with
                            // goods [a, b] holds [marker, a, b].
                            for (int i = 0; i < bean.getData().size(); i++) {
                                bean.getData().get(i).getArr().add(0,new GoodInfoBean(true));
                            }
                            zizhiAdapter.replaceData(bean.getData());
                        } else if (bean.getCode() == 400) {
                            ToastUtils.showShort("暂无分类");
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.setRefreshing(false);
                        RLog.e(throwable);
                    }
                }));
    }

    /**
     * Deletes the category with the given gt_id, sending it as a string together with the user id.
     */
    public void needDelete(int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        params.put("gt_id", String.valueOf(pos));
        addSubscription(HomeTwoApiFactory
                .goodTypeDelete(
                        params)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse response) throws Exception {
                        // On success the list is not reloaded: the first row with a matching gt_id
                        // is removed in place, and if no row matches nothing changes.
                        if (response.code == 200) {
                            // pos is the category id; remove the item carrying it
                            for (int i = 0; i < zizhiAdapter.getData().size(); i++) {
                                if (zizhiAdapter.getData().get(i).getGt_id() == pos) {
                                    zizhiAdapter.remove(i);
                                    break;
                                }
                            }
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    /**
     * Confirmation step before deletion: the left button only closes the dialog, while the right
     * one closes it and calls needDelete with the id.
     */
    private void deleteConfirm(int pos) {
        new MDAlertDialog.Builder(getActivity())
                .setTitleVisible(false)
                .setContentText("确认删除该分类？")
                .setHeight(0.16f)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                        needDelete(pos);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }

    /**
     * Builds the add-category popup. The commit button ignores empty input and keeps the popup
     * open; otherwise it sends the name through addType and closes.
     */
    private void showAddPop() {
        View view = View.inflate(getActivity(), R.layout.dialog_add_category, null);
        EditText input = view.findViewById(R.id.et_input);
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isNullString(input.getText().toString())) {
                    addType(input.getText().toString());
                    gradeDialog.dismiss();
                }
            }
        });
        gradeDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)//点击Dialog外是否消失
                .setCancel(true)//返回键是否消失
                .setItemWidth(0.9f)
                .setDialogGravity(Gravity.CENTER)//Dialog所在的位置
                .build();
        gradeDialog.show();
    }

    private void showAddGoodPop(int gid) {
        View view = View.inflate(getActivity(), R.layout.dialog_add_good_type, null);
        // These buttons route to this fragment's onClick, which dispatches by view id.
        view.findViewById(R.id.img_add_good).setOnClickListener(this::onClick);
        view.findViewById(R.id.img_add_good).setOnClickListener(this::onClick);
        view.findViewById(R.id.img_add_good).setOnClickListener(this::onClick);
        view.findViewById(R.id.img_add_material).setOnClickListener(this);
        view.findViewById(R.id.img_add_service).setOnClickListener(this);

        gradeDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)//点击Dialog外是否消失
                .setCancel(true)//返回键是否消失
                .setItemWidth(0.9f)
                .setDialogGravity(Gravity.CENTER)//Dialog所在的位置
                .build();
        gradeDialog.show();
    }

    /**
     * id is the category's gt_id, used for deletion; pos is its adapter index, used to find
     * neighbours for reordering.
     */
    private void showMore(int id, int pos) {
        View view = View.inflate(getActivity(), R.layout.dialog_good_more, null);
        TextView tvDown = view.findViewById(R.id.tv_down);
        TextView tvUp = view.findViewById(R.id.tv_up);
        // Up is hidden on the first row and down on the last, so the pos - 1 and pos + 1 lookups
        // below run only when that neighbour exists. With three rows, pos 2 shows only up and
        // pairs with index 1.
        tvUp.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
        tvDown.setVisibility(pos == zizhiAdapter.getData().size() - 1 ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDialog.dismiss();
                deleteConfirm(id);
            }
        });

        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDialog.dismiss();
                // Sends this category's id and level together with the next row's id and level, so
                // the server can exchange the two; the new order appears after changeSort reloads.
                GoodTypeBean.DataBean dataBean = zizhiAdapter.getData().get(pos);
                Map<String, Object> params = new HashMap<>();
                params.put("uid", LoginUtil.getUid());
                params.put("gt_id", dataBean.getGt_id());
                params.put("level", dataBean.getLevel());
                params.put("gt_id_two", zizhiAdapter.getData().get(pos + 1).getGt_id());
                params.put("level_two", zizhiAdapter.getData().get(pos + 1).getLevel());
                changeSort(params);
            }
        });

        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDialog.dismiss();
                GoodTypeBean.DataBean dataBean = zizhiAdapter.getData().get(pos);
                Map<String, Object> params = new HashMap<>();
                params.put("uid", LoginUtil.getUid());
                params.put("gt_id", dataBean.getGt_id());
                params.put("level", dataBean.getLevel());
                params.put("gt_id_two", zizhiAdapter.getData().get(pos - 1).getGt_id());
                params.put("level_two", zizhiAdapter.getData().get(pos - 1).getLevel());
                changeSort(params);
            }
        });

        // This popup is half the screen wide, while the other two use 0.9.
        gradeDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)//点击Dialog外是否消失
                .setItemWidth(0.5f)
                .setDialogGravity(Gravity.CENTER)//Dialog所在的位置
                .build();
        gradeDialog.show();
    }

    /**
     * Creates a category with the entered name for the current user and shop. On code 200 the
     * whole list is reloaded so the new category appears in server order; otherwise the server
     * message is shown.
     */
    public void addType(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("sid", LoginUtil.getTid());
        map.put("name", name);
        addSubscription(HomeTwoApiFactory.addGoodType(
                map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                if (response.code == 200) {
                    getInfoDetail();
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * Sends a swap request prepared by showMore and reloads the list on code 200, so the shown
     * order comes from the server rather than from a local move.
     */
    public void changeSort(Map<String, Object> map) {
        addSubscription(HomeTwoApiFactory.changeSort(
                map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                if (response.code == 200) {
                    getInfoDetail();
                } else {
                    ToastUtils.showShort(response.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }
}
