/*
 * Common marker type for documents; it only requires implementations to be Parcelable.
 */
package com.dalmefen.phoenix.domain.document

import android.os.Parcelable

interface Document : Parcelable
