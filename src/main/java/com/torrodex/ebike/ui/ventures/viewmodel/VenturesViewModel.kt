/*
 * Turns each VenturesAction into posts on the inherited state LiveData, running repository calls
 * in viewModelScope. The ventures list holds every loaded item, and nextPage, hasNextPage and
 * isLoadingPage steer paging. reload resets that state and fetches page 1, and LoadMore appends
 * later pages through loadNextPage. Delete and rename change the list only after the repository
 * call returns, then post a copy of it.
 */
package com.torrodex.ebike.ui.ventures.viewmodel

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.bluetooth4.TrackingViewModel
import com.torrodex.coach.sportstrackingdata.feed.FeedItem
import com.torrodex.coach.sportstrackingdata.feed.FeedItem.ActivityFeedItem.LocalActivity
import com.torrodex.coach.sportstrackingdata.feed.FeedItem.ActivityFeedItem.RemoteActivity
import com.torrodex.coach.sportstrackingdata.feed.FeedItem.FooterItem
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.ErrorType
import com.torrodex.coach.sportstrackingdata.result.Success
import com.torrodex.coach.sportstrackingdata.uiutils.updateLiveDataState
import com.torrodex.coach.sportstrackingdata.venture.VentureRemoteGateway
import com.torrodex.coach.sportstrackingdata.venture.VentureRemoteStore
import com.torrodex.coach.sportstrackingdata.venture.VentureRepositories
import com.torrodex.ebike.ui.ventures.viewmodel.VenturesAction.DeleteVenture
import com.torrodex.ebike.ui.ventures.viewmodel.VenturesAction.LoadMore
import com.torrodex.ebike.ui.ventures.viewmodel.VenturesAction.Refresh
import com.torrodex.ebike.ui.ventures.viewmodel.VenturesAction.RenameVenture
import com.torrodex.ebike.ui.ventures.viewmodel.VenturesAction.SelectVenture
import com.torrodex.ebike.ui.ventures.viewmodel.VenturesAction.ShowDetails
import com.torrodex.ebike.ui.ventures.viewmodel.VenturesAction.Start
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VenturesViewModel(
	private val getVenturesUseCase: VentureRemoteStore,
	private val renameVentureUseCase: VentureRemoteGateway,
	private val deleteVentureUseCase: VentureRepositories,
	trackEventUseCase: AnalyticsTracker,
) : TrackingViewModel<VenturesState>(trackEventUseCase) {

	/**
	 * Items in display order: RemoteActivity entries from loaded pages, plus at most one trailing
	 * FooterItem while another page exists.
	 */
	private val ventures = mutableListOf<FeedItem>()

	/**
	 * Page number for the next fetch, taken from the server's pagination.nextPage rather than
	 * incremented here.
	 */
	private var nextPage = 1
	private var hasNextPage = false
	private var isLoadingPage = false

	fun onAction(action: VenturesAction) {
		when (action) {
			is Start -> reload()
			is Refresh -> reload()
			is LoadMore -> {
				// hasNextPage stops fetches past the last page, and isLoadingPage stops a repeated
				// LoadMore from fetching the same page twice. The finally block clears the flag
				// even when the fetch throws.
				if (hasNextPage && !isLoadingPage) {
					isLoadingPage = true
					viewModelScope.launch {
						try {
							loadNextPage()
						} finally {
							isLoadingPage = false
						}
					}
				}
			}
			is ShowDetails -> {
				// Local items convert their id and title with toString, while remote items read
				// both from the snapshot, so Details gets two strings either way.
				val (id, title) = when (val venture = action.venture) {
					is LocalActivity -> venture.id.toString() to venture.title.toString()
					is RemoteActivity -> venture.stdActivitySnapshot.id to venture.stdActivitySnapshot.name
				}
				state.postValue(VenturesState.Details(id, title))
			}
			is SelectVenture -> viewModelScope.launch {
				state.updateLiveDataState {
					VenturesState.VentureSelected(action.venture)
				}
			}
			is DeleteVenture -> {
				val venture = action.venture
				state.postValue(VenturesState.Loading)
				// The item's subtype picks the local or remote repository. The item leaves the
				// list only after the delete call returns, and an exception posts Error with the
				// list untouched.
				viewModelScope.launch(Dispatchers.IO) {
					try {
						when (venture) {
							is LocalActivity -> deleteVentureUseCase.localVentureRepository.deleteVenture(venture.id)
							is RemoteActivity -> deleteVentureUseCase.remoteVentureRepository.deleteVenture(venture.stdActivitySnapshot.id)
						}
						ventures -= venture
						state.postValue(VenturesState.Loaded(ventures.toList()))
					} catch (e: Exception) {
						state.postValue(VenturesState.Error)
					}
				}
			}
			is RenameVenture -> {
				val ventureId = action.ventureId
				val newName = action.newName
				state.postValue(VenturesState.Loading)
				viewModelScope.launch(Dispatchers.IO) {
					try {
						// Only the remote repository renames, so on success only RemoteActivity
						// items whose snapshot id matches get the new name.
						when (val result = renameVentureUseCase.remoteVentureRepository.renameVenture(ventureId, newName)) {
							is Success -> {
								val renamedItems = ventures.map {
									if (it is RemoteActivity && it.stdActivitySnapshot.id == ventureId) {
										it.copy(stdActivitySnapshot = it.stdActivitySnapshot.copy(name = newName))
									} else it
								}
								ventures.clear()
								ventures += renamedItems
								state.postValue(VenturesState.Loaded(renamedItems))
							}
							is ErrorResult, null -> {
								state.postValue(VenturesState.Failed)
							}
						}
					} catch (e: Exception) {
						state.postValue(VenturesState.Failed)
					}
				}
			}
		}
	}

	/**
	 * Starts over from page 1: it posts Loading, empties the list and clears hasNextPage, so
	 * LoadMore does nothing until the first page arrives.
	 */
	fun reload() {
		state.postValue(VenturesState.Loading)
		ventures.clear()
		nextPage = 1
		hasNextPage = false
		viewModelScope.launch {
			loadNextPage()
		}
	}

	internal suspend fun loadNextPage() {
		when (val result = getVenturesUseCase.remoteVentureRepository.getVentures(nextPage)) {
			is Success -> {
				val response = result.value
				val newItems = response.items.map { RemoteActivity(it) }
				// Removing the footer before appending keeps it last. For example, [A, B, Footer]
				// plus page [C] with nextPage 3 becomes [A, B, C, Footer], and nextPage becomes 3.
				ventures -= FooterItem
				ventures += newItems
				val next = response.pagination.nextPage
				if (next != null) {
					// The footer item marks that another page can be loaded.
					ventures += FooterItem
					nextPage = next.toInt()
					hasNextPage = true
				} else {
					hasNextPage = false
				}
				// The list is empty only when nothing was loaded and no further page exists,
				// because a next page adds the footer.
				if (ventures.isEmpty()) {
					state.postValue(VenturesState.Empty)
				} else {
					state.postValue(VenturesState.Loaded(ventures.toList()))
				}
			}
			is ErrorResult -> {
				// Network failures get their own state, while other error types and a null result
				// post Error.
				if (result.type == ErrorType.NETWORK_ERROR) {
					state.postValue(VenturesState.NetworkError)
				} else {
					state.postValue(VenturesState.Error)
				}
			}
			null -> state.postValue(VenturesState.Error)
		}
	}
}
