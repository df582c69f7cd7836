/*
 * Sealed parent of update outcomes, made Parcelable so results can be written to a Parcel.
 */
package app.comms

import android.os.Parcelable

sealed class SetCommsPreferencesResponse : Parcelable
