/*
 * Supplies one fragment per course unit to the learning pager, choosing the fragment class by the
 * unit's type. As a FragmentPagerAdapter, it has getItem called only for positions whose fragment
 * the fragment manager does not already hold, so each page normally gets a single instance.
 */
package com.talvivia.vinenglish2020.ui.learnning;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.learnning.audio.AudioFragment;
import com.talvivia.vinenglish2020.ui.learnning.conversation.ConversationFragment;

import java.util.List;

public class LearningPagerAdapter extends FragmentPagerAdapter {


    List<Topic> lessons;
    Context context;

    public LearningPagerAdapter(FragmentManager fm, List<Topic> lessons, Context context) {
        super(fm);
        this.lessons = lessons;
        this.context = context;

    }

    @Override
    public Fragment getItem(int position) {
        // Type 5 gives an audio unit and type 2 a conversation unit; any other type falls through
        // to AudioFragment after the switch.
        switch (lessons.get(position).getType()) {
            case 5:
                return AudioFragment.newInstance(lessons.get(position));
            case 2:
                return ConversationFragment.newInstance(lessons.get(position));
        }
        return AudioFragment.newInstance(lessons.get(position));
    }


    @Override
    public int getCount() {
        // The count follows the list passed in, and LearningActivity checks that list for null
        // before it builds the adapter.
        return lessons.size();
    }


}
