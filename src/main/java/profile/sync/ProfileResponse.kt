/*
 * Root type of the fetch outcomes ProfileRemoteSource hands back.
 */
package profile.sync

sealed class ProfileResponse
