/*
 * Holds a screen's display text: title, button label, optional subtitle and skip button, and a
 * filterable flag.
 */
package com.dalmefen.phoenix.nqa.domain

/**
 * title and button are required; subtitle and skipButton default to null, and filterable defaults
 * to false.
 */
data class NQAAttributes(
        val title: String,
        val subtitle: String? = null,
        val button: String,
        val skipButton: String? = null,
        val filterable: Boolean = false
)
