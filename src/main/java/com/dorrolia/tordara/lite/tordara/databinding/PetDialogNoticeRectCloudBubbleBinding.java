/*
 * Declares an empty final binding class with no fields or methods.
 */
package com.dorrolia.tordara.lite.tordara.databinding;

public final class PetDialogNoticeRectCloudBubbleBinding {
}
