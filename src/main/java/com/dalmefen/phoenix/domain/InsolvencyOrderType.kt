/*
 * Sealed base for insolvency order types, each carrying a string code.
 */
package com.dalmefen.phoenix.domain

sealed class InsolvencyOrderType(val code: String)
