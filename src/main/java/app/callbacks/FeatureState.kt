/*
 * An on or off state for a feature, with one singleton object for each.
 */
package app.callbacks

sealed class FeatureState {
    object Enabled : FeatureState()

    object Disabled : FeatureState()
}
