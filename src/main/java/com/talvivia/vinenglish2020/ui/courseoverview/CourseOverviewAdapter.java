/*
 * Lists a course's lessons as numbered rows showing title, description and a type label, and sends
 * the tapped row's position to a ProgressListener. RecyclerView's create and bind callbacks
 * forward to createItemViewHolder and bindItem, whose holder is filled by ButterKnife. The
 * constructor also records a locked flag for each index, derived from the current position it is
 * given. The lessons list is held by reference and read at call time.
 */
package com.talvivia.vinenglish2020.ui.courseoverview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.Topic;

import java.util.List;

public class CourseOverviewAdapter extends RecyclerView.Adapter {
    List<Topic> lessons;
    Context context;
    ProgressListener listener;
    /**
     * This is the course position that the activity passes in. The locked flags are derived from
     * it once, in the constructor.
     */
    int currentPosition;
    SparseBooleanArray lockedItems;

    public CourseOverviewAdapter(List<Topic> lessons, Context context, ProgressListener listener,int pos) {
        this.lessons = lessons;
        this.context = context;
        this.currentPosition = pos;
        this.listener = listener;
        // The array is created even for a null or empty list, so lockedItems is never null.
        lockedItems = new SparseBooleanArray();
        if(this.lessons != null && this.lessons.size() > 0) {
            // lessons after the current position are locked
            for (int i = 0; i < this.lessons.size(); i++) {
                // With pos 2 and five lessons, indexes 0 to 2 are unlocked and 3 to 4 are locked.
                // A pos of -1 locks every index, and a pos at or past the end locks none.
                lockedItems.put(i, i > pos);
            }
        }
    }
    @NonNull
    public CourseOverviewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.course_overview_lession_item, parent, false);

        return new CourseOverviewHolder(view);
    }

    public void bindItem(@NonNull CourseOverviewHolder viewHolder, final int position) {
        Topic c = lessons.get(position);
        viewHolder.tvDes.setText(c.getDescription());
        viewHolder.tvName.setText(c.getTitle());
        // Numbering is 1-based, so position 0 shows "1".
        viewHolder.tvStt.setText((position + 1) + "");
        viewHolder.tvType.setText(getTypeLabel(c.getType()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike AdapterLessonLandscape, there is no null check here, so listener must be
                // set. The activity passes itself.
                listener.onProgress(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CourseOverviewHolder instances.
        bindItem((CourseOverviewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }


    class CourseOverviewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutRoot)
        ConstraintLayout layoutRoot;
        @BindView(R.id.tvStt)
        TextView tvStt;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.tvType)
        TextView tvType;

        public CourseOverviewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Type 2 maps to the first label. Every other value, unknown ones included, falls to the
     * default label.
     */
    private String getTypeLabel(int type) {
        switch (type) {
            case 2:
                return "Hội thoại";
            default:
                return "Từ vựng";
        }
    }
}
