/*
 * Row data for the dispute link: a visibility flag and a click callback.
 */
package app.elranix

internal data class PublicRecordPoweredByData(
    val showRaiseDispute: Boolean,
    val raiseDisputeClicked: () -> Unit
) : PublicRecordItem()
