/*
 * Defines the Room database behind MyDatabase. It describes five tables (Profile, Course,
 * CourseStructure, Lesson and Content), creates and drops them, and checks an existing file
 * against them. createOpenHelper wraps a RoomOpenHelper.Delegate around that schema and hands it
 * to the helper factory from the configuration, so every connection passes through the delegate's
 * create, open and validation steps. createInvalidationTracker names the same five tables so that
 * observers are told about writes to them. clearAllTables empties them inside one transaction.
 * Four accessors each build one DAO bound to this instance on first use, guarded by volatile
 * fields and a lock on the database.
 */
package com.talvivia.vinenglish2020.database;

import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import com.talvivia.vinenglish2020.database.dao.ContentDao;
import com.talvivia.vinenglish2020.database.dao.CourseStructureDao;
import com.talvivia.vinenglish2020.database.dao.CourseStructureDaoImpl;
import com.talvivia.vinenglish2020.database.dao.ContentDaoImpl;
import com.talvivia.vinenglish2020.database.dao.LessonDao;
import com.talvivia.vinenglish2020.database.dao.LessonDaoImpl;
import com.talvivia.vinenglish2020.database.dao.ProfileDao;
import com.talvivia.vinenglish2020.database.dao.ProfileDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Supplies MyDatabase with its schema, open helper, invalidation tracker and DAO instances. All
 * shared state sits in the four volatile DAO fields and in the inherited mDatabase and mCallbacks
 * fields.
 */
public class MyDatabase_Impl extends MyDatabase {
  /**
   * Each DAO field stays null until its accessor is first called. It is volatile so that a value
   * written inside the synchronized block is visible to the unlocked first read in the accessor on
   * other threads. The same holds for the three fields below.
   */
  private volatile ProfileDao _profileDao;

  private volatile CourseStructureDao _courseStructureDao;

  private volatile ContentDao _contentDao;

  private volatile LessonDao _lessonDao;

