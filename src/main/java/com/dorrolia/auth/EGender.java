/*
 * Genders with integer codes, 1 male, 2 female and 0 unknown; getValue returns the code.
 */
package com.dorrolia.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EGender {
    MALE(1),
    FEMALE(2),

    UNKNOWN(0);

    public static final Companion Companion = new Companion(null);
    /**
     * The code is not the ordinal: UNKNOWN is declared last yet has code 0.
     */
    private final int value;

    private EGender(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final EGender[] allGenders() {
        return new EGender[]{MALE, FEMALE, UNKNOWN};
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
