/*
 * Receives one financial account from a credit report, together with an untyped Kotlin
 * one-argument callback.
 */
package app.flow;

import com.dalmefen.phoenix.domain.CreditReport;

import kotlin.jvm.functions.Function1;

public interface AccountReportListener {

    void handleAccount(CreditReport.FinancialAccount account, Function1 callback);
}
