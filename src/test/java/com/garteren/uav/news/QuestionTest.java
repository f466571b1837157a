/*
 * Robolectric tests of the question-and-answer screens against the in-memory server that Screens
 * provides: the question list, one question with its answers, and one answer's comment thread.
 * Each test signs in through Screens.signIn, builds real activities, and waits with
 * Screens.idleUntil for the asynchronous loads to land. It then checks both what the views show
 * and what NewsScreens.row finds in the server's tables. The helpers are openQuestion, which opens
 * a question by id and waits for its title, commentDetail, which finds the thread fragment's view,
 * outsideLists, which finds a view by id while skipping lists, and map, which builds seeded rows.
 */
package com.garteren.uav.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.garteren.uav.news.NewsScreens.choose;
import static com.garteren.uav.news.NewsScreens.openDialog;
import static com.garteren.uav.news.NewsScreens.row;
import static com.garteren.uav.news.NewsScreens.submit;
import static com.garteren.uav.news.NewsScreens.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.infomation.QuestionActivity;
import com.garteren.uav.module.infomation.bean.AnswerListBean;
import com.garteren.uav.module.infomation.bean.QuestionListBean;
import com.garteren.uav.module.infomation.business.adkdetail.AskDetailActivity;
import com.garteren.uav.module.infomation.business.commentdetail.CommentDetailFragment;
import com.garteren.uav.module.login.LoginActivity;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** F5–F7: the Q&A list, a question with its answers, an answer with its comment thread. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    @Test
    public void browseQuestionsShareOneAndBlockOne() {
        // The returned uid is what the server stores, so the shield row checked below is matched
        // against it.
        String uid = Screens.signIn("提问者");
        QuestionActivity page = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The checks below read getChildAt(0), so they rely on the seeded question shown here
        // being the first of the three loaded rows.
        Screens.idleUntil(() -> NewsScreens.<QuestionListBean.DataBean>data(list).size() == 3);
        assertEquals("电池鼓包了还能继续用吗？", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("无人机小编", text(list.getChildAt(0), R.id.tv_nick));

        // The permission is held before sharing starts, and the expected result of the share is
        // the failure toast checked below.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Dialog more = openDialog(list.getChildAt(0).findViewById(R.id.img_more));
        more.findViewById(R.id.tv_share).performClick();
        // The share sheet is a second dialog opened by tv_share, so it is reached as the latest
        // dialog rather than through `more`.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        // A fixed wait gives the share attempt time to post its toast before the toast is read.
        Screens.idleFor(200);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // The menu is opened a second time because the first one was used for sharing.
        more = openDialog(list.getChildAt(0).findViewById(R.id.img_more));
        assertEquals("屏蔽", ((TextView) more.findViewById(R.id.tv_ping)).getText().toString());
        more.findViewById(R.id.tv_ping).performClick();
        Screens.idleUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Blocking removes the row from the adapter at once, so the count goes from 3 to 2 without
        // a reload.
        assertEquals(2, NewsScreens.<QuestionListBean.DataBean>data(list).size());
        // Type 3 with artid 7003 shows that the first row's question has qid 7003, which is the id
        // the later checks use.
        assertTrue(row("shield", "uid", uid, "type", "3", "artid", "7003"));

        // A second, fresh activity loads the list from the server again, so the block has to
        // survive the reload and not only the local removal.
        QuestionActivity again = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        RecyclerView shown = again.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> NewsScreens.<QuestionListBean.DataBean>data(shown).size() == 2);
        assertFalse(NewsScreens.<QuestionListBean.DataBean>data(shown).stream().anyMatch(q -> q.getQid() == 7003));
    }

    @Test
    public void answerAQuestionLikeTheAnswerReportItBlockTheQuestion() {
        String uid = Screens.signIn("回答者");
        QuestionActivity list = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        RecyclerView questions = list.findViewById(R.id.recyclerView);
        // The test waits for laid-out rows and not just adapter data, because it clicks a child
        // view.
        Screens.idleUntil(() -> questions.getChildCount() > 0);
        questions.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AskDetailActivity.class.getName(), intent.getComponent().getClassName());

        // The intent captured from the list is reused so the detail page gets the same extras the
        // list sent.
        AskDetailActivity page = Robolectric.buildActivity(AskDetailActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        Screens.idleUntil(() -> title.getText().length() > 0);
        assertEquals("电池鼓包了还能继续用吗？", title.getText().toString());
        // The answer count starts at zero, so the single row checked later is the one this test
        // posts.
        assertEquals("共0条回答", ((TextView) page.findViewById(R.id.tv_number)).getText().toString());

        page.findViewById(R.id.et_comment).performClick();
        // Clicking et_comment opens the input, and submit types the text and sends it.
        submit("建议停用，按规定回收");
        Screens.idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView answers = page.findViewById(R.id.rl_answer);
        Screens.idleUntil(() -> answers.getChildCount() == 1);
        assertEquals("建议停用，按规定回收", text(answers.getChildAt(0), R.id.tv_content));
        assertEquals("回答者", text(answers.getChildAt(0), R.id.tv_nick));
        // The answer is stored under qid 7003, which shows that the first list row opened question
        // 7003.
        assertTrue(row("question_answer", "qid", "7003", "uid", uid, "text", "建议停用，按规定回收"));

        answers.getChildAt(0).findViewById(R.id.iv_like).performClick();
        Screens.idleUntil(() -> "1".equals(text(answers.getChildAt(0), R.id.tv_like)));
        // The qa_id is assigned by the server, so it is read back from the adapter's data to match
        // the like row and the report extra.
        String qaId = String.valueOf(NewsScreens.<AnswerListBean.DataBean>data(answers).get(0).getQa_id());
        assertTrue(row("question_answer_like", "qa_id", qaId, "uid", uid));

        openDialog(answers.getChildAt(0).findViewById(R.id.img_more)).findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(qaId, report.getStringExtra("p_id"));

        // right_btn is the page's own menu. Blocking from there finishes the activity and writes
        // the same shield row as blocking from the list.
        openDialog(page.findViewById(R.id.right_btn)).findViewById(R.id.tv_ping).performClick();
        Screens.idleUntil(page::isFinishing);
        assertTrue(row("shield", "uid", uid, "type", "3", "artid", "7003"));
    }

    @Test
    public void readAnAnswersCommentsAndReply() {
        Screens.signIn("评论者");
        // The answer is put straight into the server's table for question 7002, so the thread has
        // known content without going through the UI.
        Map<String, Object> answer = map("qa_id", "9001", "qid", "7002", "uid", "103", "other_uid", "", "text", "要走空域申请，提前报备", "time", 1718300000L);
        Screens.server().table("question_answer").add(answer);
        // One comment by uid 101 on answer 9001 makes the thread start with exactly one comment.
        Screens.server().table("question_answer_comment").add(map("cid", "9101", "qa_id", "9001", "uid", "101", "other_uid", "", "text", "补充：注意灯光", "time", 1718300500L));

        // The detail page is opened directly with an "id" extra, the way openQuestion does it,
        // without passing through the list.
        Intent intent = new Intent().setClassName("com.garteren.uav", AskDetailActivity.class.getName()).putExtra("id", 7002);
        AskDetailActivity page = Robolectric.buildActivity(AskDetailActivity.class, intent).setup().get();
        RecyclerView answers = page.findViewById(R.id.rl_answer);
        Screens.idleUntil(() -> answers.getChildCount() == 1);
        // Clicking the answer row brings up a CommentDetailFragment in the same activity, which
        // commentDetail waits for.
        answers.getChildAt(0).performClick();

        View thread = commentDetail(page);
        // The comment rows use the same ids, so a plain findViewById could return a row's view.
        // outsideLists searches only the screen's own views.
        TextView number = (TextView) outsideLists(thread, R.id.tv_number);
        Screens.idleUntil(() -> number.getText().length() > 0);
        assertEquals("要走空域申请，提前报备", ((TextView) outsideLists(thread, R.id.tv_content)).getText().toString());
        assertEquals("共1条评论", number.getText().toString());
        RecyclerView comments = thread.findViewById(R.id.rl_answer);
        Screens.idleUntil(() -> NewsScreens.<CommentBeanZj.DataBean>data(comments).size() == 1);

        comments.getChildAt(0).performClick();
        // Clicking a comment offers a choice, and picking the reply option makes the next submit a
        // reply to that comment's author.
        choose("回复");
        submit("谢谢提醒");
        Screens.idleUntil(() -> NewsScreens.<CommentBeanZj.DataBean>data(comments).size() == 2);
        // The new reply is shown at position 0 with a reply prefix naming the author it answers,
        // followed by the text.
        assertEquals("回复航拍老张:谢谢提醒", text(comments.getChildAt(0), R.id.tv_content));
        // other_uid 101 is the author of the seeded comment, which confirms the reply was
        // addressed to it.
        assertTrue(row("question_answer_comment", "qa_id", "9001", "other_uid", "101", "text", "谢谢提醒"));

        thread.findViewById(R.id.et_comment).performClick();
        // A comment sent from et_comment is a plain comment on the answer and carries no reply
        // target.
        submit("学到了");
        Screens.idleUntil(() -> NewsScreens.<CommentBeanZj.DataBean>data(comments).size() == 3);
        // The newest comment is again first, and its nickname is the signed-in user's.
        assertEquals("学到了", NewsScreens.<CommentBeanZj.DataBean>data(comments).get(0).getText());
        assertEquals("评论者", NewsScreens.<CommentBeanZj.DataBean>data(comments).get(0).getNickname());

        openDialog(thread.findViewById(R.id.right_btn)).findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // Reporting from the thread's menu reports the answer itself, so p_id is the answer's
        // qa_id 9001.
        assertEquals("9001", report.getStringExtra("p_id"));
    }

    @Test
    public void anEmptyAnswerIsRefusedAndAnsweringOrBlockingNeedsALogin() {
        Screens.signIn("空答者");
        AskDetailActivity page = openQuestion(7001);
        page.findViewById(R.id.et_comment).performClick();
        // Input of only spaces counts as empty: a toast is shown and no answer row is written for
        // 7001.
        submit("  ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(row("question_answer", "qid", "7001"));

        // Clearing the stored uid signs the user out for the screens built after this point.
        SPManager.get().putString("uid", "");
        AskDetailActivity signedOut = openQuestion(7001);
        signedOut.findViewById(R.id.et_comment).performClick();
        // When signed out, tapping the answer input starts LoginActivity instead of opening the
        // input.
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());

        // the list's block asks the server, which refuses without a signed-in user
        QuestionActivity list = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        RecyclerView questions = list.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> questions.getChildCount() > 0);
        openDialog(questions.getChildAt(0).findViewById(R.id.img_more)).findViewById(R.id.tv_ping).performClick();
        Screens.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused block leaves all three questions in the list.
        assertEquals(3, NewsScreens.<QuestionListBean.DataBean>data(questions).size());
    }

    /**
     * The page is returned only after its title is filled, so callers can use the loaded question
     * at once.
     */
    private static AskDetailActivity openQuestion(int qid) {
        Intent intent = new Intent().setClassName("com.garteren.uav", AskDetailActivity.class.getName()).putExtra("id", qid);
        AskDetailActivity page = Robolectric.buildActivity(AskDetailActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        Screens.idleUntil(() -> title.getText().length() > 0);
        return page;
    }

    private static View commentDetail(Activity page) {
        // A one-element array is used because the lambda cannot assign a local variable but can
        // store into an array slot.
        Fragment[] found = new Fragment[1];
        Screens.idleUntil(() -> {
            for (Fragment f : ((AskDetailActivity) page).getSupportFragmentManager().getFragments()) {
                // The fragment is accepted only once its view exists, because the caller returns
                // that view.
                if (f instanceof CommentDetailFragment && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    /** The screen's own view with this id (the list rows use the same ids). */
    private static View outsideLists(View view, int id) {
        // The search is depth-first and in pre-order, and the first match is returned, including
        // the starting view itself.
        if (view.getId() == id) {
            return view;
        }
        // RecyclerViews are not entered, because that is where the rows with the same ids live.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no view outside the lists has the id.
        return null;
    }

    /**
     * Arguments alternate key and value, and each key must be a String. An odd count makes the
     * last index read fail, and a repeated key keeps its last value. LinkedHashMap keeps the
     * columns in the order given.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
