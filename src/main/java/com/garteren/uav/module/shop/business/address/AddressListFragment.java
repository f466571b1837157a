/*
 * Shows the logged-in user's saved addresses and lets the user pick one, edit or delete it, or
 * toggle which one is the default. getAddress loads the list each time the fragment becomes
 * visible, so returning from AddAddressFragment shows the latest data. Tapping a row returns that
 * AddressBean to the caller as a fragment result under "data" and closes the screen. The edit icon
 * opens AddAddressFragment with the bean, and the add button opens it without one. Deleting goes
 * through a confirmation dialog into needDelete, which removes the row locally, while a default
 * toggle in changeAddress reloads the whole list on success.
 */
package com.garteren.uav.module.shop.business.address;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseFragment;
import com.garteren.uav.module.hometwo.api.HomeTwoApiFactory;
import com.garteren.uav.module.shop.adapter.AddressAdapter;
import com.garteren.uav.module.shop.bean.AddressBean;
import com.garteren.uav.module.shop.bean.AddressListbean;
import com.garteren.uav.util.EventBusUtil;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.flow.NavigationNoMargin;
import com.rayhahah.dialoglib.DialogInterface;
import com.rayhahah.dialoglib.MDAlertDialog;
import com.rayhahah.rbase.base.RBasePresenter;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.RLog;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AddressListFragment extends BaseFragment {
    private NavigationNoMargin mNavigation;
    private RecyclerView mRlAddress;
    private SuperButton mBtnAdd;
    /**
     * Holds the AddressBean rows. Every click handler looks up its row in this adapter's data by
     * the clicked position.
     */
    private AddressAdapter addressAdapter;

    public AddressListFragment() {
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mNavigation = mRootView.findViewById(R.id.navigation);
        mRlAddress = mRootView.findViewById(R.id.rl_address);
        mBtnAdd = mRootView.findViewById(R.id.btn_add);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        addressAdapter = new AddressAdapter();
        mRlAddress.setAdapter(addressAdapter);
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new AddAddressFragment());
            }
        });
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hand the picked address back to the caller
                Bundle bundle = new Bundle();
                // The bean is cast to Serializable so it can travel in the Bundle. The caller
                // reads it under the "data" key along with RESULT_OK.
                bundle.putSerializable("data", (Serializable) addressAdapter.getData().get(position));
                setFragmentResult(RESULT_OK, bundle);
                pop();
            }
        });
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the clicked child's view id. Clicks on any other child do nothing.
                int id = view.getId();
                if (id == R.id.img_delete) {
                    deleteConfirm(((AddressBean) addressAdapter.getData().get(position)).getAid(), position);
                } else if (id == R.id.img_edit) {
                    start(AddAddressFragment.newInstance((AddressBean) addressAdapter.getData().get(position)));
                } else if (id == R.id.img_select || id == R.id.tv_default) {
                    // Toggle the default flag
                    int status = ((AddressBean) addressAdapter.getData().get(position)).getIs_default() == 0 ? 1 : 0;
                    // Example: a row with is_default 0 sends 1, and a row with 1 sends 0. Any
                    // other nonzero flag also maps to 0.
                    changeAddress(((AddressBean) addressAdapter.getData().get(position)).getAid(), status);
                }
            }
        });
    }

    @Override
    protected int setFragmentLayoutRes() {
        return R.layout.fragment_address_list;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on first display and on every return from a child screen, so edits and additions
        // made there appear without a manual refresh.
        getAddress();
    }

    /**
     * Sends only uid, aid and is_default. On code 200 it reloads the full list instead of patching
     * the row, so every row's flag matches what the server now reports.
     */
    public void changeAddress(int aid, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("aid", aid);
        map.put("is_default", status);
        addSubscription(HomeTwoApiFactory.addressDelete(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200)
                    getAddress();
                else ToastUtils.showShort(simpleResponse.msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    public void getAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        addSubscription(HomeTwoApiFactory.getAddressList(map).subscribe(new Consumer<AddressListbean>() {
            @Override
            public void accept(AddressListbean addressListbean) throws Exception {
                if (addressListbean.getCode() == 200) {
                    // replaceData swaps the adapter's whole list for the server's data, discarding
                    // any rows removed or changed locally.
                    addressAdapter.replaceData(addressListbean.getData());
                } else {
                    ToastUtils.showShort(addressListbean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                RLog.e(throwable);
            }
        }));
    }

    /**
     * Called only after the user confirms in deleteConfirm. aid identifies the record and is sent
     * with status 0. On success, the row at pos is removed from the adapter without a reload, and
     * if that leaves no rows, an event with code 35 is posted through EventBusUtil.
     */
    public void needDelete(int aid, int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", LoginUtil.getUid());
        map.put("aid", aid);
        map.put("status", 0);
        addSubscription(HomeTwoApiFactory.addressDelete(map).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse simpleResponse) throws Exception {
                if (simpleResponse.code == 200) {
                    addressAdapter.remove(pos);
                    // Checks for both a null data list and an empty one before posting the event.
                    if (addressAdapter.getData() == null || addressAdapter.getData().size() == 0)
                        EventBusUtil.sendEvent(new MessageEvent<>(35));
                } else {
                    ToastUtils.showShort(simpleResponse.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are only logged, and the row stays in the list.
                RLog.e(throwable);
            }
        }));
    }

    /**
     * id is the record's aid and pos is its adapter position. Both are passed to needDelete
     * unchanged.
     */
    private void deleteConfirm(int id, int pos) {
        new MDAlertDialog.Builder(getActivity())
                .setTitleVisible(false)
                .setContentText("确认删除地址？")
                .setHeight(0.16f)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        // The right button is the confirm action: it closes the dialog, then
                        // starts the delete. The left button only closes the dialog.
                        dialog.dismiss();
                        needDelete(id, pos);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }
}
