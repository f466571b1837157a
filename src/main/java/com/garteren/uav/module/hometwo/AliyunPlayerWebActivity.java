/*
 * Takes the article id from the serialized intent extra named data, returning 0 when that extra is
 * absent.
 */
package com.garteren.uav.module.hometwo;

import com.garteren.uav.module.work.bean.HomeNewBean;

public class AliyunPlayerWebActivity extends AliyunPlayerSkinActivity {

    @Override
    protected int getArtId() {
        HomeNewBean.DataBean data = (HomeNewBean.DataBean) getIntent().getSerializableExtra("data");
        return data == null ? 0 : data.getArtid();
    }
}
