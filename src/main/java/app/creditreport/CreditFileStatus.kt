/*
 * Closed root type for the credit file states the repository caches.
 */
package app.creditreport

sealed class CreditFileStatus
