/*
 * Exercises the rich-text article editor. The first test writes a title and a bolded body, saves a
 * draft and reopens it from the draft list into a new editor. It then appends text, publishes, and
 * checks the server row, its HTML and that the local draft is gone. The second test checks the
 * empty-form toasts in order, and that leaving with the save choice stores a draft.
 */
package com.garteren.uav.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.edit.chinalwb.are.AREditor;
import com.garteren.uav.module.ARE_FullBottomActivity;
import com.garteren.uav.module.circletwo.DraftActivity;
import com.garteren.uav.module.circletwo.bean.HoleDraft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Test
    public void writesAnArticleKeepsItAsADraftAndPublishesIt() {
        String uid = Screens.signIn("写手");
        ARE_FullBottomActivity editor = Robolectric.buildActivity(ARE_FullBottomActivity.class).setup().get();
        ((EditText) editor.findViewById(R.id.edit)).setText("第一次航拍心得");
        // The body is the AREditor's inner EditText; selectAll before the toolbar tap makes the
        // style cover the whole text.
        EditText body = ((AREditor) editor.findViewById(R.id.areditor)).getARE();
        body.setText("起飞前检查电池");
        body.selectAll();
        // Index 0 is the first toolbar button; the <b> check on the published HTML shows it
        // applies bold.
        toolbarButton(editor.findViewById(R.id.areditor), 0).performClick();
        editor.findViewById(R.id.lay_save).performClick();
        assertEquals("已保存到草稿箱", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.tv_draft).performClick();
        Intent toDrafts = Picker.started(editor, DraftActivity.class);
        DraftActivity drafts = Robolectric.buildActivity(DraftActivity.class, toDrafts).setup().get();
        // Running the main looper lets work posted during setup finish before the adapter is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = drafts.findViewById(R.id.rl_draft);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        // Building the editor from the intent the draft tap started must restore both the title
        // and the body.
        Intent resume = Picker.started(drafts, ARE_FullBottomActivity.class);
        editor = Robolectric.buildActivity(ARE_FullBottomActivity.class, resume).setup().get();
        assertEquals("第一次航拍心得", ((EditText) editor.findViewById(R.id.edit)).getText().toString());
        body = ((AREditor) editor.findViewById(R.id.areditor)).getARE();
        assertEquals("起飞前检查电池", body.getText().toString());
        body.append("，确认返航点");
        editor.findViewById(R.id.btn_publish).performClick();

        List<Map<String, Object>> articles = Screens.server().table("articles");
        Screens.idleUntil(() -> articles.stream().anyMatch(row -> uid.equals(row.get("uid"))));
        Map<String, Object> article = articles.stream().filter(row -> uid.equals(row.get("uid"))).findFirst().get();
        assertEquals(0, article.get("catid"));
        assertEquals("第一次航拍心得", article.get("title"));
        String html = (String) article.get("content");
        assertTrue(html, html.contains("<b>"));
        // Html.fromHtml drops the markup, so this compares plain text, while the <b> check above
        // proves the style survived.
        assertEquals("起飞前检查电池，确认返航点", Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim());
        Picker.idleUntilFinished(editor);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // No HoleDraft remains for this uid, so publishing removed the draft the article came
        // from.
        assertEquals(0, LitePal.where("uid = ?", uid).find(HoleDraft.class).size());
    }

    @Test
    public void checksTitleAndTextAndOffersADraftOnLeaving() {
        String uid = Screens.signIn("写手");
        ARE_FullBottomActivity editor = Robolectric.buildActivity(ARE_FullBottomActivity.class).setup().get();
        editor.findViewById(R.id.lay_save).performClick();
        // Saving needs either field. Publishing checks the title before the body, as the toasts
        // that follow show.
        assertEquals("请输入标题或正文", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.btn_publish).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.edit)).setText("未完成的游记");
        editor.findViewById(R.id.btn_publish).performClick();
        assertEquals("请输入正文", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.img_left).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_save);
        dialog.performClick();
        assertTrue(editor.isFinishing());
        List<HoleDraft> drafts = LitePal.where("uid = ?", uid).find(HoleDraft.class);
        assertEquals(1, drafts.size());
        assertEquals("未完成的游记", drafts.get(0).getTitle());
    }

    /**
     * The toolbar is the AREditor's last child, and its first child holds the buttons; any change
     * to that layout breaks this lookup.
     */
    private static View toolbarButton(ViewGroup areEditor, int index) {
        ViewGroup scroll = (ViewGroup) areEditor.getChildAt(areEditor.getChildCount() - 1);
        return ((ViewGroup) scroll.getChildAt(0)).getChildAt(index);
    }
}
