/*
 * Declares an empty binding class with no views, fields or methods.
 */
package com.dorrolia.tordara.shop.databinding;

public final class VhMemberSubscribePlanItemBinding {
}
