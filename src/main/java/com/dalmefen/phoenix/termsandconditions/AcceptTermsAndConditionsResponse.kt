package com.dalmefen.phoenix.termsandconditions

/**
 * The outcome of accepting the terms and conditions. Its outcomes live in app.terms, so it is
 * open to subclasses there (a sealed class keeps them in its own package).
 */
abstract class AcceptTermsAndConditionsResponse
