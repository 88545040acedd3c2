/*
 * Shows announcements in a RecyclerView, one row each with the title, the HTML-rendered content
 * and the date, plus a green dot on unread rows. Read flags are copied into a position-indexed
 * array when the adapter is built. A row tap reports its position to the ProgressListener, and
 * that listener's owner decides what happens next.
 */
package com.talvivia.vinenglish2020.ui.notification;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvivia.vinenglish2020.R;
import com.talvivia.vinenglish2020.listener.ProgressListener;
import com.talvivia.vinenglish2020.model.Announcement;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    List<Announcement> items;
    Context context;
    /**
     * Filled only in the constructor, so it holds each item's read status as it was at that
     * moment.
     */
    SparseBooleanArray readStatus;
    ProgressListener itemClickListener;

    public NotificationAdapter(List<Announcement> items, Context context, ProgressListener itemClickListener) {
        this.items = items;
        this.context = context;
        readStatus = new SparseBooleanArray();
        // a status of 1 marks the announcement as already read
        for (int i = 0; i < this.items.size(); i++) {
            // Example: statuses [1, 0, 2] give flags [true, false, false], because any value other
            // than 1 counts as unread.
            readStatus.append(i, this.items.get(i).getReadStatus() == 1);
        }
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, final int position) {
        holder.tvTitle.setText(items.get(position).getTitle());
        // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvContent.setText(Html.fromHtml(items.get(position).getContent(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.tvContent.setText(Html.fromHtml(items.get(position).getContent()));
        }

        holder.tvTime.setText(items.get(position).getDate());

        // SparseBooleanArray.get returns false for a position that was never appended, so such a
        // row shows the unread dot.
        if (readStatus.get(position)) {
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // Setting the dot as the end drawable places it after the title. The read branch
            // clears all four drawables so a recycled row loses a dot left from an earlier item.
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.ic_dot_green), null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time, which the listener uses as an index
                // into the same list the adapter was given.
                itemClickListener.onProgress(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated TextViews from the inflated notification_item layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
