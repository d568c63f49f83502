/*
 * Room insertion adapter for tour rows. createQuery gives the INSERT statement, and bind fills its
 * eight placeholders from a TourEntity in column order. Points and the elevation chart pass
 * through GpxPointConverters before they are bound. Only the id and the chart can be bound as
 * NULL.
 */
package com.torrodex.coach.sportstrackingdata.tourdata;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.torrodex.ride.data.tours.database.GpxPointConverters;
import com.torrodex.ride.data.tours.database.TourDatabase;
import com.torrodex.ride.data.tours.database.TourEntity;

/**
 * Inserts one tour row; the points and the elevation chart are stored as JSON text, pictureUri
 * goes to the bitmap column.
 */
public final class TourInsertAdapter extends EntityInsertionAdapter<TourEntity> {
  public final TourDaoImpl daoImpl;

  public TourInsertAdapter(TourDaoImpl daoImpl, TourDatabase database) {
    super(database);
    this.daoImpl = daoImpl;
  }

  @Override
  public final String createQuery() {
    // With OR ABORT, a row whose id already exists fails the statement instead of replacing the
    // stored tour.
    return "INSERT OR ABORT INTO `tour` (`id`,`points`,`name`,`distance`,`elevation`,`bitmap`,`timestamp`,`altitudeDataChart`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, TourEntity entity) {
    // A null id lets SQLite assign the next autoincrement id.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    statement.bindString(2, GpxPointConverters.fromPoints(entity.getPoints()));
    statement.bindString(3, entity.getName());
    statement.bindString(4, entity.getDistance());
    statement.bindString(5, entity.getElevation());
    statement.bindString(6, entity.getPictureUri());
    statement.bindLong(7, entity.getTimestamp());
    // The chart is optional: when the converter returns null, column 8 is bound as NULL.
    final String altitudeDataChart = GpxPointConverters.fromAltitudeDataChart(entity.getAltitudeDataChart());
    if (altitudeDataChart == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, altitudeDataChart);
    }
  }
}
