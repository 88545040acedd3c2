/*
 * Pages through a quiz's questions, building one ChildQuizFragment for each position.
 */
package com.talvivia.vinenglish2020.ui.learnning.quiz;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talvivia.vinenglish2020.model.QuizQuestion;

import java.util.List;

public class QuizPagerAdapter extends FragmentPagerAdapter {
    Context context;

    List<QuizQuestion> questions;
    boolean reviewMode;

    public QuizPagerAdapter(FragmentManager fm, List<QuizQuestion> questions, Context context) {
        super(fm);
        // Keeps the caller's list by reference, so getCount follows its current size.
        this.questions = questions;
        this.context = context;
    }

    public boolean isReviewMode() {
        return reviewMode;
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }



    @Override
    public Fragment getItem(int position) {
        // The review flag is read only when a page is built. FragmentPagerAdapter keeps the
        // fragments it has made in the FragmentManager, so setReviewMode affects only pages
        // created afterwards.
        return ChildQuizFragment.newInstance(questions.get(position), position, reviewMode);
    }

    @Override
    public int getCount() {
        return questions.size();
    }


}
