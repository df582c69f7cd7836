package app.dashboard

/** The source of the dashboard's data. */
interface DashboardDataSource
