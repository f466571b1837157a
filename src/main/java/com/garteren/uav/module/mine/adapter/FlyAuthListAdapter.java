/*
 * Builds license cards from AuthListbean.DataBean. A background is picked from the string type,
 * then either the "have" layout (holder name, number, head image) or the "no" layout is shown,
 * depending on whether aid is nonzero. The action button text follows status, and three action
 * views report clicks to the host through child-click callbacks.
 */
package com.garteren.uav.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.mine.bean.AuthListbean;
import com.garteren.uav.util.GlideUtil;

public class FlyAuthListAdapter extends BaseQuickAdapter<AuthListbean.DataBean, BaseViewHolder> {
    public FlyAuthListAdapter() {
        super(R.layout.item_fly_auth_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthListbean.DataBean item) {
        helper.addOnClickListener(R.id.tv_go_auth);
        helper.addOnClickListener(R.id.tv_look);
        helper.addOnClickListener(R.id.tv_exam);
        ImageView bg = helper.getView(R.id.img_bg);
        // Type "1" selects ASFC, "2" selects AOPA, and anything else, null included, selects UTC;
        // this is the same mapping as DataBean.getTitle.
        if ("1".equals(item.getType())) {
            bg.setImageResource(R.drawable.icon_auth_asfc);
        } else if ("2".equals(item.getType())) {
            bg.setImageResource(R.drawable.icon_auth_aopa);
        } else {
            bg.setImageResource(R.drawable.icon_auth_utc);
        }
        // An aid of 0, which is the default for a placeholder built with DataBean(String), means
        // no license is on file, so the "no" layout shows and tv_look is hidden.
        boolean have = item.getAid() != 0;
        helper.getView(R.id.lay_have).setVisibility(have ? View.VISIBLE : View.GONE);
        helper.getView(R.id.lay_no).setVisibility(have ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_look).setVisibility(have ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_have_title, item.getTitle());
        helper.setText(R.id.tv_no_title, item.getTitle());
        // Holder name, number and head are filled only when a license exists; otherwise their
        // layout is hidden.
        if (have) {
            helper.setText(R.id.tv_nick, item.getName());
            helper.setText(R.id.tv_num, "编号：" + item.getNumber());
            GlideUtil.loadhead(mContext, item.getHead(), (ImageView) helper.getView(R.id.img_head));
        }
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_go_auth, "审核中");
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.tv_go_auth, "重新认证");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_go_auth, "未通过，重新认证");
        } else {
            helper.setText(R.id.tv_go_auth, "去认证");
        }
    }
}
