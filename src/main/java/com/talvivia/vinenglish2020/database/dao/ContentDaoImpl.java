/*
 * Implements ContentDao against the Content table: insert writes one QuizQuestion inside a
 * transaction, and findById returns a LiveData that re-reads the row whenever Content changes.
 * Both paths depend on the same column list, so the insert SQL, the bind positions and the cursor
 * lookups must be edited together. Several model fields are stored under columns of other names,
 * such as startTime in percent, endTime in totalPercent and isCompleted in isRightAnswer.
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

import com.talvivia.vinenglish2020.model.QuizQuestion;

import java.util.Set;

public class ContentDaoImpl implements ContentDao {
  /**
   * The database every statement runs on; it also owns the transaction and the invalidation
   * tracker used below.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert; it prepares the SQL from createQuery
   * and fills it through bind.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQuizQuestion;

  public ContentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuizQuestion = new EntityInsertionAdapter<QuizQuestion>(__db) {
      @Override
      public String createQuery() {
        // Twenty-five columns and twenty-five placeholders, matched by position. nullif(?, 0)
        // turns an id of 0 into NULL, so for an integer primary key SQLite picks a fresh key
        // instead of storing 0, while a nonzero id that already exists has its row replaced.
        return "INSERT OR REPLACE INTO `Content`(`id`,`audio`,`avt`,`user`,`position`,`name`,`image`,`highlight`,`url`,`title`,`audio_text`,`audio_image`,`title_image`,`title_text`,`title_video`,`pronounce`,`question`,`a`,`b`,`c`,`d`,`result`,`percent`,`totalPercent`,`isRightAnswer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizQuestion value) {
        // Bound as a number; the value 0 becomes NULL through the nullif in the SQL.
        stmt.bindLong(1, value.getId());
        if (value.getAudio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAudio());
        }
        if (value.getAvt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvt());
        }
        if (value.getUser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser());
        }
        // Primitive int fields have no null case and are bound directly.
        stmt.bindLong(5, value.getPosition());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getHighlight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHighlight());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getAudioText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAudioText());
        }
        if (value.getAudioImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAudioImage());
        }
        if (value.getTitleImage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitleImage());
        }
        if (value.getTitleText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTitleText());
        }
        if (value.getTitleVideo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTitleVideo());
        }
        if (value.getPronounce() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPronounce());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQuestion());
        }
        if (value.getAnswerA() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAnswerA());
        }
        if (value.getAnswerB() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAnswerB());
        }
        if (value.getAnswerC() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAnswerC());
        }
        if (value.getAnswerD() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAnswerD());
        }
        if (value.getResult() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getResult());
        }
        // The start and end times go to the percent and totalPercent columns as long values.
        stmt.bindLong(23, value.getStartTime());
        stmt.bindLong(24, value.getEndTime());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored in isRightAnswer as 1 for true and 0
        // for false.
        _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(25, _tmp);
      }
    };
  }

  @Override
  public void insert(QuizQuestion quizQuestion) {
    // The transaction makes the write all-or-nothing: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction in finally rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizQuestion.insert(quizQuestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<QuizQuestion> findById(String id) {
    final String _sql = "SELECT * FROM Content WHERE id = ?";
    // Takes a pooled query holding one argument; it is bound once here, reused by every later
    // compute, and returned to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL is never true in SQL, no row matches and the
    // LiveData emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // ComputableLiveData runs compute off the main thread when the LiveData gains an active
    // observer and again after each invalidate, posting the result.
    return new ComputableLiveData<QuizQuestion>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected QuizQuestion compute() {
        // The observer is made on the first compute only, so repeated runs do not register it
        // again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Content") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // When any write touches Content, invalidate marks the value stale and schedules
              // compute again, so observers receive the fresh row.
              invalidate();
            }
          };
          // A weak registration lets the tracker drop the observer once this LiveData is
          // collected; the _observer field is what keeps it alive meanwhile.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the shared statement each time; the cursor is closed in finally even if a column
        // lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a column missing
          // from the table throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAudio = _cursor.getColumnIndexOrThrow("audio");
          final int _cursorIndexOfAvt = _cursor.getColumnIndexOrThrow("avt");
          final int _cursorIndexOfUser = _cursor.getColumnIndexOrThrow("user");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfHighlight = _cursor.getColumnIndexOrThrow("highlight");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfAudioText = _cursor.getColumnIndexOrThrow("audio_text");
          final int _cursorIndexOfAudioImage = _cursor.getColumnIndexOrThrow("audio_image");
          final int _cursorIndexOfTitleImage = _cursor.getColumnIndexOrThrow("title_image");
          final int _cursorIndexOfTitleText = _cursor.getColumnIndexOrThrow("title_text");
          final int _cursorIndexOfTitleVideo = _cursor.getColumnIndexOrThrow("title_video");
          final int _cursorIndexOfPronounce = _cursor.getColumnIndexOrThrow("pronounce");
          final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
          final int _cursorIndexOfAnswerA = _cursor.getColumnIndexOrThrow("a");
          final int _cursorIndexOfAnswerB = _cursor.getColumnIndexOrThrow("b");
          final int _cursorIndexOfAnswerC = _cursor.getColumnIndexOrThrow("c");
          final int _cursorIndexOfAnswerD = _cursor.getColumnIndexOrThrow("d");
          final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
          // The percent and totalPercent columns feed the startTime and endTime fields, mirroring
          // slots 23 and 24 of the insert.
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("percent");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("totalPercent");
          final int _cursorIndexOfIsCompleted = _cursor.getColumnIndexOrThrow("isRightAnswer");
          final QuizQuestion _result;
          // Only the first row is read; with one row per id that is the match, and an empty cursor
          // yields null.
          if(_cursor.moveToFirst()) {
            _result = new QuizQuestion();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpAudio;
            // getString gives null for a NULL column, so an absent audio, like any other absent
            // text field, reads back as null.
            _tmpAudio = _cursor.getString(_cursorIndexOfAudio);
            _result.setAudio(_tmpAudio);
            final String _tmpAvt;
            _tmpAvt = _cursor.getString(_cursorIndexOfAvt);
            _result.setAvt(_tmpAvt);
            final String _tmpUser;
            _tmpUser = _cursor.getString(_cursorIndexOfUser);
            _result.setUser(_tmpUser);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result.setPosition(_tmpPosition);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result.setImage(_tmpImage);
            final String _tmpHighlight;
            _tmpHighlight = _cursor.getString(_cursorIndexOfHighlight);
            _result.setHighlight(_tmpHighlight);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpAudioText;
            _tmpAudioText = _cursor.getString(_cursorIndexOfAudioText);
            _result.setAudioText(_tmpAudioText);
            final String _tmpAudioImage;
            _tmpAudioImage = _cursor.getString(_cursorIndexOfAudioImage);
            _result.setAudioImage(_tmpAudioImage);
            final String _tmpTitleImage;
            _tmpTitleImage = _cursor.getString(_cursorIndexOfTitleImage);
            _result.setTitleImage(_tmpTitleImage);
            final String _tmpTitleText;
            _tmpTitleText = _cursor.getString(_cursorIndexOfTitleText);
            _result.setTitleText(_tmpTitleText);
            final String _tmpTitleVideo;
            _tmpTitleVideo = _cursor.getString(_cursorIndexOfTitleVideo);
            _result.setTitleVideo(_tmpTitleVideo);
            final String _tmpPronounce;
            _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
            _result.setPronounce(_tmpPronounce);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            _result.setQuestion(_tmpQuestion);
            final String _tmpAnswerA;
            _tmpAnswerA = _cursor.getString(_cursorIndexOfAnswerA);
            _result.setAnswerA(_tmpAnswerA);
            final String _tmpAnswerB;
            _tmpAnswerB = _cursor.getString(_cursorIndexOfAnswerB);
            _result.setAnswerB(_tmpAnswerB);
            final String _tmpAnswerC;
            _tmpAnswerC = _cursor.getString(_cursorIndexOfAnswerC);
            _result.setAnswerC(_tmpAnswerC);
            final String _tmpAnswerD;
            _tmpAnswerD = _cursor.getString(_cursorIndexOfAnswerD);
            _result.setAnswerD(_tmpAnswerD);
            final String _tmpResult;
            _tmpResult = _cursor.getString(_cursorIndexOfResult);
            _result.setResult(_tmpResult);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _result.setStartTime(_tmpStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _result.setEndTime(_tmpEndTime);
            final boolean _tmpIsCompleted;
            final int _tmp;
            // Any nonzero integer reads as true, so a stored 1 gives true and 0 gives false, the
            // reverse of the mapping in bind.
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp != 0;
            _result.setCompleted(_tmpIsCompleted);
          } else {
            // No matching row leaves the result null, which the LiveData passes on to its
            // observers as is.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returning the statement to the pool only when this object is collected keeps it usable
        // for every recompute until then.
        _statement.release();
      }
    }.getLiveData();
  }
}
