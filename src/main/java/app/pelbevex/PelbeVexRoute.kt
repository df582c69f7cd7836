/*
 * Serializable singleton destination whose serialized name is fixed by the SerialName annotation.
 */
package app.pelbevex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pelbevex.PelbeVexRoutes.PelbeVex")
data object PelbeVex
