package com.garteren.uav.publish;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.garteren.uav.Screens;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The phone side of publishing: storage permission, files in the gallery, and the picker's answer. */
final class Picker {

    private Picker() {
    }

    /** The phone's shared storage, with read and all-files access granted. */
    static void grantStorage() {
        // An external dir has to exist before files can be written under getExternalFilesDir
        // below.
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** A picture in the gallery: a small PNG. */
    static LocalMedia picture(String name) {
        // The file is really written to disk, so later checks that attachments exist as files can
        // pass.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write is a broken setup, so it fails the test at once.
            throw new AssertionError(e);
        }
        return media(file, "image/png");
    }

    /** A video in the gallery; withFrame: the phone's decoder gives its first frame. */
    static LocalMedia video(String name, boolean withFrame) {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are only text, not a real video. Any frame comes from the shadow
            // retriever, never from decoding.
            out.write(("video of " + name).getBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        if (withFrame) {
            // Registers a frame at time 1 for this path. With withFrame false the retriever has no
            // frame for the file.
            ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        }
        return media(file, "video/mp4");
    }

    /**
     * Size is read after the file is written, so it is never zero.
     */
    private static LocalMedia media(File file, String mimeType) {
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setFileName(file.getName());
        media.setMimeType(mimeType);
        media.setSize(file.length());
        return media;
    }

    /**
     * Taps a view that opens the picker, a moment after the last tap (PictureSelector ignores taps 600 ms apart,
     * by SystemClock, whose fake clock starts anew in each test while the library's static does not).
     */
    static void open(View view) {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Taps the "+" cell at the end of a photo grid (BGASortableNinePhotoLayout). */
    static void openFromGrid(AdapterView<?> grid) {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The "+" cell is always the last item. With no photos yet it sits at position 0.
        int plus = grid.getAdapter().getCount() - 1;
        grid.performItemClick(null, plus, plus);
    }

    /** Runs the main looper, its clock moving on, until the screen closes (publish screens close 2 s after the answer). */
    static void idleUntilFinished(Activity activity) {
        Screens.idleUntil(() -> {
            // Each poll moves the clock 500 ms, so a 2 s delayed close is seen after about four
            // polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return activity.isFinishing();
        });
    }

    /** The next screen of that class the activity started (pickers and screens started for a result come first). */
    static Intent started(Activity activity, Class<?> screen) {
        Intent intent;
        // Intents that don't match are taken off the queue and lost to later calls. The assert
        // fails if the queue runs out first.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(screen.getSimpleName() + " is started", intent);
        return intent;
    }

    /** Answers the picker the screen opened last, as PictureSelector does: RESULT_OK and the picked media. */
    static void deliver(Activity activity, LocalMedia... picked) {
        ShadowActivity.IntentForResult opened;
        do {
            // Other screens started for a result are skipped and dropped in the same way, so the
            // last picker opened is the one answered.
            opened = shadowOf(activity).getNextStartedActivityForResult();
        } while (opened != null && !PictureSelectorSupporterActivity.class.getName().equals(opened.intent.getComponent().getClassName()));
        assertNotNull("the picker is open", opened);
        // The picked media go into an ArrayList, as putParcelableArrayListExtra requires.
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(picked)));
        // The result is delivered against the picker's own intent, so the screen matches it to its
        // request.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, result);
    }
}
