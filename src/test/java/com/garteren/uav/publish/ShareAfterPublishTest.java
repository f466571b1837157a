/*
 * Robolectric tests drive the video publish screen end to end against the server's in-memory
 * tables. Each test picks a video, fills the title and content, taps publish and waits for an
 * article row with the signed-in uid. The first test enters through a topic notice jump and
 * follows the ShareBean handed to HomeActivity. The second only tears the activity down straight
 * after publishing. Both tests wait for a "vod_sts" row and then idle 200 ms before tapping
 * publish.
 */
package com.garteren.uav.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.mine.bean.ShareBean;
import com.garteren.uav.module.publish.publishvideo.PublishVideoActivity;
import com.garteren.uav.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareAfterPublishTest {

    @Test
    public void aVideoForATopicIsSharedToMomentsAfterPublishing() {
        String uid = Screens.signIn("话题达人");
        Picker.grantStorage();
        // noticeJump with "13" and the topic text is expected to start PublishVideoActivity. The
        // next started intent is captured so the activity can be built with its extras.
        IntentUtil.noticeJump("13", "#春日航拍#", RuntimeEnvironment.getApplication());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishVideoActivity.class.getName(), open.getComponent().getClassName());

        // The activity is built from the captured intent so the topic extra reaches it. Idling the
        // main looper runs posted setup work before the pager position and title are checked.
        PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewPager) publish.findViewById(R.id.viewPager)).getCurrentItem());
        EditText title = publish.findViewById(R.id.et_title);
        // The title is prefilled with the topic and two spaces, so appending "油菜花海" gives exactly
        // the title later asserted on the stored article.
        assertEquals("#春日航拍#  ", title.getText().toString());
        Picker.open(publish.findViewById(R.id.lay_add_video));
        Picker.deliver(publish, Picker.video("spring.mp4", true));
        title.append("油菜花海");
        ((EditText) publish.findViewById(R.id.et_content)).setText("四月的油菜花田");
        RecyclerView platforms = publish.findViewById(R.id.rl_platform);
        // Clicks the second row of the platform list before publishing.
        platforms.getChildAt(1).performClick();
        Screens.idleUntil(() -> !Screens.server().table("vod_sts").isEmpty());
        Screens.idleFor(200);
        publish.findViewById(R.id.tv_publish).performClick();

        List<Map<String, Object>> articles = Screens.server().table("articles");
        // The articles table is a live list, so the predicate rescans it on every poll until a row
        // with this uid appears.
        Screens.idleUntil(() -> articles.stream().anyMatch(row -> uid.equals(row.get("uid"))));
        Map<String, Object> work = articles.stream().filter(row -> uid.equals(row.get("uid"))).findFirst().get();
        assertEquals("#春日航拍#  油菜花海", work.get("title"));
        Picker.idleUntilFinished(publish);
        Intent home = Picker.started(publish, HomeActivity.class);
        ShareBean share = (ShareBean) home.getSerializableExtra("data");
        // The "data" extra carries shareType 2 and a URL ending in the new row's artid. This ties
        // the share to the stored article.
        assertEquals(2, share.shareType);
        assertTrue(share.getUrl().endsWith("artid=" + work.get("artid")));

        Robolectric.buildActivity(HomeActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Setting up HomeActivity with that intent is expected to end in the "分享失败" toast under
        // Robolectric.
        assertTrue(ShadowToast.showedToast("分享失败"));
    }

    @Test
    public void leavingRightAfterPublishingIsSafe() {
        String uid = Screens.signIn("急性子");
        Picker.grantStorage();
        // Built without an intent, so no topic is prefilled and the title is set outright.
        ActivityController<PublishVideoActivity> controller = Robolectric.buildActivity(PublishVideoActivity.class).setup();
        PublishVideoActivity publish = controller.get();
        Picker.open(publish.findViewById(R.id.lay_add_video));
        Picker.deliver(publish, Picker.video("dusk.mp4", true));
        ((EditText) publish.findViewById(R.id.et_title)).setText("黄昏");
        ((EditText) publish.findViewById(R.id.et_content)).setText("落日余晖");
        Screens.idleUntil(() -> !Screens.server().table("vod_sts").isEmpty());
        Screens.idleFor(200);
        publish.findViewById(R.id.tv_publish).performClick();
        Screens.idleUntil(() -> Screens.server().table("articles").stream().anyMatch(row -> uid.equals(row.get("uid"))));
        Screens.idleFor(500);

        // Pause, stop and destroy run first, then three seconds of queued main-looper work.
        // Callbacks still pending from publishing therefore run after destruction, and the test
        // passes if none throws.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
