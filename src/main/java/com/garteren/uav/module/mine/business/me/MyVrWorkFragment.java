/*
 * Lists the signed-in user's VR works in a two-column grid that loads page by page, opens a work
 * when it is tapped, and deletes it after a long-press and a confirmation dialog. Loading starts
 * lazily with the first page. Later pages come from the adapter's load-more callback through
 * getFlyList, which advances the shared page counter only when a later page returns items. A
 * long-press stores the row index in mPosition and opens the dialog. The dialog's delete button
 * calls delete, whose success callback removes that stored row from the adapter.
 */
package com.garteren.uav.module.mine.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.infomation.api.InformationApiFactory;
import com.garteren.uav.module.infomation.bean.VrListBeanEntity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.adapter.VrAdapter;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.StatusBarUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MyVrWorkFragment extends BaseFragment {
    private static final String TAG = "MyAllVrWorkFragment";
    private RecyclerView mRlProduction;
    private VrAdapter newsListAdapter;
    private CustomDialog customDialog;
    /**
     * Highest page merged into the list so far. It only moves forward after a successful
     * later-page load, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_my_all_vr_work;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // No presenter is used; every request is made and subscribed to directly here.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView tvTip = mRootView.findViewById(R.id.tv_tip);
        tvTip.setText("长按作品可删除");
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        mRlProduction = mRootView.findViewById(R.id.rl_production);
        mRlProduction.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        newsListAdapter = new VrAdapter();
        mRlProduction.setAdapter(newsListAdapter);
        newsListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is saved so the deletion callback can remove this row once the server
                // confirms.
                mPosition = position;
                showMore(newsListAdapter.getData().get(position));
                return true;
            }
        });
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Long ids belong to VR results shown as a web page
                if(newsListAdapter.getData().get(position).getArt_id().length()>8){
                    int statusHeight = StatusBarUtil.getStatusBarHeight(getContext());
                    Intent intnet=new Intent(getContext(), WebviewH5Activity.class);
                    // The status bar height is passed along with the id.
                    intnet.putExtra("H5flag","https://m.app.example/app/vr-result-show.html?vvid="+newsListAdapter.getData().get(position).getArt_id()+"&statush="+statusHeight);
                    startActivity(intnet);
                }else {
                    IntentUtil.goArticleDetail(getContext(), String.valueOf(newsListAdapter.getData().get(position).getArt_id()));
                }
            }
        });
        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Requests the next page without changing page. The counter is only bumped inside
                // getFlyList once data for that page arrives.
                getFlyList(page + 1);
            }
        }, mRlProduction);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load uses the current counter, which is 1 when the fragment is new.
        getFlyList(page);

    }

    /**
     * Page 1 replaces the adapter's data. Higher pages append to it and advance page. For example,
     * with page at 1, a load-more requests 2, and a non-empty reply sets page to 2, so the next
     * request is 3.
     */
    void getFlyList(final int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("page", pageNum);

        addSubscription(InformationApiFactory.getMyVrWorkInfoList(map).subscribe(new Consumer<VrListBeanEntity>() {
            @Override
            public void accept(VrListBeanEntity vrListBeanEntity) throws Exception {

                // The content view is shown before the response code is checked, so a failed first
                // page then switches to the empty view.
                mLayoutStatusView.showContent();
                if (vrListBeanEntity.getCode() == 200) {

                    if (vrListBeanEntity.getData() != null && vrListBeanEntity.getData().size() > 0) {
                        if (pageNum > 1) {
                            page++;

                            newsListAdapter.addData(vrListBeanEntity.getData());
                            newsListAdapter.loadMoreComplete();
                        } else {
                            newsListAdapter.replaceData(vrListBeanEntity.getData());
                        }
                    } else {
                        // An empty or missing list ends load-more even on page 1, which leaves the
                        // list as it was rather than showing the empty view.
                        newsListAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 code shows the empty view only for the first page. For later pages
                    // it just stops further loading.
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        newsListAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                // A first-page failure is only logged, while a later-page failure lets the adapter
                // offer a retry.
                if (pageNum > 1) {
                    newsListAdapter.loadMoreFail();
                }
            }
        }));
    }

    private int mPosition;

    /**
     * Builds a new dialog for each long-press and keeps it in customDialog so both button handlers
     * can dismiss it.
     */
    private void showMore(VrListBeanEntity.DataBean homeListBean) {
        View view = View.inflate(getActivity(), R.layout.dialog_delete_work, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSign = view.findViewById(R.id.tv_sign);
        NiceImageView imgPic = view.findViewById(R.id.img_pic);
        // Without a cover the image view is hidden, though the load call below still runs.
        if (Utils.isNullString(homeListBean.getCover())) {
            imgPic.setVisibility(View.GONE);
        }
        tvName.setText(homeListBean.getTitle_name());
        GlideUtil.load(mContext, homeListBean.getCover(), imgPic);
        tvSign.setText(DateTimeUitl.getTime(homeListBean.getCreate_time()));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                // The dialog closes before the request is sent. The row is removed later, from the
                // delete response.
                delete(String.valueOf(homeListBean.getArt_id()));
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

    /**
     * Sends the work id together with the user id. Only a 200 reply removes the row at mPosition,
     * while the server's message is shown as a toast in every reply case.
     */
    private void delete(String artid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        params.put("art_id", artid);

        addSubscription(MineApiFactory.deleteMyVreWork(params).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    // Removes by the index saved on the last long-press, not by looking up the id.
                    newsListAdapter.remove(mPosition);
                }
                ToastUtils.showShort(simpleResponse.msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A request error is only logged; the list stays unchanged and no toast is shown.
                RLog.e(throwable);
            }
        }));
    }
}
