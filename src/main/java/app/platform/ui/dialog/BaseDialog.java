package app.platform.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * Dialog without a title and with a transparent window, so the content draws its own background.
 * dialogTag is the name each subclass gives itself.
 */
public class BaseDialog extends Dialog {
    public final String dialogTag;

    public BaseDialog(Context context, String dialogTag) {
        super(context);
        this.dialogTag = dialogTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
