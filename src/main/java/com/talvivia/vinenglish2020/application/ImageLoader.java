package com.talvivia.vinenglish2020.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static shortcuts to the image loading library that return {@link ImageRequests}.
 *
 * @see Glide
 */
@SuppressWarnings("unused")
public final class ImageLoader {
    /**
     * Only static methods; the private constructor blocks instances.
     */
    private ImageLoader() { }

    /**
     * Returns the default photo cache directory.
     *
     * @param context The context to use to find the cache directory.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // May return null, so check the result before using the directory.
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Returns the photo cache directory with the given name.
     *
     * @param context The context to use to find the cache directory.
     * @param cacheName The name of the cache directory.
     */
    @Nullable
    public static File getNamedPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Get the singleton.
     *
     * @return the singleton
     */
    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Replaces the singleton.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    @Deprecated
    public static void initGlide(Glide glide) {
        Glide.init(glide);
    }

    /**
     * Initializes the singleton with the given builder.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlideWithOptions(@NonNull Context context, @NonNull GlideBuilder options) {
        Glide.init(context, options);
    }

    /**
     * Tears down the singleton.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        Glide.tearDown();
    }

    /**
     * Loads the image at url into imageView, for the lifetime of context.
     */
    public static void load(@NonNull Context context, @Nullable String url, @NonNull ImageView imageView) {
        with(context).load(url).into(imageView);
    }

    /**
     * Returns the {@link ImageRequests} for the given {@link Context}.
     */
    @NonNull
    public static ImageRequests with(@NonNull Context context) {
        // Casts the result, so this throws ClassCastException if the returned object is not an
        // ImageRequests. The same holds for every with method below.
        return (ImageRequests) Glide.with(context);
    }

    /**
     * Returns the {@link ImageRequests} for the given {@link Activity}.
     */
    @NonNull
    public static ImageRequests withActivity(@NonNull Activity activity) {
        // The Glide.with overload is chosen at compile time from the declared parameter type, so this
        // always reaches the overload taking Activity, even when a FragmentActivity is passed.
        return (ImageRequests) Glide.with(activity);
    }

    /**
     * Returns the {@link ImageRequests} for the given {@link FragmentActivity}.
     */
    @NonNull
    public static ImageRequests withFragmentActivity(@NonNull FragmentActivity activity) {
        // Same call as withActivity, but the FragmentActivity type selects a different overload.
        return (ImageRequests) Glide.with(activity);
    }

    /**
     * Returns the {@link ImageRequests} for the given support {@link Fragment}.
     */
    @NonNull
    public static ImageRequests withAppFragment(@NonNull Fragment fragment) {
        return (ImageRequests) Glide.with(fragment);
    }

    /**
     * Returns the {@link ImageRequests} for the given {@link android.app.Fragment}.
     */
    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ImageRequests withFragment(@NonNull android.app.Fragment fragment) {
        // Deprecated along with platform fragments; withAppFragment covers support fragments.
        return (ImageRequests) Glide.with(fragment);
    }

    /**
     * Returns the {@link ImageRequests} for the given {@link View}.
     *
     * @see #withActivity(android.app.Activity)
     * @see #withFragment(android.app.Fragment)
     * @see #withAppFragment(Fragment)
     * @see #withFragmentActivity(android.support.v4.app.FragmentActivity)
     */
    @NonNull
    public static ImageRequests withView(@NonNull View view) {
        return (ImageRequests) Glide.with(view);
    }
}
