package com.talvivia.vinenglish2020.application;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.b.a.d.b.i;
import com.b.a.d.h_2;
import com.b.a.d.j;
import com.b.a.d.n;
import com.b.a.h.g_2;
import com.b.a.l;

/**
 * Request options whose setters return {@link ImageOptions} for chaining.
 * See the matching methods in {@link g_2} for what each option does.
 */
public final class ImageOptions extends g_2 implements Cloneable {

    /**
     * Presets for the no-argument factories. Each is built on its first call and then returned as
     * the same object to every later caller, so all callers share it.
     */
    private static ImageOptions centerCropCache;
    private static ImageOptions centerInsideCache;
    private static ImageOptions fitCenterCache;
    private static ImageOptions circleCropCache;
    private static ImageOptions noTransformCache;
    private static ImageOptions noAnimateCache;

    // Base class methods, delegating to the typed setters below.
    @Override
    @CheckResult
    @NonNull
    public g_2 a(@Nullable Resources.Theme theme) {
        // Each override here forwards to the typed setter for the same option, which calls the
        // super method. Calls through a g_2 reference and through ImageOptions reach the same base
        // code; only the declared return type differs.
        return setTheme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 a(@NonNull g_2 options) {
        return setFrom(options);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 a(@NonNull Class resourceClass, @NonNull n transformation) {
        // Goes to super.a via setTransformationFor, while b(Class, n) goes to super.b via
        // setTransformationForType. Keep the pairs apart, as they reach different base methods.
        return setTransformationFor(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 a(@NonNull n[] transformations) {
        // The array is passed on unchanged to the varargs setter.
        return setTransformations(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@FloatRange(from = 0, to = 1) float value) {
        // The 0 to 1 range is only an annotation for lint; no value is checked here.
        return setSizeMultiplier(value);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(int width, int height) {
        return setOverrideSize(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@IntRange(from = 0) long frameTimeMicros) {
        return setFrameDuration(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@NonNull Bitmap.CompressFormat format) {
        return setCompressFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@NonNull i diskCacheStrategy) {
        return setDiskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@NonNull com.b.a.d.b_2 format) {
        return setDecodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@NonNull com.b.a.d.d.a.n strategy) {
        return setDownsampleTransformation(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@NonNull h_2 key) {
        return setTransformation(key);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@NonNull j option, @NonNull Object value) {
        // Accepts any Object, so the value's type is not matched against the option here; only the
        // generic withOption and setOption enforce that at compile time.
        return setOption(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@NonNull n transformation) {
        return setBitmapTransformation(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@NonNull l priority) {
        return setPriority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@NonNull Class resourceClass) {
        return setResourceClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(@NonNull Class resourceClass, @NonNull n transformation) {
        return setTransformationForType(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 b(boolean flag) {
        return setOnlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 c(@Nullable Drawable drawable) {
        return setErrorPlaceholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 c(@NonNull n transformation) {
        return setTransformationsAppend(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 c(boolean flag) {
        return setUseUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // copyOptions declares no checked exception, so this method never throws
        // CloneNotSupportedException itself; the throws clause only matches Object.clone.
        return copyOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 d(@Nullable Drawable drawable) {
        return setPlaceholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 d(boolean flag) {
        return setUseAnimation(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 e(@Nullable Drawable drawable) {
        return setFallbackDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 e(boolean isTransitionEnabled) {
        return setTransitionEnabled(isTransitionEnabled);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 f(@DrawableRes int id) {
        return setPlaceholderResource(id);
    }

    @Override
    @CheckResult
    public g_2 g() {
        // Same result as clone(), since both reach super.g() through copyOptions.
        return copyOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 g(@DrawableRes int id) {
        return setErrorResource(id);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 h(@DrawableRes int id) {
        return setFallbackResource(id);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 i(int timeout) {
        return setTimeout(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 j(@IntRange(from = 0, to = 100) int quality) {
        return setQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 k() {
        return setNoTransformation();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 k(@IntRange(from = 0) int maxSize) {
        return setMaxBitmapSize(maxSize);
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 l() {
        return setDontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 m() {
        return setCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 n() {
        return setFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 o() {
        return setCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 p() {
        return setCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 q() {
        return setOverrideAll();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 r() {
        return setNoAnimation();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 s() {
        return setSkipMemoryCache();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 t() {
        return setUseSourceOnly();
    }

    @Override
    @CheckResult
    @NonNull
    public g_2 u() {
        return setFitCenterOnly();
    }

    @Override
    @NonNull
    public g_2 v() {
        return setDisableCache();
    }

    @Override
    @NonNull
    public g_2 w() {
        return setNoDecode();
    }

    @CheckResult
    @NonNull
    public static ImageOptions withSizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
        // Factories that take arguments start from a new ImageOptions on each call, so nothing is
        // shared between callers, unlike the cached presets.
        return new ImageOptions().setSizeMultiplier(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDiskCacheStrategy(@NonNull i diskCacheStrategy) {
        return new ImageOptions().setDiskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPriority(@NonNull l priority) {
        return new ImageOptions().setPriority(priority);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPlaceholder(@Nullable Drawable drawable) {
        return new ImageOptions().setErrorPlaceholder(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPlaceholderResource(@DrawableRes int id) {
        return new ImageOptions().setPlaceholderResource(id);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withFallback(@Nullable Drawable drawable) {
        return new ImageOptions().setFallbackDrawable(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withErrorResource(@DrawableRes int id) {
        return new ImageOptions().setFallbackResource(id);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDontAnimate(boolean value) {
        return new ImageOptions().setTransitionEnabled(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withOverrideSize(
            @IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        return new ImageOptions().setOverrideSize(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withTimeout(@IntRange(from = 0) int timeout) {
        return new ImageOptions().setTimeout(timeout);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withOptionSet(@NonNull h_2 key) {
        return new ImageOptions().setTransformation(key);
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerCropOptions() {
        // Built only on the first call; every later call returns this cached object.
        if (centerCropCache == null) {
            centerCropCache = new ImageOptions().setCenterCrop().setNoDecode();
        }
        return centerCropCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerInsideOptions() {
        if (centerInsideCache == null) {
            centerInsideCache = new ImageOptions().setOverrideAll().setNoDecode();
        }
        return centerInsideCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new ImageOptions().setCenterInside().setNoDecode();
        }
        return fitCenterCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions circleCropOptions() {
        if (circleCropCache == null) {
            circleCropCache = new ImageOptions().setSkipMemoryCache().setNoDecode();
        }
        return circleCropCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions withBitmapTransformation(@NonNull n<Bitmap> bitmapTransformation) {
        return new ImageOptions().setBitmapTransformation(bitmapTransformation);
    }

    @CheckResult
    @NonNull
    public static ImageOptions noTransformationOptions() {
        if (noTransformCache == null) {
            noTransformCache = new ImageOptions().setUseSourceOnly().setNoDecode();
        }
        return noTransformCache;
    }

    @CheckResult
    @NonNull
    public static <T> ImageOptions withOption(@NonNull j<T> option, @NonNull T value) {
        // T ties the option to its value type at compile time.
        return new ImageOptions().setOption(option, value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withResourceClass(@NonNull Class<?> toDecode) {
        return new ImageOptions().setResourceClass(toDecode);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDecodeFormat(@NonNull com.b.a.d.b_2 format) {
        return new ImageOptions().setDecodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withFrameDuration(
            @IntRange(from = 0) long frameTimeMicros) {
        return new ImageOptions().setFrameDuration(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDownsampleTransformation(
            @NonNull com.b.a.d.d.a.n downsamplingStrategy) {
        return new ImageOptions().setDownsampleTransformation(downsamplingStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withMaxBitmapSize(@IntRange(from = 0) int maxSize) {
        return new ImageOptions().setMaxBitmapSize(maxSize);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withQuality(@IntRange(from = 0, to = 100) int value) {
        return new ImageOptions().setQuality(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return new ImageOptions().setCompressFormat(format);
    }

    @CheckResult
    @NonNull
    public static ImageOptions noAnimationOptions() {
        if (noAnimateCache == null) {
            noAnimateCache = new ImageOptions().setFitCenterOnly().setNoDecode();
        }
        return noAnimateCache;
    }

    @CheckResult
    @NonNull
    public final ImageOptions setSizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
        // Each typed setter calls the super method and casts the result. An unqualified call would
        // reach this class's override, which forwards back here, and recurse until
        // StackOverflowError. The cast throws ClassCastException if the base method returns
        // anything other than an ImageOptions.
        return (ImageOptions) super.b(value);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setOnlyRetrieveFromCache(boolean flag) {
        return (ImageOptions) super.b(flag);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setUseUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageOptions) super.c(flag);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setUseAnimation(boolean flag) {
        return (ImageOptions) super.d(flag);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDiskCacheStrategy(@NonNull i diskCacheStrategy) {
        return (ImageOptions) super.b(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setPriority(@NonNull l priority) {
        return (ImageOptions) super.b(priority);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setErrorPlaceholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.c(drawable);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setPlaceholderResource(@DrawableRes int id) {
        return (ImageOptions) super.f(id);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setPlaceholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.d(drawable);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setErrorResource(@DrawableRes int id) {
        return (ImageOptions) super.g(id);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFallbackDrawable(@Nullable Drawable drawable) {
        return (ImageOptions) super.e(drawable);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFallbackResource(@DrawableRes int id) {
        return (ImageOptions) super.h(id);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setTheme(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.a(theme);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setTransitionEnabled(boolean isTransitionEnabled) {
        return (ImageOptions) super.e(isTransitionEnabled);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setOverrideSize(int width, int height) {
        return (ImageOptions) super.b(width, height);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setTimeout(int timeout) {
        return (ImageOptions) super.i(timeout);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setTransformation(@NonNull h_2 key) {
        return (ImageOptions) super.b(key);
    }

    @CheckResult
    public final ImageOptions copyOptions() {
        // Must call super.g(): g() is overridden to call this method, so calling g() would
        // recurse.
        return (ImageOptions) super.g();
    }

    @CheckResult
    @NonNull
    public final <T> ImageOptions setOption(@NonNull j<T> option, @NonNull T value) {
        return (ImageOptions) super.b(option, value);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setResourceClass(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.b(resourceClass);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageOptions) super.b(format);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setQuality(@IntRange(from = 0, to = 100) int quality) {
        // The 0 to 100 range is an annotation only; no check is made here.
        return (ImageOptions) super.j(quality);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFrameDuration(
            @IntRange(from = 0) long frameTimeMicros) {
        // Microseconds, per the parameter name: 1,000,000 is one second, and 33,333 is about one
        // frame at 30 frames per second.
        return (ImageOptions) super.b(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDecodeFormat(@NonNull com.b.a.d.b_2 format) {
        return (ImageOptions) super.b(format);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setNoTransformation() {
        return (ImageOptions) super.k();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDownsampleTransformation(
            @NonNull com.b.a.d.d.a.n strategy) {
        return (ImageOptions) super.b(strategy);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setMaxBitmapSize(@IntRange(from = 0) int maxSize) {
        return (ImageOptions) super.k(maxSize);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDontTransform() {
        return (ImageOptions) super.l();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCenterInside() {
        return (ImageOptions) super.m();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFitCenter() {
        return (ImageOptions) super.n();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCenterCrop() {
        return (ImageOptions) super.o();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCircleCrop() {
        return (ImageOptions) super.p();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setOverrideAll() {
        return (ImageOptions) super.q();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setNoAnimation() {
        return (ImageOptions) super.r();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setSkipMemoryCache() {
        return (ImageOptions) super.s();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setBitmapTransformation(
            @NonNull n<Bitmap> toApply) {
        return (ImageOptions) super.b(toApply);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageOptions setTransformations(
            @NonNull n<Bitmap>... toApply) {
        // The varargs array goes to super.a as is, and a call with no arguments passes an empty
        // array.
        return (ImageOptions) super.a(toApply);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setTransformationsAppend(
            @NonNull n<Bitmap> toApply) {
        return (ImageOptions) super.c(toApply);
    }

    @CheckResult
    @NonNull
    public final <T> ImageOptions setTransformationFor(
            @NonNull Class<T> resourceClass, @NonNull n<T> transformation) {
        // Generic T ties the class to the transformation type here; the base-class overrides pass
        // raw types, so that check does not apply to them.
        return (ImageOptions)super.a(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public final <T> ImageOptions setTransformationForType(
            @NonNull Class<T> resourceClass, @NonNull n<T> transformation) {
        return (ImageOptions)super.b(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setUseSourceOnly() {
        return (ImageOptions) super.t();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFitCenterOnly() {
        return (ImageOptions) super.u();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFrom(@NonNull g_2 options) {
        return (ImageOptions) super.a(options);
    }

    @NonNull
    public final ImageOptions setDisableCache() {
        return (ImageOptions) super.v();
    }

    @NonNull
    public final ImageOptions setNoDecode() {
        return (ImageOptions) super.w();
    }
}
