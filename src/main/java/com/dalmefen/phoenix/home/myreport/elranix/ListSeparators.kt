package com.dalmefen.phoenix.home.myreport.elranix

import app.resources2.intersperse as intersperseWithSeparator

/**
 * The rows of [items] with [separator] before each one and after the last (see
 * app.resources2.intersperse); an empty list stays empty.
 */
internal fun <T> intersperse(items: List<T>, separator: T): List<T> = items.intersperseWithSeparator(separator)
