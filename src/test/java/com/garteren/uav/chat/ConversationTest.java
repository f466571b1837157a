/*
 * Tests the chat screen, reached from a pilot's homepage and from a demand's detail page, against
 * the test API server. Each test signs in, sets up server rows, opens the starting screen and
 * follows the started intents into MyConversationActivity, then checks the header, messages, menu
 * actions or the demand card. chatFromDemand opens the demand and the chat page it leads to,
 * phrase builds a quick-reply row, and menu opens the page's popup and clicks one item.
 */
package com.garteren.uav.chat;

import static com.garteren.uav.chat.ChatScreens.find;
import static com.garteren.uav.chat.ChatScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.mine.HomepageOtherActivity;
import com.garteren.uav.module.shop.ShopTypeChooseActivity;
import com.garteren.uav.module.work.business.NeedDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** M2: chatting with a user. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    /** From a pilot's homepage: his name on top, a quick reply and a typed message sent, block and unblock him, his homepage. */
    @Test
    public void chatWithAPilotFromHisHomepage() {
        String pilot = Screens.signIn("山川飞手");
        // The second sign-in replaces the stored login, so "me" is the signed-in user and the
        // pilot exists only as a server row.
        String me = Screens.signIn("访客");
        // The quick reply belongs to "me"; the test waits below until it shows as a tappable text
        // in the conversation container.
        Screens.server().table("common_words").add(phrase(me, "您好，在吗"));
        ChatScreens.home();
        HomepageOtherActivity homepage = Robolectric.buildActivity(HomepageOtherActivity.class,
                new Intent().putExtra("id", pilot)).setup().get();
        Screens.idleUntil(() -> homepage.findViewById(R.id.tv_nick) != null && "山川飞手".equals(text(homepage, R.id.tv_nick)));
        homepage.findViewById(R.id.btn_chat).performClick();

        // The homepage's chat button started MyConversationActivity; the test builds that activity
        // from the started intent.
        ActivityController<MyConversationActivity> controller = Robolectric.buildActivity(MyConversationActivity.class,
                ChatScreens.started(MyConversationActivity.class)).setup();
        MyConversationActivity page = controller.get();
        Screens.idleUntil(() -> "山川飞手".equals(text(page, R.id.user_name)));
        // Opened from a homepage, the demand card layout stays hidden, in contrast to
        // chatFromDemand, which expects it visible.
        assertEquals(View.GONE, page.findViewById(R.id.layout_user).getVisibility());
        Screens.idleUntil(() -> find(page.findViewById(R.id.container), TextView.class, "您好，在吗") != null);
        find(page.findViewById(R.id.container), TextView.class, "您好，在吗").performClick();
        ChatScreens.send(page, "明天上午能飞吗？");
        // The expected text lists each sent message followed by a newline, in sending order.
        Screens.idleUntil(() -> "您好，在吗\n明天上午能飞吗？\n".equals(ChatScreens.messages(page)));
        Fragment conversation = page.getSupportFragmentManager().findFragmentById(R.id.container);
        // A full pause, stop, start and resume cycle must keep the same conversation fragment
        // instance, which assertSame checks.
        controller.pause().stop().start().resume();
        Screens.idleFor(500);
        assertSame(conversation, page.getSupportFragmentManager().findFragmentById(R.id.container));

        // Blocking adds a shield row with uid = me and artid = pilot, and unblocking removes it;
        // the menu label switches between the two.
        menu(page, "屏蔽");
        Screens.idleUntil(() -> "屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screens.server().table("shield").stream().anyMatch(s -> me.equals(s.get("uid")) && pilot.equals(s.get("artid"))));
        menu(page, "取消屏蔽");
        Screens.idleUntil(() -> "取消屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Screens.server().table("shield").stream().anyMatch(s -> me.equals(s.get("uid")) && pilot.equals(s.get("artid"))));

        menu(page, "举报");
        // Reporting from the menu passes the pilot's uid as "p_id".
        assertEquals(pilot, ChatScreens.started(ReportActivity.class).getStringExtra("p_id"));
        menu(page, "TA的主页");
        assertEquals(pilot, ChatScreens.next(HomepageOtherActivity.class).getIntent().getStringExtra("id"));
    }

    /** Opened from a demand: the demand card collects the demand; the phone needs a shop. */
    @Test
    public void demandCardOnTheChatPage() {
        String me = Screens.signIn("接单飞手");
        MyConversationActivity page = chatFromDemand(1, "金鸡湖夜景航拍");
        // The header shows the demand publisher's name rather than a user chosen on a homepage.
        assertEquals("苏州航拍工作室", text(page, R.id.user_name));
        page.findViewById(R.id.tv_collect).performClick();
        Screens.idleUntil(() -> Screens.server().table("demand_collect").stream()
                .anyMatch(c -> "1".equals(String.valueOf(c.get("did"))) && me.equals(c.get("uid"))));
        // This user has no shop (signIn stores tid "0"), so tapping the phone opens a dialog whose
        // "去开店" leads to the shop-type screen.
        page.findViewById(R.id.tv_phone).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "去开店").performClick();
        ChatScreens.next(ShopTypeChooseActivity.class);
    }

    /** A shop owner asks for the phone of a demand whose publisher hid it. */
    @Test
    public void hiddenPhoneOnTheDemandCard() {
        String uid = Screens.signIn("店主");
        // A tid of "77" on the user's server row gives this user a shop, which moves the phone tap
        // past the shop dialog.
        Screens.server().table("user").stream().filter(u -> uid.equals(u.get("uid"))).findFirst().get().put("tid", "77");
        MyConversationActivity page = chatFromDemand(2, "水稻田植保喷洒300亩");
        // The click repeats inside the wait because the hidden-phone answer may need data that
        // arrives after the first click.
        Screens.idleUntil(() -> {
            page.findViewById(R.id.tv_phone).performClick();
            return "手机号已隐藏".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    private static MyConversationActivity chatFromDemand(int did, String title) {
        ChatScreens.home();
        NeedDetailActivity demand = Robolectric.buildActivity(NeedDetailActivity.class, new Intent().putExtra("nid", did)).setup().get();
        Screens.idleUntil(() -> title.equals(text(demand, R.id.tv_title)));
        // The extra half second lets the detail page's other answers land before the message
        // button is pressed.
        Screens.idleFor(500);
        demand.findViewById(R.id.tv_msg).performClick();
        MyConversationActivity page = ChatScreens.next(MyConversationActivity.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_user).getVisibility());
        Screens.idleFor(500);
        return page;
    }

    static Map<String, Object> phrase(String uid, String text) {
        Map<String, Object> row = new LinkedHashMap<>();
        // The new id is one above the largest existing id, or 1 for an empty table: ids 1 and 4
        // give 5.
        row.put("id", 1 + Screens.server().table("common_words").stream().mapToInt(w -> ((Number) w.get("id")).intValue()).max().orElse(0));
        row.put("uid", uid);
        row.put("common_words", text);
        // sort is the row count before this row is added, so a new phrase sorts after the existing
        // ones.
        row.put("sort", Screens.server().table("common_words").size());
        return row;
    }

    /** Opens the page's menu (its items wait for the block state) and clicks an item. */
    private static void menu(MyConversationActivity page, String item) {
        // The popup shown before the click is remembered so that a stale popup from an earlier
        // menu call is not mistaken for the new one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        page.findViewById(R.id.move).performClick();
        Screens.idleUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup != before && find(popup.getContentView(), TextView.class, item) != null;
        });
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), TextView.class, item).performClick();
    }
}
