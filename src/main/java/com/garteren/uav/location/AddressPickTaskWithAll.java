/*
 * Loads province and city lists off the main thread and then shows an address picker with them.
 * The background step reads the list stored under the "addressList1" key. Only when that list is
 * empty does it request all locations from the circle API, convert each region and its cities into
 * Province and City entries, store the result and show the picker from the response handler. When
 * the stored list is non-empty, onPostExecute reads it again and shows the picker. Both paths go
 * through back, which closes the progress dialog, prepends a nationwide entry, and applies the
 * hide flags and initial selection held in fields.
 */
package com.garteren.uav.location;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.Province;

import com.garteren.uav.bean.LocationBean;
import com.garteren.uav.module.circletwo.api.CircleTwoApiFactory;
import com.garteren.uav.util.ListDataSave;
import com.garteren.uav.widget.AddressPicker;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 使用AsyncTask异步加载所有省市数据，
 * 本地缓存为空时从网络获取并写入缓存。
 * 加载完成后弹出地址选择器，并通过回调返回选择结果
 */
public class AddressPickTaskWithAll extends AsyncTask<String, Void, ArrayList<Province>> {
    /**
     * Created in doInBackground once an activity is available; onPostExecute treats null as
     * nothing to show.
     */
    ListDataSave dataSave;
    /**
     * Weak so the task does not keep the activity alive; each use re-checks for null and stops if
     * it is gone.
     */
    private WeakReference<Activity> activityReference;
    private ProgressDialog dialog;
    private Callback callback;
    /**
     * Initial picker selection, filled from the execute arguments and left empty when not given.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    /**
     * When true, each province built from the network gets a leading "全部" city ahead of its real
     * cities; a list read back from storage is used as stored.
     */
    private boolean showAllCity = true;


    public AddressPickTaskWithAll(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    public void setHideProvince(boolean hide) {
        this.hideProvince = hide;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }


    public void setShowAllCity(boolean showAllCity) {
        this.showAllCity = showAllCity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Override
    protected void onPreExecute() {
        Activity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        // Indeterminate and cancelable; it is dismissed in back or when the fetch fails.
        dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
    }

    @Override
    protected ArrayList<Province> doInBackground(String... strings) {
        if (strings != null) {
            // Arguments are province, city and county in that order; one or two arguments leave
            // the later levels empty, and any other count, including none, keeps all three empty.
            switch (strings.length) {
                case 1:
                    selectedProvince = strings[0];
                    break;
                case 2:
                    selectedProvince = strings[0];
                    selectedCity = strings[1];
                    break;
                case 3:
                    selectedProvince = strings[0];
                    selectedCity = strings[1];
                    selectedCounty = strings[2];
                    break;
                default:
                    break;
            }
        }
        final ArrayList<Province> data = new ArrayList<>();
        try {
            Activity activity = activityReference.get();
            if (activity == null) {
                // With no activity, dataSave stays null, so onPostExecute shows nothing.
                return data;
            }

            dataSave = new ListDataSave(activity, "addressList1");

            // Only an empty stored list triggers the network request; otherwise data stays empty
            // and onPostExecute shows the stored list instead.
            if (dataSave.getDataList("addressList1", Province.class).size() <= 0) {
                CircleTwoApiFactory.getAllLocation()
                        .subscribe(new Consumer<LocationBean>() {
                            @Override
                            public void accept(LocationBean model) throws Exception {
                                for (int i = 0; i < model.getData().size(); i++) {
                                    Province province = new Province();
                                    province.setAreaId(String.valueOf(model.getData().get(i).getRegion_id()));
                                    province.setAreaName(model.getData().get(i).getRegion_name());
                                    ArrayList<City> cities = new ArrayList<>();
                                    if (showAllCity) {
                                        // Synthetic first choice meaning every city of the
                                        // province, marked with province id "-2" instead of a real
                                        // region id.
                                        City city = new City("全部");
                                        city.setProvinceId("-2");
                                        cities.add(city);
                                    }
                                    for (int j = 0; j < model.getData().get(i).getCity().size(); j++) {
                                        City city = new City(String.valueOf(model.getData().get(i).getCity().get(j).getRegion_id()), model.getData().get(i).getCity().get(j).getRegion_name());
                                        // Each city records its parent region id; for example, a
                                        // region with id 11 gives each of its cities province id
                                        // "11".
                                        city.setProvinceId(String.valueOf(model.getData().get(i).getRegion_id()));
                                        cities.add(city);
                                    }

                                    province.setCities(cities);

                                    data.add(province);
                                }
                                // Stores the converted list so later runs skip the network; the
                                // stored copy includes the "全部" entries if showAllCity was on.
                                dataSave.setDataList("addressList1", data);

                                back(data);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // Reports the failure after closing the dialog; no picker is shown
                                // on this path.
                                callback.onAddressInitFailed();
                            }
                        });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // Reads the stored list rather than using result, which stays empty whenever stored data
        // existed.
        if (dataSave != null && dataSave.getDataList("addressList1", Province.class).size() > 0) {
            back(dataSave.getDataList("addressList1", Province.class));
        }
    }

    private void back(final ArrayList<Province> result) {
        if (dialog != null) {
            dialog.dismiss();
        }

        // Prepends a nationwide choice with id "-1" and a single city also marked "-1", so index 0
        // of the picker means the whole country; this changes the list passed in.
        Province province = new Province("-1", "全国");
        final ArrayList<City> cities = new ArrayList<>();
        final City city = new City("全国");
        city.setProvinceId("-1");
        cities.add(city);
        province.setCities(cities);
        result.add(0, province);

        if (result.size() > 0) {
            Activity activity = activityReference.get();
            if (activity == null) {
                return;
            }

            AddressPicker picker = new AddressPicker(activity, result);
            picker.setHideProvince(hideProvince);
            picker.setCancelTextColor(0xFF222222);
            picker.setSubmitTextColor(0xFF222222);
            picker.setDividerColor(0xFFD5D5D5);
            picker.setTopLineColor(0xFFB5B5B5);
            picker.setTextColor(0xFF000000, 0xFFB5B5B5);
            picker.setHideCounty(hideCounty);
            if (hideCounty) {
                picker.setColumnWeight(1 / 3.0f, 2 / 3.0f);//将屏幕分为3份，省级占1份，地级占2份。
            } else {
                // With the county column shown, province takes a quarter of the width and city and
                // county three eighths each, so the weights sum to 1.
                picker.setColumnWeight(0.25f, 0.375f, 0.375f);
            }
            picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
            // The callback also serves as the picker listener and receives the chosen address.
            picker.setOnAddressPickListener(callback);
            picker.show();
        } else {
            callback.onAddressInitFailed();
        }
    }

    /**
     * Extends the picker listener so one object receives both the selection and load failures.
     */
    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }

}
