/*
 * Text view with the same click throttling as the image widget: the caller's listener is kept in
 * clickListener while a fixed internal listener, built in each constructor, routes clicks through
 * handleClick, which logs a warning for each click it drops.
 */
package com.dorrolia.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

public class FMTextView extends AppCompatTextView {
    /**
     * Last accepted click time in milliseconds; 0 at start, so the first click passes.
     */
    public long lastClickTime;
    public OnClickListener clickListener;
    public final OnClickListener internalClickListener;

    // Ignores clicks that follow the previous accepted click within one second
    public static final void handleClick(FMTextView view, View v) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Example: last accepted at 10000 ms, a click at 10500 gives 500, not over 1000, so it is
        // dropped and logged; the window stays anchored at 10000.
        if (System.currentTimeMillis() - view.lastClickTime > 1000) {
            view.lastClickTime = System.currentTimeMillis();
            if (view.clickListener != null) {
                view.clickListener.onClick(v);
            }
        } else {
            FMLog.INSTANCE.warnWithTag("FMTextView", "click invalid");
        }

    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
        // Registering the internal listener, not the caller's, is what keeps every click under the
        // throttle; a null argument still makes the view clickable.
        super.setOnClickListener(this.internalClickListener);
    }

    public FMTextView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.internalClickListener = new OnClickListener() {
            public final void onClick(View it) {
                FMTextView.handleClick(FMTextView.this, it);
            }
        };
    }

    public FMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.internalClickListener = new OnClickListener() {
            public final void onClick(View it) {
                FMTextView.handleClick(FMTextView.this, it);
            }
        };
    }

    public FMTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        this.internalClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                FMTextView.handleClick(FMTextView.this, v);
            }
        };
    }
}
