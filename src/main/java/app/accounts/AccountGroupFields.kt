package app.accounts

import app.creditreport.tooltips.ResourceTooltip

/** The group's name as the accounts screen shows it over the group. */
val AccountGroup.title: String get() = name

/** The group's id, sent with an account's id to open its details. */
val AccountGroup.groupId: String get() = id

/** The tooltip's title string resource. */
val ResourceTooltip.title: Int get() = titleRes

/** The tooltip's body string resource. */
val ResourceTooltip.body: Int get() = bodyRes
