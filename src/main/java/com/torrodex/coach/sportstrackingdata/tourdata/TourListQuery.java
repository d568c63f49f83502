/*
 * Runs a prepared tour query and turns every result row into a TourEntity, returning them as a
 * list; observeTours passes it to Room's Flow, which calls it on each emission. The statement is
 * held for the object's lifetime and reused across calls, while each call opens and closes its own
 * cursor. Points and altitudeDataChart text are decoded with GpxPointConverters.
 */
package com.torrodex.coach.sportstrackingdata.tourdata;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.torrodex.ride.data.tours.database.GpxPointConverters;
import com.torrodex.ride.data.tours.database.TourEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TourListQuery implements Callable {
  public final TourDaoImpl daoImpl;

  public final RoomSQLiteQuery statement;

  public TourListQuery(TourDaoImpl daoImpl, RoomSQLiteQuery statement) {
    this.daoImpl = daoImpl;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    final TourDaoImpl tourDaoImpl = daoImpl;
    final RoomDatabase database = tourDaoImpl.database;
    GpxPointConverters converters = tourDaoImpl.converters;
    Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      // Column positions are looked up on every call; a missing column makes getColumnIndexOrThrow
      // throw before any row is read.
      final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int pointsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "points");
      final int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int distanceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
      final int elevationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "elevation");
      final int bitmapColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitmap");
      final int timestampColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
      final int altitudeDataChartColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "altitudeDataChart");
      // Sized from the row count. With no rows the loop never runs, and an empty list, not null,
      // is returned.
      ArrayList result = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        Long _id;
        if (cursor.isNull(idColumnIndex)) {
          _id = null;
        } else {
          _id = cursor.getLong(idColumnIndex);
        }
        String _tmpPoints;
        if (cursor.isNull(pointsColumnIndex)) {
          _tmpPoints = null;
        } else {
          _tmpPoints = cursor.getString(pointsColumnIndex);
        }
        // Only a null check on the shared field; toPoints is called statically.
        converters.getClass();
        List _point = GpxPointConverters.toPoints(_tmpPoints);
        String _name;
        if (cursor.isNull(nameColumnIndex)) {
          _name = null;
        } else {
          _name = cursor.getString(nameColumnIndex);
        }
        String _distance;
        if (cursor.isNull(distanceColumnIndex)) {
          _distance = null;
        } else {
          _distance = cursor.getString(distanceColumnIndex);
        }
        String _elevation;
        if (cursor.isNull(elevationColumnIndex)) {
          _elevation = null;
        } else {
          _elevation = cursor.getString(elevationColumnIndex);
        }
        String _bitmap;
        if (cursor.isNull(bitmapColumnIndex)) {
          _bitmap = null;
        } else {
          _bitmap = cursor.getString(bitmapColumnIndex);
        }
        long _timestamp;
        // No null test here: timestamp is read as a primitive long, while every other column maps
        // SQL NULL to null.
        _timestamp = cursor.getLong(timestampColumnIndex);
        String _tmpAltitudeDataChart;
        if (cursor.isNull(altitudeDataChartColumnIndex)) {
          _tmpAltitudeDataChart = null;
        } else {
          _tmpAltitudeDataChart = cursor.getString(altitudeDataChartColumnIndex);
        }
        List _altitudeDataChart = GpxPointConverters.toAltitudeDataChart(_tmpAltitudeDataChart);
        TourEntity _item = new TourEntity(_id, _point, _name, _distance, _elevation, _bitmap, _timestamp, _altitudeDataChart);
        result.add(_item);
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public final void finalize() {
    statement.release();
  }
}
