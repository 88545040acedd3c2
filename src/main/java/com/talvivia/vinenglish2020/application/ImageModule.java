package com.talvivia.vinenglish2020.application;

/**
 * Module class for the image loading library.
 */
public class ImageModule extends com.bumptech.glide.module.AppGlideModule {
    // Intentionally empty.
}
