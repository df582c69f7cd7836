/*
 * Root type of the outcomes refreshProfile reports to callers.
 */
package profile.sync

sealed class ProfileState
