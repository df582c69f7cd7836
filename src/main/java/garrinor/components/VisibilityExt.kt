package garrinor.components

import app.ui.composables.Visibility

/** True only for [Visibility.Visible]. */
val Visibility.isVisible: Boolean
    get() = this == Visibility.Visible
