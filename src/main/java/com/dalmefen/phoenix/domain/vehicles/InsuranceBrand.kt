/*
 * Sealed Parcelable base type for the brand stored on InsuranceDocument.
 */
package com.dalmefen.phoenix.domain.vehicles

import android.os.Parcelable

public sealed class InsuranceBrand : Parcelable
