/*
 * Turns the update server's JSON into the update library's entity. A response with code 200 yields
 * the version name, notes, download URL, size and force flag; any other response yields null.
 */
package com.garteren.uav.util;

import com.google.gson.Gson;
import com.garteren.uav.bean.UpdateBean;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 自定义更新解析器
 */
public class CustomUpdateParser  implements IUpdateParser {
    private boolean update = false;
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        UpdateBean updateDto = new Gson().fromJson(json, UpdateBean.class);
        if (null != updateDto && updateDto.getCode() == 200) {
            // An update is flagged only when the installed version code is lower than the server's
            // app_code; an equal or higher code leaves the flag as it was.
            if (Utils.getVersionCode()< updateDto.getData().getApp_code()) {
                update= true;
            }

            return new UpdateEntity()
                    .setForce(updateDto.getData().isIs_force())
                    .setHasUpdate(update)
                    .setVersionName(updateDto.getData().getApp_version())
                    .setUpdateContent(updateDto.getData().getApp_content())
                    .setDownloadUrl(updateDto.getData().getApp_url())
                    .setSize(updateDto.getData().getApp_size())
                    ;
        }
        return null;
    }
}
