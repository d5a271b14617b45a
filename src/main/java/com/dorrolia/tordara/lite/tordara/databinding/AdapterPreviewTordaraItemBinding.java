/*
 * Declares an empty class that holds no views and offers no methods.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

public final class AdapterPreviewTordaraItemBinding {
}
