package app.homestate

import app.eligibility.Promotion

/** A promotions carousel of the home screen; Error hides it. */
sealed class PromotionsState {

    data object Loading : PromotionsState()

    data object Error : PromotionsState()

    data class Success(val promotions: List<Promotion>) : PromotionsState()
}
