/*
 * Implements TurnByTurnRepository on a Room database for the turnbyturn table. Two methods return
 * flows that rerun a query whenever that table changes, two suspending methods hand a callable to
 * Room's coroutine runner, and save inserts on the calling thread. The insert and delete adapters
 * are built once here and shared by every call, and the callables read database and deleteAdapter
 * straight from this object.
 */
package com.torrodex.coach.sportstrackingdata.turnbyturn2;

import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnDatabase;
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity;

public final class TurnByTurnDaoImpl implements TurnByTurnRepository {
    public final RoomDatabase database;

    public final TurnByTurnInsertAdapter insertAdapter;

    public final TurnByTurnDeleteAdapter deleteAdapter;

    public TurnByTurnDaoImpl(TurnByTurnDatabase database) {
        this.database = database;
        this.insertAdapter = new TurnByTurnInsertAdapter(database);
        this.deleteAdapter = new TurnByTurnDeleteAdapter(database);
    }

    @Override
    public final Object fetchById(long id, Continuation continuation) {
        // Runs the delete callable for this id, so the row is removed, not read; true asks Room to
        // run it inside a transaction.
        return CoroutinesRoom.execute(database, true, new DeleteByIdCallable(this, id), continuation);
    }

    @Override
    public final Flow observeRoutes() {
        // No bind arguments; this query is acquired once and reused by every rerun of the flow
        // until the callable releases it.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM turnbyturn ORDER BY id DESC", 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {
            "turnbyturn"
        }, new AllEntitiesCallable(this, _statement));
    }

    @Override
    public final Object fetchByName(String address, Continuation continuation) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM turnbyturn WHERE address = ? LIMIT 1", 1);
        // A null address binds SQL NULL, and address = NULL matches no row, so the lookup then
        // returns null.
        if (address == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, address);
        }
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new EntityByAddressCallable(this, _statement), continuation);
    }

    @Override
    public final void save(TurnByTurnEntity route) {
        // Throws if this thread is inside a suspending Room transaction, since save blocks and
        // opens its own transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Because the insert is INSERT OR IGNORE, a conflicting row is skipped without error
            // and the transaction still commits.
            this.insertAdapter.insert(route);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Flow observeLatest() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM turnbyturn ORDER BY id DESC LIMIT 1", 0);
        return CoroutinesRoom.createFlow(database, false, new String[] {
            "turnbyturn"
        }, new LatestEntityCallable(this, _statement));
    }
}
