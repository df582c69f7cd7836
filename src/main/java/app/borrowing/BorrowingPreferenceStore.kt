package app.borrowing

/** Where the borrowing screen keeps whether mortgages count in the total (active = included). */
typealias BorrowingPreferenceStore = LoanSession
