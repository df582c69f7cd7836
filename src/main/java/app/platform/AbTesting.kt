package app.platform

/**
 * The A/B testing service the app component hands out. Nothing in the app calls a member of it
 * yet, so it declares none.
 */
interface AbTesting
