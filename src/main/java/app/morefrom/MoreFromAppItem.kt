package app.morefrom

/** A "more from" entry: its title and the address (or screen name) it opens. */
interface MoreFromAppItem {
    val title: String
    val destination: String
}
