/*
 * Single-method contract taking a Runnable and returning a boolean outcome.
 */
package d.f.d.store;

public interface TaskFilter {
    boolean submit(Runnable task);

}
