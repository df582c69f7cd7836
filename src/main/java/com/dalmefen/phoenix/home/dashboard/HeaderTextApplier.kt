/*
 * A function object that stores a label and writes it into a HeaderViewHolder when the adapter
 * invokes it.
 */
package com.dalmefen.phoenix.home.dashboard

import holders.HeaderViewHolder

internal class HeaderTextApplier(label: String) : (HeaderViewHolder) -> Unit {
    private val headerText: String = label

    override fun invoke(header: HeaderViewHolder) {
        header.setHeaderText(headerText)
    }
}
