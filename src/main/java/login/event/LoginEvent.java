/*
 * Carries an integer login event type and a mutable handled flag; equality, hash code and the
 * string form depend only on the type.
 */
package login.event;

public final class LoginEvent {
    public final int eventType;

    public LoginEvent(int eventType) {
        this.eventType = eventType;
    }

    public final int getEventType() {
        return eventType;
    }

    /**
     * Left out of equals and hashCode, so marking an event handled never changes how it matches in
     * sets or maps.
     */
    public boolean handled;

    public final void setHandled(boolean value) {
        this.handled = value;
    }

    @Override
    public int hashCode() {
        return this.eventType;
    }

    @Override
    public String toString() {
        return "LoginEvent(eventType=" + this.eventType + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginEvent)) return false;
        final LoginEvent loginEvent = (LoginEvent) other;
        return this.eventType == loginEvent.eventType;
    }
}
