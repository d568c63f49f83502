/*
 * Reads the newest turnbyturn row for TurnByTurnDaoImpl.observeLatest, building one
 * TurnByTurnEntity from the first cursor row or returning null when the table is empty. Room's
 * flow calls it again after each change to the table, so the query stays held across runs and is
 * freed only in finalize.
 */
package com.torrodex.coach.sportstrackingdata.turnbyturn2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity;

import java.util.concurrent.Callable;

public final class LatestEntityCallable implements Callable {
    public final RoomSQLiteQuery statement;

    public final TurnByTurnDaoImpl dao;

    public LatestEntityCallable(TurnByTurnDaoImpl dao, RoomSQLiteQuery statement) {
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
            // The query sorts by id descending with LIMIT 1, so the first row has the highest id;
            // an empty table makes that emission null.
            if (cursor.moveToFirst()) {
                turnByTurnEntity = new TurnByTurnEntity(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)), cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex), cursor.getDouble(latIndex), cursor.getDouble(longIndex));
            } else {
                turnByTurnEntity = null;
            }
            return turnByTurnEntity;
        } finally {
            // Only the cursor is closed here; the query must survive for the next rerun.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
