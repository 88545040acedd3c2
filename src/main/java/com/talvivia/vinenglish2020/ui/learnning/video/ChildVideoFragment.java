/*
 * Plays one vocabulary item's video on a page of the learning pager and shows its title text.
 * Playback starts only when the page is both resumed and visible to the user, whichever of the two
 * happens second, and it pauses when the fragment pauses. The player comes from the host
 * LearningActivity's createPlayer, so the host must be that activity; this fragment attaches the
 * player to its own surface.
 */
package com.talvivia.vinenglish2020.ui.learnning.video;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.NextPreviousListener;
import com.talvivia.vinenglish2020.model.QuizQuestion;
import com.talvivia.vinenglish2020.ui.base.BaseFragment;
import com.talvivia.vinenglish2020.ui.learnning.LearningActivity;

/**
 * Video page of a vocabulary topic: the item's video, played through the host LearningActivity's
 * player while the page is on screen, with its sentence below.
 */
public class ChildVideoFragment extends BaseFragment implements NextPreviousListener {

    @BindView(R.id.videoSurface)
    SurfaceView videoSurface;
    @BindView(R.id.tvWord)
    TextView tvWord;
    /**
     * Read from the "msg" argument in initData; newInstance is what puts that argument in place.
     */
    QuizQuestion item;
    SimpleExoPlayer player;

    public static ChildVideoFragment newInstance(QuizQuestion item) {
        Bundle args = new Bundle();
        // The key "msg" must match the one initData reads.
        args.putParcelable("msg", item);
        ChildVideoFragment fragment = new ChildVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.audio_video_item;
    }

    @Override
    protected void initData() {
        item = getArguments().getParcelable("msg");
        // A null title leaves the layout's own text.
        if (item.getTitleText() != null)
            tvWord.setText(item.getTitleText());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before the page is created; onResume starts it then.
        if (isVisibleToUser && isResumed()) {
            play();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page that is already visible when it resumes, such as the first page shown or a
        // return from the background.
        if (getUserVisibleHint()) {
            play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reuses onNext to pause, so leaving the screen stops the video just as turning the page
        // does.
        onNext();
    }

    private void play() {
        // An item with no URL, or an empty one, plays nothing and leaves player as it was.
        if (item.getUrl() != null && !item.getUrl().isEmpty()) {
            // Each play asks the host for a player for this URL; the cast throws if the host is
            // another activity.
            player = ((LearningActivity) getActivity()).createPlayer(item.getUrl());
            player.setVideoSurfaceView(videoSurface);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Leaving the page pauses the video.
     */
    @Override
    public void onNext() {
        // player stays null until a URL has been played, so a page with no video does nothing
        // here.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Does nothing; only onNext stops playback.
     */
    @Override
    public void onPrevious() {
    }
}
