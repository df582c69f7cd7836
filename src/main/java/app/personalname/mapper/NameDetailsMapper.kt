package app.personalname.mapper

import app.namedetails.NameDetails
import com.dalmefen.phoenix.domain.name.Name

/**
 * Maps the report's [Name] to what the screen shows: its parts in reading order, blank parts left
 * out.
 */
object NameDetailsMapper {
    fun map(name: Name): NameDetails = NameDetails(
        listOf(name.title, name.firstName, name.middleName, name.lastName)
            .filterNot { it.isNullOrBlank() }
            .joinToString(" ") { it!!.trim() }
    )
}
