package com.torrodex.coach.sportstrackingdata.turnbyturn2;

import com.torrodex.coach.sportstrackingdata.persistence.DeleteAdapter;
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnDatabase;

/**
 * Deletes a single turnbyturn row; the caller binds the id as parameter 1.
 */
public final class TurnByTurnDeleteAdapter extends DeleteAdapter {
    public TurnByTurnDeleteAdapter(TurnByTurnDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM turnbyturn WHERE id = ?";
    }
}
