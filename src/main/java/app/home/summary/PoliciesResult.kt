/*
 * Wraps a list of UserPolicy; Lookup's lookup returns it inside a Result.
 */
package app.home.summary

import com.dalmefen.phoenix.domain.home.UserPolicy

data class PoliciesResult(val policies: List<UserPolicy>)
