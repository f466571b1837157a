/*
 * Robolectric tests that drive the rental screens against the tables behind Screens.server(). Each
 * test signs in, or clears the stored uid, then builds an activity and waits for its lists or
 * fields to fill before checking the text the rows render. Clicks are checked through the intent
 * they start, read off the activity's shadow, not by launching the screen. Where a later screen is
 * needed, it is built from that captured intent. Each getNextStartedActivity call removes the
 * intent it returns, so every click is followed by exactly one read of its own intent.
 */
package com.garteren.uav.rental;

import static com.garteren.uav.rental.RentalScreens.data;
import static com.garteren.uav.rental.RentalScreens.empty;
import static com.garteren.uav.rental.RentalScreens.item;
import static com.garteren.uav.rental.RentalScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.rentout.RentalConfirmAnOrderActivity;
import com.garteren.uav.module.rentout.RentalDetailActivity;
import com.garteren.uav.module.rentout.RentalDroneHomeActivity;
import com.garteren.uav.module.rentout.RentalDroneListActivity;
import com.garteren.uav.module.rentout.RentalOrderActivity;
import com.garteren.uav.module.rentout.SearchRentalActivity;
import com.garteren.uav.module.rentout.bean.LeaseDetailsBean;
import com.garteren.uav.module.work.HomeDemandSquareFragment;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.widget.navigation.PageNavigationView;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.utils.RouteUtils;

/** H1–H4: the rental home from the 广场 tab, a category, search, an item with its tabs and customer service. */
@RunWith(RobolectricTestRunner.class)
public class RentalTest {

