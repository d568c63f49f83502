/*
 * Supplies the reusable SQL for deleting one tour row by id; TourDaoImpl binds the id to its
 * single placeholder.
 */
package com.torrodex.coach.sportstrackingdata.tourdata;

import androidx.room.SharedSQLiteStatement;
import com.torrodex.ride.data.tours.database.TourDatabase;

public final class TourDeleteQuery extends SharedSQLiteStatement {
  public TourDeleteQuery(TourDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM tour WHERE id = ?";
  }
}
