/*
 * Serializable singleton navigation route whose equality, hash and text form are fixed, so any
 * BorrowingRoute compares equal and prints as Borrowing.
 */
package app.pelbevex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.home.myreport.PelbeVexRoutes.Borrowing")
object BorrowingRoute {
    override fun equals(other: Any?): Boolean = this === other || other is BorrowingRoute

    override fun hashCode(): Int = 1645851458

    override fun toString(): String = "Borrowing"
}
