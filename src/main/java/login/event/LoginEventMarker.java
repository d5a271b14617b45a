/*
 * Empty final class with no members, holding no data or behavior.
 */
package login.event;

public final class LoginEventMarker {
}
