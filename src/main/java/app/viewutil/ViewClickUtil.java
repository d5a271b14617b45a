package app.viewutil;

import android.view.View;

import app.statistics.StatisticsUtil;

public final class ViewClickUtil {
    private ViewClickUtil() {}

    /**
     * The event is sent on each click, before the listener runs. A null str sends nothing.
     */
    public static final void setOnClickListenerWithEvent( View view,  View.OnClickListener onClickListener, String str) {
        view.setOnClickListener(v -> {
            if (str != null) {
                StatisticsUtil.INSTANCE.onEvent(str);
            }
            onClickListener.onClick(v);
        });
    }

    /**
     * Bit 2 of i means str was omitted and is replaced by null.
     */
    public static /* synthetic */ void setOnClickListenerWithEvent$default( View view,  View.OnClickListener onClickListener, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        setOnClickListenerWithEvent(view, onClickListener, str);
    }
}
