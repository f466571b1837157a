/*
 * Robolectric tests of the screen that lists the signed-in user's own demands. Each test signs in
 * through Screens and seeds rows in the fake server's demand, demand_apply and demand_collect
 * tables. It then builds MyNeedActivity and drives it by clicks, waiting with Screens.idleUntil
 * for asynchronous loads before it checks adapter data and server rows. The helpers top and rows
 * read the list of the most recently added fragment, so checks follow whichever sub-screen is
 * currently shown.
 */
package com.garteren.uav.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.circletwo.bean.FlyListBean;
import com.garteren.uav.module.publish.publishneed.PublishNeedActivity;
import com.garteren.uav.module.work.MyNeedActivity;
import com.garteren.uav.module.work.bean.NeedListBean;
import com.garteren.uav.module.work.business.applylist.ApplyListFragment;
import com.garteren.uav.module.work.business.online.CollectOnlineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** E5: my demands, their applicants, my collected demands. */
@RunWith(RobolectricTestRunner.class)
public class MyNeedTest {

    /**
     * Returns the view of the last fragment in the fragment manager's list. After the screen
     * pushes a sub-fragment, that is the newest one.
     */
    private static View top(MyNeedActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    /**
     * The cast is unchecked: T is whatever type the caller assigns the result to. A wrong element
     * type only fails, as a ClassCastException, when an element is read.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(View screen) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void myDemandsApplicantsAndCollections() {
        String uid = Screens.signIn("需求方");
        // Copies a seeded demand's fields as a template and overrides did, uid and title, so the
        // new row belongs to the signed-in user. The seeded row's own map is left as it was.
        Map<String, Object> mine = new LinkedHashMap<>(Demands.demand("招聘兼职航拍助理"));
        mine.put("did", 80);
        mine.put("uid", uid);
        mine.put("title", "楼盘全景拍摄");
        Screens.server().table("demand").add(mine);
        Map<String, Object> apply = new LinkedHashMap<>();
        // The application refers to demand 80 by the string "80" and starts with read 0. The
        // unread dot and the read check below depend on that value.
        apply.put("did", "80");
        apply.put("uid", "302");
        apply.put("read", 0);
        Screens.server().table("demand_apply").add(apply);
        Map<String, Object> collect = new LinkedHashMap<>();
        // Collects demand 1, a seeded demand owned by someone else. The collections tab later
        // shows it by its title.
        collect.put("did", "1");
        collect.put("uid", uid);
        Screens.server().table("demand_collect").add(collect);

        MyNeedActivity activity = Robolectric.buildActivity(MyNeedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The row view is fetched from the activity's list first, so it exists when its texts are
        // checked against the adapter's data.
        View row = Demands.row(list, 0);
        List<NeedListBean.DataBean> demands = rows(top(activity));
        assertEquals(1, demands.size());
        assertEquals("楼盘全景拍摄", demands.get(0).getTitle());
        assertEquals("已有1人申请", ((TextView) row.findViewById(R.id.tv_num_apply)).getText().toString());
        // The oval inside tv_msg is shown here because the only application for this demand still
        // has read 0.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_msg).findViewById(R.id.oval).getVisibility());

        // Opening the applicant list marks the application as read on the server. The fetched
        // applicant still reports read 0, but the stored row afterwards holds 1.
        row.findViewById(R.id.lay_bottom).performClick();
        Screens.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ApplyListFragment)
                && !rows(top(activity)).isEmpty());
        FlyListBean.DataBean applicant = (FlyListBean.DataBean) rows(top(activity)).get(0);
        assertEquals("植保队王师傅", applicant.getNickname());
        assertEquals(0, applicant.getRead());
        // apply is the same map that was added to the table, so the server's in-place update is
        // visible through it.
        assertEquals(1, apply.get("read")); // seen now

        // left_btn returns to the single base fragment, and waiting for a fragment count of 1
        // keeps top() from still returning the applicant list before right_btn opens the
        // collections.
        top(activity).findViewById(R.id.left_btn).performClick();
        Screens.idleUntil(() -> activity.getSupportFragmentManager().getFragments().size() == 1);
        top(activity).findViewById(R.id.right_btn).performClick();
        Screens.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CollectOnlineFragment)
                && !rows(top(activity)).isEmpty());
        assertEquals("金鸡湖夜景航拍", ((NeedListBean.DataBean) rows(top(activity)).get(0)).getTitle());
    }

    @Test
    public void deleteMyDemandAndPublishAnother() {
        String uid = Screens.signIn("删需求的人");
        Map<String, Object> mine = new LinkedHashMap<>(Demands.demand("招聘兼职航拍助理"));
        mine.put("did", 81);
        mine.put("uid", uid);
        mine.put("title", "不再需要的航拍");
        Screens.server().table("demand").add(mine);

        MyNeedActivity activity = Robolectric.buildActivity(MyNeedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A long press asks for confirmation. After "确定", the test waits for the adapter to empty,
        // then checks that no demand row with this uid is left on the server.
        Demands.row(list, 0).performLongClick();
        Demands.click(ShadowDialog.getLatestDialog(), "确定");
        Screens.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertTrue(Screens.server().table("demand").stream().noneMatch(d -> uid.equals(d.get("uid"))));

        // btn_send leads to the publish form; Demands.next checks that PublishNeedActivity was the
        // screen started.
        activity.findViewById(R.id.btn_send).performClick();
        Demands.next(activity, PublishNeedActivity.class);
    }
}
