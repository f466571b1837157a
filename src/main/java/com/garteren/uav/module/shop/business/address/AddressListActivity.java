/*
 * Lists the user's saved addresses and lets them pick, add, edit, toggle the default flag on, or
 * delete an entry. getAddress fetches the list and replaces the adapter's rows. It runs from
 * initEventAndData and again from every onResume, so the list is reloaded whenever the screen
 * returns from AddAddressActivity. Tapping a row hands the chosen AddressBean back to the caller
 * as a result and finishes the screen. Child views in a row toggle the default flag, open the
 * editor, or ask for confirmation before deleting. The adapter's data list is the shared state
 * that every click position indexes into.
 */
package com.garteren.uav.module.shop.business.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.bean.MessageEvent;
import com.garteren.uav.bean.SimpleResponse;
import com.garteren.uav.common.BaseActivity;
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

public class AddressListActivity extends BaseActivity {
    private NavigationNoMargin mNavigation;
    private RecyclerView mRlAddress;
    private SuperButton mBtnAdd;
    /**
     * Created in initView; the positions passed to the item and child click callbacks index into
     * its data list.
     */
    private AddressAdapter addressAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_address_list;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    /**
     * Sends only uid, aid and the new is_default through the addressDelete call. On success the
     * whole list is fetched again rather than only the one row being patched, so the flags shown
     * always come from the server.
     */
    public void changeAddress(int aid, int isDefault) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        params.put("aid", aid);
        params.put("is_default", isDefault);
        addSubscription(HomeTwoApiFactory.addressDelete(params).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                if (response.code == 200) {
                    getAddress();
                } else {
                    ToastUtils.showShort(response.msg);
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
     * On code 200 the adapter's rows are replaced by the server list. Any other code toasts the
     * server message and leaves the current rows as they are, and errors are only logged.
     */
    public void getAddress() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        addSubscription(HomeTwoApiFactory.getAddressList(params).subscribe(new Consumer<AddressListbean>() {
            @Override
            public void accept(AddressListbean addressListbean) throws Exception {
                if (addressListbean.getCode() == 200) {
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
     * Deletes by sending status 0 for the aid. On success only the row at pos is removed locally,
     * with no reload. pos is the index captured when the delete icon was tapped, so the row
     * removed is whatever sits at that index when the reply arrives.
     */
    public void needDelete(int aid, int pos) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", LoginUtil.getUid());
        params.put("aid", aid);
        params.put("status", 0);
        addSubscription(HomeTwoApiFactory.addressDelete(params).subscribe(new Consumer<SimpleResponse>() {
            @Override
            public void accept(SimpleResponse response) throws Exception {
                if (response.code == 200) {
                    addressAdapter.remove(pos);
                    // When the last row is gone, EventBusUtil posts a MessageEvent with code 35
                    // for subscribers elsewhere.
                    if (addressAdapter.getData() == null || addressAdapter.getData().size() == 0) {
                        EventBusUtil.sendEvent(new MessageEvent<>(35));
                    }
                } else {
                    ToastUtils.showShort(response.msg);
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
     * The left button only dismisses the dialog, and a touch outside also cancels it. The right
     * button dismisses and then calls needDelete, so no request is sent unless the user confirms.
     */
    private void deleteConfirm(int id, int pos) {
        new MDAlertDialog.Builder(this)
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
                        dialog.dismiss();
                        needDelete(id, pos);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .show();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // First load of the list when the activity is set up.
        getAddress();
    }

    /**
     * Reloads every time the screen comes back, which is how additions and edits made in
     * AddAddressActivity appear. This class does not override onActivityResult, so the request
     * code 1 results are never read here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddress();
    }

    @Override
    protected void initView() {
        mNavigation = (NavigationNoMargin) findViewById(R.id.navigation);
        mRlAddress = (RecyclerView) findViewById(R.id.rl_address);
        mBtnAdd = (SuperButton) findViewById(R.id.btn_add);
        mNavigation.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressListActivity.this.finish();
            }
        });
        addressAdapter = new AddressAdapter();
        mRlAddress.setAdapter(addressAdapter);
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Bundle data = new Bundle();
                intent.putExtra("data", data);
                // The result uses the same nesting that AddAddressActivity reads: an intent extra
                // "data" holding a Bundle, with the Serializable bean under "data". The row's
                // AddressBean is cast to Serializable for this.
                data.putSerializable("data", (Serializable) addressAdapter.getData().get(position));
                AddressListActivity.this.setResult(RESULT_OK, intent);
                AddressListActivity.this.finish();
            }
        });
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both the text and the icon fall through to the same toggle. For example,
                    // is_default 0 sends 1, and any other value sends 0.
                    case R.id.tv_default:
                    case R.id.img_select:
                        // toggle the default flag of this address
                        changeAddress(addressAdapter.getData().get(position).getAid(), addressAdapter.getData().get(position).getIs_default() == 0 ? 1 : 0);
                        break;
                    // Opens AddAddressActivity with this row's bean, which puts it in edit mode;
                    // onResume refreshes the list when the user comes back.
                    case R.id.img_edit:
                        Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                        Bundle data = new Bundle();
                        intent.putExtra("data", data);
                        data.putSerializable("data", (Serializable) addressAdapter.getData().get(position));
                        startActivityForResult(intent, 1);
                        break;
                    // Passes the aid and the current position to the confirm dialog; nothing is
                    // sent to the server yet.
                    case R.id.img_delete:
                        deleteConfirm(addressAdapter.getData().get(position).getAid(), position);
                        break;
                }
            }
        });
    }
}
