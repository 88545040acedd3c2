/*
 * Shows a list of image URL strings as circular images in a RecyclerView, one item layout per
 * entry. The framework's create and bind methods only forward to createItemViewHolder and
 * bindItem, which inflate the view and load the image with Picasso. The constructor keeps the list
 * reference it is given, so getItemCount and bindItem read its current contents on each call.
 */
package com.talvivia.vinenglish2020.ui.tabprofile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.talvivia.vinenglish2020.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ArchivementProfileAdapter extends RecyclerView.Adapter {
    List<String> items;
    Context context;
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.archiement)
        CircleImageView circleImageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder, the only place this
        // adapter creates one.
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ArchivementProfileAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the view itself while the parent's
        // layout params are still applied to it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.archiement_profile_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list would throw here; ProfilesActivity builds this adapter only when the list it
        // passes is non-null.
        return items.size();
    }

    public void bindItem(@NonNull ViewHolder holder, int index) {
        // Null or empty entries load nothing and show the placeholder colour, as a new item does.
        if (items.get(index) != null && !items.get(index).isEmpty()) {
            // fit with centerInside scales the whole image down to the view's measured size
            // without cropping it.
            Picasso.with(context)
                    .load(items.get(index))
                    .fit()
                    .centerInside()
                    .into(holder.circleImageView);
        } else {
            // Loading a null path still goes through Picasso, so a recycled holder has its earlier
            // image replaced instead of showing the previous item's picture.
            Picasso.with(context).load((String) null).placeholder(R.color.placeholder).into(holder.circleImageView);
        }

    }


}
