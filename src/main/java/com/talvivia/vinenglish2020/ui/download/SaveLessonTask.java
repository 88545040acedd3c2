/*
 * Inserts one course through courseStructureDao on a background thread, then notifies a
 * ProgressListener on the main thread.
 */
package com.talvivia.vinenglish2020.ui.download;

import android.os.AsyncTask;

import com.talvivia.vinenglish2020.database.MyDatabase;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.CourseDetail;

public class SaveLessonTask extends AsyncTask<CourseDetail, Void, Void> {

    MyDatabase database;
    ProgressListener listener;

    public SaveLessonTask(MyDatabase database, ProgressListener listener) {
        this.database = database;
        this.listener = listener;
    }


    @Override
    protected Void doInBackground(CourseDetail... courseDetails) {
        // Only the first argument is stored; saveLessonAsync passes exactly one course.
        database.courseStructureDao().insert(courseDetails[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // DatabaseWriter.onProgress does not read the 0; the call by itself signals that the
        // insert has ended.
        listener.onProgress(0);
    }
}
