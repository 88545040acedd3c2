/*
 * Hosts one lesson in a ViewPager. initData rewrites the lesson's content list in place and hands
 * that same list to LessonPagerAdapter, so every page index here counts the inserted pages. The
 * back and next buttons move one page at a time. At the first page, back closes the lesson through
 * the hosting LearningActivity. At the last page, next broadcasts a "TimeTickChanged" intent and
 * shows the quiz prompt. Choosing the quiz starts QuizFragment for request code 999, and
 * onActivityResult then completes the lesson, rewinds to the summary or restarts the quiz.
 */
package com.talvivia.vinenglish2020.ui.learnning.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.prefs.PrefsManager;
import com.talvivia.vinenglish2020.application.AppController;
import com.talvivia.vinenglish2020.listener.NextPreviousListener;
import com.talvivia.vinenglish2020.listener.LessonEndListener;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.model.Topic;
import com.talvivia.vinenglish2020.ui.base.BaseFragment;
import com.talvivia.vinenglish2020.ui.learnning.LearningActivity;
import com.talvivia.vinenglish2020.ui.learnning.quiz.QuizFragment;
import com.talvivia.vinenglish2020.ui.learnning.quiz.QuizResultFragment;
import com.talvivia.vinenglish2020.ui.views.QuizPromptDialog;
import com.talvivia.vinenglish2020.ui.views.ViewpagerNotSwipe;

/**
 * Pages through one lesson. initData expands each content item into extra pages and puts a summary
 * page first.
 */
