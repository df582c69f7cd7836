/*
 * Expiring, Expired and Active perk states, each a Parcelable data object via Parcelize.
 */
package app.eligibility

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PerkStatus : Parcelable {
    @Parcelize
    data object Expiring : PerkStatus()
    @Parcelize
    data object Expired : PerkStatus()
    @Parcelize
    data object Active : PerkStatus()
}
