package scheduling

/**
 * The app's schedulers as the app component hands them out. Nothing in the app calls a member of
 * it yet, so it declares none.
 */
interface AppSchedulers
