/*
 * Stores Topic objects in the Lesson table and reads one back by id through Room. The constructor
 * builds one insertion adapter whose bind method fills the 27 placeholders of an INSERT OR REPLACE
 * statement from Topic getters, and insert runs that adapter inside a transaction. findById
 * returns LiveData backed by a pooled query. Its first computation registers an observer on the
 * Lesson table, so a later write that Room reports for that table invalidates the LiveData and
 * reruns the query. Both paths share the RoomDatabase given to the constructor, and the insert's
 * column list must keep matching the column names the read side looks up.
 */
package com.talvivia.vinenglish2020.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.talvivia.vinenglish2020.model.QuizJson;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.model.UserConverter;

import java.util.Set;

public class LessonDaoImpl implements LessonDao {
    /**
     * Shared by the insertion adapter, the insert transaction and every findById query; it also
     * supplies the invalidation tracker that findById listens on.
     */
    private final RoomDatabase __db;

    /**
     * Created once in the constructor and reused for every insert call; the adapter calls bind for
     * the given Topic before executing the SQL from createQuery.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTopic;

    public LessonDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTopic = new EntityInsertionAdapter<Topic>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Topic value) {
                if (value.getRequired() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRequired());
                }
                if (value.getUpdated() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUpdated());
                }
                if (value.getActive() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getActive());
                }
                if (value.getTotalStar() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTotalStar());
                }
                if (value.getNumberVote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNumberVote());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDate());
                }
                final String _tmp;
                // content is stored as the text from QuizJson.toJson and read back through
                // QuizJson.fromJson, so the two must keep agreeing on the format; a null result
                // is stored as NULL.
                _tmp = QuizJson.toJson(value.getContent());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final String _tmp_1;
                // user_info is stored as the text from UserConverter.serializeUserList and rebuilt
                // with UserConverter.parseUserList in findById; a null result from the serializer
                // is bound as NULL.
                _tmp_1 = UserConverter.serializeUserList(value.getUserInfo());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                if (value.getAvatar4() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAvatar4());
                }
                if (value.getAvatar3() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAvatar3());
                }
                if (value.getAvatar2() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAvatar2());
                }
                if (value.getAvatar1() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAvatar1());
                }
                if (value.getNameUser4() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getNameUser4());
                }
                if (value.getNameUser3() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getNameUser3());
                }
                if (value.getNameUser2() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getNameUser2());
                }
                if (value.getNameUser1() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getNameUser1());
                }
                if (value.getNumberQuestion() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getNumberQuestion());
                }
                if (value.getNumberUser() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getNumberUser());
                }
                if (value.getName() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getName());
                }
                if (value.getDepartmentId() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getDepartmentId());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getDescription());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTitle());
                }
                // type, course_id and the id at position 26 are bound with bindLong without a null
                // check, while lessonId at 25 gets one because getLessonId can return null.
                stmt.bindLong(23, value.getType());
                stmt.bindLong(24, value.getCourseId());
                if (value.getLessonId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getLessonId());
                }
                stmt.bindLong(26, value.getTopicId());
                if (value.getAvatar() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getAvatar());
                }
            }

            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, SQLite deletes any existing row that conflicts with the
                // new one on a unique or primary key and then inserts the new row, so a
                // conflicting insert overwrites instead of throwing.
                return "INSERT OR REPLACE INTO `Lesson`(`required`,`updated`,`active`,`total_star`,`number_vote`,`date`,`content`,`user_info`,`avatar4`,`avatar3`,`avatar2`,`avatar1`,`name_user4`,`name_user3`,`name_user2`,`name_user1`,`number_question`,`number_user`,`name`,`department_id`,`description`,`title`,`type`,`course_id`,`lessonId`,`id`,`avatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public void insert(final Topic topic) {
        // setTransactionSuccessful runs only after the adapter returns; if insert throws,
        // endTransaction in finally closes the transaction unmarked and Room rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTopic.insert(topic);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<Topic> findById(final String id) {
        // Taken from Room's query pool with one argument slot and kept for the life of the
        // returned LiveData, because every recompute reruns this same bound statement; it goes
        // back to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Lesson WHERE id = ?", 1);
        int _argIndex = 1;
        // A null id is bound as NULL, and the comparison id = NULL is never true in SQL, so load
        // finds no row and the LiveData receives null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // ComputableLiveData runs compute on a background executor when the LiveData becomes
        // active and again after each invalidate() while it is active, posting every result to
        // observers.
        return new android.arch.lifecycle.ComputableLiveData<Topic>() {
            // Kept in a field because the tracker holds it only weakly through addWeakObserver;
            // this strong reference keeps the observer alive as long as this object.
            private InvalidationTracker.Observer _observer;

            @Override
            protected Topic compute() {
                return load();
            }

            protected Topic load() {
                // Registration happens on the first load only; later loads reuse the same
                // observer, so one observer per LiveData is added however often the query reruns.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("Lesson") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Any change Room reports for Lesson reruns the whole query, whichever
                            // row it touched.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The cursor is closed in finally even when a column lookup or a converter throws.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name on each load; getColumnIndexOrThrow
                    // throws IllegalArgumentException if the SELECT * result lacks any of these
                    // names.
                    final int _cursorIndexOfRequired = _cursor.getColumnIndexOrThrow("required");
                    final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
                    final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
                    final int _cursorIndexOfTotalStar = _cursor.getColumnIndexOrThrow("total_star");
                    final int _cursorIndexOfNumberVote = _cursor.getColumnIndexOrThrow("number_vote");
                    final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
                    final int _cursorIndexOfUserInfo = _cursor.getColumnIndexOrThrow("user_info");
                    final int _cursorIndexOfAvatar4 = _cursor.getColumnIndexOrThrow("avatar4");
                    final int _cursorIndexOfAvatar3 = _cursor.getColumnIndexOrThrow("avatar3");
                    final int _cursorIndexOfAvatar2 = _cursor.getColumnIndexOrThrow("avatar2");
                    final int _cursorIndexOfAvatar1 = _cursor.getColumnIndexOrThrow("avatar1");
                    final int _cursorIndexOfNameUser4 = _cursor.getColumnIndexOrThrow("name_user4");
                    final int _cursorIndexOfNameUser3 = _cursor.getColumnIndexOrThrow("name_user3");
                    final int _cursorIndexOfNameUser2 = _cursor.getColumnIndexOrThrow("name_user2");
                    final int _cursorIndexOfNameUser1 = _cursor.getColumnIndexOrThrow("name_user1");
                    final int _cursorIndexOfNumberQuestion = _cursor.getColumnIndexOrThrow("number_question");
                    final int _cursorIndexOfNumberUser = _cursor.getColumnIndexOrThrow("number_user");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("course_id");
                    final int _cursorIndexOfLessonId = _cursor.getColumnIndexOrThrow("lessonId");
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
                    final Topic _result;
                    // Only the first row is read; if the query finds none, the result is null
                    // rather than an empty Topic.
                    if (_cursor.moveToFirst()) {
                        _result = new Topic();
                        _result.setRequired(_cursor.getString(_cursorIndexOfRequired));
                        _result.setUpdated(_cursor.getString(_cursorIndexOfUpdated));
                        _result.setActive(_cursor.getString(_cursorIndexOfActive));
                        _result.setTotalStar(_cursor.getString(_cursorIndexOfTotalStar));
                        _result.setNumberVote(_cursor.getString(_cursorIndexOfNumberVote));
                        _result.setDate(_cursor.getString(_cursorIndexOfDate));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfContent);
                        _result.setContent(QuizJson.fromJson(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfUserInfo);
                        _result.setUserInfo(UserConverter.parseUserList(_tmp_1));
                        _result.setAvatar4(_cursor.getString(_cursorIndexOfAvatar4));
                        _result.setAvatar3(_cursor.getString(_cursorIndexOfAvatar3));
                        _result.setAvatar2(_cursor.getString(_cursorIndexOfAvatar2));
                        _result.setAvatar1(_cursor.getString(_cursorIndexOfAvatar1));
                        _result.setNameUser4(_cursor.getString(_cursorIndexOfNameUser4));
                        _result.setNameUser3(_cursor.getString(_cursorIndexOfNameUser3));
                        _result.setNameUser2(_cursor.getString(_cursorIndexOfNameUser2));
                        _result.setNameUser1(_cursor.getString(_cursorIndexOfNameUser1));
                        _result.setNumberQuestion(_cursor.getString(_cursorIndexOfNumberQuestion));
                        _result.setNumberUser(_cursor.getString(_cursorIndexOfNumberUser));
                        _result.setName(_cursor.getString(_cursorIndexOfName));
                        _result.setDepartmentId(_cursor.getString(_cursorIndexOfDepartmentId));
                        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _result.setType(_cursor.getInt(_cursorIndexOfType));
                        _result.setCourseId(_cursor.getInt(_cursorIndexOfCourseId));
                        final Integer _tmpLessonId;
                        // lessonId is the only column checked with isNull, so a stored NULL comes
                        // back as a null Integer, mirroring the null bind at position 25.
                        if (_cursor.isNull(_cursorIndexOfLessonId)) {
                            _tmpLessonId = null;
                        } else {
                            _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
                        }
                        _result.setLessonId(_tmpLessonId);
                        // The id column feeds setTopicId, the counterpart of getTopicId bound at
                        // position 26.
                        _result.setTopicId(_cursor.getInt(_cursorIndexOfId));
                        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query when this ComputableLiveData is garbage-collected; it
                // cannot be released after a single load because later recomputes still need it.
                _statement.release();
            }
        }.getLiveData();
    }
}
