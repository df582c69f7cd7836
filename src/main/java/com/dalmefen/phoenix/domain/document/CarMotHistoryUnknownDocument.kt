/*
 * A Document that carries only a required status and nothing else.
 */
package com.dalmefen.phoenix.domain.document

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CarMotHistoryUnknownDocument(
  val status: DocumentStatusItem
) : Document
