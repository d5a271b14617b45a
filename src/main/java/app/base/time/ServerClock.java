package app.base.time;

/** The server's clock, as the offset from the device's that the last system login reported. */
public final class ServerClock {
    public static final ServerClock INSTANCE = new ServerClock();

    private volatile long offsetMillis;

    /** serverTime in epoch milliseconds, as /v5/system/login sends serverTimestramp. */
    public void syncServerTime(long serverTime) {
        offsetMillis = serverTime - System.currentTimeMillis();
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis() + offsetMillis;
    }
}
