/*
 * Shows the signed-in user's VR works as a paged list and lets them open a work with a tap or
 * delete it with a long press. initView wires the adapter's click, long-click and load-more
 * listeners. onLazyInitView loads page 1 through getFlyList, and each load-more request asks for
 * the page after the field page. A long press stores the row in mPosition and opens the
 * confirmation dialog from showMore. Confirming calls delete, and its success callback removes the
 * row at mPosition, so that field must be set before the dialog opens.
 */
package com.garteren.uav.module.mine.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.infomation.api.InformationApiFactory;
import com.garteren.uav.module.infomation.bean.VrListBeanEntity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.shop.adapter.VrWorkAdapter;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.NiceImageView;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.StatusBarUtil;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class AllVrWorkFragment extends BaseFragment {
    private RecyclerView mRlProduction;
    private VrWorkAdapter newsListAdapter;
    private CustomDialog customDialog;
    /**
     * Highest page loaded so far. It advances only when a page above 1 returns data: from 1, a
     * load-more asks for 2 and a non-empty reply sets page to 2. If that request fails, page stays
     * 1, so the retry asks for 2 again.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {

        TextView tvTip = mRootView.findViewById(R.id.tv_tip);
        tvTip.setText("长按作品可删除");

        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        mRlProduction = mRootView.findViewById(R.id.rl_production);
        newsListAdapter = new VrWorkAdapter();
        mRlProduction.setAdapter(newsListAdapter);

        newsListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The dialog only receives the bean, so the position is kept here for delete's
                // success callback to remove the right row.
                mPosition = position;
                showMore(newsListAdapter.getData().get(position));
                // Returning true reports the long press as handled.
                return true;
            }
        });

        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Ids longer than 8 characters open in the web view, and shorter ones open the
                // native article detail. For example, a 12-character id goes to the web page and
                // "12345" goes to the article screen.
                if (newsListAdapter.getData().get(position).getArt_id().length() > 8) {
                    int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
                    Intent intent = new Intent(getContext(), WebviewH5Activity.class);
                    // The status bar height is appended to the query string.
                    intent.putExtra("H5flag", "https://m.vrshow.example/app/vr-result-show.html?vvid=" + newsListAdapter.getData().get(position).getArt_id() + "&statush" + statusBarHeight);
                    startActivity(intent);
                } else {
                    IntentUtil.goArticleDetail(getContext(), String.valueOf(newsListAdapter.getData().get(position).getArt_id()));
                }
            }
        });

        newsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page after the last loaded one. page itself is only advanced in
                // getFlyList's success path.
                getFlyList(page + 1);
            }
        }, mRlProduction);


    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_my_vr_wrok;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs the first load when the fragment is first shown, with page still 1.
        getFlyList(page);
    }

    void getFlyList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("page", pageNum);
        addSubscription(InformationApiFactory.getMyAllVrWorkInfoList(map).subscribe(new Consumer<VrListBeanEntity>() {
            @Override
            public void accept(VrListBeanEntity homeListEntity) throws Exception {

                // Content is shown for every reply, before the code is checked.
                mLayoutStatusView.showContent();

                if (homeListEntity.getCode() == 200) {
                    if (homeListEntity.getData() != null && homeListEntity.getData().size() > 0) {
                        // Pages above 1 are appended. Page 1 replaces the list, so reloading it
                        // does not duplicate rows.
                        if (pageNum > 1) {
                            page++;
                            newsListAdapter.addData(homeListEntity.getData());
                            newsListAdapter.loadMoreComplete();
                        } else {
                            newsListAdapter.replaceData(homeListEntity.getData());
                        }
                    } else {
                        // An empty or null data list ends load-more, including on page 1.
                        newsListAdapter.loadMoreEnd();
                    }
                } else {

                    // A non-200 reply on page 1 shows the empty view. On later pages it ends
                    // load-more instead.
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
                // A failed page-1 request is only logged and leaves the status view as it was.
                if (pageNum > 1) {
                    newsListAdapter.loadMoreFail();
                }
            }
        }));
    }

    private static final String TAG = "MyAllVrWorkFragment";
    private int mPosition;

    private void showMore(final VrListBeanEntity.DataBean homeListBean) {
        View view = View.inflate(getActivity(), R.layout.dialog_delete_work, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView name = view.findViewById(R.id.tv_name);
        TextView time = view.findViewById(R.id.tv_sign);
        NiceImageView img = view.findViewById(R.id.img_pic);
        // The cover image is hidden when Utils.isNullString accepts the cover, but GlideUtil.load
        // is still called with it below.
        if (Utils.isNullString(homeListBean.getCover())) {
            img.setVisibility(View.GONE);
        }
        name.setText(homeListBean.getTitle_name());
        GlideUtil.load(mContext, homeListBean.getCover(), img);
        time.setText(homeListBean.getCreate_time());
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request is sent. The list only changes later, in
                // delete's callback.
                customDialog.dismiss();
                delete(String.valueOf(homeListBean.getArt_id()));
            }
        });
        // A new dialog is built for each long press and replaces the field. The cancel and delete
        // listeners read the field when clicked, so they dismiss the dialog shown here.
        customDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)
                .setItemWidth(0.86f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        customDialog.show();
    }

    private void delete(String art_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("art_id", art_id);
        addSubscription(MineApiFactory.deleteMyVreWork(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                if (response.code == 200) {
                    // Only a 200 code removes the row stored in mPosition. The server message is
                    // toasted whatever the code.
                    newsListAdapter.remove(mPosition);
                }
                ToastUtils.showShort(response.msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed delete is only logged, and the list is left unchanged.
                RLog.e(throwable);
            }
        }));

    }
}
