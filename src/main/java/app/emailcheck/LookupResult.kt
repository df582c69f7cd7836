/*
 * Lists the four outcomes an email lookup can have, each as a singleton object.
 */
package app.emailcheck

sealed class LookupResult {
    object Registered : LookupResult()
    object NotRegistered : LookupResult()
    object Failure : LookupResult()
    object UnexpectedResponse : LookupResult()
}
