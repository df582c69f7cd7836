package app.accounts

/**
 * The account filter chip (open, closed, defaulted) under the name the accounts screen uses.
 */
typealias AccountTab = VisibilityState
