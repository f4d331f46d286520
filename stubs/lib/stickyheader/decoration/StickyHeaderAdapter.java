package lib.stickyheader.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the sticky header adapter (not served): getHeaderId(position) is the header id of a
 * row (rows with the same id form a group), onCreateHeaderViewHolder(parent) makes a header holder
 * and onBindHeaderViewHolder(holder, position) binds it for that row's group.
 */
public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);
}
