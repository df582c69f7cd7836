package app.registration

/**
 * The verification service the app component hands out as `abTesting` and the start-up takes.
 * Nothing in the app calls a member of it yet, so it declares none.
 */
interface KbaVerificationAppService
