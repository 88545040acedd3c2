// Stand-in for PhotoPicker's me.iwf.photopicker.PhotoPickerActivity (not served here): answers at once with one photo.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Answers RESULT_OK with PhotoPicker.KEY_SELECTED_PHOTOS: the newest image in the media store.
 * With none it answers RESULT_CANCELED.
 */
public class PhotoPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> photos = new ArrayList<>();
        String newest = findNewestImage();
        if (newest != null) {
            photos.add(newest);
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        }
        finish();
    }

    private String findNewestImage() {
        // Sorting by DATE_ADDED descending puts the newest image first, and the DATA column gives
        // its file path, the same form PhotoPicker returns.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
