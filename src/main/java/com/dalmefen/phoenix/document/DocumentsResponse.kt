/*
 * Wraps the list of document groups that getDocuments returns.
 */
package com.dalmefen.phoenix.document

import com.dalmefen.phoenix.domain.document.DocumentGroup
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentsResponse(
    val groups: List<DocumentGroup>
)
