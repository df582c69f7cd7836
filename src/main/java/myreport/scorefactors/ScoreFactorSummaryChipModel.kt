package myreport.scorefactors

/** The score factors screen lists the dashboard's score factors as they are. */
typealias ScoreFactorSummaryChipModel = app.dashboard2.ScoreFactor
