package com.talvivia.vinenglish2020.application;

/**
 * Module class for the image loading library.
 */
public class ImageModule extends com.b.a.f.a_2 {
    // Intentionally empty.
}
