/*
 * Runs the one-row address lookup prepared by TurnByTurnDaoImpl.fetchByName and returns the
 * matching TurnByTurnEntity, or null when no row matches. It runs once per suspending call, so it
 * frees its query itself rather than waiting for garbage collection.
 */
package com.torrodex.coach.sportstrackingdata.turnbyturn2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity;

import java.util.concurrent.Callable;

public final class EntityByAddressCallable implements Callable {
    public final RoomSQLiteQuery statement;

    public final TurnByTurnDaoImpl dao;

    public EntityByAddressCallable(TurnByTurnDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        TurnByTurnEntity turnByTurnEntity;
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
            // moveToFirst is false on an empty result, which becomes the null return; LIMIT 1
            // means at most one row exists to read.
            if (cursor.moveToFirst()) {
                turnByTurnEntity = new TurnByTurnEntity(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)), cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex), cursor.getDouble(latIndex), cursor.getDouble(longIndex));
            } else {
                turnByTurnEntity = null;
            }
            return turnByTurnEntity;
        } finally {
            cursor.close();
            // The query goes back to Room's pool after the cursor closes, once the single run
            // ends, whether it returned or threw.
            this.statement.release();
        }
    }
}
