/*
 * Four login states; allStates returns them as a new array in declaration order.
 */
package com.dorrolia.auth;

public enum AuthState {
    LOGINING(0),
    SUCCESS(1),
    FAILED(2),
    NOT_LOGIN(3);

    private AuthState(int value) {
    }

    public static final AuthState[] allStates() {
        return new AuthState[]{LOGINING, SUCCESS, FAILED, NOT_LOGIN};
    }
}
