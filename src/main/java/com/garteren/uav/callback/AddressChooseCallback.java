/*
 * Receives a chosen province, city and county, using the picker library's entity types.
 */
package com.garteren.uav.callback;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public interface AddressChooseCallback {
    void onAddressClick(Province province, City city, County county);
}
