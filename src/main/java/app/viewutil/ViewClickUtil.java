package app.viewutil;

import android.view.View;

import app.statistics.StatisticsUtil;

public final class ViewClickUtil {
    private ViewClickUtil() {}

    /**
     * The event is sent on each click, before the listener runs. A null eventId sends nothing.
     */
    public static final void setOnClickListenerWithEvent( View view,  View.OnClickListener onClickListener, String eventId) {
        view.setOnClickListener(v -> {
            if (eventId != null) {
                StatisticsUtil.INSTANCE.onEvent(eventId);
            }
            onClickListener.onClick(v);
        });
    }

    /**
     * Bit 2 of mask means eventId was omitted and is replaced by null.
     */
    public static /* synthetic */ void setOnClickListenerWithEvent$default( View view,  View.OnClickListener onClickListener, String eventId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            eventId = null;
        }
        setOnClickListenerWithEvent(view, onClickListener, eventId);
    }
}
