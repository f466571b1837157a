/*
 * Shows the signed-in user's type-4 works in a paged list of ten per request, and lets the user
 * open or delete them. onLazyInitView triggers getFirstData, which fills the adapter with page 1.
 * The adapter's load-more callback then runs getMore, which asks for page + 1 and advances page
 * only when that page returns items. A long press records the row in mPosition and opens a
 * confirmation dialog whose delete button calls delete. On success, delete removes the row at
 * mPosition, so mPosition has to point at the pressed row until the server answers. Each loaded
 * item's adapter type is set from its catid before it reaches the adapter.
 */
package com.garteren.uav.module.mine.business.me;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.adapter.MyProductionHomeTwoAdapter;
import com.garteren.uav.module.hometwo.bean.HomeListBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ProductionBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVideoSignalFragment extends BaseFragment {
    private TextView mTvNum;
    private TextView mTvFilter;
    private RecyclerView mRlProduction;
    private MyProductionHomeTwoAdapter homeFirstAdapter;
    private CustomDialog customDialog;
    /**
     * Last page whose items are in the list. It starts at 1 and rises only when getMore receives a
     * non-empty page.
     */
    private int page = 1;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_my_work_video_signal;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvNum = mRootView.findViewById(R.id.tv_num);
        TextView tvTip = mRootView.findViewById(R.id.tv_tip);
        tvTip.setText("长按作品可删除");
        mTvFilter = mRootView.findViewById(R.id.tv_filter);
        // mLayoutStatusView comes from the base class. It must be bound here because getFirstData
        // calls showEmpty on it.
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        mRlProduction = mRootView.findViewById(R.id.rl_production);
        homeFirstAdapter = new MyProductionHomeTwoAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);
        // The position is stored before the dialog opens so delete knows which row to remove.
        // Returning true marks the long press as consumed.
        homeFirstAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                showMore(homeFirstAdapter.getData().get(position));
                return true;
            }
        });
        // Passing the RecyclerView ties the load-more trigger to scrolling near the end of this
        // list.
        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMore();
            }
        }, mRlProduction);
        homeFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyProductionHomeTwoAdapter homeFirstAdapter = (MyProductionHomeTwoAdapter) adapter;
                // Routing is by catid: 17 goes to the picture detail screen, 16 and 24 go to the
                // video detail screen, and anything else goes to the article detail screen with
                // the id as a string. For example, catid 24 with artid 5 calls
                // goVideoDetail(activity, 5).
                switch (homeFirstAdapter.getData().get(position).catid) {
                    case 17:
                        IntentUtil.goPicDetail(getActivity(), homeFirstAdapter.getData().get(position).getArtid());
                        break;
                    case 16:
                    case 24:
                        IntentUtil.goVideoDetail(getActivity(), homeFirstAdapter.getData().get(position).getArtid());
                        break;
                    default:
                        IntentUtil.goArticleDetail(getActivity(), String.valueOf(homeFirstAdapter.getData().get(position).getArtid()));
                        break;
                }
            }
        });
    }

    /**
     * Adapter index of the item last long-pressed. It is read by delete's success callback, so it
     * only names the intended row while the list order is unchanged.
     */
    private int mPosition;

    /**
     * Builds and shows a centered dialog at 0.86 of the width that previews the pressed item and
     * offers cancel or delete. customDialog is replaced on each call, so the button handlers
     * dismiss the dialog currently shown.
     */
    private void showMore(HomeListBean homeListBean) {
        View view = View.inflate(getActivity(), R.layout.dialog_delete_work, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSign = view.findViewById(R.id.tv_sign);
        NiceImageView imgPic = view.findViewById(R.id.img_pic);
        // Hides the image view when the item has no image URL. The Glide load below still runs
        // with that value.
        if (Utils.isNullString(homeListBean.getImg())) {
            imgPic.setVisibility(View.GONE);
        }
        tvName.setText(homeListBean.getTitle());
        GlideUtil.load(mContext, homeListBean.getImg(), imgPic);
        // The subtitle joins title_name, lables and the formatted time, with two spaces between
        // each part.
        tvSign.setText(homeListBean.getTitle_name() + "  " + homeListBean.getLables() + "  " + DateTimeUitl.getTime(homeListBean.getTime()));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        // Dismisses the dialog first, then sends the delete request with artid as a string. The
        // list changes only when the server answers.
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                delete(String.valueOf(homeListBean.getArtid()));
            }
        });
        customDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)
                .setItemWidth(0.86f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        customDialog.show();

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch runs on lazy init, after initView has bound the adapter and status view.
        getFirstData();
    }


    private void getFirstData() {
        // The request sends the logged-in uid, the current page, a limit of "10" and type "4".
        // page is 1 on the first call.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        params.put("page", page);
        params.put("limit", "10");
        params.put("type", "4");
        MineApiFactory.getAllListMyProduction(params).subscribe(new Consumer<ProductionBean>() {
            @Override
            public void accept(ProductionBean productionBean) throws Exception {
                // Only code 200 with a non-empty data list fills the list. Any other code, or a
                // null or empty list, shows the empty view instead.
                if (productionBean.getCode() == 200) {
                    if (productionBean.getData() != null && productionBean.getData().size() > 0) {
                        List<HomeListBean> homeListBeanList = new ArrayList<>();
                        for (HomeListBean bean : productionBean.getData()) {
                            // The adapter type follows catid: 17 stays 17, 16 stays 16, and
                            // anything else becomes 3. For example, catid 24 gets type 3.
                            if (bean.catid == 17) {
                                bean.setType(17);
                            } else if (bean.catid == 16) {
                                bean.setType(16);
                            } else {
                                bean.setType(3);
                            }
                            homeListBeanList.add(bean);
                        }
                        // setNewData replaces whatever the adapter held with this first page.
                        homeFirstAdapter.setNewData(homeListBeanList);
                    } else {
                        mLayoutStatusView.showEmpty();
                    }
                } else {
                    mLayoutStatusView.showEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged; neither the status view nor the list changes.
                RLog.e(throwable);
            }
        });
    }

    /**
     * Requests the page after page, sending uid only when a user is logged in. The subscription is
     * registered through addSubscription.
     */
    void getMore() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page + 1);
        params.put("limit", "10");
        params.put("type", "4");
        if (LoginUtil.isLogin()) {
            params.put("uid", LoginUtil.getUid());
        }
        addSubscription(MineApiFactory.getAllListMyProduction(params).subscribe(new Consumer<ProductionBean>() {
            @Override
            public void accept(ProductionBean homeTwoListBean) throws Exception {
                if (homeTwoListBean.getCode() == 200) {
                    if (homeTwoListBean.getData() != null && homeTwoListBean.getData().size() > 0) {
                        // page advances only on a non-empty result, so after loadMoreFail the next
                        // attempt asks for the same page again. For example, with page at 1, a
                        // successful load sets it to 2 and the next request asks for 3.
                        page++;
                        List<HomeListBean> homeListBeanList = new ArrayList<>();
                        for (HomeListBean bean : homeTwoListBean.getData()) {
                            if (bean.catid == 17) {
                                bean.setType(17);
                            } else if (bean.catid == 16) {
                                bean.setType(16);
                            } else {
                                bean.setType(3);
                            }
                            homeListBeanList.add(bean);
                        }
                        homeFirstAdapter.addData(homeListBeanList);
                        // loadMoreComplete re-arms the load-more trigger. An empty page or a
                        // non-200 code calls loadMoreEnd instead, which stops further requests.
                        homeFirstAdapter.loadMoreComplete();
                    } else {
                        homeFirstAdapter.loadMoreEnd();
                    }
                } else {
                    homeFirstAdapter.loadMoreEnd();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request shows the adapter's load-more failure state and leaves page
                // unchanged.
                homeFirstAdapter.loadMoreFail();
            }
        }));
    }

    /**
     * Sends uid and artid to the delete endpoint. On code 200 the row at mPosition is removed, and
     * the server's msg is toasted whatever the code; errors are only logged.
     */
    private void delete(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        params.put("artid", id);
        MineApiFactory.deleteWork(params).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    homeFirstAdapter.remove(mPosition);
                }
                ToastUtils.showShort(simpleResponse.msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        });
    }
}
