/*
 * Shows the signed-in user's own feed posts in a paged, pull-to-refresh list and lets them open,
 * play, like or delete a post. initView wires the list, adapter and listeners, and onLazyInitView
 * loads the first page. getFlyList serves both refresh and load-more, and it advances the shared
 * page counter only when a later page returns rows. A like tap stores the tapped row in mPosition
 * before dyLike sends the request, and likeResult then edits that row in place. Deleting goes
 * through showMore, whose dialog calls delete with the row's position.
 */
package com.garteren.uav.module.mine.business.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.FriendsVideoActivity;
import com.garteren.uav.module.circletwo.adapter.DongtaiAdapter;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.module.circletwo.bean.DyMainListBean;
import com.garteren.uav.module.circletwo.business.DyDetailActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NavigationLayout;
import com.rayhahah.dialoglib.CustomDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MyDyFragment extends BaseFragment {

    private static final String TAG = "InfoAllFragment";
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView mRlFly;
    private NavigationLayout navigationLayout;
    /**
     * Highest page loaded so far. Pull-to-refresh resets it to 1, and it rises only after a page
     * above 1 comes back with rows, so a failed load-more retries the same page number.
     */
    private int page = 1;
    private DongtaiAdapter mDynamicAdapter;
    /**
     * Row of the last like tap, read by likeResult when the response arrives; a second tap before
     * then overwrites it.
     */
    private int mPosition;
    /**
     * Kept in a field so the delete button's listener, which is created before the dialog is
     * built, can dismiss it when clicked.
     */
    private CustomDialog customDialog;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_recycleview_with_title;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mRlFly = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        mLayoutStatusView = mRootView.findViewById(R.id.multipleStatusView);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page; getFlyList replaces the adapter data
                // instead of appending when pageNum is 1.
                page = 1;
                getFlyList(page);
            }
        });

        navigationLayout = mRootView.findViewById(R.id.navigation);
        navigationLayout.setTitle("我的动态");
        navigationLayout.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Separates rows with an 8dp gap drawn in line_color.
        mRlFly.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(8), R.color.line_color));
        mDynamicAdapter = new DongtaiAdapter();
        mRlFly.setAdapter(mDynamicAdapter);

        mDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DyDetailActivity.class);
                // The detail screen receives the post's cid under the key "did".
                intent.putExtra("did", mDynamicAdapter.getData().get(position).getCid());
                startActivity(intent);
            }
        });

        mDynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_more) {
                    showMore(position);
                } else if (id == R.id.rl_play) {

                    Intent intent = new Intent(getActivity(), FriendsVideoActivity.class);
                    intent.putExtra("vid", mDynamicAdapter.getData().get(position).getVideo_id());
                    // A cover image is passed only when the post has at least one attachment, and
                    // the first one is used.
                    if (mDynamicAdapter.getData().get(position).getAttach().size() > 0) {
                        intent.putExtra("imgurl", mDynamicAdapter.getData().get(position).getAttach().get(0));
                    }
                    startActivity(intent);
                } else if (id == R.id.iv_like || id == R.id.tv_like) {

                    if (LoginUtil.isLogin()) {
                        int type;
                        Map<String, Object> map = new HashMap<>();
                        // is_good of 0 means the post is not yet liked, so type 1 asks to like it;
                        // any other value sends type 2 to undo the like.
                        if (mDynamicAdapter.getData().get(position).getIs_good() == 0) {
                            type = 1;
                        } else {
                            type = 2;
                        }
                        map.put("cid", mDynamicAdapter.getData().get(position).getCid());
                        map.put("uid", LoginUtil.getUid());
                        map.put("type", type);
                        // Saved before the request because the success callback gets only the
                        // response and type, not the row.
                        mPosition = position;
                        dyLike(map, type);
                    } else {
                        IntentUtil.goToLogin(getActivity());
                    }
                }
            }
        });

        mDynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one loaded, e.g. page 2 while page is 1; page
                // itself changes only once that page returns rows.
                getFlyList(page + 1);
            }
        }, mRlFly);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // First load once the fragment is lazily initialised; page is still 1 here.
        getFlyList(page);
    }

    /**
     * Sends the like or unlike request; a failure is only logged and the row stays unchanged.
     */
    public void dyLike(Map<String, Object> map, int type) {
        addSubscription(CircleTwoApiFactory.dyLike(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                likeResult(simpleResponse, type);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * On code 200 this flips the row at mPosition based on its current is_good, not on type. A
     * liked row loses one from good and loses the current user's entry in like_arr. An unliked row
     * gains one and gets a new entry built from the user's uid and nick. Any other code shows the
     * server message as a toast.
     */
    public void likeResult(SimpleResponse response, int type) {
        if (response.code == 200) {
            DyMainListBean.DataBean dataBean = mDynamicAdapter.getData().get(mPosition);
            if (dataBean.getIs_good() != 0) {
                dataBean.setGood(dataBean.getGood() - 1);
                dataBean.setIs_good(0);

                // Removes the first entry whose other_uid matches the current uid. The break ends
                // the loop right after the removal, so the for-each iterator is never advanced
                // over the changed list.
                for (DyMainListBean.DataBean.LikeArrBean item : dataBean.getLike_arr()) {
                    if (LoginUtil.getUid().equals(item.getOther_uid())) {
                        dataBean.getLike_arr().remove(item);
                        break;
                    }
                }
            } else {
                dataBean.setIs_good(1);
                dataBean.setGood(dataBean.getGood() + 1);

                DyMainListBean.DataBean.LikeArrBean arrBean = new DyMainListBean.DataBean.LikeArrBean(LoginUtil.getUid(), LoginUtil.getNick());
                dataBean.getLike_arr().add(arrBean);
            }
            // Redraws the whole list so the like count and liker names update.
            mDynamicAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(response.msg);
        }
    }


    /**
     * Opens a centred dialog that closes on an outside touch; its delete button closes the dialog
     * and deletes the row at adapterPosition.
     */
    private void showMore(int adapterPosition) {

        View view = View.inflate(getActivity(), R.layout.dialog_question_more, null);
        TextView mTvDelete = view.findViewById(R.id.tv_delete);

        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                delete(adapterPosition);
            }
        });

        customDialog = new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTouchOutside(true)
                .setItemWidth(.5f)
                .setDialogGravity(Gravity.CENTER)
                .build();
        customDialog.show();
    }

    /**
     * Loads one page of the user's posts and adds uid only when logged in. On code 200 with rows,
     * page 1 replaces the list, while a later page appends, raises page and ends the load-more
     * spinner. Code 200 with no rows marks loading as finished. A non-200 code shows the empty
     * view on page 1 and ends loading on later pages.
     */
    void getFlyList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        if (LoginUtil.isLogin()) {
            map.put("uid", LoginUtil.getUid());
        }
        addSubscription(MineApiFactory.getMyDyList(map).subscribe(new Consumer<DyMainListBean>() {
            @Override
            public void accept(DyMainListBean bean) throws Exception {
                // Stops the refresh spinner and shows the content view for every response, before
                // the code is checked.
                refreshLayout.setRefreshing(false);
                mLayoutStatusView.showContent();
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        if (pageNum > 1) {
                            page++;
                            mDynamicAdapter.addData(bean.getData());
                            mDynamicAdapter.loadMoreComplete();
                        } else {
                            mDynamicAdapter.setNewData(bean.getData());
                        }
                    } else {
                        // This is reached on page 1 too, so an empty first page keeps the
                        // adapter's previous rows and only marks loading finished.
                        mDynamicAdapter.loadMoreEnd();
                    }
                } else {
                    if (pageNum == 1) {
                        mLayoutStatusView.showEmpty();
                    } else {
                        mDynamicAdapter.loadMoreEnd();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.i(TAG, "accept: " + throwable);
                refreshLayout.setRefreshing(false);
                // Only load-more failures go to the adapter, which then offers a retry; a page 1
                // failure just stops the spinner.
                if (pageNum > 1) {
                    mDynamicAdapter.loadMoreFail();
                }
            }
        }));
    }

    /**
     * Deletes the post at pos by its cid and the user's uid. The position is captured when the
     * dialog opens and is used again when the response arrives.
     */
    private void delete(int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", mDynamicAdapter.getData().get(pos).getCid());
        map.put("uid", LoginUtil.getUid());

        addSubscription(MineApiFactory.deleteMyDy(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse baen) throws Exception {
                if (baen.code == 200) {
                    // Deleting the only remaining row clears the adapter and switches to the empty
                    // view instead of animating a removal.
                    if (mDynamicAdapter.getData().size() == 1) {
                        mDynamicAdapter.setNewData(null);
                        mLayoutStatusView.showEmpty();
                    } else {
                        // Removes the item from the adapter's backing list, then notifies just
                        // that position so only that row animates out.
                        mDynamicAdapter.getData().remove(pos);
                        mDynamicAdapter.notifyItemRemoved(pos);
                    }
                } else {
                    ToastUtils.showShort(baen.msg);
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
     * No presenter; requests go straight through the API factories.
     */
    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

}
