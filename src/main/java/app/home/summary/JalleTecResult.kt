/*
 * Wraps a list of quotes so they travel as one result value.
 */
package app.home.summary

import com.dalmefen.phoenix.domain.jalletec.Quote

data class JalleTecResult(val quotes: List<Quote>)
