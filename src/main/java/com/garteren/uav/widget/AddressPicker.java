/*
 * Feeds a three-column linkage picker from a province list. The nested provider turns the selected
 * province and city indexes into name lists for the next columns, and onLinkagePicked maps the
 * chosen indexes back to Province, City and County objects for the listener. The provider's
 * hideCounty flag is shared with the picker and makes it two-column. Hiding the province is done
 * only by zeroing the first column's weight. setSelectedItem resolves names to indexes with loose
 * prefix matching.
 */
package com.garteren.uav.widget;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.LinkagePicker;

/**
 * 省 / 市 / 区三级联动地址选择（可隐藏省或区一列），确定后回调 OnAddressPickListener
 */
public class AddressPicker extends LinkagePicker {

    private final AddressProvider mProvider;
    private boolean mHideProvince;
    private OnAddressPickListener mOnAddressPickListener;

    public AddressPicker(Activity activity, List<Province> provinces) {
        this(activity, new AddressProvider(provinces));
    }

    private AddressPicker(Activity activity, AddressProvider provider) {
        super(activity, provider);
        mProvider = provider;
    }

    public void setHideProvince(boolean hideProvince) {
        mHideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        mProvider.hideCounty = hideCounty;
    }

    @Override
    public void setColumnWeight(float firstColumnWeight, float secondColumnWeight, float thirdColumnWeight) {
        // mHideProvince takes effect only through this weight, so it has to be set before
        // setColumnWeight is called.
        super.setColumnWeight(mHideProvince ? 0 : firstColumnWeight, secondColumnWeight, thirdColumnWeight);
    }

    /**
     * Unmatched or empty names fall back to index 0. For example, an unknown city under a found
     * province selects that province's first city. A missed upper level leaves an empty list below
     * it, so the lower lookups also miss.
     */
    public void setSelectedItem(String province, String city, String county) {
        int first = indexOf(mProvider.provinces, province);
        List<City> cities = first >= 0 ? mProvider.provinces.get(first).getCities() : new ArrayList<>();
        int second = indexOf(cities, city);
        List<County> counties = second >= 0 ? cities.get(second).getCounties() : new ArrayList<>();
        setSelectedIndex(Math.max(first, 0), Math.max(second, 0), Math.max(indexOf(counties, county), 0));
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        mOnAddressPickListener = onAddressPickListener;
    }

    @Override
    protected void onLinkagePicked() {
        // Returning here keeps the get below from running on an empty list.
        if (mOnAddressPickListener == null || mProvider.provinces.isEmpty()) {
            return;
        }
        Province province = mProvider.provinces.get(getSelectedFirstIndex());
        City city = itemAt(province.getCities(), getSelectedSecondIndex());
        // County stays null when the county column is hidden or the city index is out of range, so
        // listeners receive null city and county in those cases.
        County county = mProvider.hideCounty || city == null ? null : itemAt(city.getCounties(), getSelectedThirdIndex());
        mOnAddressPickListener.onAddressPicked(province, city, county);
    }

    /**
     * Bounded lookup that returns null for a null list or an index outside 0..size-1 instead of
     * throwing.
     */
    private static <T> T itemAt(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /**
     * Returns the first area whose name equals the query or where either name is a prefix of the
     * other, so "Jiangsu" matches "Jiangsu Province" and the reverse. Null or empty input gives
     * -1.
     */
    private static int indexOf(List<? extends Area> areas, String name) {
        if (areas == null || name == null || name.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < areas.size(); i++) {
            String areaName = areas.get(i).getName();
            if (areaName != null && (areaName.equals(name) || areaName.startsWith(name) || name.startsWith(areaName))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null list yields an empty list, so a missing province or city shows an empty column.
     */
    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        if (areas != null) {
            for (Area area : areas) {
                names.add(area.getName());
            }
        }
        return names;
    }

    private static class AddressProvider implements DataProvider {

        final List<Province> provinces;
        boolean hideCounty;

        AddressProvider(List<Province> provinces) {
            this.provinces = provinces;
        }

        @Override
        public boolean isOnlyTwo() {
            return hideCounty;
        }

        @Override
        public List<String> provideFirstData() {
            return names(provinces);
        }

        @Override
        public List<String> provideSecondData(int firstIndex) {
            Province province = itemAt(provinces, firstIndex);
            return names(province == null ? null : province.getCities());
        }

        @Override
        public List<String> provideThirdData(int firstIndex, int secondIndex) {
            Province province = itemAt(provinces, firstIndex);
            City city = province == null ? null : itemAt(province.getCities(), secondIndex);
            return names(city == null ? null : city.getCounties());
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
