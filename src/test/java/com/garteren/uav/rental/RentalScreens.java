package com.garteren.uav.rental;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.alipay.face.api.ZIMFacade;
import com.garteren.uav.Screens;
import com.garteren.uav.module.rentout.AutonymActivity;
import com.garteren.uav.module.rentout.RentalConfirmAnOrderActivity;
import com.garteren.uav.module.rentout.RentalDetailActivity;
import com.garteren.uav.module.shop.bean.AddressBean;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.server.RentalRoutes;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Helpers of the rental tests: list rows, the confirm-order screen, addresses and orders on the server stand-in. */
final class RentalScreens {

    /**
     * Only static helpers are kept here, so the class is never instantiated.
     */
    private RentalScreens() {
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView list) {
        // The cast fails unless the list's adapter is a BaseQuickAdapter. T is not checked, so a
        // wrong element type fails only where an element is used.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The row view at this position, once the list has laid it out. */
    static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition is null until the row is laid out, so the second lookup
        // runs only after this wait.
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A status view whose empty view was never created counts as not empty.
     */
    static boolean empty(MultipleStatusView status) {
        return status.mEmptyView != null && status.mEmptyView.getVisibility() == View.VISIBLE;
    }

    /**
     * Both sides go through String.valueOf, so 11, 11L and "11" match each other. A null value
     * matches a row lacking the key, since both read "null". The first match wins, and null means
     * no row.
     */
    static Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> row : Screens.server().table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** A shipping address of the user as the buyers' address list (J10) keeps it. */
    static Map<String, Object> address(String uid) {
        Map<String, Object> address = new LinkedHashMap<>();
        // The id is the row count plus one, so two existing rows give aid 3. It stays unique only
        // while no address row is removed.
        address.put("aid", Screens.server().table("address").size() + 1);
        address.put("uid", uid);
        address.put("nickname", "张飞");
        address.put("phone", "13912345678");
        address.put("city_id", "440305");
        address.put("city", "广东省深圳市南山区");
        address.put("address", "科技园一路8号");
        address.put("is_default", 1);
        address.put("status", 1);
        Screens.server().table("address").add(address);
        return address;
    }

    /** The signed-in user passes the real-name check on its screen. */
    static void realName() {
        realName(Robolectric.buildActivity(AutonymActivity.class).setup().get());
    }

    /** Name and id number, a face scan that passes, and the verification service's notice to the server of it. */
    static void realName(AutonymActivity autonym) {
        ((EditText) autonym.findViewById(R.id.user_name)).setText("张飞");
        ((EditText) autonym.findViewById(R.id.user_code)).setText("440305199001011234");
        // The new certification row lands at index before, which is where its certify_id is read
        // below.
        List<Map<String, Object>> certifies = Screens.server().table("real_name_certify");
        int before = certifies.size();
        // This is set before the click so the scan the click starts is the one that passes.
        ZIMFacade.nextScanPasses();
        autonym.findViewById(R.id.sure_user).performClick();
        // the scan's answer reaches the screen only when the main looper runs: the service tells the server first
        Screens.waitUntil(() -> certifies.size() > before);
        // The screen finishes only after the server hears of the passed certification.
        RentalRoutes.verified(Screens.server(), (String) certifies.get(before).get("certify_id"));
        Screens.idleUntil(autonym::isFinishing);
    }

    /** The rental item's page, its rent button, then the confirm-order screen. */
    static RentalConfirmAnOrderActivity confirm(int goodsId) {
        Intent open = new Intent().putExtra("id", goodsId);
        RentalDetailActivity detail = Robolectric.buildActivity(RentalDetailActivity.class, open).setup().get();
        // The rent button's intent carries the loaded item (RentalTest reads it back), so it is
        // clicked only once the name shows.
        Screens.idleUntil(() -> text(detail, R.id.rental_name).length() > 0);
        detail.findViewById(R.id.details_rent_info).performClick();
        // getNextStartedActivity removes the intent it returns. If the click started nothing it is
        // null and the build below fails.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(RentalConfirmAnOrderActivity.class, intent).setup().get();
    }

    /** Picks the address in the address list the confirm screen opens. */
    static void pickAddress(RentalConfirmAnOrderActivity confirm, Map<String, Object> address) {
        confirm.findViewById(R.id.address_layout).performClick();
        Intent list = shadowOf(confirm).getNextStartedActivity();
        Bundle data = new Bundle();
        // The map goes through Gson so the confirm screen gets an AddressBean. It is nested as a
        // Bundle under "data", inside the result's extra "data".
        data.putSerializable("data", new Gson().fromJson(new Gson().toJson(address), AddressBean.class));
        // The result is paired with the intent that opened the list.
        shadowOf(confirm).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("data", data));
    }

    /** Rents the item for 3 days through the confirm screen, paying by WeChat (which never answers); the new order's id
     * once its payment order is made. */
    static String order(String uid, int goodsId) {
        int before = Screens.server().table("lease_order").size();
        RentalConfirmAnOrderActivity confirm = confirm(goodsId);
        pickAddress(confirm, address(uid));
        confirm.findViewById(R.id.create_order).performClick();
        // The new row alone is not enough: the order counts as made only once its pay_way reads
        // wechat. Rows are taken to be appended, so the new one sits at index before.
        Screens.idleUntil(() -> Screens.server().table("lease_order").size() == before + 1
                && "wechat".equals(Screens.server().table("lease_order").get(before).get("pay_way")));
        // String.valueOf accepts a numeric or a string order_id.
        return String.valueOf(Screens.server().table("lease_order").get(before).get("order_id"));
    }
}
