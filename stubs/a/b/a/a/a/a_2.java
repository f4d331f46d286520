package a.b.a.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the quick adapter (not served), on RecyclerView.Adapter: the header views, then one
 * row per data item inflated from the constructor's layout and bound by a(holder, item), then the
 * footer views. b(view) adds a header, c(view) a footer, a(list) sets new data, i() is the data,
 * a(listener) reports row clicks with the data position, c(position) refreshes one row.
 */
public abstract class a_2<T, VH extends b_2> extends RecyclerView.Adapter<b_2> {
    private static final int ROW = 0;
    private static final int HEADER = 1;
    private static final int FOOTER = 2;

    public interface a_3 {
        void a(a_2 adapter, View view, int position);
    }

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private a_3 onItemClickListener;
    protected Context b;

    public a_2(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void a(VH helper, T item);

    public List<T> i() {
        return data;
    }

    public void a(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void a(a_3 listener) {
        onItemClickListener = listener;
    }

    public void b(View header) {
        headerLayout = addTo(headerLayout, header);
        notifyDataSetChanged();
    }

    public void c(View footer) {
        footerLayout = addTo(footerLayout, footer);
        notifyDataSetChanged();
    }

    public void c(int position) {
        notifyItemChanged(position);
    }

    private LinearLayout addTo(LinearLayout layout, View view) {
        if (layout == null) {
            layout = new LinearLayout(view.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        layout.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int headerCount() {
        return headerLayout == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size() + (footerLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return HEADER;
        return position < headerCount() + data.size() ? ROW : FOOTER;
    }

    @Override
    public b_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        b = parent.getContext();
        if (viewType != ROW) {
            View layout = viewType == HEADER ? headerLayout : footerLayout;
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            return new b_2(layout);
        }
        final b_2 holder = new b_2(LayoutInflater.from(b).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.a(a_2.this, v, holder.getLayoutPosition() - headerCount());
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(b_2 holder, int position) {
        if (getItemViewType(position) == ROW) {
            a((VH) holder, data.get(position - headerCount()));
        }
    }
}
