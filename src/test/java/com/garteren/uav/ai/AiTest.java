/*
 * Robolectric tests of the AI assistant screens against ApiServer. Each test signs in a new user
 * through Screens.signIn, so rows in the server tables ai_conversation and ai_message can be
 * filtered by that uid. The ask helper types a question, sends it, and runs the main looper until
 * the chat holds an expected number of messages; each question adds one sent and one received
 * message. The tests then compare what the screen shows with the rows the server stored.
 */
package com.garteren.uav.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.aimodel.AIHomeActivity;
import com.garteren.uav.module.aimodel.bean.AiHistoryChatBean;
import com.garteren.uav.module.aimodel.bean.AiHistorySearchBean;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.work.HomeOverallWorkFragment;
import com.garteren.uav.module.work.business.home.VideoHomeFragment;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** N1 chat with the AI assistant, N2 reopen an earlier conversation from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class AiTest {

    @Test
    public void chatWithTheAssistantFromTheHomeFeedHeader() {
        // The returned uid is used later to pick this user's rows out of the server tables.
        String uid = Screens.signIn("小艾");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        aiShortcut(home).performClick();
        // The click only records the start; the test then builds AIHomeActivity itself from that
        // recorded intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AIHomeActivity.class.getName(), next.getComponent().getClassName());

        AIHomeActivity ai = Robolectric.buildActivity(AIHomeActivity.class, next).setup().get();
        TextView hello = ai.findViewById(R.id.user_nick_name);
        // The greeting comes from a network answer, so the test waits for it instead of reading it
        // at once.
        Screens.idleUntil(() -> "嗨，小艾".contentEquals(hello.getText()));
        // Two messages: the question and the reply.
        ask(ai, "怎么申请空域？", 2);
        RecyclerView chat = ai.findViewById(R.id.chat_recyclerview);
        assertEquals(View.VISIBLE, chat.getVisibility());
        assertEquals(View.GONE, ai.findViewById(R.id.placeholder_layout).getVisibility());
        assertEquals("", ((EditText) ai.findViewById(R.id.et_comment)).getText().toString());
        assertEquals("send", ai.getMessageList().get(0).getType());
        assertEquals("怎么申请空域？", ai.getMessageList().get(0).getText());
        assertEquals("recieve", ai.getMessageList().get(1).getType());
        // The reply is checked only for containing the question, not for its full wording.
        assertTrue(ai.getMessageList().get(1).getText().contains("怎么申请空域？"));

        // the next question goes on in the same conversation
        ask(ai, "需要什么材料？", 4);
        // Two questions produce a single conversation row, titled after the first question and
        // sharing the screen's session id.
        List<Map<String, Object>> mine = rows("ai_conversation", uid);
        assertEquals(1, mine.size());
        assertEquals("怎么申请空域？", mine.get(0).get("title"));
        assertEquals(mine.get(0).get("session_id"), ai.getSession_id());
        assertEquals(4, rows("ai_message", uid).size());

        // "new chat" clears the screen and starts a new conversation
        ai.findViewById(R.id.img_take).performClick();
        // Checked without idling, so the new-chat button must clear the list at once.
        assertEquals(0, chat.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ai.findViewById(R.id.placeholder_layout).getVisibility());
        ask(ai, "无人机能飞多高？", 2);
        // The question after "new chat" creates a second conversation row for the same user.
        assertEquals(2, rows("ai_conversation", uid).size());
    }

    @Test
    public void reopenAnEarlierConversationFromTheDrawer() {
        String uid = Screens.signIn("老飞手");
        AIHomeActivity ai = Robolectric.buildActivity(AIHomeActivity.class).setup().get();
        ask(ai, "航拍用什么参数？", 2);
        // Kept so the test can check that reopening from history restores this exact session.
        String first = ai.getSession_id();
        ai.findViewById(R.id.img_menu).performClick();
        ai.findViewById(R.id.crate_new_conversation).performClick();
        ask(ai, "电池怎么保养？", 2);

        ai.findViewById(R.id.img_menu).performClick();
        RecyclerView history = ai.findViewById(R.id.ai_search_history_recyclerview);
        // The history list arrives over the network, so the test waits for both entries.
        Screens.idleUntil(() -> ai.getAdapterHistory().getData().size() == 2);
        List<String> titles = ai.getAdapterHistory().getData().stream().map(AiHistorySearchBean.Data::getTitle).collect(Collectors.toList());
        // The newest conversation comes first.
        assertEquals(List.of("电池怎么保养？", "航拍用什么参数？"), titles);

        // A measure and layout pass makes the RecyclerView create its rows; without it getChildAt
        // would find no children. 1600 pixels of height is enough for both rows.
        history.measure(0, 0);
        history.layout(0, 0, 800, 1600);
        // Row 1 is the older conversation because the list is newest first.
        assertEquals("航拍用什么参数？", ((TextView) history.getChildAt(1).findViewById(R.id.record_state)).getText().toString());
        history.getChildAt(1).performClick();
        // Reopening loads the stored question and reply from the server.
        Screens.idleUntil(() -> ai.getMessageList().size() == 2);
        assertEquals(first, ai.getSession_id());
        List<String> said = ai.getMessageList().stream().map(AiHistoryChatBean.Data::getText).collect(Collectors.toList());
        assertEquals("航拍用什么参数？", said.get(0));
        assertTrue(said.get(1).contains("航拍用什么参数？"));

        // asking again goes on in the reopened conversation
        ask(ai, "夜景呢？", 4);
        assertEquals(2, rows("ai_conversation", uid).size());
        // The first session now holds four messages: the two from before plus the two just added.
        assertEquals(4, rows("ai_message", uid).stream().filter(m -> first.equals(m.get("session_id"))).count());
    }

    @Test
    public void signInEmptyQuestionAndRefusals() {
        // the shortcut asks a guest to sign in
        Screens.server();
        // An empty uid leaves the user a guest, so the shortcut opens LoginActivity.
        SPManager.get().putString("uid", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        aiShortcut(home).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // an empty question is not sent
        String uid = Screens.signIn("没问题");
        AIHomeActivity ai = Robolectric.buildActivity(AIHomeActivity.class).setup().get();
        // Counted beforehand to show that the empty send stores nothing.
        int stored = Screens.server().table("ai_message").size();
        ai.findViewById(R.id.btn_send).performClick();
        // Nothing appears that the test could wait on, so it just runs the looper for 300 ms.
        Screens.idleFor(300);
        assertEquals(0, ai.getMessageList().size());
        assertEquals(View.VISIBLE, ai.findViewById(R.id.placeholder_layout).getVisibility());
        assertEquals(stored, Screens.server().table("ai_message").size());

        // a conversation removed on the server: reopening it and asking in it are refused with the server's message
        ask(ai, "还在吗？", 2);
        ai.findViewById(R.id.img_menu).performClick();
        Screens.idleUntil(() -> ai.getAdapterHistory().getData().size() == 1);
        // The row is deleted only after the history list has loaded, so the drawer still shows a
        // conversation the server no longer has.
        Screens.server().table("ai_conversation").removeIf(c -> uid.equals(c.get("uid")));
        RecyclerView history = ai.findViewById(R.id.ai_search_history_recyclerview);
        history.measure(0, 0);
        history.layout(0, 0, 800, 1600);
        history.getChildAt(0).performClick();
        // The toast text is the server's refusal message.
        Screens.idleUntil(() -> "对话不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Reset so the next wait sees a new toast rather than the one from reopening.
        ShadowToast.reset();
        ((EditText) ai.findViewById(R.id.et_comment)).setText("还在吗？");
        ai.findViewById(R.id.btn_send).performClick();
        Screens.idleUntil(() -> "对话不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ai.getMessageList().size());
    }

    /** Types the question, sends it and waits until the chat holds this many messages. */
    private static void ask(AIHomeActivity ai, String question, int messages) {
        ((EditText) ai.findViewById(R.id.et_comment)).setText(question);
        ai.findViewById(R.id.btn_send).performClick();
        // Waits for exactly this count, so a wrong number of messages fails after the 10 s limit
        // instead of passing early.
        Screens.idleUntil(() -> ai.getMessageList().size() == messages);
    }

    private static List<Map<String, Object>> rows(String table, String uid) {
        // uid.equals compares against the stored value, so only rows whose uid was stored as the
        // same String match.
        return Screens.server().table(table).stream().filter(r -> uid.equals(r.get("uid"))).collect(Collectors.toList());
    }

    /** The "AI问答" shortcut in the header of the home tab's newest feed. */
    static View aiShortcut(HomeActivity home) {
        // A one-element array, because the lambda cannot assign to a local variable.
        RecyclerView[] feed = new RecyclerView[1];
        // Polls the fragments until the home tab's VideoHomeFragment has a view whose list has at
        // least one item.
        Screens.idleUntil(() -> {
            for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
                if (tab instanceof HomeOverallWorkFragment) {
                    for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                        if (child instanceof VideoHomeFragment && child.getView() != null) {
                            RecyclerView list = child.getView().findViewById(R.id.recyclerView);
                            // Keeps any list found earlier if this one is still empty.
                            feed[0] = list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : feed[0];
                        }
                    }
                }
            }
            return feed[0] != null;
        });
        RecyclerView.Adapter<?> adapter = feed[0].getAdapter();
        // Creates a fresh view holder of item 0's type without binding it, so only what
        // onCreateViewHolder sets up is present on the shortcut.
        return adapter.createViewHolder(feed[0], adapter.getItemViewType(0)).itemView.findViewById(R.id.info_ai_questions);
    }
}
