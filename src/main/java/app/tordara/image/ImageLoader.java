/*
 * Loads images into an ImageView through app.image.ImageLoader after passing each URL through
 * ResourceUrlManager.formatUrl, so relative or encoded resource paths are resolved against the
 * current base domain first.
 */
package app.tordara.image;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import app.tordara.domain.ResourceUrlManager;

/**
 * 用于加载Shimeji相关资源的Loader，负责动态域名问题
 */
public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    public final void loadImage(@NonNull ImageView imageView, @Nullable String originUrl, @DrawableRes int defaultPlaceholder) {
        // Absolute, null or empty URLs reach the underlying loader unchanged; others are decoded
        // and prefixed with DomainManager's base domain.
        app.image.ImageLoader.instance.load(
                imageView,
                ResourceUrlManager.INSTANCE.formatUrl(originUrl),
                defaultPlaceholder
        );
    }

    /**
     * Same URL rewriting, but routed to the rounded load: corner radius in px, then placeholder.
     */
    public final void loadImageWithSize(
        @NonNull ImageView imageView,
        @Nullable String originUrl,
        @Px int radiusPx,
        @DrawableRes int defaultPlaceholder
    ) {
        app.image.ImageLoader.instance.loadRounded(
            imageView,
            ResourceUrlManager.INSTANCE.formatUrl(originUrl),
            radiusPx,
            defaultPlaceholder
        );
    }
}
