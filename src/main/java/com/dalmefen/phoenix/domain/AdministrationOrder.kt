/*
 * Singleton InsolvencyOrderType whose constructor receives the code "AO".
 */
package com.dalmefen.phoenix.domain

object AdministrationOrder:InsolvencyOrderType("AO")
