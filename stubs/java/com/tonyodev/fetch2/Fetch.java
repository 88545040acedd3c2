// Stand-in for Fetch2's com.tonyodev.fetch2.Fetch (not served here): downloads with OkHttp on background threads.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Every listener and callback is called on the main thread. Downloads run on a pool of
 * downloadConcurrentLimit threads.
 */
public class Fetch {

    private static final long PROGRESS_INTERVAL_MS = 2000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Downloads are held only in memory here, unlike Fetch, which keeps them in a database.
     */
    private final Map<Integer, Download> downloads = new ConcurrentHashMap<>();
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor;
    private volatile boolean closed;

    private Fetch(FetchConfiguration configuration) {
        executor = Executors.newFixedThreadPool(configuration.downloadConcurrentLimit);
    }

    public static class Impl {

        public static Fetch getInstance(FetchConfiguration fetchConfiguration) {
            return new Fetch(fetchConfiguration);
        }
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** An id that is still queued or downloading is refused with Error.REQUEST_ALREADY_EXIST. */
    public Fetch enqueue(final Request request, final Func<Request> func, final Func<Error> func2) {
        Download existing = downloads.get(request.getId());
        if (existing != null && existing.active) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (func2 != null) {
                        func2.call(Error.REQUEST_ALREADY_EXIST);
                    }
                }
            });
            return this;
        }
        final Download download = new Download(request);
        downloads.put(request.getId(), download);
        post(new Runnable() {
            @Override
            public void run() {
                for (FetchListener listener : listeners) {
                    listener.onAdded(download);
                    listener.onQueued(download, false);
                }
                if (func != null) {
                    func.call(request);
                }
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                runDownload(download);
            }
        });
        return this;
    }

    /** Answers null when no download has this id. */
    public Fetch getDownload(int id, final Func2<Download> func2) {
        final Download download = downloads.get(id);
        post(new Runnable() {
            @Override
            public void run() {
                func2.call(download);
            }
        });
        return this;
    }

    public void close() {
        closed = true;
        listeners.clear();
        executor.shutdownNow();
    }

    private void runDownload(final Download download) {
        post(new Runnable() {
            @Override
            public void run() {
                for (FetchListener listener : listeners) {
                    listener.onStarted(download, Collections.<DownloadBlock>emptyList(), 1);
                }
            }
        });
        okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(download.request.url).build();
        try (Response response = client.newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                // Only 404 gets its own error here, and every other failure is UNKNOWN, unlike
                // Fetch's finer set of errors.
                finishWithError(download, response.code() == 404 ? Error.HTTP_NOT_FOUND : Error.UNKNOWN,
                        new IOException("HTTP " + response.code()));
                return;
            }
            ResponseBody body = response.body();
            download.total = body.contentLength();
            File file = new File(download.request.file);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long startedAt = SystemClock.elapsedRealtime();
            long reportedAt = startedAt;
            // The file is always written again from its first byte here, while Fetch can resume a
            // partial download.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (closed) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    download.downloaded += read;
                    long now = SystemClock.elapsedRealtime();
                    if (now - reportedAt >= PROGRESS_INTERVAL_MS) {
                        reportedAt = now;
                        reportProgress(download, now - startedAt);
                    }
                }
            }
            if (download.total < 0) {
                download.total = download.downloaded;
            }
            download.active = false;
            post(new Runnable() {
                @Override
                public void run() {
                    for (FetchListener listener : listeners) {
                        listener.onCompleted(download);
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            finishWithError(download, Error.UNKNOWN, e);
        }
    }

    private void reportProgress(final Download download, long elapsedMs) {
        final long bytesPerSecond = elapsedMs > 0 ? download.downloaded * 1000 / elapsedMs : 0;
        final long eta = download.total > 0 && bytesPerSecond > 0
                ? (download.total - download.downloaded) * 1000 / bytesPerSecond : -1;
        post(new Runnable() {
            @Override
            public void run() {
                for (FetchListener listener : listeners) {
                    listener.onProgress(download, eta, bytesPerSecond);
                }
            }
        });
    }

    private void finishWithError(final Download download, final Error error, final Throwable throwable) {
        download.active = false;
        post(new Runnable() {
            @Override
            public void run() {
                for (FetchListener listener : listeners) {
                    listener.onError(download, error, throwable);
                }
            }
        });
    }

    private void post(final Runnable runnable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    runnable.run();
                }
            }
        });
    }
}
