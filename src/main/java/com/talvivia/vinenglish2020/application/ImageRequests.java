package com.talvivia.vinenglish2020.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.b.a.e.h_2;
import com.b.a.e.m;
import com.b.a.f_2;
import com.b.a.h.g_2;
import com.b.a.o;
import com.b.a.p;

import java.io.File;
import java.net.URL;

/**
 * Narrows every builder the superclass hands out to ImageRequestBuilder, so callers get typed
 * builders without casting.
 */
public class ImageRequests extends p
{

	public ImageRequests(@NonNull f_2 glide, @NonNull h_2 lifecycle, @NonNull m treeNode, @NonNull Context context)
	{
		super(glide, lifecycle, treeNode, context);
	}

	@CheckResult
	@NonNull
	public <ResourceType> ImageRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass)
	{
		// The raw resource class is passed straight through, so the builder's type parameter is
		// only as correct as the Class given.
		return new ImageRequestBuilder<ResourceType>(a, this, resourceClass, b);
	}

	@NonNull
	public ImageRequests applyRequestOptions(@NonNull g_2 requestOptions)
	{
		return (ImageRequests)super.b(requestOptions);
	}

	@NonNull
	public ImageRequests applyTransitionOptions(@NonNull g_2 requestOptions)
	{
		return (ImageRequests)super.c(requestOptions);
	}

	/**
	 * Every options object that reaches the superclass is an ImageOptions: any other g_2 is first
	 * passed through b of a fresh ImageOptions.
	 */
	@Override
	protected void a(@NonNull g_2 requestOptions)
	{
		if (requestOptions instanceof ImageOptions)
		{
			super.a(requestOptions);
		} else
		{
			super.a((new ImageOptions()).b(requestOptions));
		}
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Bitmap> asBitmap()
	{
		return (ImageRequestBuilder<Bitmap>)super.j();
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<com.b.a.d.d.e.c_2> asGif()
	{
		return (ImageRequestBuilder<com.b.a.d.d.e.c_2>)super.k();
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> asDrawable()
	{
		return (ImageRequestBuilder<Drawable>)super.l();
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadDrawable(@Nullable Bitmap bitmap)
	{
		return (ImageRequestBuilder<Drawable>)super.b(bitmap);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable)
	{
		return (ImageRequestBuilder<Drawable>)super.b(drawable);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadDrawable(@Nullable String string)
	{
		return (ImageRequestBuilder<Drawable>)super.b(string);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadDrawable(@Nullable Uri uri)
	{
		return (ImageRequestBuilder<Drawable>)super.b(uri);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadDrawable(@Nullable File file)
	{
		return (ImageRequestBuilder<Drawable>)super.b(file);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadDrawable(@DrawableRes @RawRes @Nullable Integer resourceId)
	{
		return (ImageRequestBuilder<Drawable>)super.b(resourceId);
	}

	/**
	 * Kept only to satisfy the deprecated URL overload it overrides; the Uri or String variants
	 * cover the same models.
	 */
	@Deprecated
	@CheckResult
	public ImageRequestBuilder<Drawable> loadDrawable(@Nullable URL url)
	{
		return (ImageRequestBuilder<Drawable>)super.b(url);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadDrawable(@Nullable byte[] model)
	{
		return (ImageRequestBuilder<Drawable>)super.b(model);
	}

	/**
	 * With this many reference-type overloads, a bare null argument is ambiguous and will not
	 * compile; cast it to pick one.
	 */
	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> loadDrawable(@Nullable Object model)
	{
		return (ImageRequestBuilder<Drawable>)super.b(model);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<File> asFile()
	{
		return (ImageRequestBuilder<File>)super.m();
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<File> loadFile(@Nullable Object model)
	{
		return (ImageRequestBuilder<File>)super.c(model);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<File> asFileSource()
	{
		return (ImageRequestBuilder<File>)super.n();
	}

	// Overrides of the base request manager that hand out this app's typed builders

	@Override
	@CheckResult
	@NonNull
	public o a(@NonNull Class resourceClass)
	{
		// Raw Class in, raw builder out: no compile-time check ties the result to the requested
		// type.
		return asType(resourceClass);
	}

	/**
	 * Each a(...) overload routes to the same loadDrawable as its b(...) twin, so both entry
	 * points yield the same builder type.
	 */
	@Override
	@CheckResult
	@NonNull
	public Object a(@Nullable Bitmap bitmap)
	{
		return loadDrawable(bitmap);
	}

	@Override
	@CheckResult
	@NonNull
	public Object a(@Nullable Drawable drawable)
	{
		return loadDrawable(drawable);
	}

	@Override
	@CheckResult
	@NonNull
	public Object a(@Nullable Uri uri)
	{
		return loadDrawable(uri);
	}

	@Override
	@CheckResult
	@NonNull
	public Object a(@Nullable File file)
	{
		return loadDrawable(file);
	}

	@Override
	@CheckResult
	@NonNull
	public Object a(@DrawableRes @RawRes @Nullable Integer resourceId)
	{
		return loadDrawable(resourceId);
	}

	@Override
	@CheckResult
	@NonNull
	public Object a(@Nullable Object model)
	{
		return loadDrawable(model);
	}

	@Override
	@CheckResult
	@NonNull
	public Object a(@Nullable String string)
	{
		return loadDrawable(string);
	}

	@Override
	@Deprecated
	@CheckResult
	public Object a(@Nullable URL url)
	{
		return loadDrawable(url);
	}

	@Override
	@CheckResult
	@NonNull
	public Object a(@Nullable byte[] model)
	{
		return loadDrawable(model);
	}

	@Override
	@CheckResult
	@NonNull
	public o b(@Nullable Bitmap bitmap)
	{
		return loadDrawable(bitmap);
	}

	@Override
	@CheckResult
	@NonNull
	public o b(@Nullable Drawable drawable)
	{
		return loadDrawable(drawable);
	}

	@Override
	@CheckResult
	@NonNull
	public o b(@Nullable Uri uri)
	{
		return loadDrawable(uri);
	}

	@Override
	@CheckResult
	@NonNull
	public o b(@Nullable File file)
	{
		return loadDrawable(file);
	}

	@Override
	@CheckResult
	@NonNull
	public o b(@DrawableRes @RawRes @Nullable Integer resourceId)
	{
		return loadDrawable(resourceId);
	}

	@Override
	@CheckResult
	@NonNull
	public o b(@Nullable Object model)
	{
		return loadDrawable(model);
	}

	@Override
	@CheckResult
	@NonNull
	public o b(@Nullable String string)
	{
		return loadDrawable(string);
	}

	@Override
	@Deprecated
	@CheckResult
	public o b(@Nullable URL url)
	{
		return loadDrawable(url);
	}

	@Override
	@CheckResult
	@NonNull
	public o b(@Nullable byte[] model)
	{
		return loadDrawable(model);
	}

	/**
	 * applyRequestOptions calls super.b, not this.b, which keeps this override from recursing into
	 * itself.
	 */
	@Override
	@NonNull
	public p b(@NonNull g_2 requestOptions)
	{
		return applyRequestOptions(requestOptions);
	}

	@Override
	@CheckResult
	@NonNull
	public o c(@Nullable Object model)
	{
		return loadFile(model);
	}

	/**
	 * Same reason as above: applyTransitionOptions goes to super.c, so no loop.
	 */
	@Override
	@NonNull
	public p c(@NonNull g_2 requestOptions)
	{
		return applyTransitionOptions(requestOptions);
	}

	/**
	 * asBitmap calls super.j; calling j() there instead would recurse without end. The same
	 * applies to k, l, m and n.
	 */
	@Override
	@CheckResult
	@NonNull
	public o j()
	{
		return asBitmap();
	}

	@Override
	@CheckResult
	@NonNull
	public o k()
	{
		return asGif();
	}

	@Override
	@CheckResult
	@NonNull
	public o l()
	{
		return asDrawable();
	}

	@Override
	@CheckResult
	@NonNull
	public o m()
	{
		return asFile();
	}

	@Override
	@CheckResult
	@NonNull
	public o n()
	{
		return asFileSource();
	}
}
