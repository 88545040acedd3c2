/*
 * Shows a list of courses as rows with a title, description, avatar, lesson and hour counts and a
 * favourite checkbox, and reports row taps and checkbox changes to a CourseSelectionListener. The
 * constructor seeds one checked state per position from each course's favourite flag and stores a
 * badge background on each course. bindHolder then reads those per-position states and writes them
 * back when the user toggles a box. The list passed in is used and changed in place, so positions
 * in it, in checkedStates and in the listener's callbacks all refer to the same items.
 */
package com.talvivia.vinenglish2020.ui.favourite.newcourse;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.Course;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterNewCourse extends RecyclerView.Adapter {

    Context context;
    List<Course> courses;
    CourseSelectionListener listener;
    /**
     * Checkbox state per list position; it survives row recycling, unlike the checkbox views
     * themselves.
     */
    SparseBooleanArray checkedStates;

    interface CourseSelectionListener {
        void onCourseSelected(int position, Course course);

        void onCourseChecked(int position, boolean checked);
    }

    public AdapterNewCourse(List<Course> courses, Context context, CourseSelectionListener listener) {
        this.courses = courses;
        this.context = context;
        this.listener = listener;

        checkedStates = new SparseBooleanArray();

        for (int i = 0; i < courses.size(); i++) {
            // A favourite value of 1 means checked, and any other value means unchecked.
            checkedStates.put(i, courses.get(i).getFavourite() == 1);
            // Badge background depends on the course level
            if (courses.get(i).getLevel() == 1){
                courses.get(i).setRank(R.drawable.bg_radius_solid);
            }else if (courses.get(i).getLevel() == 2){
                courses.get(i).setRank(R.drawable.bg_radius_solid_orange);
            }else {
                courses.get(i).setRank(R.drawable.bg_radius_solid_red);

            }

        }
    }


    @NonNull
    public NewCourseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, because the RecyclerView adds the row itself.
        return new NewCourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_course_item, parent, false));
    }

    public void bindHolder(@NonNull NewCourseViewHolder holder, final int position) {
        final Course course = courses.get(position);
        holder.tvTitle3.setText(course.getDescription());
        holder.tvTitle.setText(course.getName());
        // With a null or empty avatar the image view shows the placeholder colour, so a recycled
        // row does not keep whatever image it showed before.
        if (course.getAvatar() != null && !course.getAvatar().isEmpty()) {
            // Only the first row loads its avatar with Glide as an animated GIF, showing a 70%
            // sized thumbnail first; every other row uses Picasso, scaled to fill the circle and
            // cropped.
            if (position == 0) {
                Glide.with(context).asGif()
                        .load(course.getAvatar())
                        .thumbnail(0.7f)
                        .into(holder.img);
            } else {
                Picasso.with(context).load(course.getAvatar())
                        .fit()
                        .centerCrop()
                        .into(holder.img);
            }
        } else {
            Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(holder.img);
        }

        // Fills the format_fav string with a count and a label, then parses the result as HTML so
        // markup in the resource is rendered; the lesson count is turned into a string first,
        // while the hours value is passed as returned.
        holder.tvNumberLessons.setText(Html.fromHtml(String.format(context.getString(R.string.format_fav),  course.getNumberLesson()+"", "Bài")));
        holder.tvNumberHours.setText(Html.fromHtml(String.format(context.getString(R.string.format_fav),  course.getTimeLearning(), "Giờ học")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener was given.
                if (listener != null) {
                    listener.onCourseSelected(position, course);
                }
            }
        });

        // The old listener is removed before the stored state is set; otherwise restoring a
        // recycled row would fire the previous row's listener and send a false favourite update.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Positions missing from checkedStates read as false.
        holder.checkBox.setChecked(checkedStates.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    // The course, the stored state and the listener are updated only when a
                    // listener exists; without one, the box toggles on screen but the change is
                    // not kept.
                    course.setFavourite(isChecked ? 1 : 0);
                    checkedStates.put(position, isChecked);
                    listener.onCourseChecked(position, isChecked);
                }
            }
        });

        // The badge keeps its layout space but is not drawn; its code and its level background
        // from the constructor are still applied.
        holder.tvType3.setVisibility(View.INVISIBLE);
        holder.tvType3.setText(course.getCode());
        holder.tvType3.setBackground(context.getDrawable(course.getRank()));
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns NewCourseViewHolder.
        bindHolder((NewCourseViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    class NewCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvType3)
        TextView tvType3;
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.frameCb)
        FrameLayout frameCb;
        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTitle3)
        TextView tvTitle3;
        @BindView(R.id.view4)
        View view4;
        @BindView(R.id.textView20)
        TextView tvNumberLessons;
        @BindView(R.id.textView22)
        TextView tvNumberHours;
        @BindView(R.id.cardView3)
        CardView cardView3;

        public NewCourseViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields with views found inside itemView.
            ButterKnife.bind(this, itemView);

        }
    }
}
