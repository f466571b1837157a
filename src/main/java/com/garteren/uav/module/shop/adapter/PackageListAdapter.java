/*
 * Binds each PackageBean to one package row with its image, name and price. The bean's flags
 * decide the rest: showCheck shows or hides the radio button, canDelete does the same for the
 * delete icon, and isCheck sets both the radio state and the top area's background. The delete
 * icon and the radio button report child clicks, so the host reacts to a selection or removal and
 * then rebinds.
 */
package com.garteren.uav.module.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.shop.bean.PackageBean;
import com.garteren.uav.util.GlideUtil;

public class PackageListAdapter extends BaseQuickAdapter<PackageBean, BaseViewHolder> {
    public PackageListAdapter() {
        super(R.layout.layout_package);

    }

    @Override
    protected void convert(BaseViewHolder helper, PackageBean item) {
        ConstraintLayout layoutTop = helper.getView(R.id.lay_top);
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.radio_pac);
        RadioButton radioButton = helper.getView(R.id.radio_pac);
        helper.getView(R.id.radio_pac).setVisibility(item.showCheck ? View.VISIBLE : View.GONE);
        GlideUtil.loadSimple(mContext, item.getImg(), (ImageView) helper.getView(R.id.img_package));
        helper.setText(R.id.tv_package_name, item.getName());
        helper.getView(R.id.img_delete).setVisibility(item.canDelete ? View.VISIBLE : View.GONE);
        // getPrice must hold a numeric string because parseFloat throws on anything else; a price
        // of "0" or below shows the fallback label instead of an amount.
        if (Float.parseFloat(item.getPrice()) > 0) {
            helper.setText(R.id.tv_package_price, "¥" + item.getPrice());
        } else {
            helper.setText(R.id.tv_package_price, "面议");
        }

        // The check state and background are set on every bind, so a recycled row never keeps the
        // highlight of its previous item.
        radioButton.setChecked(item.isCheck);
        layoutTop.setBackgroundResource(item.isCheck ? R.drawable.shape_package_select : R.drawable.shape_grey_stroke_four);
    }
}
