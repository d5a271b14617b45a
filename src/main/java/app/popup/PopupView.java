/*
 * A popup exposes its view and a show call taking icon, texts and action.
 */
package app.popup;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 抽象弹窗
 * */
public interface PopupView {

    View getView();
    void show(int iconRes, String tips, String buttonText, Function0<Unit> action);
}
