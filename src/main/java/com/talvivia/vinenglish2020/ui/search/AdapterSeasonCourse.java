/*
 * Shows a list of Topic items as rows built from the season_item layout, each with a circular
 * image, a title and a description. Every row uses the one holder type: onCreateViewHolder and
 * onBindViewHolder hand off to createCourseViewHolder and bindCourse. Tapping a row passes its
 * position and topic to the listener. The adapter keeps the list it was given, so getItemCount
 * follows that list's current size.
 */
package com.talvivia.vinenglish2020.ui.search;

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
    Context context;
    List<Topic> courses;
    AdapterSeasonCourse.OnCourseClickListener listener;

    public AdapterSeasonCourse(List<Topic> courses, Context context,
                               AdapterSeasonCourse.OnCourseClickListener listener) {
        this.courses = courses;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createCourseViewHolder is the only source of holders for this
        // adapter.
        bindCourse((NewCourseViewHolder)viewHolder, i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                      int i) {
        return createCourseViewHolder(viewGroup, i);
    }

    @NonNull
    public NewCourseViewHolder createCourseViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent supplies layout params, and false leaves attaching the row to the
        // RecyclerView.
        View v = inflater.inflate(R.layout.season_item, parent, false);
        return new NewCourseViewHolder(v);
    }

    public void bindCourse(@NonNull NewCourseViewHolder holder,
                                       final int position) {
        // position must be within the courses list, which RecyclerView ensures while getItemCount
        // matches the list.
        final Topic course = courses.get(position);
        holder.tvContent.setText(course.getDescription());
        holder.tvTitle.setText(course.getName());

        // A null or empty avatar skips the image load and shows the placeholder colour, as a new
        // row does.
        if (course.getAvatar() != null && !course.getAvatar().isEmpty()) {
            Picasso.with(context).load(course.getAvatar()).fit().centerCrop().into(holder.img);
        } else {
            // Going through Picasso for the empty case too lets it replace any earlier image
            // request on this recycled view.
            Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(holder.img);
        }

        // The listener is set again on every bind, and it captures the position and topic as they
        // were at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, clicks are ignored.
                if (listener != null) {
                    listener.onCourseClick(position, course);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * ButterKnife fills these fields in the constructor through the generated binding, so they
     * must stay non-private.
     */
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
     * Receives the row position and the topic of a tapped row.
     */
    interface OnCourseClickListener {
        void onCourseClick(int pos, Topic course);
    }
}
