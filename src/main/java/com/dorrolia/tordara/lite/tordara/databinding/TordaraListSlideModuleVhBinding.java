/*
 * Declares an empty final class; it holds no views or behaviour.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

public final class TordaraListSlideModuleVhBinding {
}
