/*
 * Lists the shop's qualification entries and handles adding and deleting them. Each time the
 * fragment becomes visible, getInfoDetail fetches the shop info and builds one row per description
 * and image pair, filling the "(n/9)" counter. The add button opens ZizhiAddFragment unless the
 * last fetch already has nine or more entries. Deleting goes through a confirmation dialog, then
 * zizhiDelete with the row position as the key; on success the row is removed locally and the
 * counter drops by one without a refetch.
 */
package com.garteren.uav.module.shop.business.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.shop.adapter.ZizhiAdapter;
import com.garteren.uav.module.shop.bean.ShopInfoBean;
import com.garteren.uav.module.shop.bean.ZizhiBean;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.MDAlertDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资质管理
 */
public class ZizhiManageFragment extends BaseFragment {
    private NavigationNoMargin mNavigation;
    private TextView mTvTitle;
    private ZizhiAdapter zizhiAdapter;
    private RecyclerView mRlZizhi;
    private List<ZizhiBean> mDataList = new ArrayList<>();
    /**
     * The last fetched shop data; stays null until a fetch returns 200, and while null the add
     * button always opens the add screen.
     */
    ShopInfoBean.DataBean data = null;
    /**
     * The count shown in the title. It is set on each fetch and lowered by successful deletes,
     * while `data` keeps the fetched list.
     */
    private int dataSize = 0;

    public ZizhiManageFragment() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = (NavigationNoMargin) mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        mRlZizhi = (RecyclerView) mRootView.findViewById(R.id.rl_zizhi);
        zizhiAdapter = new ZizhiAdapter();
        mRlZizhi.setAdapter(zizhiAdapter);
        mRootView.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit check reads the last fetched list. With nine entries, 9 > 8 shows the
                // limit toast; with eight, the add screen opens. Local deletes are not counted
                // until the next fetch.
                if (data != null && data.getDescribe().size() > 8) {
                    ToastUtils.showShort("资质添加已到上限");
                } else {
                    start(new ZizhiAddFragment());
                }
            }
        });
        // Only the delete icon in a row reacts; its adapter position goes to the confirmation
        // dialog.
        zizhiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_delete:
                        deleteConfirm(position);
                        break;
                }
            }
        });
    }

    /**
     * Also runs when ZizhiAddFragment pops back, which is how a newly added entry shows up in the
     * list.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getInfoDetail();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Requests the shop info for the current sid and rebuilds the rows from the description and
     * image lists.
     */
    public void getInfoDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("sid", LoginUtil.getTid());
        addSubscription(HomeTwoApiFactory.getShopInfo(map)
                .subscribe(new Consumer<ShopInfoBean>() {
                    @Override
                    public void accept(ShopInfoBean shopInfoBean) throws Exception {
                        if (shopInfoBean.getCode() == 200) {
                            // Cleared before the rows are rebuilt, so repeated visibility does not
                            // duplicate entries.
                            mDataList.clear();
                            data = shopInfoBean.getData();
                            dataSize = data.getDescribe().size();
                            mTvTitle.setText("资质展示(" + data.getDescribe().size() + "/9)：");
                            // Pairs describe[i] with describe_img[i] by index, so the image list
                            // must be at least as long as the description list.
                            for (int i = 0; i < data.getDescribe().size(); i++) {
                                mDataList.add(new ZizhiBean(data.getDescribe().get(i), data.getDescribe_img().get(i)));
                            }
                            zizhiAdapter.replaceData(mDataList);
                        }else{
                            ToastUtils.showShort(shopInfoBean.getMsg());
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
     * Sends the adapter position as a string "key", which assumes the rows are in the same order
     * as the server's description list. The row is removed only on a 200 reply.
     */
    public void needDelete(int pos) {
        Map<String,Object> map = new HashMap<>();
        map.put("uid",LoginUtil.getUid());
        map.put("sid",LoginUtil.getTid());
        map.put("key",String.valueOf(pos));
        addSubscription(HomeTwoApiFactory.zizhiDelete(map)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        if(simpleResponse.code==200){
                            // Removes the row locally instead of refetching, and the title is
                            // rebuilt from the decremented `dataSize`.
                            zizhiAdapter.remove(pos);
                            dataSize = dataSize-1;
                            mTvTitle.setText("资质展示("+dataSize+"/9)：");
                        }else{
                            ToastUtils.showShort(simpleResponse.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        RLog.e(throwable);
                    }
                }));
    }

    private void deleteConfirm(int pos) {
        new MDAlertDialog.Builder(getActivity())
                .setTitleVisible(false)
                .setContentText("确认删除该资质？")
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

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_zizhi;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
