package creditreport.ui

/**
 * The personal details section under the name the personal report state uses.
 */
typealias PersonalDetails = PersonalDetails2
