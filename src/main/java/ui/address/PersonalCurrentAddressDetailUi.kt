/*
 * Holds one address string for display; fromAddress wraps it unchanged.
 */
package ui.address

data class PersonalCurrentAddressDetailUi(val currentAddress: String) {
    companion object {
        fun fromAddress(address: String) = PersonalCurrentAddressDetailUi(currentAddress = address)
    }
}
