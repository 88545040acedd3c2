/*
 * Memoizes typefaces loaded from app assets in a static map keyed by asset path, so later calls
 * for the same path return the same Typeface instance.
 */
package com.talvivia.vinenglish2020.ui.views;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    private static HashMap<String,Typeface> typefaceCache =
        new HashMap<String, Typeface>();

    public static Typeface loadTypeface(Context context, String assetPath) {
        Typeface typeface = typefaceCache.get(assetPath);
        // On a miss the font is created from the asset and stored, and only then is the context
        // used.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            typefaceCache.put(assetPath, typeface);
        }

        return typeface;
    }

}