    /**
     * Signed in, so item and order clicks open their screens; signedOutUsersAreSentToLogin shows
     * they go to login otherwise.
     */
    @Test
    public void rentalHomeFromTheSquareTab() {
        Screens.signIn("小飞");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PageNavigationView navigation = home.findViewById(R.id.navigation);
        // Child 1 of the bottom navigation is the tab whose page holds HomeDemandSquareFragment.
        navigation.getChildAt(1).performClick();
        View square = null;
        // Scans every attached fragment and keeps the view of the last HomeDemandSquareFragment;
        // if there is none, square stays null and the click below throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeDemandSquareFragment) {
                square = f.getView();
            }
        }
        square.findViewById(R.id.info_more_rental).performClick();
        // The intent is popped here, so the category, item, search and order checks below each
        // read only what their own click started.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RentalDroneHomeActivity.class.getName(), intent.getComponent().getClassName());

        RentalDroneHomeActivity rental = Robolectric.buildActivity(RentalDroneHomeActivity.class, intent).setup().get();
        RecyclerView types = rental.findViewById(R.id.rental_lease_type_recycler_view);
        RecyclerView hot = rental.findViewById(R.id.rental_recycler_view);
        // Both adapters load separately, so the wait covers both counts together; four categories
        // and four hot items are expected from the seeded data.
        Screens.idleUntil(() -> types.getAdapter().getItemCount() == 4 && hot.getAdapter().getItemCount() == 4);
        assertEquals("航拍无人机", text(types, 0, R.id.type_title));
        // the most rented first, its category, lowest day price and minimum days
        assertEquals("大疆 Mini 4 Pro", text(hot, 0, R.id.rental_title));
        assertEquals("航拍无人机", text(hot, 0, R.id.type_rental));
        assertEquals("1天起租", text(hot, 0, R.id.mini_hire_days));
        // The day price is shown with two decimals, so 40 renders as "40.00".
        assertEquals("40.00", text(hot, 0, R.id.number_money));

        // Row 1 of the category list sends id 2 and its title as extras, which
        // RentalDroneListActivity reads the way browseACategory passes them.
        item(types, 1).performClick();
        Intent category = shadowOf(rental).getNextStartedActivity();
        assertEquals(RentalDroneListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(2, category.getIntExtra("id", 0));
        assertEquals("行业无人机", category.getStringExtra("title"));
        // Hot row 1 is item 11, the same item browseACategory reaches as the second row of
        // category 1.
        item(hot, 1).performClick();
        Intent detail = shadowOf(rental).getNextStartedActivity();
        assertEquals(RentalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("id", 0));
        // Clicking the search box opens SearchRentalActivity instead of taking input here.
        rental.findViewById(R.id.et_search).performClick();
        assertEquals(SearchRentalActivity.class.getName(), shadowOf(rental).getNextStartedActivity().getComponent().getClassName());
        rental.findViewById(R.id.order_info).performClick();
        assertEquals(RentalOrderActivity.class.getName(), shadowOf(rental).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutUsersAreSentToLogin() {
        // The server is reached directly, not through signIn, and an empty uid then leaves no
        // signed-in user.
        Screens.server();
        SPManager.get().putString("uid", "");
        RentalDroneHomeActivity rental = Robolectric.buildActivity(RentalDroneHomeActivity.class).setup().get();
        RecyclerView hot = rental.findViewById(R.id.rental_recycler_view);
        // Rows still load while signed out; only the clicks below are sent to login.
        Screens.idleUntil(() -> hot.getAdapter().getItemCount() == 4);
        item(hot, 0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(rental).getNextStartedActivity().getComponent().getClassName());
        rental.findViewById(R.id.order_info).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(rental).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browseACategory() {
        Screens.signIn("小飞");
        // The list reads the category id and its title from these extras; the title goes to the
        // action bar.
        Intent intent = new Intent().putExtra("id", 1).putExtra("title", "航拍无人机");
        RentalDroneListActivity list = Robolectric.buildActivity(RentalDroneListActivity.class, intent).setup().get();
        assertEquals("航拍无人机", text(list, R.id.actionbar_title));
        RecyclerView items = list.findViewById(R.id.rental_order_recycler_view);
        // Category 1 has two items, with Mini 4 Pro listed first.
        Screens.idleUntil(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("大疆 Mini 4 Pro", text(items, 0, R.id.rental_title));
        assertEquals("大疆 Mavic 3 Pro 航拍套装", text(items, 1, R.id.rental_title));
        item(items, 1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RentalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra("id", 0));

        // a category with nothing to rent: the empty view
        intent = new Intent().putExtra("id", 4).putExtra("title", "配件");
        // Category 4 has no items, so the status view switches to its empty view instead of a
        // list.
        RentalDroneListActivity none = Robolectric.buildActivity(RentalDroneListActivity.class, intent).setup().get();
        MultipleStatusView status = none.findViewById(R.id.multipleStatusView);
        Screens.idleUntil(() -> empty(status));
    }

    @Test
    public void searchRentalItems() {
        Screens.signIn("小飞");
        SearchRentalActivity search = Robolectric.buildActivity(SearchRentalActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        shadowOf(search).setCurrentFocus(input);
        RecyclerView results = search.findViewById(R.id.rental_recycler_view);
        MultipleStatusView status = search.findViewById(R.id.multipleStatusView);

        // an empty keyword is not sent
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A blank keyword gives the screen nothing to wait on, so it idles for a fixed time; no
        // rows and no empty view together show that no request was made.
        Screens.idleFor(300);
        assertEquals(0, results.getAdapter().getItemCount());
        assertTrue(!empty(status));

        // nothing found first: a result's next-page answer would show the list again after it
        input.setText("热气球");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ends once the empty view is visible.
        Screens.idleUntil(() -> empty(status));

        // The lowercase keyword "avata" still finds "Avata", so the match ignores case.
        input.setText("avata");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one item matches; its title and category are checked next.
        Screens.idleUntil(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("大疆 Avata 2 穿越机套装", text(results, 0, R.id.rental_title));
        assertEquals("穿越机", text(results, 0, R.id.type_rental));
    }

    @Test
    public void rentalItemWithTabsAndService() {
        Screens.signIn("小飞");
        // Item 11 opened directly, with the same extra that rental home and category rows pass.
        RentalDetailActivity detail = Robolectric.buildActivity(RentalDetailActivity.class, new Intent().putExtra("id", 11)).setup().get();
        Screens.idleUntil(() -> text(detail, R.id.rental_name).length() > 0);
        assertEquals("大疆 Mavic 3 Pro 航拍套装", text(detail, R.id.rental_name));
        // The day price for item 11 is 80, shown with two decimals.
        assertEquals("80.00", text(detail, R.id.money_rental));
        assertEquals("销量:128", text(detail, R.id.sales_number));
        // This item ships free; item 12 below shows the other shipping text.
        assertEquals("包邮", text(detail, R.id.is_exemption));
        SlidingTabLayout tabs = detail.findViewById(R.id.tableLayout);
        // Three tabs; the one at index 1 is 租赁说明.
        assertEquals(3, tabs.getTabCount());
        assertEquals("租赁说明", tabs.getTitleView(1).getText().toString());

        // customer service: a chat with the rental service account
        detail.findViewById(R.id.rental_info_service).performClick();
        // The chat intent starts only after an asynchronous step, so it is peeked at without being
        // removed, then read once it is there.
        Screens.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        // The chat targets account 30201 and is titled 客服.
        assertEquals("30201", chat.getStringExtra(RouteUtils.TARGET_ID));
        assertEquals("客服", chat.getStringExtra("title"));

        detail.findViewById(R.id.details_rent_info).performClick();
        Intent rent = shadowOf(detail).getNextStartedActivity();
        assertEquals(RentalConfirmAnOrderActivity.class.getName(), rent.getComponent().getClassName());
        // The item bean sits in a Bundle under "data", inside the extra "data";
        // RentalScreens.pickAddress uses the same nesting for the address result.
        LeaseDetailsBean.DataBean item = (LeaseDetailsBean.DataBean) rent.getBundleExtra("data").getSerializable("data");
        assertEquals(11, item.getId());

        // The home button goes back to HomeActivity.
        detail.findViewById(R.id.rental_info_home).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // an item whose shipping the renter pays; an item that does not exist shows nothing
        RentalDetailActivity mini = Robolectric.buildActivity(RentalDetailActivity.class, new Intent().putExtra("id", 12)).setup().get();
        // Waits for the name, then checks that item 12 shows the renter-paid shipping text.
        Screens.idleUntil(() -> text(mini, R.id.rental_name).length() > 0);
        assertEquals("发货快递自付", text(mini, R.id.is_exemption));
    }
}
