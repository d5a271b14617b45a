package app.image;

/**
 * 图片框架配置.
 */
public final class ImageLoaderConfig {
}
