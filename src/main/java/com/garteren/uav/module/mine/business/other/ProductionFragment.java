/*
 * Lists a user's uploaded works with paging, a choice of two sort orders and per-category
 * navigation. initView reads the uid and work count, sets up the adapter, the load-more listener,
 * the item-click routing and the sort selector. onLazyInitView loads page 1, and getFirstData
 * fetches a page with the current order and applies it. changeData prepares each returned bean
 * before it goes into the adapter. Choosing a sort resets page to 1 and reloads, so the page-1
 * result replaces the list.
 */
package com.garteren.uav.module.mine.business.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.adapter.MyProductionHomeTwoAdapter;
import com.garteren.uav.module.hometwo.bean.HomeListBean;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.ProductionBean;
import com.garteren.uav.util.IntentUtil;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.MDSelectionDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频等等
 */

public class ProductionFragment extends BaseFragment {
    /**
     * Uid of the user whose works are shown, read from the "id" argument and sent as "uid".
     */
    private String otherId = "";
    /**
     * Total count given by the caller. It is used only for the header text and is not taken from
     * the loaded pages.
     */
    private int num = 0;
    /**
     * Last page shown. It rises only when a page above 1 returns rows and goes back to 1 when the
     * sort changes.
     */
    private int page = 1;
    private RecyclerView mRlProduction;
    private TextView mTvNum, mTvFilter;
    private MyProductionHomeTwoAdapter homeFirstAdapter;
    private String[] sexList = new String[]{"时间最新", "点赞最多"};
    /**
     * Sort code sent with each request: 1 for the first option in sexList, 2 for the second.
     */
    private int order = 1;


    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragmen_production;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        otherId = getArguments().getString("id");
        num = getArguments().getInt("num");
        mTvNum = (TextView) mRootView.findViewById(R.id.tv_num);
        mTvNum.setText("共上传" + num + "个作品");
        mTvFilter = (TextView) mRootView.findViewById(R.id.tv_filter);
        // A new dialog is built on each tap and filled with the two sort labels.
        mTvFilter.setOnClickListener(v -> createSelectDialog().setDatas(Arrays.asList(sexList)).show());
        mRlProduction = (RecyclerView) mRootView.findViewById(R.id.rl_production);
        homeFirstAdapter = new MyProductionHomeTwoAdapter();
        mRlProduction.setAdapter(homeFirstAdapter);

        homeFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {



                // Asks for page + 1; page is incremented only when that page's rows arrive, so a
                // later page that comes back empty or with an error does not move it.
                getFirstData(page + 1);
            }
        }, mRlProduction);

        homeFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyProductionHomeTwoAdapter ada = (MyProductionHomeTwoAdapter) adapter;
                // catid decides the detail screen: 16 and 24 open the video detail, 17 the picture
                // detail, and any other value the article detail.
                int catid = ada.getData().get(position).catid;
                switch (catid) {
                    case 16:
                    case 24:
                        IntentUtil.goVideoDetail(getActivity(), ada.getData().get(position).getArtid());
                        break;
                    case 17:
                        IntentUtil.goPicDetail(getActivity(), ada.getData().get(position).getArtid());
                        break;
                    default:
                        IntentUtil.goArticleDetail(getActivity(), String.valueOf(ada.getData().get(position).getArtid()));
                        break;
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getFirstData(page);
    }

    public static ProductionFragment newInstance(String id, int num) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("num", num);
        ProductionFragment fragment = new ProductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * 创建选择对话框
     */
    private MDSelectionDialog createSelectDialog() {

        // Builds the sort dialog. Picking an item closes it, shows the label in the filter view,
        // sets order and reloads from page 1.
        return new MDSelectionDialog.Builder(mContext)
                .setItemHeight(44)
                .setItemWidth(0.5f)
                .setItemTextSize(14)
                .setOnItemListener(new DialogInterface.OnItemClickListener<MDSelectionDialog>() {
                    @Override
                    public void onItemClick(MDSelectionDialog dialog, View v, int position) {
                        dialog.dismiss();
                        String name = dialog.getDatas().get(position);
                        mTvFilter.setText(name);
                        // Position 0 maps to order 1; any other position maps to order 2.
                        order = position == 0 ? 1 : 2;
                        // Page goes back to 1 so the reload uses setNewData and replaces the list
                        // loaded under the old order.
                        page = 1;
                        getFirstData(page);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
    }

    /**
     * Sends uid, page and the current order. Page 1 replaces the adapter data and later pages
     * append and advance page. Empty results end load-more, and non-200 codes show an empty view
     * on page 1 or end load-more on later pages.
     */
    private void getFirstData(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", otherId);
        map.put("page", pageNum);
        map.put("order", order);
        // The subscription is not passed to addSubscription, unlike in the sibling fragments.
        MineApiFactory.getAllList(map).subscribe(new Consumer<ProductionBean>() {
            @Override
            public void accept(ProductionBean homeListBean) throws Exception {
                if (homeListBean.getCode() == 200) {
                    if (homeListBean.getData() != null && homeListBean.getData().size() > 0) {
                        if (pageNum > 1) {
                            // Rows are passed through changeData before the adapter sees them.
                            List<HomeListBean> homeList = changeData(homeListBean);
                            page++;
                            homeFirstAdapter.addData(homeList);
                            homeFirstAdapter.loadMoreComplete();
                        } else {
                            List<HomeListBean> homeList = changeData(homeListBean);
                            homeFirstAdapter.setNewData(homeList);
                        }
                    } else {
                        homeFirstAdapter.loadMoreEnd();
                    }
                } else {
                    // On a first-page error code, an empty view is inflated and attached to the
                    // adapter, since this fragment uses no MultipleStatusView.
                    if (pageNum == 1) {
                        LayoutInflater inflater = getLayoutInflater();
                        homeFirstAdapter.setEmptyView(inflater.inflate(R.layout.empty_view, null));
                    } else {
                        homeFirstAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only logged; the adapter's load-more state is left as it was.
                RLog.e(throwable);
            }
        });
    }

    /**
     * Updates each bean in place: it sets showGood and maps catid to a view type. 17 gives 17, 16
     * and 24 both give 16, and anything else gives 3, matching the grouping the click handler
     * uses. For example, a bean with catid 24 gets type 16. The beans are returned in their
     * original order in a new list.
     */
    private List<HomeListBean> changeData(ProductionBean homeListBean) {
        List<HomeListBean> list = new ArrayList<>();
        for (HomeListBean bean : homeListBean.getData()) {
            // 判断是不是视频并且赋值
            bean.showGood = true;
            if (bean.catid == 17) {
                bean.setType(17);
            } else if (bean.catid == 16) {
                bean.setType(16);
            } else if (bean.catid == 24) {
                bean.setType(16);
            } else {
                bean.setType(3);
            }
            list.add(bean);
        }
        return list;
    }
}
