/*
 * Seeds pilots and opens their public homepage, then does what a visitor does there. pilot signs
 * in a fresh user, writes one row each into the articles, panorama and uav tables, and returns the
 * uid. openHomepage starts the homepage activity for a uid, and other tests reuse both helpers.
 * The first test checks the tab contents, following, chat and copying a link. The second checks
 * that following without a session starts login and writes no follow row.
 */
package com.garteren.uav.mine;

import static com.garteren.uav.mine.MineScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.chat.MyConversationActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.mine.HomepageOtherActivity;
import com.garteren.uav.module.mine.business.other.HomePageOtherFragment;
import com.garteren.uav.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {

    /** A pilot with a work, a panorama, a registered UAV and a licence record, as their screens store them. */
    static String pilot(String name) {
        ApiServer server = Screens.server();
        // signIn leaves this user signed in, so callers that need someone else as the current user
        // sign in afterwards.
        String uid = Screens.signIn(name);
        Map<String, Object> work = new LinkedHashMap<>();
        // Ids are 900 plus the current row count, so with an empty table the first pilot gets 900
        // and the next 901, distinct while rows are only added.
        work.put("artid", 900 + server.table("articles").size());
        work.put("catid", 16);
        work.put("uid", uid);
        work.put("title", name + "的航拍");
        work.put("title_name", "航拍视频");
        work.put("img", "");
        // Unix seconds as a string, as the other seeded rows store time.
        work.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        server.table("articles").add(work);
        Map<String, Object> vr = new LinkedHashMap<>();
        // Deriving the panorama id from the uid keeps it unique per user.
        vr.put("art_id", "vr" + uid);
        vr.put("uid", uid);
        vr.put("title_name", name + "的全景");
        vr.put("cover", "");
        server.table("panorama").add(vr);
        Map<String, Object> uav = new LinkedHashMap<>();
        // Same scheme as artid: 500 plus the current row count.
        uav.put("aid", 500 + server.table("uav").size());
        uav.put("uid", uid);
        uav.put("brand", "大疆");
        uav.put("series", "Mavic 3");
        uav.put("purpose", "航拍");
        // The homepage's UAV tab is later searched for this code after its label.
        uav.put("fuselage_code", "SN" + uid);
        server.table("uav").add(uav);
        return uid;
    }

    static FragmentActivity openHomepage(String uid) {
        // An explicit component lets MineScreens.start resolve the activity class from the intent;
        // the uid travels in the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomepageOtherActivity.class).putExtra("id", uid);
        return MineScreens.start(intent);
    }

    @Test
    public void visitAPilotsHomepageFollowChatAndShare() {
        String other = pilot("山川飞手");
        // The visitor signs in after the pilot is created, so the homepage is seen by another
        // user.
        Screens.signIn("访客");
        FragmentActivity activity = openHomepage(other);
        View page = top(activity, HomePageOtherFragment.class);
        Screens.idleUntil(() -> "山川飞手".equals(((TextView) page.findViewById(R.id.tv_nick)).getText().toString()));

        ViewPager tabs = page.findViewById(R.id.vp);
        assertEquals(6, tabs.getAdapter().getCount());
        // The first tab's list may not yet be pager child 0, so the work title is also accepted
        // anywhere in the page.
        Screens.idleUntil(() -> MineScreens.findText(tabs.getChildAt(0), "山川飞手的航拍") != null || MineScreens.findText(page, "山川飞手的航拍") != null);
        // Tab 2 is expected to hold the panoramas and tab 4 the UAVs.
        tabs.setCurrentItem(2);
        Screens.idleUntil(() -> MineScreens.findText(page, "山川飞手的全景") != null);
        tabs.setCurrentItem(4);
        Screens.idleUntil(() -> MineScreens.findText(page, "机身识别码： SN" + other) != null);

        page.findViewById(R.id.btn_attention).performClick();
        Screens.idleUntil(() -> "已关注".equals(((Button) page.findViewById(R.id.btn_attention)).getText().toString()));
        // Following has to leave a follow row whose other_uid is the pilot.
        assertNotNull(Screens.server().table("follow").stream().filter(f -> other.equals(f.get("other_uid"))).findFirst().orElse(null));

        page.findViewById(R.id.btn_chat).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyConversationActivity.class.getName(), chat.getComponent().getClassName());

        page.findViewById(R.id.img_more).performClick();
        // The share entry is clicked inside the latest dialog shown, and copying must end in the
        // success toast.
        MineScreens.dialog().findViewById(R.id.tv_link).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followingNeedsLogin() {
        String other = pilot("要登录才能关注");
        Screens.server();
        // Clearing the stored preferences drops the session pilot created, so the homepage is
        // opened signed out.
        com.rayhahah.rbase.utils.useful.SPManager.clear();
        FragmentActivity activity = openHomepage(other);
        View page = top(activity, HomePageOtherFragment.class);
        Screens.idleUntil(() -> "要登录才能关注".equals(((TextView) page.findViewById(R.id.tv_nick)).getText().toString()));
        page.findViewById(R.id.btn_attention).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Redirecting to login must leave the follow table without a row for the pilot.
        assertTrue(Screens.server().table("follow").stream().noneMatch(f -> other.equals(f.get("other_uid"))));
    }
}
