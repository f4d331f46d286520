package a.e.a;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the sticky header adapter under its shortened name (not served): a(position) is the
 * header id of a row (rows with the same id form a group), a(parent) makes a header holder and
 * a_(holder, position) binds it for that row's group.
 */
public interface b_2<VH extends RecyclerView.ViewHolder> {
    long a(int position);

    VH a(ViewGroup parent);

    void a_(VH holder, int position);
}
