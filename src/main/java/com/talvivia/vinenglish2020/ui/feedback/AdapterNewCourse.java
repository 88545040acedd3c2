/*
 * Shows a list of Review objects as feedback rows in a RecyclerView. onCreateViewHolder inflates
 * the feedback layout into a NewCourseViewHolder. onBindViewHolder fills that holder from the
 * review at its position: name, date, text, star rating and an avatar loaded with Picasso. A tap
 * on a row passes its position to the ProgressListener given at construction, when that listener
 * is not null. The reviews list is stored, not copied, so getItemCount and bindItem always read
 * the caller's current list.
 */
package com.talvivia.vinenglish2020.ui.feedback;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.Review;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterNewCourse extends RecyclerView.Adapter {
    /**
     * Shared with the caller, so changes to it appear on screen only after the adapter is
     * notified.
     */
    List<Review> reviews;
    Context context;
    ProgressListener listener;

    public AdapterNewCourse(List<Review> reviews, Context context, ProgressListener listener) {
        this.reviews = reviews;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    public AdapterNewCourse.NewCourseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params here, and RecyclerView
        // adds the row itself later.
        return new AdapterNewCourse.NewCourseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feedback, parent, false));
    }

    /**
     * Binds one review into a holder that may be recycled. Every text field and the rating are set
     * on each bind. A null or empty avatar cancels any load into the image view and shows the
     * placeholder colour, as a new row does.
     */
    public void bindItem(@NonNull NewCourseViewHolder holder, final int position) {
        Review review = reviews.get(position);

        holder.tvContent.setText(review.getContent());
        holder.tvTitle.setText(review.getName());
        holder.tvTime.setText(review.getDate());
        // RatingBar takes a float, so the star value is cast.
        holder.ratingBar.setRating((float) review.getStar());

        if (review.getAvatar() != null && !review.getAvatar().isEmpty()) {
            Picasso.with(context).load(review.getAvatar())
                    .fit()
                    .centerCrop()
                    .into(holder.img);
        } else {
            Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(holder.img);
        }
        // A new listener is set on every bind, so a recycled row reports the position it was last
        // bound to rather than one from an earlier item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onProgress(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a NewCourseViewHolder.
        bindItem((NewCourseViewHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter. ButterKnife.bind
     * fills the five fields from the row view inside the constructor.
     */
    class NewCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avt)
        ImageView img;
        @BindView(R.id.tvName)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;

        public NewCourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * These fields are set only when an AdapterNewCourse_ViewBinding is built for this adapter.
     * bindItem reads the holder's own fields instead.
     */
    @BindView(R.id.avt)
    CircleImageView avt;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.textView28)
    TextView textView28;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvContent)
    TextView tvContent;
}
