package app.theme2

import x3.h_2

/**
 * The defaults rise by one per step, from 4f for xs to 8f for xl.
 */
data class MsmAppElevations(
    val xs: h_2 = h_2(4f),
    val sm: h_2 = h_2(5f),
    val md: h_2 = h_2(6f),
    val lg: h_2 = h_2(7f),
    val xl: h_2 = h_2(8f)
)
