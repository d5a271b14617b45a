/*
 * Login types with integer codes read through getValue; allTypes lists them in declaration order.
 */
package com.dorrolia.auth;

public enum ELoginType {
    NONE(0),
    QQ(1),
    WECHAT(2),
    DEV(1000),
    GOOGLE(4),
    FACEBOOK(5);

    /**
     * Only DEV's code, 1000, differs from its ordinal, 3.
     */
    private final int value;

    private ELoginType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final ELoginType[] allTypes() {
        return new ELoginType[]{NONE, QQ, WECHAT, DEV, GOOGLE, FACEBOOK};
    }
}
