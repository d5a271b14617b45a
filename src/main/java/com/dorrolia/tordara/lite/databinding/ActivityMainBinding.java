/*
 * Empty binding class: it declares no fields, constructor or methods.
 */
package com.dorrolia.tordara.lite.databinding;

public final class ActivityMainBinding {
}
