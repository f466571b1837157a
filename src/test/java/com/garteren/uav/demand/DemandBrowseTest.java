/*
 * Checks the demand list screens against the server's demand table. The hub list test expects a
 * first page of open demands, then sets the type and city filters through their wheel pickers and
 * compares the rows with a count recomputed from the table. It also checks that the my-demands
 * button leads to login until a user signs in. The second test opens the older list screen with a
 * type named in its intent and checks that only demands of that type are shown.
 */
package com.garteren.uav.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.newversion.NewCommunityActivity;
import com.garteren.uav.module.work.MyNeedActivity;
import com.garteren.uav.module.work.adapter.NeedAdapter;
import com.garteren.uav.module.work.bean.NeedListBean;
import com.garteren.uav.module.work.business.OnlineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** E2: browse the demands and filter them by type and city. */
@RunWith(RobolectricTestRunner.class)
public class DemandBrowseTest {

    /** The list the hub's title opens. */
    @Test
    public void demandsFilteredByTypeAndCity() {
        Screens.server();
        NewCommunityActivity activity = Robolectric.buildActivity(NewCommunityActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_data);
        Demands.row(list, 0);
        NeedAdapter adapter = (NeedAdapter) list.getAdapter();
        // The test expects a first page of at most 10 rows, so with more open demands only 10
        // show.
        assertEquals(Math.min(10, openDemands("", "")), adapter.getData().size());

        Demands.pick(activity.findViewById(R.id.lay_type)); // the wheel opens on the first type
        // The list reloads after the pick, so the test waits until both the label and every row
        // show the new type.
        Screens.idleUntil(() -> "航拍摄影".equals(((TextView) activity.findViewById(R.id.tv_type)).getText().toString())
                && adapter.getData().stream().allMatch(d -> "航拍摄影".equals(d.getType())));
        Demands.pick(activity.findViewById(R.id.lay_city)); // and on 江苏 苏州市
        Screens.idleUntil(() -> "苏州市".equals(((TextView) activity.findViewById(R.id.tv_city)).getText().toString())
                && adapter.getData().stream().allMatch(d -> "苏州市".equals(d.getCity())));
        // The expected count uses the tid and city id this test pairs with the picked type and
        // city, and expects every matching open demand on one page.
        assertEquals(openDemands("1", "1105"), adapter.getData().size());
        assertTrue(adapter.getData().stream().anyMatch(d -> "金鸡湖夜景航拍".equals(d.getTitle())));

        activity.findViewById(R.id.btn_my_need).performClick();
        // No user is signed in yet, so the button starts the login screen.
        Demands.next(activity, LoginActivity.class);
        Screens.signIn("浏览者");
        activity.findViewById(R.id.btn_my_need).performClick();
        Demands.next(activity, MyNeedActivity.class);
    }

    /** The older entry (HomeGuideFragment → IntentUtil.goOnlineDetail) opens the list on the type it names. */
    @Test
    public void onlineListOpensOnTheNamedType() {
        Screens.server();
        Intent intent = new Intent().putExtra("title", "兼职招聘");
        OnlineActivity activity = Robolectric.buildActivity(OnlineActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Demands.row(list, 0);
        List<NeedListBean.DataBean> shown = ((NeedAdapter) list.getAdapter()).getData();
        assertEquals("兼职招聘", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        // tid "3" is the value this test pairs with the type named in the intent.
        assertEquals(openDemands("3", ""), shown.size());
        assertTrue(shown.stream().allMatch(d -> "兼职招聘".equals(d.getType())));
    }

    /**
     * An empty tid or cityId turns that filter off; values are compared as strings, so a number
     * stored in the row matches its text form.
     */
    private static long openDemands(String tid, String cityId) {
        return Screens.server().table("demand").stream()
                .filter(d -> tid.isEmpty() || tid.equals(String.valueOf(d.get("tid"))))
                .filter(d -> cityId.isEmpty() || cityId.equals(String.valueOf(d.get("city_id"))))
                .filter(Demands::open)
                .count();
    }
}
