/*
 * Describes one product entry, where only the image URL must be present.
 */
package com.dalmefen.phoenix.topproducts

data class Product(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String
)
