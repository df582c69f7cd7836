/*
 * Shows one subject of a case by inflating its own layout into itself and filling five labelled
 * items from a CreditReport.MelrodorSubject. The child items are looked up lazily, so each lookup
 * happens on first use in bindSubject, after the init block has inflated the layout. bindSubject
 * can be called again and simply overwrites every text.
 */
package melrodor.warning

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.ui.LabelItemView

class MelrodorSubjectView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * These are lazy because property initializers declared above the init block run before it, so
     * an eager findViewById here would search before the layout is inflated.
     */
    private val name by lazy { findNameView() }
    private val currentAddress by lazy { findCurrentAddressView() }
    private val dateOfBirth by lazy { findDateOfBirthView() }
    private val subjectRole by lazy { findSubjectRoleView() }
    private val subjectRoleQualifier by lazy { findSubjectRoleQualifierView() }

    init {
        // Attaching to this view makes the inflated items its children, which is what the
        // findViewById lookups below search.
        LayoutInflater.from(context).inflate(ResourceIds.melrodorSubjectView, this, true)
    }

    fun bindSubject(subject: CreditReport.MelrodorSubject) {
        name.setItemText(subject.name)
        currentAddress.setItemText(subject.currentAddress)
        // Only the date goes through the formatter; the other fields are shown as the subject
        // holds them.
        dateOfBirth.setItemText(PhoenixDateFormat.formatShortDate(subject.dateOfBirth, true))
        subjectRole.setItemText(subject.subjectRole)
        subjectRoleQualifier.setItemText(subject.subjectRoleQualifier)
    }

    private fun findNameView(): LabelItemView =
        findViewById(ViewResourceIds.melrodorSubjectName)

    private fun findCurrentAddressView(): LabelItemView =
        findViewById(ViewResourceIds.melrodorSubjectCurrentAddress)

    private fun findDateOfBirthView(): LabelItemView =
        findViewById(ViewResourceIds.melrodorSubjectDateOfBirth)

    private fun findSubjectRoleView(): LabelItemView =
        findViewById(ViewResourceIds.melrodorSubjectRole)

    private fun findSubjectRoleQualifierView(): LabelItemView =
        findViewById(ViewResourceIds.melrodorSubjectRoleQualifier)
}
