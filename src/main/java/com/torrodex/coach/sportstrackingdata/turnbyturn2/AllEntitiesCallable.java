package com.torrodex.coach.sportstrackingdata.turnbyturn2;

import android.database.Cursor;

import com.torrodex.coach.sportstrackingdata.dbutil.ColumnIndexUtil;
import com.torrodex.coach.sportstrackingdata.dbutil.QueryUtil;
import com.torrodex.coach.sportstrackingdata.persistence.RoomStatement;
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query into a list, in the order the query returns them; an empty
 * result gives an empty list.
 */
public final class AllEntitiesCallable implements Callable {
    public final RoomStatement statement;

    public final TurnByTurnDaoImpl dao;

    public AllEntitiesCallable(TurnByTurnDaoImpl dao, RoomStatement statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = QueryUtil.query(this.dao.database, this.statement);
        try {
            int idIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "id");
            int addressIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "address");
            int latIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "lat");
            int longIndex = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "long");
            // Sized from the row count so the list does not grow while filling.
            ArrayList entities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Null id or address stays null; lat and long are read as doubles with no null
                // check.
                entities.add(new TurnByTurnEntity(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)), cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex), cursor.getDouble(latIndex), cursor.getDouble(longIndex)));
            }
            return entities;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
