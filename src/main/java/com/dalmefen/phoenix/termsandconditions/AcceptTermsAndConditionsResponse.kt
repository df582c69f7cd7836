package com.dalmefen.phoenix.termsandconditions

/**
 * Sealed, so a when over its subclasses can be exhaustive without an else branch.
 */
sealed class AcceptTermsAndConditionsResponse
