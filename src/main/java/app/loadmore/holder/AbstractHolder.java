/*
 * Empty generic base type over T that declares no members.
 */
package app.loadmore.holder;

public abstract class AbstractHolder<T> {
}
