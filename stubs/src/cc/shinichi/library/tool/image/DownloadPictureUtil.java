// Stand-in for BigImageViewPager (not served): only the members the app calls; downloads the picture with Glide into the public Pictures folder.
package cc.shinichi.library.tool.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.shinichi.library.glide.FileTarget;
import cc.shinichi.library.tool.file.FileUtil;
import cc.shinichi.library.tool.ui.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public final class DownloadPictureUtil {

    private DownloadPictureUtil() {
    }

    /** Saves the picture at url; current/total number the pictures of one batch, the last one reports the result. */
    public static void downloadPicture(final Context context, final String url, final int current, final int total) {
        new Handler(Looper.getMainLooper()).post(() -> Glide.with(context).downloadOnly().load(url).into(new FileTarget() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                String name = System.currentTimeMillis() + "_" + current + ".jpg";
                boolean saved = FileUtil.copyFile(resource.getAbsolutePath(), new File(dir, name).getPath());
                if (!saved || current == total) {
                    ToastUtil.getInstance()._short(context, saved ? "图片已保存到相册" : "保存失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtil.getInstance()._short(context, "保存失败");
            }
        }));
    }
}
