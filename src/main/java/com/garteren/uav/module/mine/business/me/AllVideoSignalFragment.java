/*
 * Lists the signed-in user's works of type "4" in pages of ten, opens a detail screen on tap, and
 * offers deletion on long press. The first page loads lazily from onLazyInitView and replaces the
 * adapter data; later pages come from the adapter's load-more callback, which asks for page + 1
 * and advances page only after a non-empty page arrives. Each loaded item gets a view type from
 * its catid before it reaches the adapter. A long press records the item's index in mPosition, and
 * a successful delete removes the row at that index.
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
import com.garteren.uav.module.hometwo.adapter.MyAllProductionHomeTwoAdapter;
import com.garteren.uav.module.hometwo.bean.HomeListBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ProductionBean;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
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

public class AllVideoSignalFragment extends BaseFragment {


    private RecyclerView mRlProduction;
    private MyAllProductionHomeTwoAdapter homeFirstAdapter;
    /**
     * Number of the last page loaded; it starts at 1, and getMore asks for the page after it.
     */
    private int page = 1;
    private TextView mTvFilter;
    private CustomDialog customDialog;
    private TextView mTvNum;
    /**
     * Index of the last long-pressed item. delete removes the row at this index when the server
     * returns 200.
     */
    private int mPosition;


    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_my_work_video_signal;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvNum = (TextView) mRootView.findViewById(R.id.tv_num);
        TextView mTvTip = (TextView) mRootView.findViewById(R.id.tv_tip);
        mTvTip.setText("长按作品可删除");
        mTvFilter = (TextView) mRootView.findViewById(R.id.tv_filter);
        // Status view shows the empty state when the first load returns no items or a non-200
        // code.
        mLayoutStatusView = (MultipleStatusView) mRootView.findViewById(R.id.multipleStatusView);
        mRlProduction = (RecyclerView) mRootView.findViewById(R.id.rl_production);
        homeFirstAdapter = new MyAllProductionHomeTwoAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);

        homeFirstAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                showMore(homeFirstAdapter.getData().get(position));
                // Returning true marks the long press as handled.
                return true;
            }
        });

        // Load-more is bound to mRlProduction and calls getMore when the list nears its end.
        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMore();
            }
        }, mRlProduction);
        homeFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAllProductionHomeTwoAdapter adapter1 = (MyAllProductionHomeTwoAdapter) adapter;
                // catid picks the screen: 16 and 24 open video detail, 17 opens picture detail,
                // and any other value opens article detail with the id passed as a String.
                int catid = adapter1.getData().get(position).catid;
                switch (catid) {
                    case 16:
                    case 24: //视频
                        IntentUtil.goVideoDetail(getActivity(), adapter1.getData().get(position).getArtid());
                        break;
                    case 17://图集
                        IntentUtil.goPicDetail(getActivity(), adapter1.getData().get(position).getArtid());
                        break;
                    default: //资讯
                        IntentUtil.goArticleDetail(getActivity(), String.valueOf((adapter1.getData().get(position)).getArtid()));
                        break;

                }
            }
        });
    }


    /**
     * Builds a confirm dialog showing the work's title, its image (hidden when the address is
     * empty) and a line of title_name, lables and the formatted time.
     */
    private void showMore(HomeListBean homeListBean) {
        View inflate = View.inflate(getActivity(), R.layout.dialog_delete_work, null);

        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvName = inflate.findViewById(R.id.tv_name);
        TextView tvSign = inflate.findViewById(R.id.tv_sign);
        NiceImageView imgPic = inflate.findViewById(R.id.img_pic);
        if (Utils.isNullString(homeListBean.getImg())) {
            imgPic.setVisibility(View.GONE);
        }
        tvName.setText(homeListBean.getTitle());
        GlideUtil.load(mContext, homeListBean.getImg(), imgPic);
        tvSign.setText(homeListBean.getTitle_name() + "  " + homeListBean.getLables() + "  " + DateTimeUitl.getTime(homeListBean.getTime()));
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        inflate.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts; the row removed on success is the
                // one at mPosition, set by the long press.
                customDialog.dismiss();
                delete(String.valueOf(homeListBean.getArtid()));
            }
        });

        // Dialog is centred, 0.86 of the width, and closes on an outside touch.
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
        getFirstData();
    }


    /**
     * Sends the current page, 1 at first, with limit 10 and type 4.
     */
    private void getFirstData() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("page", page);
        map.put("limit", "10");
        map.put("type", "4");

        MineApiFactory.getAllListMyProduction(map).subscribe(new Consumer<ProductionBean>() {
            @Override
            public void accept(ProductionBean productionBean) throws Exception {
                if (productionBean.getCode() == 200) {
                    if (productionBean.getData() != null && productionBean.getData().size() > 0) {
                        List<HomeListBean> list = new ArrayList<>();
                        for (HomeListBean homeListBean : productionBean.getData()) {
                            // View type follows catid: 17 gives 17, 16 gives 16, any other value
                            // gives 3. Example: an item with catid 24 gets type 3, yet a tap still
                            // opens video detail, because the click handler reads catid, not the
                            // type.
                            if (homeListBean.catid == 17) {
                                homeListBean.setType(17);//多图
                            } else if (homeListBean.catid == 16) {
                                homeListBean.setType(16);
                            } else {
                                homeListBean.setType(3);
                            }
                            list.add(homeListBean);

                        }
                        // setNewData replaces any items already shown.
                        homeFirstAdapter.setNewData(list);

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
                RLog.e(throwable);
            }
        });
    }

    /**
     * Asks for the page after page; uid is added only when a user is logged in.
     */
    void getMore() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page + 1);
        map.put("limit", "10");
        map.put("type", "4");

        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }

        addSubscription(MineApiFactory.getAllListMyProduction(map).subscribe(new Consumer<ProductionBean>() {
            @Override
            public void accept(ProductionBean productionBean) throws Exception {
                if (productionBean.getCode() == 200) {

                    if (productionBean.getData() != null && productionBean.getData().size() > 0) {
                        // page advances only on a non-empty successful page, so an empty or failed
                        // request leaves the next request on the same number. Example: page 1
                        // requests 2; when items arrive page becomes 2, and the next call requests
                        // 3.
                        page++;
                        List<HomeListBean> list = new ArrayList<>();
                        for (HomeListBean homeListBean : productionBean.getData()) {
                            if (homeListBean.catid == 17) {
                                homeListBean.setType(17);//多图
                            } else if (homeListBean.catid == 16) {
                                homeListBean.setType(16);
                            } else {
                                homeListBean.setType(3);
                            }
                            list.add(homeListBean);

                        }
                        homeFirstAdapter.addData(list);

                        // Complete lets load-more fire again, end stops it after an empty page or
                        // a non-200 code, and fail (in the error handler) lets the user retry.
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

                homeFirstAdapter.loadMoreFail();
            }
        }));
    }

    private void delete(final String artid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("artid", artid);

        MineApiFactory.deleteWork(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                // The toast shows the server's msg whatever the code; only a 200 removes the row.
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
