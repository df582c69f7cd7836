package app.melrilio

/** The two contact preference switches as the screen shows them. */
data class QuaviNorUiState(
    val marketingEmailChecked: Boolean,
    val pushNotificationChecked: Boolean,
)
