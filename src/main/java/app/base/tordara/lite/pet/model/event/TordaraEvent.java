package app.base.tordara.lite.pet.model.event;

/**
 * Posted on the EventBus when a pet is put on the desktop ("tordara_add") or taken off it
 * ("tordara_remove").
 */
public final class TordaraEvent {
    private final String action;
    private final String tordaraId;

    public TordaraEvent(String action, String tordaraId) {
        this.action = action;
        this.tordaraId = tordaraId;
    }

    public String getAction() {
        return action;
    }

    public String getTordaraId() {
        return tordaraId;
    }
}
