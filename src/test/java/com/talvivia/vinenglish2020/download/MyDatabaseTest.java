/*
 * Exercises MyDatabase on Room with Robolectric's real SQLite. The schema test creates the
 * "schema" file, then upgrade marks it as version 1 and reopens it with a 1 to 2 migration, so
 * Room runs the migration step and then validates the tables. The second test checks that the
 * app's "VinEnglish" file at version 1 opens at version 2 through getInstance. The last test
 * inserts one row through each DAO into an in-memory database and reads the rows back with
 * DownloadDataActivityTest.value. upgrade needs the "schema" file to exist already, so the first
 * build must open the database before upgrade is called.
 */
package com.talvivia.vinenglish2020.download;

import static com.talvivia.vinenglish2020.download.DownloadDataActivityTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talvivia.vinenglish2020.database.MyDatabase;
import com.talvivia.vinenglish2020.model.CourseDetail;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.model.User;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MyDatabase_Impl and its DAOs on the Room 1.1.1 runtime and a real SQLite. */
@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void schemaCheckPassesOnTheTablesItCreatesAndFailsOnOthers() {
        // Building opens nothing; the next line creates the file and its tables at the current
        // version.
        MyDatabase created = Room.databaseBuilder(context, MyDatabase.class, "schema").build();
        created.getOpenHelper().getWritableDatabase();
        // Closed so that upgrade can rewrite the file's version underneath it.
        created.close();

        // An upgrade from version 1 runs the schema check on the tables createAllTables made.
        assertEquals(2, upgrade(db -> { }));

        // The step replaces Lesson with a table that has only id and name; after migrate returns,
        // Room compares the tables with the entities and throws.
        try {
            upgrade(db -> {
                db.execSQL("DROP TABLE `Lesson`");
                db.execSQL("CREATE TABLE `Lesson` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
            });
            // Reached only if the mismatched table opened without an exception.
            fail("a Lesson table without the entity's columns passed the check");
        } catch (IllegalStateException expected) {
            // The exception message names the table that failed validation.
            assertTrue(expected.getMessage().contains("Lesson"));
        }
    }

    @Test
    public void theAppsDatabaseOpensAFileOfVersionOne() {
        // Writes version 1 into the "VinEnglish" file in the app's database directory before
        // getInstance opens it.
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("VinEnglish"), null);
        file.setVersion(1);
        file.close();
        MyDatabase database = MyDatabase.getInstance(context);
        // The open succeeds and reports 2, so a version-1 file is upgraded in place instead of
        // being rejected.
        assertEquals(2, database.getOpenHelper().getWritableDatabase().getVersion());
        database.close();
        // Drops the singleton so later tests do not receive this closed instance.
        MyDatabase.clearInstance();
    }

    @Test
    public void daosStoreRowsAndReadThemBack() {
        // allowMainThreadQueries lets the inserts run on the test thread; without it Room throws
        // on main-thread database access.
        MyDatabase database = Room.inMemoryDatabaseBuilder(context, MyDatabase.class).allowMainThreadQueries().build();
        QuizQuestion question = new QuizQuestion();
        question.setQuestion("What colour is the sky?");
        question.setAnswerA("blue");
        question.setResult("1");
        question.setCompleted(true);
        User user = new User();
        user.setUserId("3");
        user.setName("Phạm Minh Châu");
        user.setAchievement(Arrays.asList("first quiz", "100 points"));
        Topic topic = new Topic();
        topic.setTopicId(7);
        topic.setCourseId(103);
        topic.setType(5);
        topic.setName("Lesson 7");
        topic.setContent(Collections.singletonList(question));
        topic.setUserInfo(Collections.singletonList(user));
        CourseDetail course = new CourseDetail();
        course.setId(103);
        course.setName("Course 103");
        course.setStar(4.5);
        course.setPosition(2);
        course.setLessons(Collections.singletonList(topic));

        // Each entity goes through its own DAO; the topic and course rows also hold their nested
        // lists, as the reads below show.
        database.contentDao().insert(question);
        database.lessonDao().insert(topic);
        database.profileDao().insert(user);
        database.courseStructureDao().insert(course);

        // A question without id (0) gets the next generated one.
        QuizQuestion storedQuestion = value(database.contentDao().findById("1"));
        assertEquals("blue", storedQuestion.getAnswerA());
        assertTrue(storedQuestion.isCompleted());
        Topic storedTopic = value(database.lessonDao().findById("7"));
        assertEquals(103, storedTopic.getCourseId());
        // lessonId was never set, so it comes back null, while courseId keeps 103.
        assertNull(storedTopic.getLessonId());
        assertEquals("What colour is the sky?", storedTopic.getContent().get(0).getQuestion());
        assertEquals("3", storedTopic.getUserInfo().get(0).getUserId());
        // The achievement list comes back as a list with the same entries in the same order.
        assertEquals(Arrays.asList("first quiz", "100 points"), value(database.profileDao().getProfile("3")).getAchievement());
        CourseDetail storedCourse = value(database.courseStructureDao().findById("103"));
        assertEquals(2, storedCourse.getPosition());
        // A delta of 0 works because 4.5 is exact in binary and comes back unchanged.
        assertEquals(4.5, storedCourse.getStar(), 0);
        assertEquals("Lesson 7", storedCourse.getLessons().get(0).getName());

        // Same key again: the row is replaced.
        topic.setName("Lesson 7, revised");
        database.lessonDao().insert(topic);
        // findById still returns a single topic, now with the revised name.
        assertEquals("Lesson 7, revised", value(database.lessonDao().findById("7")).getName());
        database.close();
    }

    /** Marks the "schema" file as version 1 and opens it with a 1 -> 2 migration. */
    private int upgrade(final Step step) {
        // OPEN_READWRITE fails if the file is absent; setting user_version to 1 makes Room treat
        // the file as older than its schema.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(context.getDatabasePath("schema").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        file.setVersion(1);
        file.close();
        // With a 1 to 2 migration registered, Room calls migrate instead of recreating the
        // database and then checks the tables.
        MyDatabase upgraded = Room.databaseBuilder(context, MyDatabase.class, "schema")
                .addMigrations(new Migration(1, 2) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                        // The step's SQL runs inside migrate, so its changes are in place before
                        // Room's check.
                        step.run(database);
                    }
                }).build();
        // Opening the database is what triggers the migration and the check; the version is 2 when
        // both pass.
        int version = upgraded.getOpenHelper().getWritableDatabase().getVersion();
        upgraded.close();
        return version;
    }

    /**
     * A single-method interface, so each test can pass its migration body as a lambda.
     */
    private interface Step {
        void run(SupportSQLiteDatabase database);
    }
}
