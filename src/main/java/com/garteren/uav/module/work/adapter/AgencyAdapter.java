/*
 * Supplies BrandBean rows to a list through the quick-adapter base, which inflates the item_agency
 * layout for each row and calls convert to bind it.
 */
package com.garteren.uav.module.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteren.uav.R;
import com.garteren.uav.module.work.bean.BrandBean;

/*
*品牌代理
*/

public class AgencyAdapter extends BaseQuickAdapter<BrandBean,BaseViewHolder> {
    public AgencyAdapter(){
        super(R.layout.item_agency);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean item) {

    }
}
