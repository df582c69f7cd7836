package registration

/**
 * The details the identify call returned to fill in the registration form.
 */
typealias PrePopulationData = GetPrePopulationDataSuccessResponse
