/*
 * Shows courses as cards in a list. Each item's name, description and image are filled from the
 * course at that position, and a tap reports the position to the listener passed in. The adapter
 * holds the caller's list reference itself, so the item count and bound data follow whatever that
 * list contains, and changes to it need a notify call on the adapter to redraw. View lookups
 * happen in the nested holder through ButterKnife when each holder is created.
 */
package com.talvivia.vinenglish2020.ui.newcourse;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.Course;

import java.util.List;

public class AdapterNewCourse extends RecyclerView.Adapter<AdapterNewCourse.NewCourseViewHolder> {
    List<Course> courses;
    Context context;
    ProgressListener listener;

    public AdapterNewCourse(List<Course> courses, Context context, ProgressListener listener) {
        this.courses = courses;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NewCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewCourseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.new_course_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull NewCourseViewHolder holder, final int position) {
        Course course = courses.get(position);
        holder.tvContent.setText(course.getDescription());
        holder.tvTitle.setText(course.getName());
        // A null or empty avatar skips the image load and shows the placeholder colour, so a
        // recycled holder does not keep the image it showed before.
        if (course.getAvatar() != null && !course.getAvatar().isEmpty()) {
            // fit() scales the image to the ImageView's measured size and centerCrop() fills it
            // while cropping the overflow, so every card shows its image at the same size whatever
            // the source dimensions.
            Picasso.with(context).load(course.getAvatar()).fit().centerCrop().into(holder.img);
        } else {
            Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(holder.img);
        }

        // A new listener is set on every bind, replacing the one from the holder's previous
        // position. The captured position is the one at bind time, so if items move without a
        // rebind, a tap reports the old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets the adapter be used without a click handler.
                if (listener != null) listener.onProgress(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list here throws, so the constructor must receive a list.
        return courses.size();
    }

    class NewCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.cardView3)
        CardView cardView3;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public NewCourseViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, which stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
