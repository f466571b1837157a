/*
 * Shows one item's header (image, title, author name and time) above a paged list of users, and
 * lets the viewer open a user's profile or follow and unfollow them from the list. The arguments
 * bundle supplies artid, type and, when type is 2, artcid. getFirstData sends these with the uid
 * and page number, fills the header from the response's info block, and either replaces or appends
 * the list. The page field is shared between the load-more listener and getFirstData, and
 * memFllower flips a row's is_follow flag after the server accepts the change.
 */
package com.garteren.uav.module.mine.business.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.mine.adapter.FensAdapter;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.LikeListBean;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.garteren.uav.widget.MyRecycleViewDivider;
import com.garteren.uav.widget.NiceImageView;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.DateTimeUitl;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class LikeListFragment extends BaseFragment {

    private NavigationNoMargin mNavigation;
    private TextView mTvTitle,mTvSign;
    private NiceImageView mImgPic;
    private RecyclerView mRlFens;
    private FensAdapter homeFirstAdapter;

    /**
     * Last page successfully shown. Load-more asks for page + 1, and only a non-empty later page
     * advances it, so an empty or failed request leaves it unchanged and a retry asks for the same
     * number.
     */
    private int page = 1;

    /**
     * Stores the given bundle as the arguments; getFirstData reads artid, type and artcid from it
     * on every request, so it must not be null.
     */
    public static LikeListFragment newInstance(Bundle args) {
        LikeListFragment fragment = new LikeListFragment();

        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_like_list;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mNavigation.setLeftClick(v -> getActivity().finish());

        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mTvSign = mRootView.findViewById(R.id.tv_sign);
        mImgPic = mRootView.findViewById(R.id.img_pic);
        mRlFens = mRootView.findViewById(R.id.rl_fens);

        mRlFens.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRlFens.addItemDecoration(new MyRecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dp2px(1), R.color.line_color));
        homeFirstAdapter = new FensAdapter();
        mRlFens.setAdapter(homeFirstAdapter);
        // Each scroll-to-end requests the page after the last one shown, e.g. page 3 once pages 1
        // and 2 have loaded.
        homeFirstAdapter.setOnLoadMoreListener(() -> getFirstData(page + 1), mRlFens);
        homeFirstAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_head:
                        IntentUtil.getOtherIntent(getActivity(), String.valueOf(homeFirstAdapter.getData().get(position).getUid()));
                        break;
                    case R.id.btn_attention:
                        Map<String, Object> map = new HashMap<>();
                        // 1 = follow, 2 = unfollow
                        int type;
                        // A current is_follow of 0 becomes a follow request (type 1), and any
                        // other value becomes an unfollow (type 2); the same type is passed to
                        // memFllower so the row can be updated once the server answers.
                        if (homeFirstAdapter.getData().get(position).getIs_follow() == 0) {
                            type = 1;
                        } else {
                            type = 2;
                        }
                        map.put("other_uid", homeFirstAdapter.getData().get(position).getUid());
                        map.put("uid", LoginUtil.getUid());
                        map.put("type", type);
                        memFllower(map, type, position);
                        break;
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page loads when the fragment is first lazily shown, not in initView.
        getFirstData(page);
    }

    @SuppressLint("CheckResult")
    private void getFirstData(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("page", pageNum);
        map.put("artid", getArguments().getString("artid"));
        // artcid is sent only when the launching arguments carry type 2; for any other type only
        // artid identifies the target.
        if (getArguments().getInt("type") == 2) {
            map.put("artcid", getArguments().getString("artcid"));
        }

        MineApiFactory.getLikeList(map).subscribe(bean -> {
            if (bean.getCode() == 200) {
                LikeListBean.DataBean.InfoBean infoBean = bean.getData().getInfo();
                // The header is refilled from the info block on every successful response,
                // including later pages, and the image view is hidden when no image URL comes
                // back.
                if (!Utils.isNullString(infoBean.getImg())) {
                    mImgPic.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(infoBean.getImg()).into(mImgPic);
                }else {
                    mImgPic.setVisibility(View.GONE);
                }
                mTvTitle.setText(infoBean.getTitle());
                mTvSign.setText(infoBean.getTitle_name() + "  " + DateTimeUitl.getTime(String.valueOf(infoBean.getCreate_time())));

                // Page 1 replaces the adapter data, while a later page is appended and advances
                // page. An empty list, a non-200 code or an error all end load-more with the flag
                // set to true.
                if (bean.getData() != null && bean.getData().getArr().size() > 0) {
                    if (pageNum > 1) {
                        this.page++;
                        homeFirstAdapter.addData(bean.getData().getArr());
                        homeFirstAdapter.loadMoreComplete();
                    } else {
                        homeFirstAdapter.setNewData(bean.getData().getArr());
                    }
                } else {
                    homeFirstAdapter.loadMoreEnd(true);
                }
            } else {
                homeFirstAdapter.loadMoreEnd(true);
            }
        }, e -> {
            homeFirstAdapter.loadMoreEnd(true);
            RLog.e(e);
        });
    }

    /**
     * Sends the follow or unfollow request. On code 200 it sets the row's is_follow to 1 after a
     * follow (type 1) or to 0 after an unfollow and rebinds only that row; otherwise it shows the
     * server message. The index is the adapter position captured at click time.
     */
    void memFllower(Map<String, Object> map, int type, int index) {
        addSubscription(HomeTwoApiFactory.memFollower(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse bean) throws Exception {
                if (bean.code == 200) {
                    if (type == 1) {
                        homeFirstAdapter.getData().get(index).setIs_follow(1);
                    } else {
                        homeFirstAdapter.getData().get(index).setIs_follow(0);
                    }
                    homeFirstAdapter.notifyItemChanged(index);
                } else {
                    ToastUtils.showShort(bean.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
