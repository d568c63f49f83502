/*
 * Binds a TurnByTurnEntity to the insert statement Room compiles from createQuery, for
 * TurnByTurnDaoImpl.save.
 */
package com.torrodex.coach.sportstrackingdata.turnbyturn2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnDatabase;
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity;

public final class TurnByTurnInsertAdapter extends EntityInsertionAdapter {
    public TurnByTurnInsertAdapter(TurnByTurnDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE drops a row that would break a constraint, such as a duplicate key, instead of
        // failing the insert.
        return "INSERT OR IGNORE INTO `turnbyturn` (`id`,`address`,`lat`,`long`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        TurnByTurnEntity entity = (TurnByTurnEntity) item;
        // Placeholders count from 1 in the query's column order: id, address, lat, long; a null id
        // or address binds SQL NULL.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
        if (entity.getAddress() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getAddress());
        }
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
    }
}
