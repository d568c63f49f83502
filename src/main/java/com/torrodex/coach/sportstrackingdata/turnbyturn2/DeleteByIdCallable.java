/*
 * Deletes the turnbyturn row with the given id through the shared delete statement owned by
 * TurnByTurnDaoImpl, inside a transaction, and returns Unit as the result of the suspending call.
 */
package com.torrodex.coach.sportstrackingdata.turnbyturn2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable {
    public final long id;

    public final TurnByTurnDaoImpl dao;

    public DeleteByIdCallable(TurnByTurnDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        TurnByTurnDaoImpl turnByTurnDaoImpl = this.dao;
        SharedSQLiteStatement deleteAdapter = turnByTurnDaoImpl.deleteAdapter;
        RoomDatabase roomDatabase = turnByTurnDaoImpl.database;
        // acquire hands out the shared compiled statement; the outer finally gives it back through
        // release so later deletes can reuse it.
        SupportSQLiteStatement acquiredStatement = deleteAdapter.acquire();
        // The id fills the only placeholder of the delete; an id with no row deletes nothing and
        // the transaction still commits.
        acquiredStatement.bindLong(1, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                acquiredStatement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            deleteAdapter.release(acquiredStatement);
        }
    }
}
