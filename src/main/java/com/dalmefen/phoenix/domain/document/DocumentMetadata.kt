/*
 * Sealed Parcelable type for the optional metadata property of DocumentGroup.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable

sealed interface DocumentMetadata : Parcelable
