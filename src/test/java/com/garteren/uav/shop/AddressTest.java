/*
 * Follows shipping addresses from the order page: tapping the address row starts
 * AddressListActivity for a result, and the test builds that activity from the recorded intent,
 * then adds, edits, makes default, deletes and finally picks an address whose result goes back to
 * the order page. After each change made in another screen, the list is cycled through pause and
 * resume before its rows are searched. A second test checks the save refusals in order. pick
 * drives the city dialog, and pickers with collect find its NumberPicker wheels.
 */
package com.garteren.uav.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.shop.adapter.AddressAdapter;
import com.garteren.uav.module.shop.bean.AddressBean;
import com.garteren.uav.module.shop.business.GoodTwoDetailActivity;
import com.garteren.uav.module.shop.business.address.AddAddressActivity;
import com.garteren.uav.module.shop.business.address.AddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Shipping addresses (J10): list, add, edit, delete, pick — from the order page, where the code places them. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void j10_addEditDeleteAndPickAnAddress() {
        String uid = Screens.signIn("收货人");
        GoodTwoDetailActivity page = BuyGoodsTest.openOrderPage();
        Views.await(page, "请添加收货地址");
        Views.click(page, R.id.lay_address);
        // Robolectric records the started intent rather than launching it, so the list screen is
        // built by hand from request.intent and its result is passed back with receiveResult at
        // the end.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), request.intent.getComponent().getClassName());
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class, request.intent).setup();
        AddressListActivity list = controller.get();

        Views.click(list, R.id.btn_add);
        AddAddressActivity add = Views.started(list, AddAddressActivity.class);
        // First address: city row 1 gives 江苏苏州市, stored with city_id 1105 and is_default 1.
        fill(add, "张三", "13811112222", "观前街100号");
        Views.click(add, R.id.tv_city);
        pick(1);
        assertEquals("江苏苏州市", Views.text(add, R.id.tv_city));
        Views.click(add, R.id.btn_add);
        Screens.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> first = Views.row("address", "uid", uid);
        assertEquals("1105", first.get("city_id"));
        assertEquals(1, first.get("is_default"));

        controller.pause().resume();
        Views.await(list, "观前街100号");
        // Finds the row view holding the street text and taps its edit icon; the edit form opens
        // filled with the saved name.
        Views.row(Views.texts(list.getWindow().getDecorView(), "观前街100号").get(0)).findViewById(R.id.img_edit).performClick();
        AddAddressActivity edit = Views.started(list, AddAddressActivity.class);
        assertEquals("张三", Views.text(edit, R.id.et_name));
        Views.type(edit, R.id.et_address, "玄武湖路8号");
        Views.click(edit, R.id.tv_city);
        // Row 0 of the city wheel gives 江苏南京市; the edit updates the same stored row, read here
        // through the first map.
        pick(0);
        Views.click(edit, R.id.btn_add);
        Screens.idleUntil(edit::isFinishing);
        assertEquals("江苏南京市", first.get("city"));
        assertEquals("玄武湖路8号", first.get("address"));

        // The second address form is started directly from an Intent rather than through btn_add.
        Intent again = new Intent(list, AddAddressActivity.class);
        AddAddressActivity second = Robolectric.buildActivity(AddAddressActivity.class, again).setup().get();
        fill(second, "李四", "13922223333", "人民路2号");
        Views.click(second, R.id.tv_city);
        pick(1);
        Views.click(second, R.id.btn_add);
        Screens.idleUntil(second::isFinishing);
        controller.pause().resume();
        View row = Views.row(Views.await(list, "人民路2号"));
        // Selecting the second address makes it the default: it becomes item 0 of the adapter data
        // with is_default 1, and the first row's is_default drops to 0.
        row.findViewById(R.id.img_select).performClick();
        List<AddressBean> shown = ((AddressAdapter) ((RecyclerView) list.findViewById(R.id.rl_address)).getAdapter()).getData();
        Screens.idleUntil(() -> shown.get(0).getIs_default() == 1 && "人民路2号".equals(shown.get(0).getAddress()));
        assertEquals(0, first.get("is_default"));

        Views.row(Views.await(list, "玄武湖路8号")).findViewById(R.id.img_delete).performClick();
        // After the delete is confirmed with 确定, the list holds one row and the first stored row
        // has status 0 rather than being removed from the table.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Views.texts(confirm.getWindow().getDecorView(), "确定").get(0).performClick();
        Screens.idleUntil(() -> shown.size() == 1);
        assertEquals(0, first.get("status"));
        assertEquals("人民路2号", shown.get(0).getAddress());
        controller.pause().resume();

        // Tapping a row finishes the list screen with a result; the order page then shows the
        // street, and the name and phone joined by five spaces.
        Views.row(Views.await(list, "人民路2号")).performClick();
        assertTrue(list.isFinishing());
        shadowOf(page).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Views.await(page, "人民路2号");
        Views.await(page, "李四     13922223333");
    }

    @Test
    public void theServerChecksTheAddressFields() {
        Screens.signIn("填错的人");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // Each attempt fixes one field: an empty name, then a seven-digit phone, then a full form
        // without a city; each gets its own toast and the screen stays open.
        fill(add, "", "13811112222", "观前街1号");
        Views.click(add, R.id.btn_add);
        Screens.idleUntil(() -> "请输入收货人姓名".equals(ShadowToast.getTextOfLatestToast()));
        fill(add, "王五", "1381111", "观前街1号");
        Views.click(add, R.id.btn_add);
        Screens.idleUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        fill(add, "王五", "13811112222", "观前街1号");
        Views.click(add, R.id.btn_add);
        Screens.idleUntil(() -> "请选择所在地区".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    private static void fill(Activity screen, String name, String phone, String street) {
        Views.type(screen, R.id.et_name, name);
        Views.type(screen, R.id.et_tel, phone);
        Views.type(screen, R.id.et_address, street);
    }

    /** In the city picker (江苏 preselected), turns the city wheel to the row and taps 确定. */
    private static void pick(int city) {
        // The wait covers the time between tapping tv_city and the dialog showing with its 确定
        // button.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").isEmpty());
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Wheels are collected in layout order, so index 1 is the wheel after the province wheel;
        // a dialog with fewer than two wheels would throw here.
        NumberPicker wheel = pickers((ViewGroup) root)[1];
        int old = wheel.getValue();
        wheel.setValue(city);
        // NumberPicker.setValue does not notify the listener, so the change is passed to it by
        // hand with the old and new values.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, city);
        Views.texts(root, "确定").get(0).performClick();
        // A short idle lets the confirm handler update the form before the caller reads it.
        Screens.idleFor(50);
    }

    private static NumberPicker[] pickers(ViewGroup root) {
        java.util.List<NumberPicker> found = new java.util.ArrayList<>();
        collect(root, found);
        return found.toArray(new NumberPicker[0]);
    }

    private static void collect(View view, java.util.List<NumberPicker> found) {
        // Depth-first walk; the children of a NumberPicker are not searched.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
