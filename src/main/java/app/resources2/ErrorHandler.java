/*
 * Declares one method that takes a Throwable and returns a boolean whose meaning each
 * implementation sets.
 */
package app.resources2;

public interface ErrorHandler {
    boolean handle(Throwable t);
}
