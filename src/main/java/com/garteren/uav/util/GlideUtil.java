/*
 * Static shortcuts that load any Glide model into an ImageView with a preset look. load and
 * loadSimpleNoCrop both load the image unchanged, loadSimple center-crops it, and loadhead crops
 * it to a circle. The two loadRetangle variants center-crop and then round the corners by 8 dp or
 * 4 dp, converted to pixels by Utils.dp2px.
 */
package com.garteren.uav.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void load(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadSimple(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public static void loadSimpleNoCrop(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadhead(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadRetangle(Context context, Object model, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image.
        Glide.with(context).load(model)
                .transform(new CenterCrop(), new RoundedCorners(Utils.dp2px(8)))
                .into(imageView);
    }

    public static void loadRetangleSmal(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model)
                .transform(new CenterCrop(), new RoundedCorners(Utils.dp2px(4)))
                .into(imageView);
    }
}
