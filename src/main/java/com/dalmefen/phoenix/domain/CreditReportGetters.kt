package com.dalmefen.phoenix.domain

import com.dalmefen.phoenix.domain.CreditReport.Insolvency
import com.dalmefen.phoenix.domain.CreditReport.SearchRecord

/*
 * The extension properties of CreditReportExtensions.kt under their getter names, the form in
 * which several callers read them.
 */

fun Insolvency.getInsolvencyOrderType(): InsolvencyOrderType = insolvencyOrderType

@JvmName("insolvencyOrderTypeOf")
fun getInsolvencyOrderType(insolvency: Insolvency): InsolvencyOrderType = insolvency.insolvencyOrderType

fun Insolvency.getStartDate(): String = startDate

fun Insolvency.getEndDate(): String = endDate

fun SearchRecord.getHardSearch(): Boolean = hardSearch

fun SearchRecord.getSoftSearch(): Boolean = softSearch
