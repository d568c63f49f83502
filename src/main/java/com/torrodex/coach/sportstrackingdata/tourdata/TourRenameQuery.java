/*
 * Supplies the reusable SQL that sets a tour's name by id; TourDaoImpl binds the name first and
 * the id second.
 */
package com.torrodex.coach.sportstrackingdata.tourdata;

import androidx.room.SharedSQLiteStatement;
import com.torrodex.ride.data.tours.database.TourDatabase;

public final class TourRenameQuery extends SharedSQLiteStatement {
  public TourRenameQuery(TourDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE tour SET name = ? WHERE id = ?";
  }
}
