/*
 * Its constructor takes an enabled flag but stores nothing, so the class keeps no state.
 */
package pet.option;

public final class OptionHolder {
    public OptionHolder(boolean enabled) {
    }
}
