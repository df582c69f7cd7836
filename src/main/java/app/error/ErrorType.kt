/*
 * Closed set of error kinds; parcelable so the fragment can keep one as an argument.
 */
package app.error

import android.os.Parcelable

sealed class ErrorType : Parcelable
