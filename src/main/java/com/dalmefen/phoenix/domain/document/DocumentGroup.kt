/*
 * Groups a list of Document items under an id, type, title and subtitle with a required status;
 * activityStatus defaults to null when it is not supplied.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DocumentGroup(
    val id: String,
    val type: String,
    val title: String,
    val subtitle: String,
    val items: List<Document>,
    val status: DocumentGroupStatus,
    val activityStatus: DocumentActivityStatus? = null,
    val metadata: DocumentMetadata?
) : Parcelable
