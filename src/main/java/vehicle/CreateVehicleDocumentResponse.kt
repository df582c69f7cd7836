/*
 * Sealed root of the outcomes a vehicle document upload reports.
 */
package vehicle

sealed class CreateVehicleDocumentResponse
