package addressedit

import com.dalmefen.phoenix.registration.TitleSpinner

/** The index of the chosen title (0 is the prompt, no title chosen). */
internal val TitleSpinner.selectedIndex: Int
    get() = getSelectedIndex()

/** The chosen title's text. */
internal val TitleSpinner.selectedTitle: String
    get() = getSelectedTitle()
