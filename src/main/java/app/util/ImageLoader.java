package app.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a skin picture (an android_asset URL) into an image view.
 */
public final class ImageLoader {

    public static void load(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

}
