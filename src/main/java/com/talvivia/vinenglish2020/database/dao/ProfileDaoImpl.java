/*
 * Stores User objects in the profile table and reads one back by u_id through Room, implementing
 * the ProfileDao operations. The constructor builds an insertion adapter whose bind fills 24
 * placeholders from User getters and converts the achievement list to text; insert runs that
 * adapter inside a transaction. getProfile returns LiveData over a pooled query. The query reruns
 * whenever Room reports a change to the profile table and maps the first matching row back into a
 * User. Writes name the table Profile and reads name it profile, which SQLite treats as the same
 * table because table names are case-insensitive.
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

import com.talvivia.vinenglish2020.database.converter.StringListConverter;
import com.talvivia.vinenglish2020.model.User;

import java.util.List;
import java.util.Set;

public class ProfileDaoImpl implements ProfileDao {
    /**
     * Shared by the adapter, the insert transaction and getProfile's queries, and the source of
     * the invalidation tracker.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and used by every insert call; it executes the SQL from
     * createQuery after bind has filled it from a User.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUser;

    public ProfileDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                // active, number, point, type_device and type_account are bound with bindLong, and
                // lng and lat with bindDouble, all without null checks; the String getters bind
                // NULL when they return null.
                stmt.bindLong(1, value.getActive());
                stmt.bindLong(2, value.getNumber());
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                stmt.bindLong(4, value.getPoint());
                if (value.getRegisterDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRegisterDate());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar());
                }
                final String _tmp;
                // The achievement list is stored as the text from StringListConverter.toJsonString
                // and turned back with StringListConverter.toStringList in getProfile, so the two
                // must agree on format; a null result is stored as NULL.
                _tmp = StringListConverter.toJsonString(value.getAchievement());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                stmt.bindLong(8, value.getTypeDevice());
                if (value.getAccountNumber() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAccountNumber());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getToken());
                }
                stmt.bindLong(11, value.getTypeAccount());
                stmt.bindDouble(12, value.getLng());
                stmt.bindDouble(13, value.getLat());
                if (value.getPassword() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPassword());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPhone());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAddress());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getEmail());
                }
                if (value.getName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getName());
                }
                if (value.getGgid() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getGgid());
                }
                if (value.getFbid() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getFbid());
                }
                if (value.getRfCode() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getRfCode());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCode());
                }
                if (value.getDepartmentId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getDepartmentId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getUserId());
                }
            }

            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, SQLite deletes any row that conflicts with the new one
                // on a unique or primary key before inserting, so a conflicting insert overwrites
                // instead of throwing; this matches OnConflictStrategy.REPLACE in ProfileDao.
                return "INSERT OR REPLACE INTO `Profile`(`active`,`number`,`type`,`point`,`register_date`,`avatar`,`archiement`,`type_device`,`account_number`,`token`,`type_account`,`lng`,`lat`,`password`,`phone`,`address`,`email`,`name`,`ggid`,`fbid`,`rf_code`,`code`,`department_id`,`u_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public void insert(final User user) {
        // The transaction is marked successful only after the adapter finishes; if insert throws,
        // endTransaction runs unmarked and Room rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUser.insert(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<User> getProfile(final String userId) {
        // Borrowed from Room's query pool with one argument slot and kept for the LiveData's
        // lifetime, since each recompute reuses this bound statement; finalize returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile WHERE u_id = ?", 1);
        int _argIndex = 1;
        // A null userId binds NULL, which "u_id = NULL" never matches, so the LiveData then
        // holds null.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // ComputableLiveData runs compute on a background executor when the LiveData becomes
        // active and again after invalidate() while it is active, posting each User or null to
        // observers.
        return new android.arch.lifecycle.ComputableLiveData<User>() {
            // Kept in a field because addWeakObserver holds only a weak reference; this field
            // keeps the observer reachable as long as this object.
            private InvalidationTracker.Observer _observer;

            @Override
            protected User compute() {
                return load();
            }

            protected User load() {
                // Only the first load registers the observer, so repeated recomputes never add
                // more than one observer per LiveData.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("profile") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Every change Room reports on profile reruns the query, even a change
                            // to another user's row.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The cursor is closed in finally even when a column lookup or the list converter
                // throws.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the SELECT * result
                    // lacks any named column; the names must match those written in createQuery.
                    final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
                    final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
                    final int _cursorIndexOfPoint = _cursor.getColumnIndexOrThrow("point");
                    final int _cursorIndexOfRegisterDate = _cursor.getColumnIndexOrThrow("register_date");
                    final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
                    final int _cursorIndexOfArchiement = _cursor.getColumnIndexOrThrow("archiement");
                    final int _cursorIndexOfTypeDevice = _cursor.getColumnIndexOrThrow("type_device");
                    final int _cursorIndexOfAccountNumber = _cursor.getColumnIndexOrThrow("account_number");
                    final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
                    final int _cursorIndexOfTypeAccount = _cursor.getColumnIndexOrThrow("type_account");
                    final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
                    final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
                    final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfGgid = _cursor.getColumnIndexOrThrow("ggid");
                    final int _cursorIndexOfFbid = _cursor.getColumnIndexOrThrow("fbid");
                    final int _cursorIndexOfRfCode = _cursor.getColumnIndexOrThrow("rf_code");
                    final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
                    final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
                    final int _cursorIndexOfUId = _cursor.getColumnIndexOrThrow("u_id");
                    final User _result;
                    // Only the first matching row is mapped; with no match the LiveData gets null
                    // rather than an empty User.
                    if (_cursor.moveToFirst()) {
                        _result = new User();
                        // Numeric columns are read with getInt and getDouble, the counterparts of
                        // the bindLong and bindDouble calls in bind.
                        _result.setActive(_cursor.getInt(_cursorIndexOfActive));
                        _result.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                        _result.setType(_cursor.getString(_cursorIndexOfType));
                        _result.setPoint(_cursor.getInt(_cursorIndexOfPoint));
                        _result.setRegisterDate(_cursor.getString(_cursorIndexOfRegisterDate));
                        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                        final List<String> _tmpArchiement;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfArchiement);
                        // The archiement text is turned back into the achievement list by the
                        // converter paired with toJsonString in bind.
                        _tmpArchiement = StringListConverter.toStringList(_tmp);
                        _result.setAchievement(_tmpArchiement);
                        _result.setTypeDevice(_cursor.getInt(_cursorIndexOfTypeDevice));
                        _result.setAccountNumber(_cursor.getString(_cursorIndexOfAccountNumber));
                        _result.setToken(_cursor.getString(_cursorIndexOfToken));
                        _result.setTypeAccount(_cursor.getInt(_cursorIndexOfTypeAccount));
                        _result.setLng(_cursor.getDouble(_cursorIndexOfLng));
                        _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
                        _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
                        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
                        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
                        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
                        _result.setName(_cursor.getString(_cursorIndexOfName));
                        _result.setGgid(_cursor.getString(_cursorIndexOfGgid));
                        _result.setFbid(_cursor.getString(_cursorIndexOfFbid));
                        _result.setRfCode(_cursor.getString(_cursorIndexOfRfCode));
                        _result.setCode(_cursor.getString(_cursorIndexOfCode));
                        _result.setDepartmentId(_cursor.getString(_cursorIndexOfDepartmentId));
                        // u_id, the column getProfile filters on, is restored through setUserId,
                        // matching getUserId bound at position 24.
                        _result.setUserId(_cursor.getString(_cursorIndexOfUId));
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
                // Hands the pooled query back when this ComputableLiveData is garbage-collected,
                // not after a load, because later recomputes still use it.
                _statement.release();
            }
        }.getLiveData();
    }
}
