/*
 * Shows Topic items as landscape cards, each with an image loaded by Picasso and the topic title,
 * and reports the position of a tapped card to a ProgressListener. RecyclerView's
 * onCreateViewHolder and onBindViewHolder forward to createItemViewHolder and bindItem. The
 * holder's views are filled by ButterKnife. The lessons list is held by reference, so getItemCount
 * and bindItem read whatever it contains at the moment they are called.
 */
package com.talvivia.vinenglish2020.ui.courseoverview;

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
import com.talvivia.vinenglish2020.model.Topic;

import java.util.List;

public class AdapterLessonLandscape extends RecyclerView.Adapter {
    ProgressListener listener;
    List<Topic> lessons;
    Context context;
    /**
     * This may be null. Taps are then ignored.
     */
    private final ProgressListener itemClickListener;
    /**
     * lessons must not be null, because getItemCount calls size on it. Context is used only to
     * obtain Picasso in bindItem.
     */
    public AdapterLessonLandscape(List<Topic> lessons, Context context, ProgressListener itemClickListener) {
        this.lessons = lessons;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }
    @NonNull
    public NewCourseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.land_course_item, parent, false);

        return new NewCourseViewHolder(view);
    }

    /**
     * The topic title is written to both tvContent and tvTitle. The image load runs only for a
     * non-null, non-empty avatar. A topic with no avatar shows the placeholder colour, as a new row
     * does, so a recycled holder does not keep its previous row's image.
     */
    public void bindItem(@NonNull NewCourseViewHolder viewHolder, final int position) {
        Topic c = lessons.get(position);
        viewHolder.tvContent.setText(c.getTitle());
        viewHolder.tvTitle.setText(c.getTitle());
        if(c.getAvatar()!=null && !c.getAvatar().isEmpty()) {
            Picasso.with(context).load(c.getAvatar()).fit().centerCrop().into(viewHolder.img);
        } else {
            Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(viewHolder.img);
        }

        // Each bind installs a new listener that replaces the one left from the holder's previous
        // row. The listener reports the position that was passed in at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onProgress(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds NewCourseViewHolder
        // instances.
        bindItem((NewCourseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }


    /**
     * This is an inner, non-static class, so each holder carries a reference to its adapter.
     */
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
            // Fills the four @BindView fields through the matching _ViewBinding class. That class
            // throws if the row layout lacks any of the ids.
            ButterKnife.bind(this, itemView);
        }

    }
}
