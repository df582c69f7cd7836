/*
 * Typed route for the product details screen. The chosen product travels inside the route as its
 * only serialized argument.
 */
package app.borrowing.navigation

import com.dalmefen.phoenix.home.myreport.borrowing.productsdetails.BorrowingProducts
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.home.myreport.borrowing.navigation.BorrowingRoutes.ProductsDetails")
data class ProductsDetails(
    val product: BorrowingProducts,
)
