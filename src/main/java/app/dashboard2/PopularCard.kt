package app.dashboard2

/** A popular credit card shown on the credit score screen: its name, a line about it and its picture. */
data class PopularCard(val name: String, val subtitle: String, val image: String)

typealias PopularCardModel = PopularCard
