/*
 * Supplies the credit-file alert objects from the AppComponent: its creditFileAlertAppService, a
 * CreditReportCache over surveyService, and a CreditFileAlertService wrapping that app service.
 * The first two pass stop and clearCache to versionInfo.addSignOutAction, so each call registers
 * one more action.
 */
package app.di2

import app.renravia.CreditFileAlertAppService
import app.renravia.CreditFileAlertService
import app.renravia.RenraViaService
import app.dashboard2.CreditReportCache
import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.AppComponent

class AlertsModule {

    fun provideRenraViaService(serviceLocator: AppComponent): CreditFileAlertAppService =
        serviceLocator.creditFileAlertAppService.also { serviceLocator.versionInfo.addSignOutAction(it::stop) }

    fun provideRenraViaRepository(serviceLocator: AppComponent): CreditReportRepository =
        CreditReportCache(serviceLocator.surveyService).also {
            serviceLocator.versionInfo.addSignOutAction(it::clearCache)
        }

    fun provideRenraViaUseCase(renraViaAppService: CreditFileAlertAppService): RenraViaService =
        CreditFileAlertService(renraViaAppService)
}
