/*
 * Root type of the events profile callbacks receive.
 */
package profile.sync

sealed class ProfileEvent