  /**
   * Called by RoomDatabase while the database is being set up. The helper returned here is the
   * only route to connections; nothing is opened by this method itself.
   */
  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The delegate is built for schema version 2. The two strings passed after it are identity
    // hashes. RoomOpenHelper compares them with the hash stored in room_master_table when a file
    // is opened. The first one is the same literal that createAllTables writes, so the two must
    // change together.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // createAllTables creates all five data tables plus room_master_table. IF NOT EXISTS lets it run against
        // a file that already holds some of them without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`active` INTEGER NOT NULL, `number` INTEGER NOT NULL, `type` TEXT, `point` INTEGER NOT NULL, `register_date` TEXT, `avatar` TEXT, `archiement` TEXT, `type_device` INTEGER NOT NULL, `account_number` TEXT, `token` TEXT, `type_account` INTEGER NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `password` TEXT, `phone` TEXT, `address` TEXT, `email` TEXT, `name` TEXT, `ggid` TEXT, `fbid` TEXT, `rf_code` TEXT, `code` TEXT, `department_id` TEXT, `u_id` TEXT NOT NULL, PRIMARY KEY(`u_id`))");
        // Profile, created above, is keyed by the text column u_id. Course is keyed by an integer
        // id with no AUTOINCREMENT, unlike Content below. None of the five tables declares a
        // foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`active` TEXT, `level` INTEGER NOT NULL, `levelString` TEXT, `colorLevel` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `description` TEXT, `number_lesson` INTEGER NOT NULL, `course_condition` INTEGER NOT NULL, `total_rating` INTEGER NOT NULL, `star` REAL NOT NULL, `avatar` TEXT, `time_learning` TEXT, `date_release` TEXT, `date_added` TEXT, `name` TEXT, `required` TEXT, `department_id` INTEGER NOT NULL, `isRegister` INTEGER NOT NULL, `is_favourite` INTEGER NOT NULL, `department_name` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // CourseStructure repeats every Course column and adds listLesson and
        // positionContinuteLesson. It is a separate table, and its rows have no database link to
        // Course rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseStructure` (`listLesson` TEXT, `positionContinuteLesson` INTEGER NOT NULL, `active` TEXT, `level` INTEGER NOT NULL, `levelString` TEXT, `colorLevel` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `description` TEXT, `number_lesson` INTEGER NOT NULL, `course_condition` INTEGER NOT NULL, `total_rating` INTEGER NOT NULL, `star` REAL NOT NULL, `avatar` TEXT, `time_learning` TEXT, `date_release` TEXT, `date_added` TEXT, `name` TEXT, `required` TEXT, `department_id` INTEGER NOT NULL, `isRegister` INTEGER NOT NULL, `is_favourite` INTEGER NOT NULL, `department_name` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // course_id is a NOT NULL integer but is not declared as a reference to Course. lessonId
        // is the only nullable INTEGER column in the five tables, so a lesson row can leave it
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Lesson` (`required` TEXT, `updated` TEXT, `active` TEXT, `total_star` TEXT, `number_vote` TEXT, `date` TEXT, `content` TEXT, `user_info` TEXT, `avatar4` TEXT, `avatar3` TEXT, `avatar2` TEXT, `avatar1` TEXT, `name_user4` TEXT, `name_user3` TEXT, `name_user2` TEXT, `name_user1` TEXT, `number_question` TEXT, `number_user` TEXT, `name` TEXT, `department_id` TEXT, `description` TEXT, `title` TEXT, `type` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `lessonId` INTEGER, `id` INTEGER NOT NULL, `avatar` TEXT, PRIMARY KEY(`id`))");
        // Content is the only table whose id is AUTOINCREMENT. SQLite therefore assigns ids and
        // does not reuse them, even after clearAllTables deletes every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio` TEXT, `avt` TEXT, `user` TEXT, `position` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `highlight` TEXT, `url` TEXT, `title` TEXT, `audio_text` TEXT, `audio_image` TEXT, `title_image` TEXT, `title_text` TEXT, `title_video` TEXT, `pronounce` TEXT, `question` TEXT, `a` TEXT, `b` TEXT, `c` TEXT, `d` TEXT, `result` TEXT, `percent` INTEGER NOT NULL, `totalPercent` INTEGER NOT NULL, `isRightAnswer` INTEGER NOT NULL)");
        // room_master_table holds the schema identity. It is left untouched by dropAllTables,
        // clearAllTables and the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed row id together with INSERT OR REPLACE means that repeated runs overwrite a
        // single row instead of adding more.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f0c0c19e6f43a9a16146b6a3e4e033c0\")");
      }

      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // dropAllTables drops only the five data tables. room_master_table and its stored identity row stay in
        // place.
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        // Because no table references another, the drop order makes no difference. Each DROP uses
        // IF EXISTS, so a partly built file is still cleared.
        _db.execSQL("DROP TABLE IF EXISTS `Course`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseStructure`");
        _db.execSQL("DROP TABLE IF EXISTS `Lesson`");
        _db.execSQL("DROP TABLE IF EXISTS `Content`");
      }

      // Runs when the database file is first created, after the tables exist. Callbacks are told
      // in list order, and each receives the same connection.
      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // The list in field mCallbacks may be null. The loop reads its size once, so the list must not
        // change while it runs.
        if (MyDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) MyDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Field mDatabase is assigned before internalInitInvalidationTracker(_db) and the callbacks run, so any of them reading it sees
        // this connection.
        MyDatabase_Impl.this.mDatabase = _db;
        // Sets up the invalidation tracker created by createInvalidationTracker on this connection
        // before any callback's onOpen runs.
        MyDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Uses the same null guard and fixed-size loop as onCreate, this time calling onOpen on
        // each callback.
        if (MyDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) MyDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Checks that each table on disk has exactly the expected columns.
      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // The map capacity of 24 equals the number of Profile columns. Each Column takes a name, a
        // type, whether it is NOT NULL, and its position in the primary key, where 0 means not
        // part of the key.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsProfile = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(24);
        _columnsProfile.put("active", new android.arch.persistence.room.util.TableInfo.Column("active", "INTEGER", true, 0));
        _columnsProfile.put("number", new android.arch.persistence.room.util.TableInfo.Column("number", "INTEGER", true, 0));
        _columnsProfile.put("type", new android.arch.persistence.room.util.TableInfo.Column("type", "TEXT", false, 0));
        _columnsProfile.put("point", new android.arch.persistence.room.util.TableInfo.Column("point", "INTEGER", true, 0));
        _columnsProfile.put("register_date", new android.arch.persistence.room.util.TableInfo.Column("register_date", "TEXT", false, 0));
        _columnsProfile.put("avatar", new android.arch.persistence.room.util.TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsProfile.put("archiement", new android.arch.persistence.room.util.TableInfo.Column("archiement", "TEXT", false, 0));
        _columnsProfile.put("type_device", new android.arch.persistence.room.util.TableInfo.Column("type_device", "INTEGER", true, 0));
        _columnsProfile.put("account_number", new android.arch.persistence.room.util.TableInfo.Column("account_number", "TEXT", false, 0));
        _columnsProfile.put("token", new android.arch.persistence.room.util.TableInfo.Column("token", "TEXT", false, 0));
        _columnsProfile.put("type_account", new android.arch.persistence.room.util.TableInfo.Column("type_account", "INTEGER", true, 0));
        _columnsProfile.put("lng", new android.arch.persistence.room.util.TableInfo.Column("lng", "REAL", true, 0));
        _columnsProfile.put("lat", new android.arch.persistence.room.util.TableInfo.Column("lat", "REAL", true, 0));
        _columnsProfile.put("password", new android.arch.persistence.room.util.TableInfo.Column("password", "TEXT", false, 0));
        _columnsProfile.put("phone", new android.arch.persistence.room.util.TableInfo.Column("phone", "TEXT", false, 0));
        _columnsProfile.put("address", new android.arch.persistence.room.util.TableInfo.Column("address", "TEXT", false, 0));
        _columnsProfile.put("email", new android.arch.persistence.room.util.TableInfo.Column("email", "TEXT", false, 0));
        _columnsProfile.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsProfile.put("ggid", new android.arch.persistence.room.util.TableInfo.Column("ggid", "TEXT", false, 0));
        _columnsProfile.put("fbid", new android.arch.persistence.room.util.TableInfo.Column("fbid", "TEXT", false, 0));
        _columnsProfile.put("rf_code", new android.arch.persistence.room.util.TableInfo.Column("rf_code", "TEXT", false, 0));
        _columnsProfile.put("code", new android.arch.persistence.room.util.TableInfo.Column("code", "TEXT", false, 0));
        _columnsProfile.put("department_id", new android.arch.persistence.room.util.TableInfo.Column("department_id", "TEXT", false, 0));
        // u_id is the only key column, at position 1, which matches PRIMARY KEY(`u_id`) in
        // createAllTables.
        _columnsProfile.put("u_id", new android.arch.persistence.room.util.TableInfo.Column("u_id", "TEXT", true, 1));
        // The expected foreign key and index sets are empty, to match the CREATE statement, which
        // declares neither.
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesProfile = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoProfile = new android.arch.persistence.room.util.TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // Reads the Profile table as it exists in _db. A missing table comes back with no columns
        // and so fails the comparison.
        final android.arch.persistence.room.util.TableInfo _existingProfile = android.arch.persistence.room.util.TableInfo.read(_db, "Profile");
        // Any difference in column name, type, nullability or key position makes the two TableInfo
        // objects unequal. The exception message then shows the expected and the found description
        // side by side.
        if (! _infoProfile.equals(_existingProfile)) {
          throw new IllegalStateException("Migration didn't properly handle Profile(com.talvivia.vinenglish2020.models.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // 21 entries, one for each Course column. Entries are looked up by name, so the order of
        // the put calls does not matter.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsCourse = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(21);
        // active is TEXT here but INTEGER in Profile. Each table is checked only against its own
        // definition.
        _columnsCourse.put("active", new android.arch.persistence.room.util.TableInfo.Column("active", "TEXT", false, 0));
        _columnsCourse.put("level", new android.arch.persistence.room.util.TableInfo.Column("level", "INTEGER", true, 0));
        _columnsCourse.put("levelString", new android.arch.persistence.room.util.TableInfo.Column("levelString", "TEXT", false, 0));
        _columnsCourse.put("colorLevel", new android.arch.persistence.room.util.TableInfo.Column("colorLevel", "INTEGER", true, 0));
        _columnsCourse.put("progress", new android.arch.persistence.room.util.TableInfo.Column("progress", "INTEGER", true, 0));
        _columnsCourse.put("description", new android.arch.persistence.room.util.TableInfo.Column("description", "TEXT", false, 0));
        _columnsCourse.put("number_lesson", new android.arch.persistence.room.util.TableInfo.Column("number_lesson", "INTEGER", true, 0));
        _columnsCourse.put("course_condition", new android.arch.persistence.room.util.TableInfo.Column("course_condition", "INTEGER", true, 0));
        _columnsCourse.put("total_rating", new android.arch.persistence.room.util.TableInfo.Column("total_rating", "INTEGER", true, 0));
        _columnsCourse.put("star", new android.arch.persistence.room.util.TableInfo.Column("star", "REAL", true, 0));
        _columnsCourse.put("avatar", new android.arch.persistence.room.util.TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsCourse.put("time_learning", new android.arch.persistence.room.util.TableInfo.Column("time_learning", "TEXT", false, 0));
        _columnsCourse.put("date_release", new android.arch.persistence.room.util.TableInfo.Column("date_release", "TEXT", false, 0));
        _columnsCourse.put("date_added", new android.arch.persistence.room.util.TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsCourse.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsCourse.put("required", new android.arch.persistence.room.util.TableInfo.Column("required", "TEXT", false, 0));
        // department_id is a NOT NULL INTEGER in Course and CourseStructure but nullable TEXT in
        // Profile and Lesson. The checks must follow each CREATE statement exactly.
        _columnsCourse.put("department_id", new android.arch.persistence.room.util.TableInfo.Column("department_id", "INTEGER", true, 0));
        _columnsCourse.put("isRegister", new android.arch.persistence.room.util.TableInfo.Column("isRegister", "INTEGER", true, 0));
        _columnsCourse.put("is_favourite", new android.arch.persistence.room.util.TableInfo.Column("is_favourite", "INTEGER", true, 0));
        _columnsCourse.put("department_name", new android.arch.persistence.room.util.TableInfo.Column("department_name", "TEXT", false, 0));
        _columnsCourse.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesCourse = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoCourse = new android.arch.persistence.room.util.TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final android.arch.persistence.room.util.TableInfo _existingCourse = android.arch.persistence.room.util.TableInfo.read(_db, "Course");
        if (! _infoCourse.equals(_existingCourse)) {
          throw new IllegalStateException("Migration didn't properly handle Course(com.talvivia.vinenglish2020.models.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // The capacity of 23 is the 21 Course columns plus listLesson and positionContinuteLesson.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsCourseStructure = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(23);
        _columnsCourseStructure.put("listLesson", new android.arch.persistence.room.util.TableInfo.Column("listLesson", "TEXT", false, 0));
        _columnsCourseStructure.put("positionContinuteLesson", new android.arch.persistence.room.util.TableInfo.Column("positionContinuteLesson", "INTEGER", true, 0));
        _columnsCourseStructure.put("active", new android.arch.persistence.room.util.TableInfo.Column("active", "TEXT", false, 0));
        _columnsCourseStructure.put("level", new android.arch.persistence.room.util.TableInfo.Column("level", "INTEGER", true, 0));
        _columnsCourseStructure.put("levelString", new android.arch.persistence.room.util.TableInfo.Column("levelString", "TEXT", false, 0));
        _columnsCourseStructure.put("colorLevel", new android.arch.persistence.room.util.TableInfo.Column("colorLevel", "INTEGER", true, 0));
        _columnsCourseStructure.put("progress", new android.arch.persistence.room.util.TableInfo.Column("progress", "INTEGER", true, 0));
        _columnsCourseStructure.put("description", new android.arch.persistence.room.util.TableInfo.Column("description", "TEXT", false, 0));
        _columnsCourseStructure.put("number_lesson", new android.arch.persistence.room.util.TableInfo.Column("number_lesson", "INTEGER", true, 0));
        _columnsCourseStructure.put("course_condition", new android.arch.persistence.room.util.TableInfo.Column("course_condition", "INTEGER", true, 0));
        _columnsCourseStructure.put("total_rating", new android.arch.persistence.room.util.TableInfo.Column("total_rating", "INTEGER", true, 0));
        _columnsCourseStructure.put("star", new android.arch.persistence.room.util.TableInfo.Column("star", "REAL", true, 0));
        _columnsCourseStructure.put("avatar", new android.arch.persistence.room.util.TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsCourseStructure.put("time_learning", new android.arch.persistence.room.util.TableInfo.Column("time_learning", "TEXT", false, 0));
        _columnsCourseStructure.put("date_release", new android.arch.persistence.room.util.TableInfo.Column("date_release", "TEXT", false, 0));
        _columnsCourseStructure.put("date_added", new android.arch.persistence.room.util.TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsCourseStructure.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsCourseStructure.put("required", new android.arch.persistence.room.util.TableInfo.Column("required", "TEXT", false, 0));
        _columnsCourseStructure.put("department_id", new android.arch.persistence.room.util.TableInfo.Column("department_id", "INTEGER", true, 0));
        _columnsCourseStructure.put("isRegister", new android.arch.persistence.room.util.TableInfo.Column("isRegister", "INTEGER", true, 0));
        _columnsCourseStructure.put("is_favourite", new android.arch.persistence.room.util.TableInfo.Column("is_favourite", "INTEGER", true, 0));
        _columnsCourseStructure.put("department_name", new android.arch.persistence.room.util.TableInfo.Column("department_name", "TEXT", false, 0));
        _columnsCourseStructure.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysCourseStructure = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesCourseStructure = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoCourseStructure = new android.arch.persistence.room.util.TableInfo("CourseStructure", _columnsCourseStructure, _foreignKeysCourseStructure, _indicesCourseStructure);
        final android.arch.persistence.room.util.TableInfo _existingCourseStructure = android.arch.persistence.room.util.TableInfo.read(_db, "CourseStructure");
        if (! _infoCourseStructure.equals(_existingCourseStructure)) {
          throw new IllegalStateException("Migration didn't properly handle CourseStructure(com.talvivia.vinenglish2020.models.CourseStructure).\n"
                  + " Expected:\n" + _infoCourseStructure + "\n"
                  + " Found:\n" + _existingCourseStructure);
        }
        // 27 entries, matching the Lesson CREATE statement column for column.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsLesson = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(27);
        _columnsLesson.put("required", new android.arch.persistence.room.util.TableInfo.Column("required", "TEXT", false, 0));
        _columnsLesson.put("updated", new android.arch.persistence.room.util.TableInfo.Column("updated", "TEXT", false, 0));
        _columnsLesson.put("active", new android.arch.persistence.room.util.TableInfo.Column("active", "TEXT", false, 0));
        _columnsLesson.put("total_star", new android.arch.persistence.room.util.TableInfo.Column("total_star", "TEXT", false, 0));
        _columnsLesson.put("number_vote", new android.arch.persistence.room.util.TableInfo.Column("number_vote", "TEXT", false, 0));
        _columnsLesson.put("date", new android.arch.persistence.room.util.TableInfo.Column("date", "TEXT", false, 0));
        _columnsLesson.put("content", new android.arch.persistence.room.util.TableInfo.Column("content", "TEXT", false, 0));
        _columnsLesson.put("user_info", new android.arch.persistence.room.util.TableInfo.Column("user_info", "TEXT", false, 0));
        _columnsLesson.put("avatar4", new android.arch.persistence.room.util.TableInfo.Column("avatar4", "TEXT", false, 0));
        _columnsLesson.put("avatar3", new android.arch.persistence.room.util.TableInfo.Column("avatar3", "TEXT", false, 0));
        _columnsLesson.put("avatar2", new android.arch.persistence.room.util.TableInfo.Column("avatar2", "TEXT", false, 0));
        _columnsLesson.put("avatar1", new android.arch.persistence.room.util.TableInfo.Column("avatar1", "TEXT", false, 0));
        _columnsLesson.put("name_user4", new android.arch.persistence.room.util.TableInfo.Column("name_user4", "TEXT", false, 0));
        _columnsLesson.put("name_user3", new android.arch.persistence.room.util.TableInfo.Column("name_user3", "TEXT", false, 0));
        _columnsLesson.put("name_user2", new android.arch.persistence.room.util.TableInfo.Column("name_user2", "TEXT", false, 0));
        _columnsLesson.put("name_user1", new android.arch.persistence.room.util.TableInfo.Column("name_user1", "TEXT", false, 0));
        _columnsLesson.put("number_question", new android.arch.persistence.room.util.TableInfo.Column("number_question", "TEXT", false, 0));
        _columnsLesson.put("number_user", new android.arch.persistence.room.util.TableInfo.Column("number_user", "TEXT", false, 0));
        _columnsLesson.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsLesson.put("department_id", new android.arch.persistence.room.util.TableInfo.Column("department_id", "TEXT", false, 0));
        _columnsLesson.put("description", new android.arch.persistence.room.util.TableInfo.Column("description", "TEXT", false, 0));
        _columnsLesson.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
        _columnsLesson.put("type", new android.arch.persistence.room.util.TableInfo.Column("type", "INTEGER", true, 0));
        _columnsLesson.put("course_id", new android.arch.persistence.room.util.TableInfo.Column("course_id", "INTEGER", true, 0));
        // notNull is false to match the nullable lessonId column. If this flag and the CREATE
        // statement disagree, every open of an existing file throws.
        _columnsLesson.put("lessonId", new android.arch.persistence.room.util.TableInfo.Column("lessonId", "INTEGER", false, 0));
        // id is put near the end of the map but is still key position 1. Since the map is keyed by
        // name, its place in the sequence has no effect on equality.
        _columnsLesson.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLesson.put("avatar", new android.arch.persistence.room.util.TableInfo.Column("avatar", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysLesson = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesLesson = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoLesson = new android.arch.persistence.room.util.TableInfo("Lesson", _columnsLesson, _foreignKeysLesson, _indicesLesson);
        final android.arch.persistence.room.util.TableInfo _existingLesson = android.arch.persistence.room.util.TableInfo.read(_db, "Lesson");
        if (! _infoLesson.equals(_existingLesson)) {
          throw new IllegalStateException("Migration didn't properly handle Lesson(com.talvivia.vinenglish2020.models.Lesson).\n"
                  + " Expected:\n" + _infoLesson + "\n"
                  + " Found:\n" + _existingLesson);
        }
        // The capacity of 25 covers id plus the 24 data columns of Content.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsContent = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(25);
        // Column records only name, type, nullability and key position. AUTOINCREMENT from the
        // CREATE statement is therefore not part of this check.
        _columnsContent.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsContent.put("audio", new android.arch.persistence.room.util.TableInfo.Column("audio", "TEXT", false, 0));
        _columnsContent.put("avt", new android.arch.persistence.room.util.TableInfo.Column("avt", "TEXT", false, 0));
        _columnsContent.put("user", new android.arch.persistence.room.util.TableInfo.Column("user", "TEXT", false, 0));
        _columnsContent.put("position", new android.arch.persistence.room.util.TableInfo.Column("position", "INTEGER", true, 0));
        _columnsContent.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsContent.put("image", new android.arch.persistence.room.util.TableInfo.Column("image", "TEXT", false, 0));
        _columnsContent.put("highlight", new android.arch.persistence.room.util.TableInfo.Column("highlight", "TEXT", false, 0));
        _columnsContent.put("url", new android.arch.persistence.room.util.TableInfo.Column("url", "TEXT", false, 0));
        _columnsContent.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
        _columnsContent.put("audio_text", new android.arch.persistence.room.util.TableInfo.Column("audio_text", "TEXT", false, 0));
        _columnsContent.put("audio_image", new android.arch.persistence.room.util.TableInfo.Column("audio_image", "TEXT", false, 0));
        _columnsContent.put("title_image", new android.arch.persistence.room.util.TableInfo.Column("title_image", "TEXT", false, 0));
        _columnsContent.put("title_text", new android.arch.persistence.room.util.TableInfo.Column("title_text", "TEXT", false, 0));
        _columnsContent.put("title_video", new android.arch.persistence.room.util.TableInfo.Column("title_video", "TEXT", false, 0));
        _columnsContent.put("pronounce", new android.arch.persistence.room.util.TableInfo.Column("pronounce", "TEXT", false, 0));
        _columnsContent.put("question", new android.arch.persistence.room.util.TableInfo.Column("question", "TEXT", false, 0));
        _columnsContent.put("a", new android.arch.persistence.room.util.TableInfo.Column("a", "TEXT", false, 0));
        _columnsContent.put("b", new android.arch.persistence.room.util.TableInfo.Column("b", "TEXT", false, 0));
        _columnsContent.put("c", new android.arch.persistence.room.util.TableInfo.Column("c", "TEXT", false, 0));
        _columnsContent.put("d", new android.arch.persistence.room.util.TableInfo.Column("d", "TEXT", false, 0));
        _columnsContent.put("result", new android.arch.persistence.room.util.TableInfo.Column("result", "TEXT", false, 0));
        // percent, totalPercent and isRightAnswer are NOT NULL integers both here and in the
        // CREATE statement.
        _columnsContent.put("percent", new android.arch.persistence.room.util.TableInfo.Column("percent", "INTEGER", true, 0));
        _columnsContent.put("totalPercent", new android.arch.persistence.room.util.TableInfo.Column("totalPercent", "INTEGER", true, 0));
        _columnsContent.put("isRightAnswer", new android.arch.persistence.room.util.TableInfo.Column("isRightAnswer", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysContent = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesContent = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoContent = new android.arch.persistence.room.util.TableInfo("Content", _columnsContent, _foreignKeysContent, _indicesContent);
        final android.arch.persistence.room.util.TableInfo _existingContent = android.arch.persistence.room.util.TableInfo.read(_db, "Content");
        // Content is the last of the five checks. If all of them pass, validateMigration returns
        // without changing anything.
        if (! _infoContent.equals(_existingContent)) {
          throw new IllegalStateException("Migration didn't properly handle Content(com.talvivia.vinenglish2020.models.Content).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
      }
    }, "f0c0c19e6f43a9a16146b6a3e4e033c0", "afa18097d99063ad91cfd8804228ef41");
    // The file name comes from the configuration. The callback is _openHelper, so lifecycle events
    // from the factory's helper reach RoomOpenHelper and, through it, the delegate above.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openHelper)
            .build();
    // The factory in the configuration decides which concrete helper is used. The connection opens
    // later, when a readable or writable database is first requested.
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists exactly the five data tables created in createAllTables. room_master_table is not included.
    return new InvalidationTracker(this, "Profile","Course","CourseStructure","Lesson","Content");
  }

  // Deletes every row from all tables, then checkpoints the WAL and vacuums when outside a transaction.
  @Override
  public void clearAllTables() {
    // Stops the call when it is made on the main thread, unless the configuration allows
    // main-thread queries.
    super.assertNotMainThread();
    // If no connection is open yet, this opens one, so the create or validate steps of the
    // delegate run first.
    final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // beginTransaction() and setTransactionSuccessful() bracket the five deletes. If a delete throws, setTransactionSuccessful() is skipped, while endTransaction() in
    // finally still runs.
    try {
      // Starting the transaction through RoomDatabase rather than _db directly lets the
      // invalidation tracker see the deletes and notify observers of the five tables.
      super.beginTransaction();
      // No table references another, so the delete order does not matter. room_master_table is not
      // cleared, so the identity hash survives.
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `Course`");
      _db.execSQL("DELETE FROM `CourseStructure`");
      _db.execSQL("DELETE FROM `Lesson`");
      _db.execSQL("DELETE FROM `Content`");
      super.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful was reached and rolls back otherwise. Either way,
      // the checkpoint and VACUUM steps below still run.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables runs within an outer
      // transaction, endTransaction above closes only the inner level, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns one ProfileDaoImpl per database instance, creating it on the first call.
   */
  @Override
  public ProfileDao profileDao() {
    // Once the field is set, callers return here without taking the lock.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      // All four accessors lock the same database object. Concurrent first calls to different DAOs
      // therefore wait for each other, but only until each field is set.
      synchronized(this) {
        // Checks again under the lock, because another thread may have created the DAO while this
        // one was waiting.
        if(_profileDao == null) {
          // The DAO is given this database, so its queries run on connections from the helper
          // built in createOpenHelper.
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public CourseStructureDao courseStructureDao() {
    // Same double-checked pattern as profileDao: at most one CourseStructureDaoImpl is created
    // per database instance.
    if (_courseStructureDao != null) {
      return _courseStructureDao;
    } else {
      synchronized(this) {
        if(_courseStructureDao == null) {
          _courseStructureDao = new CourseStructureDaoImpl(this);
        }
        return _courseStructureDao;
      }
    }
  }

  /**
   * Creates a single ContentDaoImpl for this database on first use. It follows the same unlocked
   * check, lock and recheck sequence as profileDao.
   */
  @Override
  public ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDaoImpl(this);
        }
        return _contentDao;
      }
    }
  }

  /**
   * Gives the same once-only creation for LessonDaoImpl. After the first call, every caller
   * receives the same instance stored in _lessonDao.
   */
  @Override
  public LessonDao lessonDao() {
    if (_lessonDao != null) {
      return _lessonDao;
    } else {
      synchronized(this) {
        if(_lessonDao == null) {
          _lessonDao = new LessonDaoImpl(this);
        }
        return _lessonDao;
      }
    }
  }
}
