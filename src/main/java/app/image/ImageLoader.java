/*
 * Loads images into ImageViews with Glide, either as given or with rounded corners, each with an
 * optional placeholder drawable. The $default helpers use a placeholder of 0 when their mask marks
 * it as omitted, then forward to the matching method.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {
    public static ImageLoaderConfig config;

    public static final ImageLoader instance = new ImageLoader();

    public static void load$default(ImageLoader imageLoader, ImageView imageView, String url, int placeHolderId, int mask, Object ignored) {
        // Bit 4 is the third parameter, placeHolderId; imageView and url take bits 1 and 2.
        if ((mask & 4) != 0) {
            placeHolderId = 0;
        }
        imageLoader.load(imageView, url, placeHolderId);
    }

    public final void load(ImageView imageView, String url, @DrawableRes int placeHolderId) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (config != null) {
            throw null;
        }
        Context context = imageView.getContext();
        // Skip loading into an activity that is finishing or destroyed
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).placeholder(placeHolderId).into(imageView);
    }

    public static void loadRounded$default(ImageLoader imageLoader, ImageView imageView, String url, int radius, int placeHolderId, int mask, Object ignored) {
        // Here bit 8 is placeHolderId, the fourth parameter after radius.
        if ((mask & 8) != 0) {
            placeHolderId = 0;
        }
        imageLoader.loadRounded(imageView, url, radius, placeHolderId);
    }

    public final void loadRounded(ImageView imageView, String url, int radius, @DrawableRes int placeHolderId) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // radius is in pixels, as RoundedCorners expects; unlike load, this path starts Glide
        // without checking the activity's state.
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).placeholder(placeHolderId).into(imageView);
    }
}
