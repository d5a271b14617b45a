package com.dorrolia.baseui.dialog;

import android.content.Context;
import android.os.Bundle;

import app.dialog.DialogParams;
import app.platform.ui.dialog.BaseDialog;

/**
 * Dialog whose content is a view binding's root: subclasses give the view and the window size
 * through getDialogParams.
 */
public abstract class FMVBBaseDialog extends BaseDialog {

    public FMVBBaseDialog(Context context, String dialogTag) {
        super(context, dialogTag);
    }

    public abstract DialogParams getDialogParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogParams params = getDialogParams();
        setContentView(params.view);
        getWindow().setLayout(params.width, params.height);
    }
}
