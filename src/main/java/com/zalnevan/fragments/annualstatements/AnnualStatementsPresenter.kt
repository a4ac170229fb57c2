/*
 * Loads three statement lists for one employee in parallel and shows each list as soon as it
 * arrives. It caches each result so it can tell when all three are loaded and empty. It also turns
 * download clicks into a URL and file name for the view. onStart starts loading and the three
 * loads, and each subscription goes into one CompositeDisposable. onStop clears that composite, so
 * results that are still pending never reach the view.
 */
package com.zalnevan.fragments.annualstatements

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.AnnualStatement
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeePaymentSummary
import com.ixtetia.models.EmployeeTerminationPayment
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable

class AnnualStatementsPresenter(private val view: AnnualStatementsContract.View,
                                private val model: AnnualStatementsContract.Model,
                                private val employeeId: String,
                                private val baseSchedulerProvider: BaseSchedulerProvider,
                                private val dataManager: DataManager) : AnnualStatementsContract.Presenter {

    companion object {

        val TAG = AnnualStatementsPresenter::class.java.simpleName
    }
    /**
     * Null means that list has not loaded yet, and an empty list means it loaded with nothing in
     * it. updateState depends on this difference.
     */
    private var annualStatements: List<AnnualStatement>? = null
    private var paymentSummaries: List<EmployeePaymentSummary>? = null
    private var etpStatements: List<EmployeeTerminationPayment>? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private fun loadAnnualStatements() {
        // The network work runs on the io scheduler and the result comes back on the main
        // scheduler, so view calls happen on the main thread.
        val disposable = model.loadAnnualStatements(employeeId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler()) { result ->
                    when (result) {
                        is NetworkStateHandler.Success -> {
                            // The list is cached before the isActive check, so it still counts
                            // toward updateState even if the view was inactive when it arrived.
                            annualStatements = result.data
                            if (view.isActive()) {
                                view.showAnnualStatements((result.data))
                                updateState()
                            }
                        }
                        is NetworkStateHandler.Error -> {
                            // An error result shows the message and stops the loader, and the
                            // cached list stays null. A failed kind therefore keeps the empty
                            // state from showing.
                            view.showMessage((result.error))
                            view.stopLoading()
                        }
                    }
                }
        compositeDisposable.add(disposable)
    }

    private fun loadEtpStatements() {
        val disposable = model.loadEtpStatements(employeeId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler()) { result ->
                    when (result) {
                        is NetworkStateHandler.Success -> {
                            etpStatements = result.data
                            if (view.isActive()) {
                                view.showEtpStatements((result.data))
                                updateState()
                            }
                        }
                        is NetworkStateHandler.Error -> {
                            view.showMessage((result.error))
                            view.stopLoading()
                        }
                    }
                }
        compositeDisposable.add(disposable)
    }

    private fun loadPaymentSummaries() {
        val disposable = model.loadPaymentSummaries(employeeId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler()) { result ->
                    when (result) {
                        is NetworkStateHandler.Success -> {
                            paymentSummaries = result.data
                            if (view.isActive()) {
                                view.showPaymentSummaries((result.data))
                                updateState()
                            }
                        }
                        is NetworkStateHandler.Error -> {
                            view.showMessage((result.error))
                            view.stopLoading()
                        }
                    }
                }
        compositeDisposable.add(disposable)
    }

    private fun updateState() {
        // The empty state shows only when all three lists are loaded and all are empty. For
        // example, with annual statements empty, payment summaries empty and termination payments
        // still null, nothing shows yet.
        if (annualStatements != null && paymentSummaries != null && etpStatements != null) {
            if (annualStatements!!.isEmpty() && paymentSummaries!!.isEmpty() && etpStatements!!.isEmpty()) {
                view.showEmptyState()
            }
        }
        // This runs after every successful result, so the loader stops when the first list
        // arrives.
        view.stopLoading()
    }

    /**
     * Each call shows the loader and fires all three requests again.
     */
    override fun onStart() {
        view.startLoading()
        loadAnnualStatements()
        loadPaymentSummaries()
        loadEtpStatements()
    }

    override fun onViewCreated() {
    }

    init {
        // The presenter registers itself with the view as soon as it is built.
        view.setPresenter(this)
    }

    override fun onStatementDownloadClicked(fileId: String, year: String, statementType: AnnualStatementsContract.StatementType) {
        when (statementType) {
            AnnualStatementsContract.StatementType.ANNUAL_STATEMENT -> {
                val fileName = "Annual Statement $year.pdf"
                // The URL uses dataManager.employeeId, not the employeeId passed to the
                // constructor. For example, year "2020" gives the file name "Annual Statement
                // 2020.pdf".
                val url = "${dataManager.urlBase}/api/employees/${dataManager.employeeId}/annual-statements/$fileId"
                view.downloadAttachment(url, fileName)
            }
            AnnualStatementsContract.StatementType.PAYMENT_SUMMARY -> {
                val fileName = "Payment Summary $year.pdf"
                val url = "${dataManager.urlBase}/api/employees/${dataManager.employeeId}/payment-summaries/$fileId"
                view.downloadAttachment(url, fileName)
            }
            AnnualStatementsContract.StatementType.ETP_STATEMENT -> {
                // The file name for this type ignores year, so every termination payment summary
                // gets the same name.
                val fileName = "ETP Payment Summary.pdf"
                val url = "${dataManager.urlBase}/api/employees/${dataManager.employeeId}/termination-payment-summaries/$fileId"
                view.downloadAttachment(url, fileName)
            }
        }
    }

    override fun onStop() {
        // clear() disposes every subscription but leaves the composite usable, so a later onStart
        // can add new ones.
        compositeDisposable.clear()
    }
}
