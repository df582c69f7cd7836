package com.dalmefen.phoenix

/**
 * True when the text is neither null nor blank; the function form of the `isNotBlank` property
 * beside the fragment extensions.
 */
fun String?.isNotBlankText(): Boolean = this?.isNotBlank() == true
