/*
 * Carries a fixed message and no cause, so only its type sets it apart.
 */
package com.dalmefen.phoenix.rewards.club.usecases

class WalletRepositoryServiceException: Exception("Failed to retrieve the user's wallet - service error")
