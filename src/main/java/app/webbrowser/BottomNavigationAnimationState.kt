/*
 * Marks whether the bottom navigation has finished hiding; only HideCompleted counts as done.
 */
package app.webbrowser

sealed class BottomNavigationAnimationState {
    data object Reset : BottomNavigationAnimationState()
    data object HideCompleted : BottomNavigationAnimationState()
}
