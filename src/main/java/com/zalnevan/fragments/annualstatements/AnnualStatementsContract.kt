/*
 * The contract for the annual statements screen, built on the Model-View-Presenter pattern. The
 * Presenter takes download clicks, and the View draws three kinds of statement lists, an empty
 * state, errors and downloads. The Model returns one RxJava Single per statement kind, each
 * wrapping its list in a NetworkStateHandler.
 */
package com.zalnevan.fragments.annualstatements

import com.ixtetia.base.classes.BasePresenter
import com.ixtetia.base.classes.BaseView
import com.ixtetia.models.AnnualStatement
import com.ixtetia.models.EmployeePaymentSummary
import com.ixtetia.models.EmployeeTerminationPayment
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.Single

interface AnnualStatementsContract {

    /**
     * Picks which endpoint path and file name the presenter builds when a statement is downloaded.
     */
    enum class StatementType {
        ANNUAL_STATEMENT,
        PAYMENT_SUMMARY,
        ETP_STATEMENT
    }

    interface Presenter : BasePresenter {

        fun onStatementDownloadClicked(fileId: String, year: String, statementType: StatementType)
    }

    interface View : BaseView<Presenter> {

        /**
         * The presenter checks this before drawing results that arrive asynchronously.
         */
        fun isActive(): Boolean

        fun startLoading()

        fun stopLoading()

        fun showAnnualStatements(annualStatements: List<AnnualStatement>)

        fun showPaymentSummaries(paymentSummaries: List<EmployeePaymentSummary>)

        fun showEtpStatements(etpStatements: List<EmployeeTerminationPayment>)

        fun showEmptyState()

        fun showMessage(error: NetworkError)

        fun downloadAttachment(url: String, fileName: String)
    }

    interface Model {

        /**
         * Each load returns a Single, so it emits one result or fails, and the call runs only once
         * it is subscribed.
         */
        fun loadAnnualStatements(employeeId: String): Single<NetworkStateHandler<List<AnnualStatement>>>

        fun loadPaymentSummaries(employeeId: String): Single<NetworkStateHandler<List<EmployeePaymentSummary>>>

        fun loadEtpStatements(employeeId: String): Single<NetworkStateHandler<List<EmployeeTerminationPayment>>>
    }
}
