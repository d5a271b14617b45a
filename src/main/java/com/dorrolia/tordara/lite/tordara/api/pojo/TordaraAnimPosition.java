/*
 * Names six animation positions: the four sides plus Absorption and Other.
 */
package com.dorrolia.tordara.lite.tordara.api.pojo;

public enum TordaraAnimPosition {
    Left,
    Right,
    Top,
    Bottom,
    Absorption,
    Other;

    /**
     * Builds a fresh array on each call in declaration order, so a caller may change the result
     * without affecting other callers.
     */
    public static final TordaraAnimPosition[] getAll() {
        return new TordaraAnimPosition[]{
                Left,
                Right,
                Top,
                Bottom,
                Absorption,
                Other,
        };
    }
}
