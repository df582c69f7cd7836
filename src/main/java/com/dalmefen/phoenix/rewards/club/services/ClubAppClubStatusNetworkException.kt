/*
 * An Exception subtype with no message or cause, told apart only by its type.
 */
package com.dalmefen.phoenix.rewards.club.services

class ClubAppClubStatusNetworkException : Exception()
