package app.homestate

import com.dalmefen.phoenix.domain.home.UserPolicy

/**
 * The policies section of the home screen. Idle hides the section (policies switched off).
 */
sealed class PolicyState {

    data object Idle : PolicyState()

    data object Loading : PolicyState()

    data object Error : PolicyState()

    data object Empty : PolicyState()

    data class List(val policies: kotlin.collections.List<UserPolicy>) : PolicyState()
}
