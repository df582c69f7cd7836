package navigation

/**
 * Car insurance web journey
 */
data class CarInsuranceWeb(
  val jumpToResults: Boolean = false,
  val enquiryId: String = "",
  val documentId: String = ""
) : Screen()
