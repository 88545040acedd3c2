/*
 * Supplies ViewPager pages, one card per course added through addCourse, and exposes each live
 * page's CardView by position through CardViewProvider. cardViews runs in parallel with courses:
 * addCourse appends a null slot, instantiateItem fills it, and destroyItem empties it again.
 * Tapping a card's button reports that card's position to the ProgressListener.
 */
package com.talvivia.vinenglish2020.ui.registercourse;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.Course;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardViewProvider {
  private Context context;
  private List<Course> courses;
  /**
   * These fields point at the views of the most recently bound page, because bindItem rebinds them
   * for each new page.
   */
  @BindView(R.id.imgAvt) CircleImageView imgAvt;
  @BindView(R.id.titleTextView) TextView titleTextView;
  @BindView(R.id.contentTextView) TextView contentTextView;
  @BindView(R.id.btn_dialog_show_error) TextView btnDialogShowError;
  @BindView(R.id.layoutButton) LinearLayout layoutButton;
  @BindView(R.id.cardView) CardView cardView;
  private ProgressListener listener;
  /**
   * Stays zero until the first page is created, then holds that card's own elevation.
   */
  private float cardElevation;
  private List<CardView> cardViews;

  public CardPagerAdapter(Context context, ProgressListener listener) {
    this.context = context;
    courses = new ArrayList<>();
    this.listener = listener;
    cardViews = new ArrayList<>();
  }

  /**
   * Courses need to be added before the adapter is set on the pager, since getCount follows the
   * list size and nothing here notifies the pager of changes.
   */
  public void addCourse(Course course) {
    cardViews.add(null);
    courses.add(course);
  }

  @Override
  public float getElevation() {
    return cardElevation;
  }

  @Override
  public CardView getCardView(int position) {
    // Returns null for a position whose page is not currently instantiated, and throws for a
    // position past the course count.
    return cardViews.get(position);
  }

  @Override
  public int getCount() {
    return courses.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter, container, false);
    container.addView(view);
    bindItem(courses.get(position), view, position);
    CardView cardView = (CardView) view.findViewById(R.id.cardView);
    // Reads the elevation from the first card only, so every card shares that base value.
    if (cardElevation == 0) {
      cardElevation = cardView.getCardElevation();
    }
    // The maximum is the base elevation times MAX_ELEVATION_MULTIPLIER; for example, a base of 2
    // gives a maximum of 16. CardView reserves its shadow space from this maximum.
    cardView.setMaxCardElevation(cardElevation * MAX_ELEVATION_MULTIPLIER);
    cardViews.set(position, cardView);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
    cardViews.set(position, null);
  }

  private void bindItem(Course course, View view, final int position) {
    // Rebinds the adapter's own fields to this page's views, so the writes below reach only this
    // page.
    ButterKnife.bind(this, view);
    titleTextView.setText(course.getName());
    contentTextView.setText(course.getDescription());
    // A course with a null or empty avatar URL skips the load and keeps the image view's default
    // content.
    if (course.getAvatar() != null && !course.getAvatar().isEmpty()) {
      Picasso.with(context).load(course.getAvatar())
              .fit()
              .centerCrop()
              .into(imgAvt);
    }
    // position is captured for each page, so each button reports the index of its own course.
    layoutButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clickedView) {
        if (listener != null)
          listener.onProgress(position);
      }
    });
  }
}
