/*
 * Implements the factory hook of Glide's RequestManagerRetriever, so every request manager it
 * creates is an ImageRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.talvivia.vinenglish2020.application.ImageRequests;

/**
 * Part of the registration Glide's annotation processor writes: Glide.with(...) returns the app's
 * ImageRequests.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // A fresh instance per call, bound to the lifecycle and tree node Glide passes for that
        // scope.
        return new ImageRequests(glide, lifecycle, treeNode, context);
    }
}
