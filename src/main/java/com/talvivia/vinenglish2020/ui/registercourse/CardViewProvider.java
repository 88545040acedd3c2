/*
 * Lets a caller read the pager cards and their base elevation without depending on the adapter
 * type.
 */
package com.talvivia.vinenglish2020.ui.registercourse;

import android.support.v7.widget.CardView;

public interface CardViewProvider {

  /**
   * Factor applied to the base elevation to get each card's maximum elevation.
   */
  static final int MAX_ELEVATION_MULTIPLIER = 8;

  int getCount();

  float getElevation();

  CardView getCardView(int position);
}
