/*
 * Robolectric test of the conversation list. One signed-in user sends a chat message to another,
 * and a notice row is seeded on the test server. The recipient then signs in through the login
 * screen's phone and password steps and opens the list from the Mine tab. The first test checks
 * the unread badge and row text, opens the conversation, sees the count clear, and follows the
 * list's other entries. The second test opens the list with no chat connection and expects a
 * redirect to login.
 */
package com.garteren.uav.chat;

import static com.garteren.uav.chat.ChatScreens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.mine.HomeMineFragment;
import com.garteren.uav.module.mine.MyRemindActivity;
import com.garteren.uav.module.mine.business.me.BlockActivity;
import com.garteren.uav.util.IntentUtil;
import com.garteren.uav.widget.navigation.PageNavigationView;
import com.rayhahah.rbase.utils.useful.SPManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** M1: my conversations and unread notices. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    /** A pilot writes to me; I sign in, open 我的消息 on the Mine tab: his conversation unread, my notice count; I read it. */
    @Test
    public void myConversationsAndUnreadNotices() {
        String me = Screens.signIn("蓝天飞手");
        // The phone is read while my session is the current one, because the later login screen
        // needs it.
        String myPhone = (String) SPManager.get().getStringValue("phone_");
        String pilot = Screens.signIn("山川飞手");
        HomeActivity pilotsApp = ChatScreens.home();
        // The pilot's session opens a chat to me, passing my display name.
        IntentUtil.goToChat(pilotsApp, me, "蓝天飞手");
        MyConversationActivity pilotsPage = ChatScreens.next(MyConversationActivity.class);
        // Sending is held until the chat page's input box exists inside its container.
        Screens.idleUntil(() -> find(pilotsPage.findViewById(R.id.container), EditText.class, null) != null);
        ChatScreens.send(pilotsPage, "今晚一起飞吗？");
        // messages joins the message texts, each followed by a newline, so one message reads
        // "text\n".
        Screens.idleUntil(() -> ChatScreens.messages(pilotsPage).equals("今晚一起飞吗？\n"));

        // The notice is addressed to me with is_read "0", which the list is expected to count as
        // the badge "1".
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("to_uid", me);
        notice.put("is_read", "0");
        Screens.server().table("notice").add(notice);
        // Clearing preferences drops the pilot's session, so the login screen starts signed out.
        SPManager.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.tv_check)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_tel)).setText(myPhone);
        // The agreement box must be ticked before the phone step; the password layout only shows
        // after this step.
        login.findViewById(R.id.tv_next_phone).performClick();
        Screens.idleUntil(() -> login.findViewById(R.id.lay_password).getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.et_pass)).setText("123456");
        login.findViewById(R.id.tv_next_pass).performClick();
        // Waits until the chat client reports me as its user, which means sign-in has finished.
        Screens.idleUntil(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));

        HomeActivity home = ChatScreens.next(HomeActivity.class);
        ((PageNavigationView) home.findViewById(R.id.navigation)).getChildAt(3).performClick();
        mineTab(home).findViewById(R.id.tv_my_msg).performClick();
        ConversationListActivity list = ChatScreens.next(ConversationListActivity.class);
        Screens.idleUntil(() -> find(list.findViewById(R.id.round_msg_notice), TextView.class, "1") != null);
        // An unread row shows the sender with a count suffix " (1)" and the last message on the
        // next line.
        assertTrue(row(list).startsWith("山川飞手 (1)\n今晚一起飞吗？"));

        ListView conversations = find(list.findViewById(R.id.container), ListView.class, null);
        // Clicks position 0 with no row view and id 0.
        conversations.performItemClick(null, 0, 0);
        MyConversationActivity page = ChatScreens.next(MyConversationActivity.class);
        assertEquals(pilot, page.getIntent().getStringExtra("targetId"));
        Screens.idleUntil(() -> ChatScreens.messages(page).equals("今晚一起飞吗？\n"));
        // Once the conversation has been read, the same row loses its count suffix.
        assertTrue(row(list).startsWith("山川飞手\n今晚一起飞吗？"));

        // The notice, remind and block entries each start their own screen.
        list.findViewById(R.id.lay_notice).performClick();
        assertTrue(ChatScreens.next(WebviewH5Activity.class).getIntent().getStringExtra("H5flag").endsWith("notice-list.html"));
        list.findViewById(R.id.lay_remind).performClick();
        ChatScreens.next(MyRemindActivity.class);
        list.findViewById(R.id.tv_ping).performClick();
        ChatScreens.next(BlockActivity.class);
    }

    /** Signed out (no chat token), the list sends the user to sign in. */
    @Test
    public void signedOutGoesToLogin() {
        // Only the server's setup is wanted here; the return value is unused.
        Screens.server();
        SPManager.clear();
        RongIM.getInstance().disconnect();
        // A short idle lets the disconnect settle before the list checks the connection.
        Screens.idleFor(50);
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        ChatScreens.next(LoginActivity.class);
        assertTrue(list.isFinishing());
    }

    /**
     * Builds row 0's view straight from the adapter, so the adapter must return a TextView for it.
     */
    private static String row(ConversationListActivity list) {
        ListView conversations = find(list.findViewById(R.id.container), ListView.class, null);
        return ((TextView) conversations.getAdapter().getView(0, null, conversations)).getText().toString();
    }

    /**
     * The visible hint picks the Mine fragment that is on screen. If none is found, an
     * AssertionError fails the test.
     */
    private static View mineTab(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeMineFragment && fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }
}
