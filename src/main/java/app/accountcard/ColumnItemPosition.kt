package app.accountcard

/**
 * Where an item sits in a bordered column of items, which decides the borders and corners it draws.
 */
enum class ColumnItemPosition {
    SingleItem,
    IsFirst,
    IsMiddle,
    IsLast,
}
