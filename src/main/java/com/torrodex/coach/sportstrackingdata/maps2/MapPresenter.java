/*
 * Presenter that links a MapController and a MapHost: attach asks the controller to connect with
 * this presenter as its listener, incoming map events go on to the host, and a retry request
 * disconnects the controller. The context, handler, client settings, requested scopes and state
 * are fixed at construction. The delegate and host are public mutable fields that the constructor
 * never sets, so callers must assign them before attach, an event or a retry.
 */
package com.torrodex.coach.sportstrackingdata.maps2;

import android.content.Context;
import android.os.Handler;

import com.torrodex.coach.sportstrackingdata.control.MapController;
import com.torrodex.coach.sportstrackingdata.control.MapState;
import com.torrodex.coach.sportstrackingdata.control.MapStates;
import com.torrodex.coach.sportstrackingdata.presenter.PresenterBase;
import com.torrodex.coach.sportstrackingdata.handler.MainThreadHandler;
import com.torrodex.coach.sportstrackingdata.event.MapEvent;
import com.torrodex.coach.sportstrackingdata.map.MapBase;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Set;

public final class MapPresenter extends PresenterBase implements MapBase.MapStateListener, MapBase.MapEventListener {

    public final Context          context;
    public final Handler     handler;

    public final ClientSettings settings;

    public       MapController    delegate;

    public       MapHost          host;

    public final Set entries;

    public final MapState currentState;

    public static final MapState defaultState = MapStates.DEFAULT;

    /**
     * Create a presenter
     */
    public MapPresenter(final Context context, final MainThreadHandler handler, final ClientSettings settings) {
        super();

        this.context = context;
        this.handler = handler;
        this.settings = settings;

        this.entries = settings.getAllRequestedScopes();
        this.currentState = defaultState;
    }

    @Override
    public final void attach() {
        delegate.connect(this);
    }

    /**
     * Requires host to also implement MapEventDispatcher, or the cast throws ClassCastException.
     */
    @Override
    public final void onEvent(MapEvent event) {
        ((MapEventDispatcher) host).dispatch(event);
    }

    @Override
    public final void onRetry(int delayMs) {
        delegate.disconnect();
    }
}
