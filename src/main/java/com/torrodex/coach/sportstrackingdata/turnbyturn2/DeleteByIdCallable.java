package com.torrodex.coach.sportstrackingdata.turnbyturn2;

import com.torrodex.coach.sportstrackingdata.persistence.BaseDatabase;
import com.torrodex.coach.sportstrackingdata.persistence.DeleteAdapter;
import com.torrodex.coach.sportstrackingdata.sqlite.SqlStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the turnbyturn row with the given id inside its own transaction and yields Unit.
 */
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
        DeleteAdapter deleteAdapter = turnByTurnDaoImpl.deleteAdapter;
        BaseDatabase roomDatabase = turnByTurnDaoImpl.database;
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back even if the delete throws.
        SqlStatement acquiredStatement = deleteAdapter.acquire();
        acquiredStatement.bindLong(1, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                acquiredStatement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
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
