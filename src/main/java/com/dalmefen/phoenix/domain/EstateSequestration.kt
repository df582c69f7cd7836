/*
 * Declares the single shared InsolvencyOrderType instance with code "ES".
 */
package com.dalmefen.phoenix.domain

object EstateSequestration : InsolvencyOrderType(code = "ES")
