/*
 * RecyclerView adapter that shows courses as rows with an image, a name and a description, and
 * reports a tapped row's position to the listener. Rows are inflated from course_item, and the
 * holder's constructor binds them. onBindViewHolder refills the texts and the image and resets the
 * click listener every time a row is reused. The list is stored as given, so changes the caller
 * makes to it appear only after the adapter is notified.
 */
package com.talvivia.vinenglish2020.ui.main;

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
    List<Course> items;
    Context context;
    /**
     * May be null; taps are then ignored.
     */
    ProgressListener listener;

    public AdapterNewCourse(List<Course> items, Context context, ProgressListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NewCourseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new NewCourseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.course_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewCourseViewHolder newCourseViewHolder, int position) {
        // position comes from RecyclerView and is below getItemCount(), so it is a valid index
        // into items.
        Course course = items.get(position);

        newCourseViewHolder.tvContent.setText(course.getDescription());
        newCourseViewHolder.tvTitle.setText(course.getName());
        // A null or empty avatar skips loading and shows the placeholder colour, as a new row does.
        if (course.getAvatar() != null && !course.getAvatar().isEmpty()) {
            // fit() waits for the view's measured size and loads the image at that size;
            // centerCrop then trims the overflow to fill it.
            Picasso.with(context)
                    .load(course.getAvatar())
                    .fit()
                    .centerCrop()
                    .into(newCourseViewHolder.img);
        } else {
            // Loading a null path starts no request, but into() still cancels any earlier request
            // on this reused view. A late image from the row's previous course therefore cannot
            // replace the placeholder.
            Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(newCourseViewHolder.img);
        }

        // A new listener is attached on every bind and reports the position seen at bind time;
        // tapping the first row reports 0.
        newCourseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onProgress(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor would throw here on the first layout.
        return items.size();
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

        /**
         * Binding once here means onBindViewHolder only sets values and never looks views up
         * again.
         */
        public NewCourseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
