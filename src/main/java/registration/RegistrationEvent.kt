/*
 * Lists the events of the registration flow: simple lifecycle signals as objects, and name and
 * date-of-birth entries that carry their models.
 */
package registration

import com.dalmefen.phoenix.domain.registration.RegistrationDateModel
import com.dalmefen.phoenix.domain.registration.RegistrationNameModel

sealed class RegistrationEvent {
    object Start : RegistrationEvent()
    object Submitted : RegistrationEvent()
    object Finished : RegistrationEvent()
    object Failed : RegistrationEvent()
    /**
     * These carry the entered data; the objects above signal steps only.
     */
    data class EnterName(val nameModel: RegistrationNameModel) : RegistrationEvent()
    data class EnterDob(val dobModel: RegistrationDateModel) : RegistrationEvent()
}
