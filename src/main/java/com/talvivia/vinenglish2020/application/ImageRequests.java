/*
 * Glide RequestManager subclass that makes every request-builder factory return an
 * ImageRequestBuilder and keeps stored default options as ImageOptions. Callers start from as(),
 * an asX() method, load() or download(), then chain on the returned builder, which does nothing
 * until it is finished (for example with into()), hence @CheckResult. Each override calls the
 * Glide superclass and casts the result. The cast holds because the superclass creates its
 * builders through as(), which is overridden here to build ImageRequestBuilder. Default options
 * set through setDefaultRequestOptions reach setRequestOptions below, where any non-ImageOptions
 * is converted first.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class ImageRequests extends RequestManager
{

	/**
	 * Passes the four Glide collaborators straight to RequestManager, which keeps glide and
	 * context in protected fields that as() reads later.
	 */
	public ImageRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context)
	{
		super(glide, lifecycle, treeNode, context);
	}

	@CheckResult
	@NonNull
	public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass)
	{
		// Every typed builder in this class comes from here, so this is the one place where the
		// concrete builder class is chosen.
		return new ImageRequestBuilder<ResourceType>(glide, this, resourceClass, context);
	}

	@NonNull
	public ImageRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions)
	{
		// Merges the given options into the current defaults instead of replacing them; the
		// superclass returns this, so the cast only narrows the type for chaining.
		return (ImageRequests)super.applyDefaultRequestOptions(requestOptions);
	}

	@NonNull
	public ImageRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions)
	{
		// Replaces the defaults outright; the superclass routes them through setRequestOptions
		// below, so they end up stored as ImageOptions.
		return (ImageRequests)super.setDefaultRequestOptions(requestOptions);
	}

	/**
	 * Every options object that reaches the superclass is an ImageOptions: any other RequestOptions is
	 * first passed through apply of a fresh ImageOptions.
	 */
	@Override
	protected void setRequestOptions(@NonNull RequestOptions requestOptions)
	{
		if (requestOptions instanceof ImageOptions)
		{
			super.setRequestOptions(requestOptions);
		} else
		{
			super.setRequestOptions((new ImageOptions()).apply(requestOptions));
		}
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Bitmap> asBitmap()
	{
		// asBitmap, asGif and asDrawable each call as() with their resource class, so the cast to
		// ImageRequestBuilder succeeds.
		return (ImageRequestBuilder<Bitmap>)super.asBitmap();
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<GifDrawable> asGif()
	{
		return (ImageRequestBuilder<GifDrawable>)super.asGif();
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> asDrawable()
	{
		return (ImageRequestBuilder<Drawable>)super.asDrawable();
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> load(@Nullable Bitmap bitmap)
	{
		// Every load overload yields a Drawable builder because the superclass starts each one
		// from asDrawable() and then sets the model.
		return (ImageRequestBuilder<Drawable>)super.load(bitmap);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable)
	{
		return (ImageRequestBuilder<Drawable>)super.load(drawable);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> load(@Nullable String string)
	{
		return (ImageRequestBuilder<Drawable>)super.load(string);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> load(@Nullable Uri uri)
	{
		return (ImageRequestBuilder<Drawable>)super.load(uri);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> load(@Nullable File file)
	{
		return (ImageRequestBuilder<Drawable>)super.load(file);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId)
	{
		// The id may name either a drawable or a raw resource, as the two annotations allow.
		return (ImageRequestBuilder<Drawable>)super.load(resourceId);
	}

	@Deprecated
	@CheckResult
	public ImageRequestBuilder<Drawable> load(@Nullable URL url)
	{
		return (ImageRequestBuilder<Drawable>)super.load(url);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> load(@Nullable byte[] model)
	{
		return (ImageRequestBuilder<Drawable>)super.load(model);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<Drawable> load(@Nullable Object model)
	{
		// Catch-all for model types without their own overload; Java picks the overload from the
		// static type, so a String held in an Object variable lands here rather than in
		// load(String).
		return (ImageRequestBuilder<Drawable>)super.load(model);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<File> downloadOnly()
	{
		// Produces a File builder whose target is the downloaded data, not a decoded image.
		return (ImageRequestBuilder<File>)super.downloadOnly();
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<File> download(@Nullable Object model)
	{
		// Equivalent to downloadOnly() with the model already set.
		return (ImageRequestBuilder<File>)super.download(model);
	}

	@CheckResult
	@NonNull
	public ImageRequestBuilder<File> asFile()
	{
		return (ImageRequestBuilder<File>)super.asFile();
	}
}
