/*
 * Shows a grid of course cards, each with a name, a description, a circular image, a favourite
 * checkbox and a code badge whose colour follows the course level. updateCourses copies a new list
 * in, derives each card's checked state and badge drawable, then redraws. onBindViewHolder fills a
 * recycled holder from those values and wires the checkbox and card clicks to the
 * OnCourseClickListener. With a listener set, a checkbox change is written back to the Course and
 * to checkedStates before the listener hears of it, so a later rebind of that position shows the
 * new state.
 */
package com.talvivia.vinenglish2020.ui.mycourse;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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

import com.squareup.picasso.Picasso;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.Course;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterMyCourse extends RecyclerView.Adapter<AdapterMyCourse.NewCourseViewHolder> {

    /**
     * The adapter's own list, refilled by updateCourses, so the caller's list object is not kept.
     * Both lists hold the same Course objects, though, so setFavourite here changes them for the
     * caller too.
     */
    List<Course> courses = new ArrayList<>();
    /**
     * Checked state per adapter position, rebuilt by updateCourses and updated on each checkbox
     * change. Positions absent from it read as false.
     */
    SparseBooleanArray checkedStates;
    Context context;
    OnCourseClickListener listener;

    interface OnCourseClickListener {
        void onCourseClick(int position, Course course);
        void onCourseChecked(int position, boolean checked);
    }

    public AdapterMyCourse(Context context, OnCourseClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.checkedStates = new SparseBooleanArray();
    }

    /**
     * Replaces the contents and recomputes the derived values in one pass. Example: a course with
     * favourite 1 and level 2 gets checkedStates true and the orange badge. A favourite of 0 or 2
     * gives false, and level 3, 0 or any value other than 1 and 2 falls to the red badge.
     */
    public void updateCourses(List<Course> courses) {
        this.courses.clear();
        // Cleared along with the list because it is keyed by position, and old positions would
        // otherwise carry over to different courses.
        checkedStates.clear();
        this.courses.addAll(courses);
        for (int i = 0; i < this.courses.size(); i++) {
            checkedStates.put(i, this.courses.get(i).getFavourite() == 1);
            if (this.courses.get(i).getLevel() == 1) {
                this.courses.get(i).setRank(R.drawable.bg_radius_solid);
            }
            else if (this.courses.get(i).getLevel() == 2) {
                this.courses.get(i).setRank(R.drawable.bg_radius_solid_orange);
            }
            else {
                this.courses.get(i).setRank(R.drawable.bg_radius_solid_red);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull NewCourseViewHolder holder, final int position) {
        final Course course = courses.get(position);
        holder.tvTitle.setText(course.getName());
        holder.tvTitle3.setText(course.getDescription());
        // An empty or missing avatar URL loads null into Picasso, which shows only the placeholder
        // colour, so a recycled view does not keep the previous course's image.
        if (course.getAvatar() != null && !course.getAvatar().isEmpty()) {
            Picasso.with(context).load(course.getAvatar()).fit().centerCrop().into(holder.img);
        } else {
            Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(holder.img);
        }
        // The old listener is removed before setChecked. Otherwise, restoring the stored state on
        // a recycled holder would fire the previous row's listener and report a change the user
        // never made.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkedStates.get(position));


        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (listener != null) {
                    course.setFavourite(isChecked ? 1 : 0);
                    checkedStates.put(position, isChecked);
                    listener.onCourseChecked(position, isChecked);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCourseClick(position, course);
                }
            }
        });

        // Progress above zero puts the code and rank badge on tvType2, with the progress bar. Zero
        // or negative progress puts them on tvType3. Each branch hides what the other shows, as the
        // holder may come from a row of the other kind.
        if (course.getProgress() > 0) {
            holder.progressBar.setProgress(course.getProgress());
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.tvType2.setText(course.getCode());
            holder.tvType2.setBackground(context.getDrawable(course.getRank()));
            holder.tvType2.setVisibility(View.VISIBLE);
            holder.tvType3.setVisibility(View.GONE);
        } else {
            holder.tvType3.setVisibility(View.VISIBLE);
            holder.tvType3.setText(course.getCode());
            holder.tvType3.setBackground(context.getDrawable(course.getRank()));
            holder.tvType2.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }


    }

    @NonNull
    @Override
    public NewCourseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches
        // the row itself.
        return new NewCourseViewHolder(LayoutInflater.from(
                viewGroup.getContext()).inflate(R.layout.my_course_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * Holds the row's widgets. ButterKnife fills the annotated fields in the constructor, so each
     * id must exist in my_course_item.
     */
    class NewCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_bar_)
        RoundedHorizontalProgressBar progressBar;
        @BindView(R.id.tvType2)
        TextView tvType2;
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
        @BindView(R.id.cardView3)
        CardView cardView3;
        @BindView(R.id.tvTitle3)
        TextView tvTitle3;

        public NewCourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
