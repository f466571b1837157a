/*
 * Shows the signed-in user's collected items as a paged list, opens a detail screen on tap, and
 * lets a long press remove an item from the collection. initView wires the adapter and its
 * listeners, onLazyInitView loads the first page through getFirstData, and the adapter's load-more
 * callback calls getMore for each following page. A long press saves the row index in mPosition
 * and opens a confirmation dialog. Confirming calls delete, and a successful response removes the
 * row at that saved index.
 */
package com.garteren.uav.module.mine.business.me;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.adapter.HomeTwoAdapter;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.hometwo.bean.HomeListBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ProductionBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.NavigationLayout;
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

public class MyCollectFragment extends BaseFragment {

    private TextView mTvNum;
    private TextView mTvFilter;
    private NavigationLayout navigationLayout;
    private RecyclerView mRlProduction;

    /**
     * Number of the last page loaded. It starts at 1, so getFirstData asks for page 1 and the
     * first getMore asks for page 2.
     */
    private int page = 1;
    /**
     * One adapter serves the first load, load-more appends and row removal after a delete.
     */
    private HomeTwoAdapter homeFirstAdapter;

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.act_my_collect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvNum = (TextView) mRootView.findViewById(R.id.tv_num);
        mTvFilter = (TextView) mRootView.findViewById(R.id.tv_filter);
        TextView tvTip = (TextView) mRootView.findViewById(R.id.tv_tip);
        tvTip.setText("长按作品可取消收藏");
        navigationLayout = (NavigationLayout) mRootView.findViewById(R.id.navigation);
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        navigationLayout.setTitle("我的收藏");
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mRlProduction = (RecyclerView) mRootView.findViewById(R.id.rl_production);
        homeFirstAdapter = new HomeTwoAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);
        // The position is stored before the dialog opens because delete's success callback removes
        // the row by this index, not by artId. Returning true marks the long press as handled.
        homeFirstAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                showMore((HomeListBean) homeFirstAdapter.getData().get(position));
                return true;
            }
        });
        // Each load-more trigger on mRlProduction calls getMore, which ends the load with
        // loadMoreComplete, loadMoreEnd or loadMoreFail depending on the response.
        homeFirstAdapter.setOnLoadMoreListener(() -> {
            getMore();
        }, mRlProduction);
        homeFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                HomeTwoAdapter adapter = (HomeTwoAdapter) baseQuickAdapter;
                // catid picks the detail screen: 16 and 24 open the video detail, 17 opens the
                // picture detail, and any other value opens the article detail with the id passed
                // as a String.
                switch (((HomeListBean) adapter.getData().get(i)).catid) {
                    case 16:
                    case 24:
                        IntentUtil.goVideoDetail(getActivity(), ((HomeListBean) adapter.getData().get(i)).getArtid());
                        break;
                    case 17:
                        IntentUtil.goPicDetail(getActivity(), ((HomeListBean) adapter.getData().get(i)).getArtid());
                        break;
                    default:
                        IntentUtil.goArticleDetail(getActivity(), String.valueOf(((HomeListBean) adapter.getData().get(i)).getArtid()));
                        break;
                }
            }
        });
    }

    /**
     * The dialog most recently built by showMore. The button listeners read this field, so they
     * act on the dialog currently on screen.
     */
    private CustomDialog customDialog;
    /**
     * Adapter index of the row last long-pressed, read later by delete's success callback.
     */
    private int mPosition;

    /**
     * A new dialog is inflated and built on every call and replaces customDialog. The delete
     * button passes this item's artId to delete.
     */
    private void showMore(HomeListBean homeListBean) {
        View inflate = View.inflate(getActivity(), R.layout.dialog_delete_work, null);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvName = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tvSign = (TextView) inflate.findViewById(R.id.tv_sign);
        NiceImageView imgPic = (NiceImageView) inflate.findViewById(R.id.img_pic);
        tvName.setText(homeListBean.getTitle());
        tvTitle.setText("删除该收藏");
        GlideUtil.load(mContext, homeListBean.getImg(), imgPic);
        // Subtitle line: the title name, the labels and the formatted time, separated by two
        // spaces.
        tvSign.setText(homeListBean.getTitle_name() + "  " + homeListBean.getLables() + "  " + DateTimeUitl.getTime(homeListBean.getTime()));

        inflate.findViewById(R.id.tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });

        inflate.findViewById(R.id.tv_delete)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the request is sent, so it is gone whatever the
                        // server answers.
                        customDialog.dismiss();
                        delete(homeListBean.getArtid());
                    }
                });

        customDialog = new CustomDialog.Builder(getActivity())
                .setView(inflate)
                .setTouchOutside(true)
                .setItemWidth(0.86f)
                .setDialogGravity(Gravity.CENTER)
                .build();

        customDialog.show();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is requested here rather than in initView.
        getFirstData();
    }

    /**
     * Sends uid and the current page. A 200 response with non-empty data replaces the adapter's
     * contents through setNewData. A non-200 code, or null or empty data, shows the empty state.
     * An error is only logged and leaves the status view as it was.
     */
    private void getFirstData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("page", page);
        MineApiFactory.getMyCollect(map)
                .subscribe(new Consumer<ProductionBean>() {
                    @Override
                    public void accept(ProductionBean bean) throws Exception {
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                List<HomeListBean> recommends = new ArrayList<>();
                                // Maps catid to the item's view type: 17 gives 17, 16 gives 16,
                                // and every other value gives 3. For example, catid 24 gives type
                                // 3, although a tap on that row still opens the video detail.
                                for (HomeListBean homeListBean : bean.getData()) {
                                    if (homeListBean.catid == 17) {
                                        homeListBean.setType(17);
                                    } else if (homeListBean.catid == 16) {
                                        homeListBean.setType(16);
                                    } else {
                                        homeListBean.setType(3);
                                    }
                                    recommends.add(homeListBean);
                                }
                                homeFirstAdapter.setNewData(recommends);
                            } else {
                                mLayoutStatusView.showEmpty();
                            }
                        } else {
                            mLayoutStatusView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                });
    }

    /**
     * Asks for page + 1 and adds uid only when the user is logged in. The subscription is
     * registered through addSubscription. An empty or non-200 response calls loadMoreEnd, and an
     * error calls loadMoreFail.
     */
    void getMore() {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page + 1);
        if (LoginUtil.isLogin())
            param.put("uid", LoginUtil.getUid());
        addSubscription(MineApiFactory.getMyCollect(param)
                .subscribe(new Consumer<ProductionBean>() {
                    @Override
                    public void accept(ProductionBean data) throws Exception {
                        if (data.getCode() == 200) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                // page goes up only when a non-empty page arrives. With page at 2,
                                // a failed request leaves it at 2, so the next attempt asks for
                                // page 3 again instead of skipping it.
                                page++;
                                List<HomeListBean> recommends = new ArrayList<>();
                                for (HomeListBean homeListBean : data.getData()) {
                                    if (homeListBean.catid == 17) {
                                        homeListBean.setType(17);
                                    } else if (homeListBean.catid == 16) {
                                        homeListBean.setType(16);
                                    } else {
                                        homeListBean.setType(3);
                                    }
                                    recommends.add(homeListBean);
                                }
                                // Appended rows get the same catid-to-type mapping as in
                                // getFirstData. loadMoreComplete then lets the adapter trigger the
                                // next page.
                                homeFirstAdapter.addData(recommends);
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
                    public void accept(Throwable e) throws Exception {
                        Log.i("RCrashHandler", "accept: " + e);
                        homeFirstAdapter.loadMoreFail();
                    }
                }));
    }

    /**
     * Posts artid, uid and type 2 to videoCollect. On code 200 the row at mPosition is removed.
     * The server's msg is shown as a toast for every response, and errors are only logged.
     */
    private void delete(int artId) {
        Map<String, Object> param = new HashMap<>();
        param.put("artid", artId);
        param.put("uid", LoginUtil.getUid());
        param.put("type", 2);
        HomeTwoApiFactory.videoCollect(param)
                .subscribe(new Consumer<SimpleResponse>() {
                    @Override
                    public void accept(SimpleResponse simpleResponse) throws Exception {
                        if (simpleResponse.code == 200) {
                            // The removal uses the index saved at the long press, not a search for
                            // artId in the adapter data.
                            homeFirstAdapter.remove(mPosition);
                        }
                        ToastUtils.showShort(simpleResponse.msg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        RLog.e(e);
                    }
                });
    }
}
