/*
 * Reads and writes the tour table through Room: a Flow of all tours newest first, one tour by id,
 * and insert, delete-by-id and rename. Reads turn each cursor row into a TourEntity, decoding the
 * points and altitudeDataChart text columns with GpxPointConverters. Each write rejects
 * main-thread calls and runs in a transaction. Delete and rename borrow a shared prepared
 * statement that is released afterwards, even on failure.
 */
package com.torrodex.coach.sportstrackingdata.tourdata;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.torrodex.ride.data.tours.database.GpxPointConverters;
import com.torrodex.ride.data.tours.database.TourDatabase;
import com.torrodex.ride.data.tours.database.TourEntity;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TourDaoImpl implements TourDao {
  public final RoomDatabase database;

  public final TourInsertAdapter insertAdapter;

  public final TourDeleteQuery deleteQuery;

  public final TourRenameQuery renameQuery;

  public final GpxPointConverters converters = GpxPointConverters.INSTANCE;

  @Override
  public final Flow observeTours() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tour ORDER BY timestamp DESC", 0);
    // The table list tells Room which table to watch; a change to tour makes the Flow run
    // TourListQuery again, so subscribers get the whole list anew. With timestamps 300, 100 and
    // 200, the list comes out as 300, 200, 100.
    return CoroutinesRoom.createFlow(database, false, new String[]{"tour"}, new TourListQuery(this, _statement));
  }

  @Override
  public final TourEntity getById(long id) {
    final GpxPointConverters converters = this.converters;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tour WHERE id = ?", 1);
    _statement.bindLong(1, id);
    database.assertNotMainThread();
    final Cursor cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int pointsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "points");
      final int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int distanceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
      final int elevationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "elevation");
      final int bitmapColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitmap");
      final int timestampColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
      final int altitudeDataChartColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "altitudeDataChart");
      final TourEntity _result;
      // Only the first row is read; with no match the method returns null instead of throwing.
      if (cursor.moveToFirst()) {
        final Long _tmpId;
        if (cursor.isNull(idColumnIndex)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getLong(idColumnIndex);
        }
        final String _tmpPoints;
        if (cursor.isNull(pointsColumnIndex)) {
          _tmpPoints = null;
        } else {
          _tmpPoints = cursor.getString(pointsColumnIndex);
        }
        // This serves only as a null check on the field; the conversions themselves are static
        // calls.
        converters.getClass();
        final List _tmpPoint = GpxPointConverters.toPoints(_tmpPoints);
        final String _tmpName;
        if (cursor.isNull(nameColumnIndex)) {
          _tmpName = null;
        } else {
          _tmpName = cursor.getString(nameColumnIndex);
        }
        final String _tmpDistance;
        if (cursor.isNull(distanceColumnIndex)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = cursor.getString(distanceColumnIndex);
        }
        final String _tmpElevation;
        if (cursor.isNull(elevationColumnIndex)) {
          _tmpElevation = null;
        } else {
          _tmpElevation = cursor.getString(elevationColumnIndex);
        }
        final String _tmpBitmap;
        if (cursor.isNull(bitmapColumnIndex)) {
          _tmpBitmap = null;
        } else {
          _tmpBitmap = cursor.getString(bitmapColumnIndex);
        }
        final long _tmpTimestamp;
        // Read as a primitive long with no null test, unlike the other columns, which map SQL NULL
        // to null.
        _tmpTimestamp = cursor.getLong(timestampColumnIndex);
        final String _tmpAltitudeDataChart;
        if (cursor.isNull(altitudeDataChartColumnIndex)) {
          _tmpAltitudeDataChart = null;
        } else {
          _tmpAltitudeDataChart = cursor.getString(altitudeDataChartColumnIndex);
        }
        final List _tmpAltitudeDataChart_1 = GpxPointConverters.toAltitudeDataChart(_tmpAltitudeDataChart);
        _result = new TourEntity(_tmpId,_tmpPoint,_tmpName,_tmpDistance,_tmpElevation,_tmpBitmap,_tmpTimestamp,_tmpAltitudeDataChart_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public final void insertTour(TourEntity tour) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertAdapter.insert(tour);
      // Without this mark, endTransaction rolls the insert back, which is what happens when
      // insertAdapter.insert throws.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final void deleteById(long id) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteQuery.acquire();
    int _argIndex = 1;
    // Index 1 matches the single placeholder in TourDeleteQuery. The affected-row count is
    // discarded, so an unknown id silently deletes nothing.
    _stmt.bindLong(_argIndex, id);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the shared statement returns for reuse even if the
      // transaction cannot start.
      deleteQuery.release(_stmt);
    }
  }

  @Override
  public final void updateName(long id, String name) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = renameQuery.acquire();
    int _argIndex = 1;
    // A null name is bound as SQL NULL. For updateName(7, null), index 1 gets NULL and index 2
    // gets 7, which clears the name of tour 7.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString( _argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      renameQuery.release(_stmt);
    }
  }

  public TourDaoImpl(TourDatabase database) {
    this.database = database;
    // The insert adapter gets this DAO as well as the database; every helper is assigned before
    // any method can run.
    this.insertAdapter = new TourInsertAdapter(this, database);
    this.deleteQuery = new TourDeleteQuery(database);
    this.renameQuery = new TourRenameQuery(database);
  }
}
