package app.common

/**
 * The clock the app component hands out. Nothing in the app calls a member of it yet, so it
 * declares none.
 */
interface TimeProvider
