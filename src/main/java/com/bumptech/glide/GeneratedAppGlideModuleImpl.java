/*
 * Forwards Glide's configuration calls to one ImageModule created in the constructor, so options
 * and components come only from that module. No modules are excluded, and the returned factory
 * makes every request manager an ImageRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.talvivia.vinenglish2020.application.ImageModule;

import java.util.Collections;
import java.util.Set;

/**
 * The registration Glide's annotation processor writes for the app's module (the build runs no
 * processor): Glide finds this class by name and, through its factory, hands out ImageRequests.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ImageModule appGlideModule;

    /**
     * Glide creates this class reflectively, so the constructor must keep taking no arguments.
     */
    GeneratedAppGlideModuleImpl() {
        appGlideModule = new ImageModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    /**
     * Whether Glide also reads modules declared in the manifest is left to ImageModule.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
