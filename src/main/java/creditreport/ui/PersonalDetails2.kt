/*
 * Immutable personal-details record whose every field has a default, so kotlinx.serialization can
 * decode input that omits any key; the fixed SerialName keeps the encoded type name independent of
 * the Kotlin class name.
 */
package creditreport.ui

import app.mapper.UiNotice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.data.UiPersonalDetails")
public data class PersonalDetails2(
    public val name: String = "",
    public val dateOfBirth: String = "",
    public val currentAddress: String = "",
    public val notices: List<UiNotice> = emptyList(),
    public val toolTips: ToolTips = ToolTips(),
) {
    /**
     * Labels output as UiPersonalDetails, the last segment of the serial name, not
     * PersonalDetails2.
     */
    override fun toString(): String =
        "UiPersonalDetails(name=$name, dateOfBirth=$dateOfBirth, " +
            "currentAddress=$currentAddress, notices=$notices, toolTips=$toolTips)"
}
