/*
 * Tests the quick-reply phrase management screen opened from a chat page: adding, reordering,
 * editing and deleting phrases, an empty input and the limit of 15. The management activity is
 * kept as an ActivityController, so it can be paused while the add or edit screen is in front and
 * resumed afterwards to reload its list. The server side is checked through words, which returns
 * one user's phrases in sort order, and the screen through title, whose text has the form
 * 管理常用语n/15.
 */
package com.garteren.uav.chat;

import static com.garteren.uav.chat.ChatScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** M3: quick-reply phrases, managed from the chat page. */
@RunWith(RobolectricTestRunner.class)
public class UsefulTest {

    /** Add two phrases, move one down, edit and delete one. */
    @Test
    public void addMoveEditAndDeletePhrases() {
        String me = Screens.signIn("蓝天飞手");
        ActivityController<AdministrationUsefulActivity> manage = openManage();
        AdministrationUsefulActivity screen = manage.get();
        // The title counts my phrases against the limit; a new user starts at 0/15.
        Screens.idleUntil(() -> "管理常用语0/15".equals(title(screen)));

        add(manage, "您好，在吗");
        add(manage, "稍等，马上回复");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> "管理常用语2/15".equals(title(screen)) && list.getAdapter().getItemCount() == 2);
        assertEquals("[您好，在吗, 稍等，马上回复]", words(me).toString());

        // Up on the first row and down on the last row only show a toast and leave the order
        // unchanged.
        row(list, 0).findViewById(R.id.up).performClick();
        assertEquals("已在第一条", ShadowToast.getTextOfLatestToast());
        row(list, 1).findViewById(R.id.down).performClick();
        assertEquals("已在最后一条", ShadowToast.getTextOfLatestToast());
        // Moving row 0 down swaps the two phrases, both on the server and in the list.
        row(list, 0).findViewById(R.id.down).performClick();
        Screens.idleUntil(() -> "下移成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[稍等，马上回复, 您好，在吗]", words(me).toString());
        assertEquals("您好，在吗", ((TextView) row(list, 1).findViewById(R.id.tv_useful)).getText().toString());

        row(list, 1).findViewById(R.id.compile).performClick();
        // The manager is paused while the edit screen is in front and resumed once that screen
        // finishes.
        manage.pause();
        AddUsefulActivity edit = ChatScreens.next(AddUsefulActivity.class);
        assertEquals("您好，在吗", ((EditText) edit.findViewById(R.id.edit_useful)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_useful)).setText("您好，请问什么时候方便？");
        edit.findViewById(R.id.right_btn).performClick();
        Screens.idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        manage.resume();
        assertEquals("[稍等，马上回复, 您好，请问什么时候方便？]", words(me).toString());

        // Waits for the resumed list to show the edited text before deleting, so that row 0 is the
        // other phrase.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 2 && "您好，请问什么时候方便？"
                .equals(((TextView) row(list, 1).findViewById(R.id.tv_useful)).getText().toString()));
        row(list, 0).findViewById(R.id.del).performClick();
        Screens.idleUntil(() -> "管理常用语1/15".equals(title(screen)));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[您好，请问什么时候方便？]", words(me).toString());
    }

    /** An empty phrase is not sent; the server keeps at most 15. */
    @Test
    public void emptyPhraseAndTheLimitOfFifteen() {
        String me = Screens.signIn("话多的飞手");
        // Seeds 15 phrases with ids 1 to 15 and sort values 0 to 14, so the title reads 15/15.
        for (int i = 1; i <= 15; i++) {
            Screens.server().table("common_words").add(ConversationTest.phrase(me, "常用语" + i));
        }
        ActivityController<AdministrationUsefulActivity> manage = openManage();
        Screens.idleUntil(() -> "管理常用语15/15".equals(title(manage.get())));

        manage.get().findViewById(R.id.btn_submit).performClick();
        AddUsefulActivity add = ChatScreens.next(AddUsefulActivity.class);
        // Submitting an empty phrase only shows a toast.
        add.findViewById(R.id.right_btn).performClick();
        assertEquals("请输入常用语", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_useful)).setText("第十六条");
        add.findViewById(R.id.right_btn).performClick();
        // The server turns down a sixteenth phrase. The add screen stays open and the table still
        // holds 15 rows.
        Screens.idleUntil(() -> "最多添加15条常用语".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());
        assertEquals(15, words(me).size());
    }

    /** The chat page's 管理常用语 opens the management screen. */
    private static ActivityController<AdministrationUsefulActivity> openManage() {
        // Opens a chat with uid "1". The 管理常用语 button only starts an intent, so the manager is
        // built from that started intent.
        Screens.server();
        IntentUtil.goToChat(RuntimeEnvironment.getApplication(), "1", "客服");
        MyConversationActivity page = ChatScreens.next(MyConversationActivity.class);
        page.findViewById(R.id.btn_useful).performClick();
        return Robolectric.buildActivity(AdministrationUsefulActivity.class, ChatScreens.started(AdministrationUsefulActivity.class)).setup();
    }

    /**
     * Adds one phrase through the add screen. The manager is paused while that screen is open and
     * resumed after it finishes with the 添加成功 toast.
     */
    private static void add(ActivityController<AdministrationUsefulActivity> manage, String text) {
        manage.get().findViewById(R.id.btn_submit).performClick();
        manage.pause();
        AddUsefulActivity add = ChatScreens.next(AddUsefulActivity.class);
        ((EditText) add.findViewById(R.id.edit_useful)).setText(text);
        add.findViewById(R.id.right_btn).performClick();
        Screens.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        manage.resume();
    }

    private static String title(AdministrationUsefulActivity screen) {
        return ((TextView) screen.findViewById(R.id.title)).getText().toString();
    }

    /**
     * sort is parsed as a double from its text, so numbers and numeric strings compare alike; for
     * example 2 sorts before "10".
     */
    private static List<Object> words(String uid) {
        return Screens.server().table("common_words").stream().filter(w -> uid.equals(w.get("uid")))
                .sorted((a, b) -> Double.compare(Double.parseDouble(String.valueOf(a.get("sort"))), Double.parseDouble(String.valueOf(b.get("sort")))))
                .map(w -> w.get("common_words")).collect(Collectors.toList());
    }
}
