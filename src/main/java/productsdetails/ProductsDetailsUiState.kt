/*
 * Holds the borrowing product currently shown on the details screen.
 */
package productsdetails

import com.dalmefen.phoenix.home.myreport.borrowing.productsdetails.BorrowingProducts

data class ProductsDetailsUiState(
    val selectedProduct: BorrowingProducts,
)
