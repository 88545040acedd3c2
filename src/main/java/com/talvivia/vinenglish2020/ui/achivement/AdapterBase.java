/*
 * Renders either a list of achievements or a ranking of users in one RecyclerView, with the same
 * row layout for both. The two lists given at construction decide the mode: a non-empty
 * achievements list wins, otherwise a non-empty ranks list is used, and with neither the adapter
 * has no rows. getItemViewType and getItemCount apply the same choice, and bindItem calls
 * getItemViewType again to pick the list it reads from. Each row click reports the row's position
 * to the listener.
 */
package com.talvivia.vinenglish2020.ui.achivement;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.model.Achievement;
import com.talvivia.vinenglish2020.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterBase extends RecyclerView.Adapter {

    /**
     * Either list may be null; the activity passes null for the one it is not showing.
     */
    List<Achievement> achievements;
    List<User> ranks;
    Context context;
    OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same row layout; the type matters only at bind time.
        return createHolder(parent, viewType);
    }

    public AdapterBase(List<Achievement> achievements, List<User> ranks, Context context, OnItemClickListener listener) {
        this.achievements = achievements;
        this.ranks = ranks;
        this.context = context;
        this.listener = listener;
    }

    // 1: achievement items, 2: ranking items
    @Override
    public int getItemViewType(int position) {
        // Example: no achievements and 5 ranks gives type 2 and count 5. If both lists are empty,
        // the type falls back to 1, but the count is 0, so nothing is bound.
        if (achievements != null && achievements.size() != 0) {
            return 1;
        } else {
            if (ranks != null && ranks.size() != 0) {
                return 2;
            }
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // Checks the lists in the same order as getItemViewType, so the count and the type come
        // from one list. Example: 3 achievements and 10 ranks give 3 rows, all of them achievement
        // rows.
        if (achievements != null && achievements.size() > 0) {
            return achievements.size();
        } else if (ranks != null && ranks.size() > 0) {
            return ranks.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because createHolder only ever returns an AchiveHolder.
        bindItem((AchiveHolder) viewHolder, position);
    }

    @NonNull
    public AchiveHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are built for it.
        View group = LayoutInflater.from(parent.getContext()).inflate(R.layout.achivement_rank_item, parent, false);
        return new AchiveHolder(group);
    }

    public void bindItem(@NonNull AchiveHolder viewHolder, final int position) {
        if (getItemViewType(position) == 1) {
            // Achivement
            Achievement achievement = achievements.get(position);
            viewHolder.textView12.setText(achievement.getTitle());
            viewHolder.textView18.setText(achievement.getContent());
            // Loading nothing with a placeholder puts the placeholder colour in place of any image
            // a reused row still shows.
            Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(viewHolder.imageView12);
            if (achievement.getImg() != null && !achievement.getImg().isEmpty()) {
                // The image is loaded only when the image URL is non-empty and getAchievement() is
                // 1. Otherwise imageView12 keeps the placeholder colour set above, as a new row does.
                if (achievement.getAchievement() == 1) {
                    Picasso.with(context).load(achievement.getImg()).fit().centerCrop().into(viewHolder.imageView12);
                }
            }
        } else {
            // RankItem
            User rank = ranks.get(position);
            viewHolder.textView12.setText(rank.getName());
            // The point value is turned into text by string concatenation and followed by a fixed
            // label.
            viewHolder.textView18.setText(rank.getPoint() + " điểm");
            if (rank.getAvatar() != null && !rank.getAvatar().isEmpty()) {
                Picasso.with(context).load(rank.getAvatar()).fit().centerCrop().into(viewHolder.imageView12);
            } else {
                // Rows are reused, so the placeholder must be set here too; otherwise a user with
                // no avatar would show the picture from an earlier row.
                Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(viewHolder.imageView12);
            }
            // fram holds the rank number badge, which is shown only on rank rows.
            viewHolder.fram.setVisibility(View.VISIBLE);
            // Ranks are numbered from 1, so position 0 shows 1; the list order from the server is
            // taken as the ranking order.
            viewHolder.tvRank.setText("" + (position + 1));
            // The first row gets a filled badge, white text and the top marker. Every other row
            // gets an outlined badge, gold text and a hidden marker, which has to be reset because
            // rows are reused.
            if (position == 0) {
                viewHolder.fram.setBackgroundResource(R.drawable.dot);
                viewHolder.tvRank.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.top.setVisibility(View.VISIBLE);
            } else {
                viewHolder.fram.setBackgroundResource(R.drawable.dot_border_only);
                viewHolder.tvRank.setTextColor(ContextCompat.getColor(context, R.color.light_gold));
                viewHolder.top.setVisibility(View.GONE);
            }
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the value captured when the row was bound, and it is passed
                    // boxed as an Integer.
                    listener.onItemClick(position);
                }
            }
        });

    }

    /**
     * Receives the clicked row's position as an Object.
     */
    interface OnItemClickListener {
        void onItemClick(Object obj);
    }

    class AchiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView12)
        CircleImageView imageView12;
        @BindView(R.id.textView12)
        TextView textView12;
        @BindView(R.id.textView18)
        TextView textView18;
        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.fram)
        FrameLayout fram;
        @BindView(R.id.layoutRoot)
        ConstraintLayout layoutRoot;
        @BindView(R.id.top)
        ImageView top;

        public AchiveHolder(View view) {
            super(view);
            // Binding in the constructor means each holder looks up its views once, when the row
            // is inflated, and not on every bind.
            ButterKnife.bind(this, view);
        }
    }
}
