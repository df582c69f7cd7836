package app.terms

/** The startup flow's name for [TermsAndConditionsUpdated]. */
typealias TermsUpdated = TermsAndConditionsUpdated

/** The startup flow's name for [TermsAndConditionsNotUpdated]. */
typealias TermsNotUpdated = TermsAndConditionsNotUpdated
