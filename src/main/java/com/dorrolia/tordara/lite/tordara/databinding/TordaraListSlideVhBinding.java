/*
 * Declares an empty final binding class with no declared members.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

public final class TordaraListSlideVhBinding {
}
