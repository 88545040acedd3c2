/*
 * Supplies the pages of a lesson pager, one per QuizQuestion in the list. It picks the fragment
 * class from the question's getId code and records which page the pager last made primary. getItem
 * makes a new fragment through that class's newInstance each time it is called, and getCount reads
 * the size of the list that was passed in.
 */
package com.talvivia.vinenglish2020.ui.learnning.audio;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.ui.learnning.video.ChildVideoFragment;

import java.util.List;

public class LessonPagerAdapter extends FragmentPagerAdapter {
    List<QuizQuestion> items;
    /**
     * Null until setPrimaryItem first runs, so callers of getCurrentFragment must allow for null.
     */
    private Fragment currentFragment;


    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // An identity comparison, so the field changes only when a different page object becomes
        // primary.
        if (getCurrentFragment() != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    Context context;

    public LessonPagerAdapter(FragmentManager fm, List<QuizQuestion> items, Context context) {
        super(fm);
        this.items = items;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount, or items.get throws IndexOutOfBoundsException.
        QuizQuestion item = items.get(position);

        // the item's type code picks the page fragment; unknown codes show an image page
        switch (item.getId()){
            case AudioFragment.TYPE_ITEM:
                return ChildImageFragment.newInstance(items.get(position));
            case AudioFragment.TYPE_WORD:
                return ChildPronunciationFragment.newInstance(items.get(position));
            case AudioFragment.TYPE_CONTENT:
                return ChildVideoFragment.newInstance(items.get(position));
            case AudioFragment.TYPE_PRONUN:
                return ChildSentenceFragment.newInstance(items.get(position));
            case AudioFragment.TYPE_SUMMARY:
                return TitleLessonFragment.newInstance(items.get(position));
        }
        return ChildImageFragment.newInstance(items.get(position));

    }

    @Override
    public int getCount() {
        return items.size();
    }
}
