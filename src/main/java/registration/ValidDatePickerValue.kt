package registration

/**
 * A date picked in a date picker.
 */
typealias ValidDatePickerValue = SimpleDate
