/*
 * Wraps a single enquiry, which is required and never null.
 */
package com.dalmefen.phoenix.energy

import com.dalmefen.phoenix.domain.energy.Enquiry

data class EnquiryResponse(
    val enquiry: Enquiry
)
