/*
 * Serializable set of borrowing product kinds; each holds the string resource id of its title.
 */
package com.dalmefen.phoenix.home.myreport.borrowing.productsdetails

import androidx.annotation.Keep
import androidx.annotation.StringRes

import kotlinx.serialization.Serializable

import resources.StringResourceIds

@Serializable
@Keep
enum class BorrowingProducts(
    @StringRes val title: Int
) {
    CREDIT_CARDS(StringResourceIds.creditCardsTitle),
    LOANS(StringResourceIds.loansTitle),
    MORTGAGES(StringResourceIds.mortgagesTitle)
}
