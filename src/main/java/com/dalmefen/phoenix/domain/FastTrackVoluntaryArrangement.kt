/*
 * Declares the single shared InsolvencyOrderType instance with code "FT".
 */
package com.dalmefen.phoenix.domain

object FastTrackVoluntaryArrangement : InsolvencyOrderType(code = "FT")
