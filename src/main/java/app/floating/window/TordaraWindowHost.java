/*
 * Gives listeners a window host's current geometry and its Android view.
 */
package app.floating.window;

import android.view.View;

import androidx.annotation.NonNull;

public interface TordaraWindowHost {

    @NonNull
    WindowInfo getTordaraWindowInfo();

    View getView();
}
