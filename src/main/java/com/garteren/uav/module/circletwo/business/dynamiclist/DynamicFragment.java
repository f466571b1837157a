/*
 * Shows a paged, pull-to-refresh list of circle dynamics and handles per-row actions: opening a
 * profile, video or detail page, liking, and a more menu with share, ping, report and delete.
 * Loads go through DyListPresenter.requestHomeData, and dataResponse replaces the list for page 1
 * or appends for later pages, advancing page only when rows arrive. Row actions store the row
 * index in mPosition before an asynchronous call. The result callbacks and the menu handler read
 * that index back to find the row to change. The fragment registers with EventBus in initView and
 * reloads from page 1 on a code-20 event.
 */
package com.garteren.uav.module.circletwo.business.dynamiclist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.FriendsVideoActivity;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.circletwo.adapter.DongtaiAdapter;
import com.garteren.uav.module.circletwo.bean.DyMainListBean;
import com.garteren.uav.module.circletwo.business.DyDetailActivity;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.ShareUtils;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.utils.base.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends BaseFragment<DyListPresenter> implements DyListContract.IDetailView {
    private RecyclerView mRlDynamic = null;
    private DongtaiAdapter mDynamicAdapter = null;
    private ImageView img_weather = null;
    /**
     * Last page loaded; load-more asks for page + 1, and only dataResponse increments it, after a
     * non-empty later page arrives. Reset to 1 on refresh and on the code-20 event.
     */
    private int page = 1;
    /**
     * Built anew by each showMore call and dismissed by the menu handlers; null until the first
     * menu is opened.
     */
    private CustomDialog customDialog;
    /**
     * Index of the row whose action is in flight or whose menu is open, shared by the click
     * handlers, the menu handler and the result callbacks; a response is applied to whatever row
     * it holds when that response arrives.
     */
    private int mPosition;
    private SwipeRefreshLayout refreshLayout;


    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.layout_circle_dynamic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the isLogin subscriber runs only
        // while the view exists.
        EventBusUtil.register(this);
        mRlDynamic = mRootView.findViewById(R.id.rl_dynamic);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mRlDynamic.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);
        // Loading stays visible until the first dataResponse calls showContent.
        mLayoutStatusView.showLoading();
        mRlDynamic.addItemDecoration(new MyRecycleViewDivider(mContext, RecyclerView.VERTICAL, Utils.dp2px(8),
                R.color.line_color));
        mDynamicAdapter = new DongtaiAdapter();
        mRlDynamic.setAdapter(mDynamicAdapter);
        mDynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (R.id.img_head == view.getId()) {
                    IntentUtil.getOtherIntent(getActivity(),
                            mDynamicAdapter.getData().get(position).getUid());
                } else if (R.id.rl_play == view.getId()) {
                    Intent intent = new Intent(getActivity(), FriendsVideoActivity.class);
                    intent.putExtra("vid", mDynamicAdapter.getData().get(position).getVideo_id());
                    // The first attachment is sent as imgurl only when there is at least one.
                    if (mDynamicAdapter.getData().get(position).getAttach().size() > 0) {
                        intent.putExtra("imgurl", mDynamicAdapter.getData().get(position).getAttach().get(0));
                    }
                    startActivity(intent);
                } else if (R.id.iv_like == view.getId()) {
                    if (LoginUtil.isLogin()) {
                        Map<String, Object> map = new HashMap<>();
                        // type 2 is sent when the row is already marked good (is_good non-zero),
                        // otherwise 1; for example, is_good 1 gives type 2, and likeResult then
                        // lowers the count.
                        int type = mDynamicAdapter.getData().get(position).getIs_good() != 0 ? 2 : 1;
                        map.put("cid", mDynamicAdapter.getData().get(position).getCid());
                        map.put("uid", LoginUtil.getUid());
                        map.put("type", type);
                        // Stored before the call so likeResult can find this row again.
                        mPosition = position;
                        mPresenter.dyLike(map, type);
                    } else {
                        IntentUtil.goToLogin(getActivity());
                    }
                } else if (R.id.tv_like == view.getId()) {
                    // Same request as the iv_like branch, for the text label.
                    if (LoginUtil.isLogin()) {
                        Map<String, Object> map = new HashMap<>();
                        int type = mDynamicAdapter.getData().get(position).getIs_good() != 0 ? 2 : 1;
                        map.put("cid", mDynamicAdapter.getData().get(position).getCid());
                        map.put("uid", LoginUtil.getUid());
                        map.put("type", type);
                        mPosition = position;
                        mPresenter.dyLike(map, type);
                    } else {
                        IntentUtil.goToLogin(getActivity());
                    }
                } else if (R.id.tv_more == view.getId()) {

                    if (LoginUtil.isLogin()) {
                        mPosition = position;
                        // showMore receives the position directly for its owner check and report
                        // button, while share, ping and delete read mPosition.
                        showMore(position);
                    } else {
                        IntentUtil.goToLogin(getActivity());
                    }

                }

            }
        });
        mDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DyDetailActivity.class);
                intent.putExtra("did", mDynamicAdapter.getData().get(position).getCid());
                startActivity(intent);
            }
        });

        //加载更多
        mDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last loaded one without advancing page; with page 3
                // this requests 4, and page becomes 4 only when dataResponse gets rows.
                getData(page + 1);
            }
        }, mRlDynamic);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so dataResponse treats the result as a fresh first
                // page.
                page = 1;
                getData(page);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // page starts at 1, so this is the first-page load.
        getData(page);
    }

    private void getData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // uid is sent only for a logged-in user; anonymous loads carry only the page.
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        mPresenter.requestHomeData(map, page);

    }

    @Override
    protected DyListPresenter getPresenter() {
        return new DyListPresenter(this);
    }

    /**
     * Shared by the share, ping and delete entries of the more menu; it dismisses the dialog
     * first, then acts on the row at mPosition.
     */
    private View.OnClickListener moreDialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            customDialog.dismiss();
            if (R.id.tv_share == v.getId()) {
                DyMainListBean.DataBean dataBean = mDynamicAdapter.getData().get(mPosition);
                ShareBean shareBean;
                // The first attachment becomes the share image when present; otherwise an empty
                // string is passed.
                if (dataBean.getAttach() != null && dataBean.getAttach().size() > 0) {
                    shareBean = new ShareBean("http://m.share-host.example/share/dynamic-detail.html?cid=" + dataBean.getCid(),
                            dataBean.getCid(), dataBean.getAttach().get(0), dataBean.getText(), "航拍网圈子", 4);
                } else {
                    shareBean = new ShareBean("http://m.share-host.example/share/dynamic-detail.html?cid=" + dataBean.getCid(),
                            dataBean.getCid(), "", dataBean.getText(), "航拍网圈子", 4);
                }
                ShareUtils.shareWithChat(mRlDynamic, getActivity(), shareBean);
            } else if (R.id.tv_ping == v.getId()) {
                Map<String, Object> map = new HashMap<>();
                map.put("artid", mDynamicAdapter.getData().get(mPosition).getCid());
                map.put("uid", LoginUtil.getUid());
                map.put("type", 2);
                map.put("status", "1");
                // The 1 is echoed back to pingResult, which does not read it.
                mPresenter.dyPing(map, 1);
            } else if (R.id.tv_delete == v.getId()) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", LoginUtil.getUid());
                map.put("cid", mDynamicAdapter.getData().get(mPosition).getCid());
                // On success, deleteResponse removes the row at mPosition.
                mPresenter.dyDelete(map);
            }
        }
    };

    private void showMore(int pos) {
        View view = View.inflate(getActivity(), R.layout.dialog_dongtai_item_more, null);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        // The row's uid is turned into a String to compare with the logged-in uid; a match shows
        // lay_mine and hides lay_other, otherwise the reverse.
        if (LoginUtil.getUid().equals(String.valueOf(mDynamicAdapter.getData().get(pos).getUid()))) {
            view.findViewById(R.id.lay_other).setVisibility(View.GONE);
            view.findViewById(R.id.lay_mine).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.lay_other).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lay_mine).setVisibility(View.GONE);
        }
        tvDelete.setOnClickListener(moreDialogClick);
        view.findViewById(R.id.tv_share).setOnClickListener(moreDialogClick);
        // The report button uses the captured pos rather than mPosition, and dismisses the dialog
        // after starting the report screen.
        view.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("module", "2");
                bundle.putString("p_id", mDynamicAdapter.getData().get(pos).getCid());
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                customDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_ping).setOnClickListener(moreDialogClick);
        customDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)
                .setItemWidth(0.5f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        customDialog.show();
    }

    @Override
    public void dataResponse(DyMainListBean dyMainListBean, int pageNum) {
        // Content is shown and the refresh spinner stopped before the code is checked, so both
        // happen on errors too.
        mLayoutStatusView.showContent();
        refreshLayout.setRefreshing(false);
        if (dyMainListBean.getCode() == 200) {
            if (dyMainListBean.getData() != null && dyMainListBean.getData().size() > 0) {
                // Later pages append and advance page; with page 1, a request for page 2 that
                // returns 10 rows makes page 2 and completes the adapter's load-more state.
                if (pageNum > 1) {
                    page++;
                    mDynamicAdapter.addData(dyMainListBean.getData());
                    mDynamicAdapter.loadMoreComplete();
                } else {
                    mDynamicAdapter.setNewData(dyMainListBean.getData());
                }
            } else {
                // An empty or null list ends load-more for any page, including page 1, where the
                // existing rows are left in place.
                mDynamicAdapter.loadMoreEnd();
            }
        } else {
            // A non-200 code on page 1 switches to the empty status; on later pages it only ends
            // load-more.
            if (pageNum == 1) {
                mLayoutStatusView.showEmpty();
            } else {
                mDynamicAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void deleteResponse(SimpleResponse simpleResponse) {
        if (simpleResponse.code == 200) {
            // Removes by mPosition, then redraws the whole list.
            mDynamicAdapter.getData().remove(mPosition);
            mDynamicAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void likeResult(SimpleResponse simpleResponse, int type) {
        if (simpleResponse.code == 200) {
            DyMainListBean.DataBean dataBean = mDynamicAdapter.getData().get(mPosition);
            // The toggle follows the row's current is_good, not the type argument; when liked, the
            // count drops by one and the user's entry is removed from like_arr.
            if (dataBean.getIs_good() != 0) {
                dataBean.setGood(dataBean.getGood() - 1);
                dataBean.setIs_good(0);
                for (DyMainListBean.DataBean.LikeArrBean likeArrBean : dataBean.getLike_arr()) {
                    if (LoginUtil.getUid().equals(likeArrBean.getOther_uid())) {
                        dataBean.getLike_arr().remove(likeArrBean);
                        // Breaking right after the removal stops the for-each from stepping over
                        // the modified list, which would otherwise throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            } else {
                dataBean.setIs_good(1);
                dataBean.setGood(dataBean.getGood() + 1);
                // Otherwise the user is appended to like_arr with their uid and nickname, and the
                // count rises by one.
                DyMainListBean.DataBean.LikeArrBean arrBean = new DyMainListBean.DataBean.LikeArrBean(LoginUtil.getUid(), LoginUtil.getNick());
                dataBean.getLike_arr().add(arrBean);
            }
            mDynamicAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void pingResult(SimpleResponse simpleResponse, int type) {
        if (simpleResponse.code == 200) {
            ToastUtils.showShort("屏蔽成功");
            // Uses the adapter's own remove for the row at mPosition.
            mDynamicAdapter.remove(mPosition);
        } else {
            ToastUtils.showShort(simpleResponse.msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(MessageEvent event) {
        // Code 20 reloads from the first page; page is reset so the next load-more asks for page
        // 2.
        if (20 == event.getCode()) {
            page = 1;
            getData(1);
        }
    }

    /**
     * Left empty; load-more calls requestHomeData, so later pages also arrive through
     * dataResponse.
     */
    @Override
    public void getMoreResponse(DyMainListBean dyMainListBean) {

    }
}
