package app.floating.window;

import androidx.annotation.NonNull;

/**
 * 一些关于Window的事件将通过此接口回调，你可以通过实现该接口来监听这些事件。
 */
public interface WindowListener {

    /**
     * 窗口移动了时候会被调用
     *
     * @param view   桌宠view
     * @param x      x坐标
     * @param y      y坐标
     * @param width  桌宠view的宽
     * @param height 桌宠view的高
     */
    void onWindowMoved(@NonNull TordaraWindowHost view, int x, int y, int width, int height);

    /**
     * 窗口更新了大小
     *
     * @param view   桌宠view
     * @param x      x坐标
     * @param y      y坐标
     * @param width  桌宠view的宽
     * @param height 桌宠view的高
     */
    void onWindowResized(@NonNull TordaraWindowHost view, int x, int y, int width, int height);

    /**
     * 窗口关闭了
     *
     * @param view 桌宠view
     */
    void onWindowClosed(@NonNull TordaraWindowHost view);

}
