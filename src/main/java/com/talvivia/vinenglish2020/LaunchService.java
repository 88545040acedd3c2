/*
 * An Android Service with no binding interface: onBind returns null for every intent, so bind
 * requests receive no IBinder.
 */
package com.talvivia.vinenglish2020;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class LaunchService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
            return null;
        }
}
