/*
 * Declares an empty final class with only Object's default behavior.
 */
package tordara.placeholder;

public final class EmptyTordaraHolder {
}
