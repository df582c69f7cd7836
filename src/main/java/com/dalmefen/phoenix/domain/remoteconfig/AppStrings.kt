/*
 * Holds configurable app text, and its default lets it be built without arguments.
 */
package com.dalmefen.phoenix.domain.remoteconfig

data class AppStrings(
    val deleteAccountDialogBody: String = ""
)
