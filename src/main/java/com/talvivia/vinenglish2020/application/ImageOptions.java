/*
 * Extends Glide's RequestOptions so that every option call returns ImageOptions and can be
 * chained. Three groups work together. Overrides of the base methods forward to final set*
 * methods. Each set* method calls the matching super method and casts its result. Static with* and
 * *Options() factories start from a new or cached instance through a set* call. The casts hold
 * because the base methods return this instance or, when auto-clone is on, a clone of it, and
 * cloning keeps the runtime class. The cached instances are built on first use and marked
 * auto-clone, so changes callers make to them land on copies.
 */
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;

/**
 * Request options whose setters return {@link ImageOptions} for chaining.
 * See the matching methods in {@link RequestOptions} for what each option does.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {

    /**
     * Shared instances for the no-argument factories below; each stays null until its factory's
     * first call and is then returned on every later call.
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
    public RequestOptions theme(@Nullable Resources.Theme theme) {
        // Each override here forwards to the typed setter for the same option, which calls the
        // super method. Calls through a RequestOptions reference and through ImageOptions reach the same base
        // code; only the declared return type differs.
        return setTheme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull RequestOptions options) {
        // Merges the options explicitly set in the argument into this instance; values set there
        // win over the ones already here.
        return setFrom(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalTransform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        // Goes to super.optionalTransform via setTransformationFor, while transform(Class,
        // Transformation) goes to super.transform via setTransformationForType. Keep the pairs
        // apart, as they reach different base methods.
        return setTransformationFor(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions transforms(@NonNull Transformation[] transformations) {
        // Forwards the raw array to setTransformations, whose parameter is typed
        // Transformation<Bitmap>.
        return setTransformations(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
        // Scales the loaded size relative to the target; for example, 0.5 with a 400x300 target
        // asks for 200x150.
        return setSizeMultiplier(value);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int width, int height) {
        // Sets an explicit width and height in pixels that replace the target's measured size.
        return setOverrideSize(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        // Frame time is in microseconds, so 2000000 selects the video frame at two seconds.
        return setFrameDuration(frameTimeMicros);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // Sets the format used when a bitmap is encoded, for example into the disk cache.
        return setCompressFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return setDiskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions format(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        // The decode format chooses the bitmap configuration Glide prefers, such as the
        // lower-memory RGB_565.
        return setDecodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        // Chooses how a source image is scaled down to the requested size.
        return setDownsampleTransformation(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions signature(@NonNull Key key) {
        // The signature key becomes part of the cache key, so changing it makes cached entries for
        // the same model miss.
        return setSignature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions set(@NonNull Option option, @NonNull Object value) {
        // Sets one decoder or encoder option; the typed setOption ties the value to the option's
        // type T.
        return setOption(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull Transformation transformation) {
        // Routes the raw transformation to setBitmapTransformation, which is typed
        // Transformation<Bitmap>.
        return setBitmapTransformation(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        // Priority orders this request against other requests waiting to load.
        return setPriority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class resourceClass) {
        // Sets the resource class the request should produce, for example Bitmap.
        return setResourceClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        // Applies the transformation only to resources decoded as resourceClass.
        return setTransformationForType(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return setUseUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@Nullable Drawable drawable) {
        // This Drawable overload pairs with placeholder(int) further down; both end in
        // super.placeholder.
        return setPlaceholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalTransform(@NonNull Transformation transformation) {
        return setOptionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions useAnimationPool(boolean flag) {
        return setUseAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fallback(@Nullable Drawable drawable) {
        // The fallback is shown when the model to load is null, while error is shown when a load
        // fails.
        return setFallback(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        // When true, only cached data is used and nothing is fetched from the source.
        return setOnlyRetrieveFromCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions error(@Nullable Drawable drawable) {
        // Shown in place of the resource when the load fails.
        return setError(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions skipMemoryCache(boolean skip) {
        // With skip true, this request bypasses the memory cache; the disk cache still follows the
        // disk cache strategy.
        return setSkipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@DrawableRes int id) {
        // Takes a resource id rather than a Drawable and goes to super.placeholder(int) through
        // setPlaceholderResource.
        return setPlaceholderResource(id);
    }

    /**
     * The declared return type is RequestOptions, but the object returned is an ImageOptions,
     * because copyOptions casts the clone.
     */
    @Override
    @CheckResult
    public RequestOptions clone() {
        // Reaches super.clone() through copyOptions.
        return copyOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fallback(@DrawableRes int id) {
        return setFallbackResource(id);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions error(@DrawableRes int id) {
        return setErrorResource(id);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int size) {
        // Uses one value for both sides, so 200 gives a 200x200 override.
        return setOverride(size);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        // Quality runs from 0 to 100 and applies when a bitmap is encoded, together with the
        // compress format.
        return setQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions disallowHardwareConfig() {
        // Keeps decoded bitmaps out of the hardware bitmap configuration.
        return setDisallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions timeout(@IntRange(from = 0) int timeout) {
        // The timeout is in milliseconds.
        return setTimeout(timeout);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterCrop() {
        // The optional variant skips resource types that have no matching transformation, while
        // centerCrop below fails for such types.
        return setOptionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerCrop() {
        return setCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalFitCenter() {
        return setOptionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fitCenter() {
        // Scales the image to fit inside the target and keeps its aspect ratio.
        return setFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterInside() {
        return setOptionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerInside() {
        // Scales the image down only when it is larger than the target and keeps its aspect ratio.
        return setCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCircleCrop() {
        return setOptionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions circleCrop() {
        // Crops the image to a circle that fits the target.
        return setCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions dontTransform() {
        // Removes all transformations set on this instance so far.
        return setDontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions dontAnimate() {
        // Turns off the transition animation when the resource is shown.
        return setDontAnimate();
    }

    @Override
    @NonNull
    public RequestOptions lock() {
        // lock and autoClone have no CheckResult annotation, because both change this instance in
        // place and return it.
        return setLock();
    }

    @Override
    @NonNull
    public RequestOptions autoClone() {
        return setAutoClone();
    }

    @CheckResult
    @NonNull
    public static ImageOptions withSizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
        // Each with* factory starts from a new ImageOptions, so the objects they return share no
        // state.
        return new ImageOptions().setSizeMultiplier(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return new ImageOptions().setDiskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPriority(@NonNull Priority priority) {
        return new ImageOptions().setPriority(priority);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPlaceholder(@Nullable Drawable drawable) {
        return new ImageOptions().setPlaceholder(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withPlaceholderResource(@DrawableRes int id) {
        return new ImageOptions().setPlaceholderResource(id);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withError(@Nullable Drawable drawable) {
        return new ImageOptions().setError(drawable);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withErrorResource(@DrawableRes int id) {
        return new ImageOptions().setErrorResource(id);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withSkipMemoryCache(boolean value) {
        return new ImageOptions().setSkipMemoryCache(value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withOverrideSize(
            @IntRange(from = 0) int width, @IntRange(from = 0) int height) {
        // Width and height are in pixels, as in override(int, int).
        return new ImageOptions().setOverrideSize(width, height);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withOverride(@IntRange(from = 0) int size) {
        // One value is used for both width and height.
        return new ImageOptions().setOverride(size);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withSignature(@NonNull Key key) {
        return new ImageOptions().setSignature(key);
    }

    @CheckResult
    @NonNull
    public static ImageOptions fitCenterOptions() {
        // Built once on the first call. Auto-clone makes any later setter call on the shared
        // instance return a modified copy and leave the cache unchanged.
        if (fitCenterCache == null) {
            fitCenterCache = new ImageOptions().setFitCenter().setAutoClone();
        }
        return fitCenterCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerInsideOptions() {
        if (centerInsideCache == null) {
            centerInsideCache = new ImageOptions().setCenterInside().setAutoClone();
        }
        return centerInsideCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions centerCropOptions() {
        if (centerCropCache == null) {
            centerCropCache = new ImageOptions().setCenterCrop().setAutoClone();
        }
        return centerCropCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions circleCropOptions() {
        if (circleCropCache == null) {
            circleCropCache = new ImageOptions().setCircleCrop().setAutoClone();
        }
        return circleCropCache;
    }

    @CheckResult
    @NonNull
    public static ImageOptions withBitmapTransformation(@NonNull Transformation<Bitmap> bitmapTransformation) {
        // Unlike the cached factories, this returns a new instance on every call, since the
        // transformation differs from call to call.
        return new ImageOptions().setBitmapTransformation(bitmapTransformation);
    }

    @CheckResult
    @NonNull
    public static ImageOptions noTransformationOptions() {
        if (noTransformCache == null) {
            noTransformCache = new ImageOptions().setDontTransform().setAutoClone();
        }
        return noTransformCache;
    }

    @CheckResult
    @NonNull
    public static <T> ImageOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        // T ties the value's type to the option's type, which the override set(Option, Object)
        // cannot check.
        return new ImageOptions().setOption(option, value);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withResourceClass(@NonNull Class<?> toDecode) {
        return new ImageOptions().setResourceClass(toDecode);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withDecodeFormat(@NonNull com.bumptech.glide.load.DecodeFormat format) {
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
            @NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsamplingStrategy) {
        return new ImageOptions().setDownsampleTransformation(downsamplingStrategy);
    }

    @CheckResult
    @NonNull
    public static ImageOptions withTimeout(@IntRange(from = 0) int timeout) {
        return new ImageOptions().setTimeout(timeout);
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
            // Same lazy build as the other caches; the auto-clone flag keeps the shared
            // no-animation instance unchanged.
            noAnimateCache = new ImageOptions().setDontAnimate().setAutoClone();
        }
        return noAnimateCache;
    }

    @CheckResult
    @NonNull
    public final ImageOptions setSizeMultiplier(@FloatRange(from = 0, to = 1) float value) {
        // Calls super explicitly: a plain sizeMultiplier call would reach the override above,
        // which comes back here and would recurse without end.
        return (ImageOptions) super.sizeMultiplier(value);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setUseUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setUseAnimationPool(boolean flag) {
        return (ImageOptions) super.useAnimationPool(flag);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setOnlyRetrieveFromCache(boolean flag) {
        return (ImageOptions) super.onlyRetrieveFromCache(flag);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setPriority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setPlaceholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setPlaceholderResource(@DrawableRes int id) {
        // Calls super.placeholder(int), the resource id overload; the Drawable overload is reached
        // through setPlaceholder.
        return (ImageOptions) super.placeholder(id);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFallback(@Nullable Drawable drawable) {
        return (ImageOptions) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFallbackResource(@DrawableRes int id) {
        // Calls the resource id overload of fallback; setFallback reaches the Drawable overload.
        return (ImageOptions) super.fallback(id);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setError(@Nullable Drawable drawable) {
        return (ImageOptions) super.error(drawable);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setErrorResource(@DrawableRes int id) {
        // Calls the resource id overload of error; setError reaches the Drawable overload.
        return (ImageOptions) super.error(id);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setTheme(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setSkipMemoryCache(boolean skip) {
        return (ImageOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setOverrideSize(int width, int height) {
        // Reached from override(int, int); calling this.override instead of super.override would
        // loop between the two methods.
        return (ImageOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setOverride(int size) {
        // Reached from override(int), and super is needed for the same reason.
        return (ImageOptions) super.override(size);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setSignature(@NonNull Key key) {
        return (ImageOptions) super.signature(key);
    }

    @CheckResult
    public final ImageOptions copyOptions() {
        // Must call super.clone(): clone() is overridden to call this method, so calling clone()
        // would recurse.
        return (ImageOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public final <T> ImageOptions setOption(@NonNull Option<T> option, @NonNull T value) {
        // Goes to super.set; this typed wrapper is the path on which the compiler checks the value
        // against the option's type.
        return (ImageOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setResourceClass(@NonNull Class<?> resourceClass) {
        // Sets the class the request decodes to, using super.decode.
        return (ImageOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCompressFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageOptions) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setQuality(@IntRange(from = 0, to = 100) int quality) {
        // The 0 to 100 range is only annotated here; the value goes to super.encodeQuality
        // unchanged.
        return (ImageOptions) super.encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFrameDuration(
            @IntRange(from = 0) long frameTimeMicros) {
        return (ImageOptions) super.frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDecodeFormat(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return (ImageOptions) super.format(format);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDisallowHardwareConfig() {
        return (ImageOptions) super.disallowHardwareConfig();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDownsampleTransformation(
            @NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setTimeout(@IntRange(from = 0) int timeout) {
        return (ImageOptions) super.timeout(timeout);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setOptionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCenterCrop() {
        return (ImageOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setOptionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFitCenter() {
        return (ImageOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setOptionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCenterInside() {
        return (ImageOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setOptionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setCircleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setBitmapTransformation(
            @NonNull Transformation<Bitmap> toApply) {
        // Applies a single bitmap transformation through super.transform;
        // transform(Transformation) above forwards here.
        return (ImageOptions) super.transform(toApply);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageOptions setTransformations(
            @NonNull Transformation<Bitmap>... toApply) {
        // The varargs array goes to super.transforms as is, and a call with no arguments passes
        // an empty array.
        return (ImageOptions) super.transforms(toApply);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setOptionalTransform(
            @NonNull Transformation<Bitmap> toApply) {
        return (ImageOptions) super.optionalTransform(toApply);
    }

    @CheckResult
    @NonNull
    public final <T> ImageOptions setTransformationFor(
            @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        // The class and the transformation share T, so a Transformation<Bitmap> can only pair with
        // Bitmap.class here.
        return (ImageOptions)super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public final <T> ImageOptions setTransformationForType(
            @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
        // Same typing as setTransformationFor, but this ends in super.transform rather than
        // super.optionalTransform.
        return (ImageOptions)super.transform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDontTransform() {
        return (ImageOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setDontAnimate() {
        return (ImageOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    public final ImageOptions setFrom(@NonNull RequestOptions options) {
        // super.apply copies over only the options set explicitly in the argument;
        // apply(RequestOptions) above forwards here.
        return (ImageOptions) super.apply(options);
    }

    @NonNull
    public final ImageOptions setLock() {
        // Once locked, changing this instance throws an exception unless auto-clone is on.
        return (ImageOptions) super.lock();
    }

    @NonNull
    public final ImageOptions setAutoClone() {
        // Locks this instance and makes later setter calls return a modified clone; the cached
        // factories depend on this.
        return (ImageOptions) super.autoClone();
    }
}
