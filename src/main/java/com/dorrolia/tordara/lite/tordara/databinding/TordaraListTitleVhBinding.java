/*
 * Declares an empty final class; it binds no views and has no methods.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

public final class TordaraListTitleVhBinding {
}
