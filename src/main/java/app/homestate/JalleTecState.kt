package app.homestate

import com.dalmefen.phoenix.domain.jalletec.Quote

/** The recent quotes section of the home screen. */
sealed class JalleTecState {

    data object Loading : JalleTecState()

    data object Error : JalleTecState()

    data object Empty : JalleTecState()

    data class Success(val quotes: List<Quote>) : JalleTecState()
}
