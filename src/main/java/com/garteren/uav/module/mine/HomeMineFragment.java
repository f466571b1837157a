/*
 * Shows the signed-in user's profile summary on the "mine" tab and routes taps on its entries.
 * Each time the fragment becomes visible, or the user pulls to refresh, getData either resets the
 * header to its signed-out look or requests the profile summary and the unread count. The profile
 * answer is kept in mDataBean, which onClick and hasShop read to choose the team and shop
 * destinations. onClick lets the points shop, the activity entry and the overflow menu through
 * without a login, and sends every other tap to the login screen while signed out.
 */
package com.garteren.uav.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import com.garteren.uav.R;
import com.garteren.uav.chat.ConversationListActivity;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.databinding.FragmentHomeMineBinding;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.AllTeamActivity;
import com.garteren.uav.module.circletwo.ClientOrderActivity;
import com.garteren.uav.module.circletwo.business.shop.server.ServerOrderListFragment;
import com.garteren.uav.module.course.CourseRecordActivity;
import com.garteren.uav.module.mine.api.MineApiFactory;
import com.garteren.uav.module.mine.bean.HomepageTopBean;
import com.garteren.uav.module.mine.business.me.AboutFragment;
import com.garteren.uav.util.GlideUtil;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.util.Utils;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */
public class HomeMineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in initView from mRootView; every other method assumes initView has already run.
     */
    private FragmentHomeMineBinding binding;
    /**
     * Null while signed out and before the first successful profile answer; hasShop and the team
     * entry treat null as "no shop" and "no team".
     */
    private HomepageTopBean.DataBean mDataBean;

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_home_mine;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = FragmentHomeMineBinding.bind(mRootView);
        // Pull-to-refresh reuses getData, so the refresh and the visible-again paths load the same
        // data.
        binding.refreshLayout.setOnRefreshListener(this::getData);
        // Every view here shares this fragment's onClick, which tells them apart by id; a new
        // clickable entry has to be added to this array to reach onClick.
        View[] views = {binding.headLayout, binding.imgHead, binding.userName, binding.infoMineHome, binding.nodataLayout,
                binding.tvMedal, binding.infoAuthenticationCenter, binding.infoIntegral, binding.tvMyIntegral,
                binding.infoInvite, binding.tvPromotion, binding.infoShop, binding.infoWallet, binding.tvMyDy,
                binding.tvMyMsg, binding.tvMyQuestion, binding.tvMyTeam, binding.tvMyWork, binding.tvAssociation,
                binding.saleAndBuyLayout, binding.buyText, binding.saleText, binding.mainNowCourse, binding.courseTitle,
                binding.courseImg, binding.scheduleText, binding.activityImg, binding.activityTitle,
                binding.activityText, binding.tvSelectMore};
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloading on every return to the tab picks up a login or logout that happened on another
        // screen.
        getData();
    }

    private void getData() {
        boolean login = LoginUtil.isLogin();
        binding.nodataLayout.setVisibility(login ? View.GONE : View.VISIBLE);
        if (!login) {
            // Clearing the cached profile keeps hasShop and the team entry from using the previous
            // user's ids after logout.
            mDataBean = null;
            binding.refreshLayout.setRefreshing(false);
            binding.userName.setText("登录/注册");
            binding.userId.setText("");
            binding.mainSignatureText.setText("");
            binding.tvAuth.setText("");
            GlideUtil.loadhead(mContext, "", binding.imgHead);
            binding.tvMessageNum.setMessageNumber(0);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        // The profile and unread requests run independently with the same uid map; only the
        // profile request stops the refresh spinner, on success and on error alike.
        addSubscription(MineApiFactory.getMineTop(map).subscribe(bean -> {
            binding.refreshLayout.setRefreshing(false);
            if (bean.getCode() == 200) {
                mDataBean = bean.getData();
                GlideUtil.loadhead(mContext, mDataBean.getAvatar(), binding.imgHead);
                binding.userName.setText(mDataBean.getNickname());
                binding.userId.setText("ID:" + mDataBean.getUid());
                binding.mainSignatureText.setText(mDataBean.getSig());
                // With city "Suzhou" and lvl "3" the label reads "Suzhou I 3"; a null, blank or
                // "null" city leaves just "3".
                binding.tvAuth.setText(Utils.isNullString(mDataBean.getCity()) ? mDataBean.getLvl() : mDataBean.getCity() + " I " + mDataBean.getLvl());
            } else {
                ToastUtils.showShort(bean.getMsg());
            }
        }, e -> {
            binding.refreshLayout.setRefreshing(false);
            RLog.e(e);
        }));
        addSubscription(MineApiFactory.getUnreadMessage(map).subscribe(bean -> {
            if (bean.getCode() == 200) {
                // The badge is the sum of both counts, e.g. 2 notices and 3 reminders give 5; a
                // non-200 answer leaves the badge as it was.
                binding.tvMessageNum.setMessageNumber(bean.getData().getNotice() + bean.getData().getRemind());
            }
        }, e -> RLog.e(e)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These three entries are handled before the login check, so they work while signed out.
        if (id == R.id.info_integral) {
            IntentUtil.goScoreShop(mContext);
            return;
        } else if (id == R.id.activity_img || id == R.id.activity_title || id == R.id.activity_text) {
            IntentUtil.noticeJump("12", "", mContext);
            return;
        } else if (id == R.id.tv_select_more) {
            showMore(v);
            return;
        }
        // Every entry below needs a login; a signed-out tap only opens the login screen.
        if (!LoginUtil.isLogin()) {
            IntentUtil.goToLogin(mContext);
            return;
        }
        if (id == R.id.head_layout || id == R.id.img_head || id == R.id.user_name || id == R.id.info_mine_home
                || id == R.id.nodata_layout) {
            IntentUtil.getOtherIntent(mContext, LoginUtil.getUid());
        } else if (id == R.id.tv_medal) {
            IntentUtil.goToWebview(mContext, "https://m.app.example/app/medal-personal.html?uid=" + LoginUtil.getUid());
        } else if (id == R.id.info_authentication_center) {
            IntentUtil.goAuthCenter(mContext);
        } else if (id == R.id.tv_my_integral || id == R.id.info_wallet) {
            IntentUtil.goTaskCenter(mContext);
        } else if (id == R.id.info_invite || id == R.id.tv_promotion) {
            IntentUtil.goToWebview(mContext, "https://m.site.example/tgzx/#/");
        } else if (id == R.id.info_shop) {
            // With a shop the user manages it, otherwise the tap leads to opening one.
            if (hasShop()) {
                IntentUtil.goShopManage(mContext);
            } else {
                IntentUtil.goOpenShop(mContext);
            }
        } else if (id == R.id.tv_my_dy) {
            MineContainerActivity.start(mContext, MineContainerActivity.PAGE_DY);
        } else if (id == R.id.tv_my_question) {
            MineContainerActivity.start(mContext, MineContainerActivity.PAGE_QUESTION);
        } else if (id == R.id.tv_my_msg) {
            startActivity(new Intent(mContext, ConversationListActivity.class));
        } else if (id == R.id.tv_my_team) {
            // A blank, "null" or "0" team id means no team, and the tap lists all teams instead.
            if (mDataBean != null && !Utils.isNullString(mDataBean.getUser_tid()) && !"0".equals(mDataBean.getUser_tid())) {
                IntentUtil.getToTeam(mContext, mDataBean.getUser_tid());
            } else {
                startActivity(new Intent(mContext, AllTeamActivity.class));
            }
        } else if (id == R.id.tv_my_work) {
            startActivity(new Intent(mContext, MyWorkActivity.class));
        } else if (id == R.id.tv_association) {
            startActivity(new Intent(mContext, MyCreationCenterActivity.class));
        } else if (id == R.id.sale_and_buy_layout || id == R.id.buy_text) {
            startActivity(new Intent(mContext, ClientOrderActivity.class));
        } else if (id == R.id.sale_text) {
            if (hasShop()) {
                // hasShop returned true, so mDataBean is non-null here and its tid is a real shop
                // id.
                start(ServerOrderListFragment.newInstance(mDataBean.getTid()));
            } else {
                IntentUtil.goOpenShop(mContext);
            }
        } else if (id == R.id.main_now_course || id == R.id.course_title || id == R.id.course_img || id == R.id.schedule_text) {
            startActivity(new Intent(mContext, CourseRecordActivity.class));
        }
    }

    /**
     * A tid of "77" counts as a shop; null data, a blank tid, "null" or "0" do not.
     */
    private boolean hasShop() {
        return mDataBean != null && !Utils.isNullString(mDataBean.getTid()) && !"0".equals(mDataBean.getTid());
    }

    /**
     * Item ids 1 to 3 are the collection, account security and about entries; only "about" (id 3)
     * opens without a login, and id 1 or 2 picks the collection or security page.
     */
    private void showMore(View anchor) {
        PopupMenu menu = new PopupMenu(mContext, anchor);
        menu.getMenu().add(0, 1, 0, "我的收藏");
        menu.getMenu().add(0, 2, 1, "账号与安全");
        menu.getMenu().add(0, 3, 2, "关于我们");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 3) {
                start(new AboutFragment());
            } else if (!LoginUtil.isLogin()) {
                IntentUtil.goToLogin(mContext);
            } else {
                MineContainerActivity.start(mContext, item.getItemId() == 1 ? MineContainerActivity.PAGE_COLLECT : MineContainerActivity.PAGE_SECURITY);
            }
            return true;
        });
        menu.show();
    }
}
