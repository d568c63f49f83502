/*
 * Click handler that connects the view model's device and then finishes the activity. Success runs
 * FinishAction, which sets result code 114, and errors go to the activity's FinishOnErrorConsumer.
 */
package com.torrodex.coach.sportstrackingdata.devicedetails

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import com.torrodex.connectedlocker.pairing.ui.details.DeviceDetailsActivity
import com.torrodex.connectedlocker.pairing.ui.details.DeviceDetailsActivity.FinishOnErrorConsumer
import java.util.Objects.requireNonNull

internal class ConnectClickListener(private val activity: DeviceDetailsActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        val completable: Completable =
            viewModel.device?.let { viewModel.repository.connect(it) } ?: Completable.complete()
        val scheduler = Schedulers.io()
        requireNonNull(scheduler, "scheduler is null")
        val subscribeOn = completable.subscribeOn(scheduler)
        // The connect work runs on the io scheduler, while both outcome callbacks run on the main
        // thread, where the activity is finished.
        val observeOn: Completable = subscribeOn.observeOn(AndroidSchedulers.mainThread())
        observeOn.subscribe(CallbackCompletableObserver(FinishOnErrorConsumer(activity), FinishAction(activity)))
    }
}
