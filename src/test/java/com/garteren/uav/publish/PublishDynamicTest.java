/*
 * Publishes dynamics to the server's circle table: text with two pictures, a single video sent
 * through the VOD upload, an empty post stopped on the screen, and a post from an unknown uid
 * refused by the server. Each check waits for a row carrying the signed-in uid.
 */
package com.garteren.uav.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.publish.publishdy.PublishDyActivity;
import com.garteren.uav.widget.exchange.BGASortableNinePhotoLayout;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {

    /**
     * Fetched when each test instance is made, before sign-in; the waits below query it again and
     * expect to see rows added later.
     */
    private final List<Map<String, Object>> circles = Screens.server().table("circle");

    @Test
    public void postsTextWithPictures() {
        String uid = Screens.signIn("动态君");
        Picker.grantStorage();
        PublishDyActivity publish = Robolectric.buildActivity(PublishDyActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("今天风小，适合飞行");
        BGASortableNinePhotoLayout photos = publish.findViewById(R.id.snpl_moment_add_photos);
        Picker.openFromGrid(photos);
        Picker.deliver(publish, Picker.picture("sky.png"), Picker.picture("field.png"));
        // Two pictures plus the trailing add cell.
        assertEquals(3, photos.getAdapter().getCount());
        publish.findViewById(R.id.right_txt).performClick();

        Screens.idleUntil(() -> circles.stream().anyMatch(row -> uid.equals(row.get("uid"))));
        Map<String, Object> post = circles.stream().filter(row -> uid.equals(row.get("uid"))).findFirst().get();
        // type 0 marks the picture post; the video post in the next test has type 1.
        assertEquals(0, post.get("type"));
        assertEquals("今天风小，适合飞行", post.get("text"));
        assertEquals(2, ((List<?>) post.get("attach")).size());
        Picker.idleUntilFinished(publish);
    }

    @Test
    public void postsAVideoThroughTheVodUpload() {
        String uid = Screens.signIn("视频动态");
        Picker.grantStorage();
        PublishDyActivity publish = Robolectric.buildActivity(PublishDyActivity.class).setup().get();
        Picker.openFromGrid(publish.findViewById(R.id.snpl_moment_add_photos));
        Picker.deliver(publish, Picker.video("morning.mp4", true));
        publish.findViewById(R.id.right_txt).performClick();

        Screens.idleUntil(() -> circles.stream().anyMatch(row -> uid.equals(row.get("uid"))));
        Map<String, Object> post = circles.stream().filter(row -> uid.equals(row.get("uid"))).findFirst().get();
        assertEquals(1, post.get("type"));
        // The upload leaves a copy named by video_id in the cache's vod folder, and the post keeps
        // one attach entry.
        assertTrue(new File(new File(publish.getCacheDir(), "vod"), post.get("video_id") + ".mp4").isFile());
        assertEquals(1, ((List<?>) post.get("attach")).size());
    }

    @Test
    public void anEmptyPostAndARefusedPost() {
        Screens.signIn("动态君");
        PublishDyActivity publish = Robolectric.buildActivity(PublishDyActivity.class).setup().get();
        publish.findViewById(R.id.right_txt).performClick();
        assertEquals("请输入正文", ShadowToast.getTextOfLatestToast());

        // Switching the stored uid to one the server does not know makes it refuse the post, so
        // the screen shows 发布失败 and no circle row exists for that uid.
        SPManager.get().putString("uid", "99999");
        ((EditText) publish.findViewById(R.id.et_content)).setText("没有账号的人发的动态");
        publish.findViewById(R.id.right_txt).performClick();
        Screens.idleUntil(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(circles.stream().noneMatch(row -> "99999".equals(row.get("uid"))));
    }
}
