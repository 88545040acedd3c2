/*
 * Implements CourseStructureDao against the CourseStructure table, writing a CourseDetail in a
 * transaction and exposing a LiveData that re-reads one row by id when the table changes. The
 * lesson list is held as JSON text in listLesson, encoded and decoded through LessonListConverter
 * on each write and read. The insert SQL, the bind slots and the cursor lookups share one column
 * order and must change together. Several fields live under other column names, such as code in
 * levelString, rank in colorLevel and numberVote in total_rating.
 */
package com.talvivia.vinenglish2020.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.talvivia.vinenglish2020.database.converter.LessonListConverter;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.Topic;

import java.util.List;
import java.util.Set;

public class CourseStructureDaoImpl implements CourseStructureDao {
  /**
   * Database that runs each statement and owns the transaction and invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Made once in the constructor; it prepares the INSERT from createQuery and fills it through
   * bind on each insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCourseDetail;

  public CourseStructureDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseDetail = new EntityInsertionAdapter<CourseDetail>(__db) {
      @Override
      public String createQuery() {
        // Twenty-three columns and placeholders matched by position. Unlike the Content insert
        // there is no nullif, so id 0 is stored as key 0; inserting a second CourseDetail with id
        // 7 deletes the old row 7 and writes the new one.
        return "INSERT OR REPLACE INTO `CourseStructure`(`listLesson`,`positionContinuteLesson`,`active`,`level`,`levelString`,`colorLevel`,`progress`,`description`,`number_lesson`,`course_condition`,`total_rating`,`star`,`avatar`,`time_learning`,`date_release`,`date_added`,`name`,`required`,`department_id`,`isRegister`,`is_favourite`,`department_name`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseDetail value) {
        final String _tmp;
        // The whole lesson list becomes one JSON string here, so the lessons are stored inside
        // this row rather than as rows of their own.
        _tmp = LessonListConverter.toJsonString(value.getLessons());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // The position field goes to the positionContinuteLesson column.
        stmt.bindLong(2, value.getPosition());
        if (value.getActive() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActive());
        }
        stmt.bindLong(4, value.getLevel());
        // Slots 5 and 6 take code and rank, into levelString and colorLevel.
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        stmt.bindLong(6, value.getRank());
        stmt.bindLong(7, value.getProgress());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        stmt.bindLong(9, value.getNumberLesson());
        stmt.bindLong(10, value.getCourseCondition());
        // numberVote fills total_rating, and star is bound as a double so its fraction is kept.
        stmt.bindLong(11, value.getNumberVote());
        stmt.bindDouble(12, value.getStar());
        if (value.getAvatar() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAvatar());
        }
        if (value.getTimeLearning() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimeLearning());
        }
        if (value.getDateRelease() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDateRelease());
        }
        if (value.getDateAdded() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDateAdded());
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        if (value.getRequired() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRequired());
        }
        stmt.bindLong(19, value.getDepartmentId());
        // The register and favourite values are ints and are stored exactly as the model holds
        // them, with no conversion.
        stmt.bindLong(20, value.getRegister());
        stmt.bindLong(21, value.getFavourite());
        if (value.getDepartment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDepartment());
        }
        stmt.bindLong(23, value.getId());
      }
    };
  }

  @Override
  public void insert(CourseDetail course) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls back, so no partial row is left.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseDetail.insert(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<CourseDetail> findById(String id) {
    final String _sql = "SELECT * FROM coursestructure WHERE id = ?";
    // A pooled one-argument query, bound here once and reused by every compute until finalize
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; id = NULL never matches in SQL, so the LiveData emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // compute runs off the main thread when the LiveData becomes active and again after each
    // invalidate, and its result is posted to observers.
    return new ComputableLiveData<CourseDetail>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CourseDetail compute() {
        // Registered on the first compute only; later runs reuse it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("coursestructure") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to coursestructure marks the value stale and schedules another compute.
              invalidate();
            }
          };
          // The tracker holds this weakly, so only the _observer field keeps it alive for as long
          // as this LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in finally even when a column lookup or the JSON decode throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Lookups by name make the order of SELECT * irrelevant; a column missing from the table
          // throws IllegalArgumentException.
          final int _cursorIndexOfLessons = _cursor.getColumnIndexOrThrow("listLesson");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("positionContinuteLesson");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfLevelString = _cursor.getColumnIndexOrThrow("levelString");
          final int _cursorIndexOfColorLevel = _cursor.getColumnIndexOrThrow("colorLevel");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfNumberLesson = _cursor.getColumnIndexOrThrow("number_lesson");
          final int _cursorIndexOfCourseCondition = _cursor.getColumnIndexOrThrow("course_condition");
          final int _cursorIndexOfTotalRating = _cursor.getColumnIndexOrThrow("total_rating");
          final int _cursorIndexOfStar = _cursor.getColumnIndexOrThrow("star");
          final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
          final int _cursorIndexOfTimeLearning = _cursor.getColumnIndexOrThrow("time_learning");
          final int _cursorIndexOfDateRelease = _cursor.getColumnIndexOrThrow("date_release");
          final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRequired = _cursor.getColumnIndexOrThrow("required");
          final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
          final int _cursorIndexOfRegister = _cursor.getColumnIndexOrThrow("isRegister");
          final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("is_favourite");
          final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("department_name");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final CourseDetail _result;
          // Only the first row is read; an empty cursor gives null.
          if(_cursor.moveToFirst()) {
            _result = new CourseDetail();
            final List<Topic> _tmpLessons;
            final String _tmp;
            // The JSON text from listLesson is parsed back into Topic objects; a NULL column gives
            // a null string, and Gson returns null for it.
            _tmp = _cursor.getString(_cursorIndexOfLessons);
            _tmpLessons = LessonListConverter.toLessonList(_tmp);
            _result.setLessons(_tmpLessons);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result.setPosition(_tmpPosition);
            final String _tmpActive;
            _tmpActive = _cursor.getString(_cursorIndexOfActive);
            _result.setActive(_tmpActive);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            _result.setLevel(_tmpLevel);
            final String _tmpLevelString;
            _tmpLevelString = _cursor.getString(_cursorIndexOfLevelString);
            // The levelString and colorLevel columns come back into code and rank, the reverse of
            // slots 5 and 6 in bind.
            _result.setCode(_tmpLevelString);
            final int _tmpColorLevel;
            _tmpColorLevel = _cursor.getInt(_cursorIndexOfColorLevel);
            _result.setRank(_tmpColorLevel);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _result.setProgress(_tmpProgress);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final int _tmpNumberLesson;
            _tmpNumberLesson = _cursor.getInt(_cursorIndexOfNumberLesson);
            _result.setNumberLesson(_tmpNumberLesson);
            final int _tmpCourseCondition;
            _tmpCourseCondition = _cursor.getInt(_cursorIndexOfCourseCondition);
            _result.setCourseCondition(_tmpCourseCondition);
            final int _tmpTotalRating;
            _tmpTotalRating = _cursor.getInt(_cursorIndexOfTotalRating);
            // total_rating returns to numberVote, and getDouble restores the star value with its
            // fraction.
            _result.setNumberVote(_tmpTotalRating);
            final double _tmpStar;
            _tmpStar = _cursor.getDouble(_cursorIndexOfStar);
            _result.setStar(_tmpStar);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.setAvatar(_tmpAvatar);
            final String _tmpTimeLearning;
            _tmpTimeLearning = _cursor.getString(_cursorIndexOfTimeLearning);
            _result.setTimeLearning(_tmpTimeLearning);
            final String _tmpDateRelease;
            _tmpDateRelease = _cursor.getString(_cursorIndexOfDateRelease);
            _result.setDateRelease(_tmpDateRelease);
            final String _tmpDateAdded;
            _tmpDateAdded = _cursor.getString(_cursorIndexOfDateAdded);
            _result.setDateAdded(_tmpDateAdded);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpRequired;
            _tmpRequired = _cursor.getString(_cursorIndexOfRequired);
            _result.setRequired(_tmpRequired);
            final int _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
            _result.setDepartmentId(_tmpDepartmentId);
            final int _tmpRegister;
            _tmpRegister = _cursor.getInt(_cursorIndexOfRegister);
            // isRegister and is_favourite are read as plain ints, the same values bind wrote.
            _result.setRegister(_tmpRegister);
            final int _tmpFavourite;
            _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite);
            _result.setFavourite(_tmpFavourite);
            final String _tmpDepartmentName;
            _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
            _result.setDepartment(_tmpDepartmentName);
            final int _tmpId;
            // id is read last, matching its last place in the insert column list.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // No match leaves null, which the LiveData delivers unchanged.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this object is collected, because every
        // recompute still binds through it.
        _statement.release();
      }
    }.getLiveData();
  }
}
