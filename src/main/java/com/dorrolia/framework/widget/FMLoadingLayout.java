/*
 * Full-size loading overlay. The constructor inflates the progress layout into this view, finds
 * the spinner and label, and picks the spinner indicator by name. showWithText makes the overlay
 * visible with an optional label, and hideLoading stops the spinner and removes the overlay from
 * layout.
 */
package com.dorrolia.framework.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrolia.tordara.lite.R;
import com.wang.avi.AVLoadingIndicatorView;

public class FMLoadingLayout extends RelativeLayout {
    public AVLoadingIndicatorView loadingIndicator;
    public TextView loadingText;

    /**
     * Starts true, so a new overlay is clickable and takes taps itself; setClickEnabled(false)
     * turns that off.
     */
    public boolean clickEnabled = true;

    public FMLoadingLayout(Context context) {
        this(context, null);
    }

    public FMLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.stateful_layout_progress, this);
        loadingIndicator = findViewById(R.id.loading_indicator_view);
        loadingText = findViewById(R.id.loading_tv);

        loadingIndicator.setIndicator("BallSpinFadeLoaderIndicator");
        setClickEnabled(clickEnabled);
    }

    public void hideLoading() {
        loadingIndicator.hide();
        setVisibility(GONE);
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
        this.setClickable(clickEnabled);
    }

    public void show() {
        showWithText(null);
    }

    public void showWithText(String text) {
        setVisibility(VISIBLE);
        // A null or empty label hides the text view, and otherwise its text is replaced. show()
        // passes null, so it shows only the spinner.
        if (TextUtils.isEmpty(text)) {
            loadingText.setVisibility(GONE);
        } else {
            loadingText.setVisibility(VISIBLE);
            loadingText.setText(text);
        }
        loadingIndicator.show();
    }
}
