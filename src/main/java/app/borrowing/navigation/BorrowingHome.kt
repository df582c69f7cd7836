/*
 * Route key for the borrowing start screen, with a fixed serialized name.
 */
package app.borrowing.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.home.myreport.borrowing.navigation.BorrowingRoutes.BorrowingHome")
data object BorrowingHome
