/*
 * Insolvency order type singleton that passes an empty code to its parent.
 */
package com.dalmefen.phoenix.domain

object UnknownInsolvency : InsolvencyOrderType("")
