/*
 * Lists five status values; no transitions or logic are defined here.
 */
package com.dorrolia.tordara.lite.tordara.desktopshimeji.animshimeji;

public enum AnimTordaraStatus {
    IDLE,
    PLAYING,
    HIDE,
    PAUSE,
    DESTROY,
    ;
}
