/*
 * Runs the all-rows query prepared by TurnByTurnDaoImpl.observeRoutes and turns each cursor row
 * into a TurnByTurnEntity, newest id first as the query orders them. Room's flow builder calls it
 * again each time the turnbyturn table changes, so one query object serves every run.
 */
package com.torrodex.coach.sportstrackingdata.turnbyturn2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AllEntitiesCallable implements Callable {
    public final RoomSQLiteQuery statement;

    public final TurnByTurnDaoImpl dao;

    public AllEntitiesCallable(TurnByTurnDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Column indexes are looked up by name once per run; a missing column throws before
            // any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int longIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long");
            ArrayList entities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only id and address are checked for NULL; lat and long are read as plain
                // doubles, so a NULL there comes back as 0.0.
                entities.add(new TurnByTurnEntity(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)), cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex), cursor.getDouble(latIndex), cursor.getDouble(longIndex)));
            }
            return entities;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released only when this callable is collected, because every rerun of the
        // flow needs it.
        this.statement.release();
    }
}
