/*
 * Sealed root of the results a vehicle search reports to its callback.
 */
package vehicle

sealed class VehiclesWebResponse
