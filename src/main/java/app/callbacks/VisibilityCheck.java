/*
 * Single-method callback whose isVisible answers a yes-or-no question for its caller.
 */
package app.callbacks;

public abstract interface VisibilityCheck {
    boolean isVisible();
}
