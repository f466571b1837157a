/*
 * Publishes a picture album. The first test reaches the publish screen from the home screen's
 * sixth tab and adds two pictures through the picker. It chooses a tag and an 8 yuan download
 * price on screens started for a result, then publishes. It checks the server row, the share data
 * sent back to the home screen and the album's place in the pictures list. The second test walks
 * the required-field toasts and the price range check.
 */
package com.garteren.uav.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.publish.publishvideo.PublishHomePicActivity;
import com.garteren.uav.module.publish.publishvideo.SignChooseActivity;
import com.garteren.uav.module.work.ReleasePicWorkMoneyActivity;
import com.garteren.uav.module.work.VideoCrashFragment;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.work.Works;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PublishAlbumTest {

    @Test
    public void publishesAPaidAlbumFromThePicturesTab() {
        String uid = Screens.signIn("图集作者");
        Picker.grantStorage();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(5);
        home.findViewById(R.id.img_take).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PublishHomePicActivity.class.getName(), open.getComponent().getClassName());

        PublishHomePicActivity publish = Robolectric.buildActivity(PublishHomePicActivity.class, open).setup().get();
        addPictures(publish, Picker.picture("bridge.png"), Picker.picture("river.png"));
        // Two pictures plus the trailing add cell make three grid items.
        assertEquals(3, ((RecyclerView) publish.findViewById(R.id.rl_pic)).getAdapter().getItemCount());
        ((EditText) publish.findViewById(R.id.et_title)).setText("江城大桥");
        publish.findViewById(R.id.tv_sign).performClick();
        ShadowActivity.IntentForResult forTags = shadowOf(publish).getNextStartedActivityForResult();
        // The tag screen is built from the for-result intent. Its result code and intent are
        // handed back by hand through receiveResult, because separately built activities do not
        // pass results to each other.
        SignChooseActivity choose = Robolectric.buildActivity(SignChooseActivity.class, forTags.intent).setup().get();
        TagFlowLayout tags = choose.findViewById(R.id.tag_mean);
        Screens.idleUntil(() -> tags.getChildCount() > 0);
        // The fourth tag shows as 风光 on the publish screen and is sent as label 5.
        tags.getChildAt(3).performClick();
        choose.findViewById(R.id.right_btn).performClick();
        shadowOf(publish).receiveResult(forTags.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("风光", ((TextView) publish.findViewById(R.id.tv_sign)).getText().toString());

        publish.findViewById(R.id.info_set_money).performClick();
        ShadowActivity.IntentForResult forMoney = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(ReleasePicWorkMoneyActivity.class.getName(), forMoney.intent.getComponent().getClassName());
        ReleasePicWorkMoneyActivity money = Robolectric.buildActivity(ReleasePicWorkMoneyActivity.class, forMoney.intent).setup().get();
        ((EditText) money.findViewById(R.id.set_custom_money)).setText("8");
        // Choosing the custom amount and confirming finishes the price screen, and the publish
        // screen shows its result as ￥8.
        money.findViewById(R.id.tv_money_custom_amount).performClick();
        money.findViewById(R.id.sure_button).performClick();
        assertTrue(money.isFinishing());
        shadowOf(publish).receiveResult(forMoney.intent, shadowOf(money).getResultCode(), shadowOf(money).getResultIntent());
        assertEquals("￥8", ((TextView) publish.findViewById(R.id.tv_money)).getText().toString());

        publish.findViewById(R.id.tv_publish).performClick();
        List<Map<String, Object>> articles = Screens.server().table("articles");
        Screens.idleUntil(() -> articles.stream().anyMatch(row -> uid.equals(row.get("uid"))));
        Map<String, Object> album = articles.stream().filter(row -> uid.equals(row.get("uid"))).findFirst().get();
        // The album arrives with catid 17, money as the string "8", label as a list of ids, and
        // show_pic_width equal to the 64-pixel width that Picker.picture draws.
        assertEquals(17, album.get("catid"));
        assertEquals("江城大桥", album.get("title"));
        assertEquals("8", album.get("money"));
        List<?> attach = (List<?>) album.get("attach");
        assertEquals(2, attach.size());
        // attach holds one existing file path per picture.
        assertTrue(new File((String) attach.get(1)).isFile());
        assertEquals(64, album.get("show_pic_width"));
        assertEquals(Arrays.asList("5"), album.get("label"));

        // Once the screen finishes, the home-screen intent it started carries a ShareBean whose
        // artid and title match the new row.
        Picker.idleUntilFinished(publish);
        Intent back = Picker.started(publish, HomeActivity.class);
        ShareBean share = (ShareBean) back.getSerializableExtra("data");
        assertEquals(String.valueOf(album.get("artid")), share.getArtid());
        assertEquals("江城大桥", share.getTitle());

        // listed on the 图片 tab under the category of its tag
        HomeActivity again = Works.home();
        Works.tab(again, 5);
        VideoCrashFragment scenery = Works.fragments(again, VideoCrashFragment.class).get(0);
        Works.index(Works.list(scenery), HomeNewBean.DataBean::getTitle, "江城大桥");
    }

    @Test
    public void checksPicturesTitleAndDownloadMode() {
        Screens.signIn("图集作者");
        Picker.grantStorage();
        PublishHomePicActivity publish = Robolectric.buildActivity(PublishHomePicActivity.class).setup().get();
        // The checks run in a fixed order: pictures, then title, then download price; each toast
        // names the first thing missing.
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        addPictures(publish, Picker.picture("field.png"));
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("请输入图片的标题", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.et_title)).setText("麦田");
        publish.findViewById(R.id.tv_publish).performClick();
        assertEquals("请设置打赏下载金额", ShadowToast.getTextOfLatestToast());

        // Built alone, the price screen rejects a custom choice with no amount, shows the 1 to
        // 9999 range toast and stays open.
        ReleasePicWorkMoneyActivity money = Robolectric.buildActivity(ReleasePicWorkMoneyActivity.class).setup().get();
        money.findViewById(R.id.tv_money_custom_amount).performClick();
        money.findViewById(R.id.sure_button).performClick();
        assertEquals("请输入正确的下载价格，范围￥1~￥9999", ShadowToast.getTextOfLatestToast());
        assertTrue(!money.isFinishing());
    }

    private static void addPictures(Activity publish, com.luck.picture.lib.entity.LocalMedia... pictures) {
        // Idling before the lookup lets the grid bind its add cell as the last child, and idling
        // after the answer binds the new pictures.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = publish.findViewById(R.id.rl_pic);
        Picker.open(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_add));
        Picker.deliver(publish, pictures);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
