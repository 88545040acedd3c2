/*
 * Shows a list of Topic items as rows with a round image, a title and a description, and reports
 * taps to a listener. onCreateViewHolder inflates the row layout, and onBindViewHolder fills it
 * from the Topic at that position, loading the avatar with Picasso. getItemCount reads the same
 * list, so the list given to the constructor is the adapter's only data source.
 */
package com.talvivia.vinenglish2020.ui.seasoncourse;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.Topic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterSeasonCourse extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so changes the owner makes to the list are read on the next
     * bind or count.
     */
    List<Topic> courses;
    Context context;
    OnItemClickListener clickListener;
    public AdapterSeasonCourse(List<Topic> courses, Context context, OnItemClickListener clickListener) {
        this.courses = courses;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    @NonNull
    public NewCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewCourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.season_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewCourseViewHolder vh = (NewCourseViewHolder) holder;
        final Topic course = courses.get(position);

        vh.tvContent.setText(course.getDescription());
        vh.tvTitle.setText(course.getName());

        // A null or empty avatar skips the image load and shows the placeholder colour, as a new
        // row does.
        if (course.getAvatar() != null && !course.getAvatar().isEmpty()) {
            Picasso.with(context).load(course.getAvatar()).fit().centerCrop().into(vh.img);
        } else {
            Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(vh.img);
        }

        // A new listener replaces the old one on every bind. It captures this bind's position and
        // Topic, so a recycled row reports the item it now shows.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, taps do nothing.
                if (clickListener != null) {
                    clickListener.onCourseClick(position, course);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return courses.size();
    }


    class NewCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public NewCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that owns the adapter; position is the adapter position at the
     * time the row was bound.
     */
    interface OnItemClickListener{
        void onCourseClick(int position, Topic course);
    }

}
