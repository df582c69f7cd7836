/*
 * Turns a visibility check's current answer into Enabled or Disabled.
 */
package app.callbacks

fun VisibilityCheck.toFeatureState(): FeatureState = if (isVisible()) FeatureState.Enabled else FeatureState.Disabled
