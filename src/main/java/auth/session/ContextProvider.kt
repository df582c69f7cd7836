package auth.session

/** Gives access to the application context. */
interface ContextProvider
