/*
 * Immutable value for one row of the settings list, with equality based on its fields. It holds an
 * icon resource id, a title string resource id and the action run when the row is tapped.
 */
package app.home.me;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MeItemEntity {

    public final int icon;

    public final int title;

    public final Function0<Unit> onClick;

    public MeItemEntity(int icon, int title, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.icon = icon;
        this.title = title;
        this.onClick = onClick;
    }

    /**
     * Two entries are equal only when icon, title and onClick all match. onClick is compared
     * through its own equals, not by what it does.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeItemEntity)) {
            return false;
        }
        MeItemEntity meItemEntity = (MeItemEntity) obj;
        if (this.icon != meItemEntity.icon) {
            return false;
        }
        if (this.title != meItemEntity.title) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, meItemEntity.onClick)) {
            return false;
        }
        return true;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final int getTitle() {
        return this.title;
    }

    public int hashCode() {
        // Combines the three fields with multiplier 31, consistent with equals. For example, icon
        // 1 and title 2 give (1*31+2)*31 = 1023, plus the onClick hash.
        return (((this.icon * 31) + this.title) * 31) + this.onClick.hashCode();
    }

    public String toString() {
        return "MeItemEntity(icon=" + this.icon + ", title=" + this.title + ", onClick=" + this.onClick + ')';
    }
}
