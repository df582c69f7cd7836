/*
 * Insolvency order type singleton that passes the fixed code "TD" to its parent.
 */
package com.dalmefen.phoenix.domain

object TrustDeed : InsolvencyOrderType("TD")
