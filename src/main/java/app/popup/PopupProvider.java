/*
 * Hands out a single PopupView for callers to display.
 */
package app.popup;

/**
 * 弹窗提供接口
 * */
public interface PopupProvider {
    PopupView getPopup();
}
