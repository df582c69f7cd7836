/*
 * Holds the list of titles found under a single "titles" JSON member.
 */
package com.dalmefen.phoenix.domain.referencedata

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferenceDataTitlesResponse(val titles: List<ReferenceDataTitle>)
