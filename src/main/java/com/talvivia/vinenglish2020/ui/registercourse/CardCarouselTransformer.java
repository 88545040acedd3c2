/*
 * Scales and raises the cards of a ViewPager as the user swipes between pages, using cards that
 * the CardViewProvider looks up by page index. The constructor registers this object as a
 * page-change listener, so the pager calls onPageScrolled on every scroll frame. That method works
 * out the swipe direction and which two cards are involved, then blends their elevation and, only
 * while selected is true, their scale. setSelected animates the current card up to 1.1x or back to
 * 1.0x when the selected state flips, and onPageScrolled reads the same flag.
 */
package com.talvivia.vinenglish2020.ui.registercourse;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Card animation on scroll of the ViewPager.
 */
public class CardCarouselTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private ViewPager viewPager;
    private CardViewProvider cardProvider;


    /**
     * Offset from the previous onPageScrolled call, compared with the new offset to tell the swipe
     * direction; it starts at 0.
     */
    private float lastOffset;
    /**
     * While true, scrolling also scales the cards; while false, only elevation changes.
     */
    private boolean selected;

    public CardCarouselTransformer(ViewPager viewPager, CardViewProvider cardProvider) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.cardProvider = cardProvider;
    }

    @Override
    public void transformPage(View page, float position) {

    }

    /**
     * Only a change of state animates anything, so passing the current value again just stores it.
     */
    public void setSelected(boolean selected) {
        if (this.selected == true && selected == false) {
            CardView cardView = cardProvider.getCardView(viewPager.getCurrentItem());
            if (cardView != null) {
                cardView.animate().scaleY(1.0f);
                cardView.animate().scaleX(1.0f);
            }
        } else if (this.selected == false && selected == true) {
            CardView cardView = cardProvider.getCardView(viewPager.getCurrentItem());
            if (cardView != null) {
                cardView.animate().scaleY(1.1f);
                cardView.animate().scaleX(1.1f);
            }
        }
        this.selected = selected;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float cardElevation = cardProvider.getElevation();
        // A shrinking offset means the swipe goes back towards the previous page
        boolean scalingUp = lastOffset > positionOffset;
        // Example going back: position 2, offset 0.3, last offset 0.5 gives position 3,
        // roundPosition 2 and localOffset 0.7. Going forward with offset 0.3 after 0.1 gives
        // position 2, roundPosition 3 and localOffset 0.3.
        position = scalingUp ? position + 1 : position;
        int roundPosition = scalingUp ? position - 1 : position + 1;
        float localOffset = scalingUp ? 1 - positionOffset : positionOffset;
        // Skips the frame when either index is past the last card, for example when moving forward
        // from the last page, where roundPosition equals the count.
        if (roundPosition > cardProvider.getCount() - 1 || position > cardProvider.getCount() - 1) {
            return;
        }

        CardView cardView = cardProvider.getCardView(position);
        if (cardView != null) {
            if (selected) {
                // The card at position shrinks from 1.1 at localOffset 0 to 1.0 at localOffset 1,
                // so localOffset 0.3 gives 1.07.
                float scaleY = (float) ((1 - localOffset) * 0.1 + 1.0);
                float scaleX = (float) ((1 - localOffset) * 0.1 + 1.0);
                cardView.setScaleX(scaleX);
                cardView.setScaleY(scaleY);
            }

            // Elevation runs from 8x the base at localOffset 0 down to the base at 1, so a base of
            // 2 and localOffset 0.3 give 2*7*0.7+2 = 11.8.
            cardView.setCardElevation((cardElevation * 7 * (1 - localOffset) + cardElevation));
        }

        CardView currentCard = cardProvider.getCardView(roundPosition);
        if (currentCard != null) {
            if (selected) {
                // This mirrors the other card: it grows from 1.0 to 1.1 and rises from the base to
                // 8x the base as localOffset goes from 0 to 1.
                float scaleY = (float) (1.0 + 0.1 * (localOffset));
                float scaleX = (float) (1.0 + 0.1 * (localOffset));
                currentCard.setScaleX(scaleX);
                currentCard.setScaleY(scaleY);
            }
            currentCard.setCardElevation((cardElevation + 7 * cardElevation * localOffset));
        }

        // Stored after both cards are updated, so the next frame compares against this frame's
        // offset.
        lastOffset = positionOffset;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

    }

}
