/*
 * Two-state visibility flag; isVisible tests for Visible.
 */
package app.ui.composables

sealed class Visibility {
    data object Invisible : Visibility()
    data object Visible : Visibility()
}
