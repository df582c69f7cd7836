/*
 * Possible credit profile states: only CreditProfile carries data, a CreditReport, and the other
 * five cases are singletons without data.
 */
package miravel

import com.dalmefen.phoenix.domain.CreditReport

sealed class CreditProfileState {
  data class CreditProfile(val creditReport: CreditReport) : CreditProfileState()
  object Loading : CreditProfileState()
  object Empty : CreditProfileState()
  object Error : CreditProfileState()
  object Expired : CreditProfileState()
  object Unavailable : CreditProfileState()
}
