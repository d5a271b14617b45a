/*
 * Image view that throttles clicks: setOnClickListener stores the caller's listener and registers
 * a fixed internal listener instead, which forwards through handleClick only when more than one
 * second has passed since the last accepted click.
 */
package com.dorrolia.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public class FMImageView extends AppCompatImageView {
    /**
     * Time of the last accepted click in milliseconds; it starts at 0, so the first click always
     * passes.
     */
    public long lastClickTime;
    public OnClickListener clickListener;
    public final OnClickListener internalClickListener;

    // Ignores clicks that follow the previous accepted click within one second
    public static final void handleClick(FMImageView view, View v) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Strictly greater: with the last accepted click at 5000 ms, a click at 6000 is dropped
        // and one at 6001 passes; dropped clicks do not move the window.
        if (System.currentTimeMillis() - view.lastClickTime > 1000) {
            // The time is stamped even when no listener is set.
            view.lastClickTime = System.currentTimeMillis();
            if (view.clickListener != null) {
                view.clickListener.onClick(v);
            }
        }

    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
        // The internal listener goes to the base class even for a null argument, so the view stays
        // clickable but clicks then reach nobody.
        super.setOnClickListener(this.internalClickListener);
    }

    public FMImageView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.internalClickListener = new OnClickListener() {
            public final void onClick(View it) {
                FMImageView.handleClick(FMImageView.this, it);
            }
        };
    }

    public FMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.internalClickListener = new OnClickListener() {
            public final void onClick(View it) {
                FMImageView.handleClick(FMImageView.this, it);
            }
        };
    }

    public FMImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.internalClickListener = new OnClickListener() {
            public final void onClick(View it) {
                FMImageView.handleClick(FMImageView.this, it);
            }
        };
    }
}
