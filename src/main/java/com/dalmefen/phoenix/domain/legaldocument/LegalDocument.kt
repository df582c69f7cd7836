package com.dalmefen.phoenix.domain.legaldocument

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a legal document by its text content.
 */
@Parcelize
data class LegalDocument(val content: String) : Parcelable
