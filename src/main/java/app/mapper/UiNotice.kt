package app.mapper

import tw.m_2

/**
 * Every field has a default, so an instance can be built without supplying any of them.
 */
@m_2
internal data class UiNotice(
    val createdOn: String = "",
    val description: String = "",
    val referenceNumber: String = "",
    val type: String = ""
)
