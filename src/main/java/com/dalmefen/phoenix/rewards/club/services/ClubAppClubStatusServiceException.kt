/*
 * A plain Exception subtype with no message or cause, which callers can catch by type.
 */
package com.dalmefen.phoenix.rewards.club.services

class ClubAppClubStatusServiceException : Exception()
