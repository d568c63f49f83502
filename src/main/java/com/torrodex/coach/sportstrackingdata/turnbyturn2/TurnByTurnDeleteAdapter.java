/*
 * Supplies the single-id delete used by DeleteByIdCallable; Room compiles it once and shares it
 * through acquire and release.
 */
package com.torrodex.coach.sportstrackingdata.turnbyturn2;

import androidx.room.SharedSQLiteStatement;
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnDatabase;

public final class TurnByTurnDeleteAdapter extends SharedSQLiteStatement {
    public TurnByTurnDeleteAdapter(TurnByTurnDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM turnbyturn WHERE id = ?";
    }
}