public class AudioFragment extends BaseFragment implements ViewPager.OnPageChangeListener, NextPreviousListener, QuizPromptDialog.QuizPromptListener {
    /**
     * Page type markers stored as QuizQuestion ids. initData sets them, and TYPE_ITEM overwrites
     * the item's own id.
     */
    public static final int TYPE_ITEM = -1;
    public static final int TYPE_WORD = -2;
    public static final int TYPE_CONTENT = -3;
    public static final int TYPE_PRONUN = -4;
    public static final int TYPE_SUMMARY = -5;
    private static final String TAG = "AudioFragment";
    Unbinder unbinder;
    Topic lesson;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.tvpos)
    TextView tvpos;
    @BindView(R.id.viewpager2)
    ViewpagerNotSwipe viewPager;
    LessonPagerAdapter pagerAdapter;
    QuizPromptDialog quizPromptDialog;
    /**
     * Set in onAttach by casting the host to LearningActivity, so any other host activity throws
     * ClassCastException; onDetach clears it.
     */
    LessonEndListener activity;

    /**
     * The page selected before the latest onPageSelected call, used to send that page onNext. It
     * starts at 0.
     */
    int currentPosition = 0;
    public static AudioFragment newInstance(Topic lesson) {
        Bundle args = new Bundle();
        // initData reads the lesson back under the same "msg" key.
        args.putParcelable("msg", lesson);
        AudioFragment fragment = new AudioFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LearningActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learing_audio;
    }

    @Override
    protected void initViews(View container) {
        ButterKnife.bind(this, container);
        viewPager.setPagingEnabled(true);
    }


    @Override
    protected void initData() {
        // The prompt reports back through onLessonFinished and onQuizRequested, and
        // setCancelable(false) stops the back key from dismissing it.
        quizPromptDialog = new QuizPromptDialog(getContext(), this);
        quizPromptDialog.setCancelable(false);
        lesson = getArguments().getParcelable("msg");
        // With no lesson or empty content, no adapter is set, but the page listener below is still
        // added.
        if (lesson!=null&&lesson.getContent()!=null&&lesson.getContent().size() > 0) {
            // The size is read again on each pass because the list grows inside the loop. Example:
            // with [A, B], where A has a title image, url and title text and B has none, A's pass
            // gives [A, W, C, P, B] and leaves insertAt at 3. Then i becomes 3, the loop's i++
            // makes it 4, and B is handled next.
            for (int i = 0; i < lesson.getContent().size(); i++) {
                // Extra pages are placed right after the item, in this order
                int insertAt = i;
                // An item with a title image is marked TYPE_ITEM and followed by a word page that
                // carries its image text and pronunciation.
                if (lesson.getContent().get(i).getTitleImage() != null && !lesson.getContent().get(i).getTitleImage().isEmpty()) {
                    lesson.getContent().get(i).setId(TYPE_ITEM);
                    QuizQuestion wordPage = new QuizQuestion();
                    wordPage.setId(TYPE_WORD);
                    wordPage.setTitleImage(lesson.getContent().get(i).getTitleImage());
                    wordPage.setPronounce(lesson.getContent().get(i).getPronounce());
                    lesson.getContent().add(++insertAt, wordPage);
                }
                // These checks still read item i, because inserts always go after it and it never
                // moves.
                if (lesson.getContent().get(i).getUrl() != null && !lesson.getContent().get(i).getUrl().isEmpty()) {
                    QuizQuestion contentPage = new QuizQuestion();
                    contentPage.setId(TYPE_CONTENT);
                    contentPage.setUrl(lesson.getContent().get(i).getUrl());
                    contentPage.setAudioText(lesson.getContent().get(i).getAudioText());
                    contentPage.setTitleText(lesson.getContent().get(i).getTitleText());
                    lesson.getContent().add(++insertAt, contentPage);
                }
                if (lesson.getContent().get(i).getTitleText() != null && !lesson.getContent().get(i).getTitleText().isEmpty()) {
                    QuizQuestion pronunPage = new QuizQuestion();
                    pronunPage.setId(TYPE_PRONUN);
                    pronunPage.setAudioText(lesson.getContent().get(i).getAudioText());
                    pronunPage.setTitleText(lesson.getContent().get(i).getTitleText());
                    lesson.getContent().add(++insertAt, pronunPage);
                }
                // Skip the pages just added
                i = insertAt;
            }
            QuizQuestion summaryPage = new QuizQuestion();
            summaryPage.setId(TYPE_SUMMARY);
            summaryPage.setTitleText(lesson.getTitle());
            // The summary is added after the expansion at index 0, which shifts every page by one
            // and makes it the first page shown.
            lesson.getContent().add(0, summaryPage);

            // The adapter gets the very list expanded above, so its count equals
            // lesson.getContent().size().
            pagerAdapter = new LessonPagerAdapter(getChildFragmentManager(), lesson.getContent(), getContext());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
        }
        viewPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.imgBack, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // On the first page, back closes the lesson through the host instead of paging.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                } else {
                    activity.onLessonClosed();
                }
                break;
            case R.id.next:
                // This assumes lesson is non-null. On the last page, the else branch ends the
                // lesson instead of paging.
                if (lesson.getContent() != null && viewPager.getCurrentItem() < lesson.getContent().size() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    int studentId;
                    String idStudent = PrefsManager.getInstance(getContext()).getString("STUDENT_ID");
                    // A missing or empty STUDENT_ID preference gives -1, and a non-numeric value
                    // makes parseInt throw NumberFormatException.
                    if(idStudent != null && idStudent.length()>0){
                        studentId = Integer.parseInt(idStudent);
                    }else studentId = -1;
                    Intent intent = new Intent("TimeTickChanged");
                    // The extra keys "FLAG", "LESSION_ID" and "STUDENT_ID" must be spelled exactly
                    // as the receiver of "TimeTickChanged" reads them.
                    intent.putExtra("FLAG", 0);
                    intent.putExtra("LESSION_ID", lesson.getTopicId());
                    intent.putExtra("STUDENT_ID",studentId);
                    Log.d(TAG, "onViewClicked:idlession " + lesson.getTopicId());
                    Log.d(TAG, "onViewClicked:idlession " + lesson.getCourseId());
                    getActivity().sendBroadcast(intent);
                    quizPromptDialog.show();
                }
                // This runs after any page change above, so the label matches the new position:
                // "end learning" on the last page, "next" elsewhere.
                if (lesson.getContent() != null && viewPager.getCurrentItem() != lesson.getContent().size() - 1) {
                    next.setText(getString(R.string.ti_p_theo));
                } else {
                    next.setText(R.string.end_learning);
                    next.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code for both quiz launches, the one in onQuizRequested and the
        // restart below.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                activity.onLessonCompleted();
            } else if (resultCode == QuizResultFragment.RESULT_REVIEW) {
                viewPager.setCurrentItem(0);
                next.setText(getString(R.string.ti_p_theo));
            }
            else if(resultCode == QuizResultFragment.RESULT_START_OVER){
                Intent intent = new Intent(getActivity(), QuizFragment.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("msg",lesson);
                intent.putExtra("bundle",bundle);
                startActivityForResult(intent,999);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        // The position is stored in app settings under the topic id as a string key.
        AppController.getInstance().getSettings().put(lesson.getTopicId() + "", position);
        // Both buttons show only on the first and last pages, and the pages between hide them.
        if (position > 0 && position < pagerAdapter.getCount() - 1) {
            next.setVisibility(View.INVISIBLE);
            imgBack.setVisibility(View.INVISIBLE);
        } else {
            next.setVisibility(View.VISIBLE);
            imgBack.setVisibility(View.VISIBLE);
        }
        // The page number is shown 1-based, so position 0 shows "1".
        tvpos.setText(position + 1 + "");
        ((NextPreviousListener) pagerAdapter.getItem(position)).onPrevious();
        // The first page gets a visible hint by hand, which in ChildImageFragment speaks its word.
        if (position == 0) {
            if (pagerAdapter.getItem(position) instanceof ChildImageFragment)
                ((ChildImageFragment) pagerAdapter.getItem(position)).setUserVisibleHint(true);
        }
        ((NextPreviousListener) pagerAdapter.instantiateItem(viewPager, this.currentPosition)).onNext();
        // The old page is sent onNext through currentPosition before it is overwritten; on the
        // first selection that is page 0.
        this.currentPosition = position;
        if (viewPager.getCurrentItem() == lesson.getContent().size() - 1) {
            next.setText(getString(R.string.end_learning));
        } else next.setText(getString(R.string.ti_p_theo));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onNext() {
    }

    @Override
    public void onPrevious() {
    }

    @Override
    public void onLessonFinished() {
        // The prompt is dismissed and resources released before the host activity finishes.
        quizPromptDialog.dismiss();
        releaseResources();
        getActivity().finish();
    }

    @Override
    public void onQuizRequested() {
        quizPromptDialog.dismiss();
        // The lesson goes in a nested Bundle under "bundle", and QuizFragment is started as an
        // activity class.
        Intent intent = new Intent(getActivity(), QuizFragment.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("msg",lesson);
        intent.putExtra("bundle",bundle);
        startActivityForResult(intent,999);
    }

}
