// Stand-in for RBase (Rayhahah's base framework, not served): plain Glide image load.
package com.rayhahah.rbase.utils.useful;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    public static void loadSimple(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
