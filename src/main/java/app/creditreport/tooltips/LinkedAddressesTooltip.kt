/*
 * Gives the linked-addresses title and body from the report tooltips as help text.
 */
package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

class LinkedAddressesTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.personalLinkedAddresses.title,
    tooltips.personalLinkedAddresses.body
)
