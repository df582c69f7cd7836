/*
 * Walks the full report's personal records with FullCreditReportFutureCxEnabled set in the
 * feature_flags_store preferences. It opens the current address and then the name, confirms the
 * dialog behind the name's Edit and changes the last name. Finally it checks the body of the
 * request that saves it.
 */
package app.personalname.ui

import android.content.Context
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.pelbevex.CreditMonitorStart
import app.pelbevex.clickable
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ShadowOpaqueBitmap
import stubs.StandInRunner
import testsupport.app
import testsupport.tagged
import testsupport.tap
import testsupport.type
import testsupport.waitFor
import testsupport.withText

/**
 * The full report's personal records open the current address and the name; the name's Edit, confirmed,
 * opens the edit form, whose save posts the new name to the users update.
 */
@RunWith(StandInRunner::class)
@Config(shadows = [ShadowOpaqueBitmap::class])
class PersonalNameAndAddressTest : CreditMonitorStart() {
    init {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @Test
    fun theAddressAndNameOpenAndAnEditedNameIsSaved() {
        // commit writes the flag synchronously, so it is stored before the credit monitor opens.
        app.getSharedPreferences("feature_flags_store", Context.MODE_PRIVATE).edit()
            .putBoolean("FullCreditReportFutureCxEnabled", true).commit()
        // The seeded name and address also form the record tags, personal_details_ followed by
        // each value.
        backend.seed("""{"/gb/msm/mobile-app/reference-data/v1/titles": {"titles": [{"id": 1, "value": "Mr"}]},
             "/gb/phoenix/v6/credit-profile": {"dashboard": {"score": 612, "creditBand": {"value": "HIGH"}, "assets": []},
             "report": {"personal": {"personalInformation": {"name": "Mr Sam Lee", "currentAddress": "7 Elm Street, Leeds"}}}}}""")
        val home = openCreditMonitor()
        waitFor { home.withText("View full report") }!!.clickable().tap()
        waitFor { home.withText("Personal records") }!!.clickable().tap()
        waitFor { home.tagged("personal_details_7 Elm Street, Leeds") }!!.clickable().tap()
        waitFor { home.withText("This is the current address held on your credit report.") }
        waitFor { home.withText("7 Elm Street, Leeds") }
        // The back button returns to the records list so the name row can be tapped.
        home.tagged("back_button")!!.clickable().tap()
        waitFor { home.tagged("personal_details_Mr Sam Lee") }!!.clickable().tap()
        waitFor { home.withText("This is the name held on your credit report.") }
        waitFor { home.withText("Edit") }!!.clickable().tap()
        // The confirm dialog sits in its own window, so every window's root view is searched.
        waitFor { WindowManagerGlobal.getInstance().windowViews.firstNotNullOfOrNull { it.tagged("FutureCxAlertDialog_ConfirmButton") } }.tap()
        val lastName = waitFor { home.withText("Last name") }
        // Walks up from the Last name label to the nearest node with a SetText action, which is
        // the field the text goes into.
        generateSequence(lastName) { it.parent }.first { it.config.getOrNull(SemanticsActions.SetText) != null }.type("Brown")
        waitFor { home.withText("Save") }!!.clickable().tap()
        // Waits for the POST to the users update path, then reads name.lastName from its JSON
        // body.
        val saved = waitFor { backend.requests().firstOrNull { it.method == "POST" && it.path == "/gb/shop/mobile-app/credit/users/update" } }
        assertEquals("Brown", saved.json!!.jsonObject["name"]!!.jsonObject["lastName"]!!.jsonPrimitive.content)
    }
}
