// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served): only the members the app calls.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Keeps only the items; the constructor's index and title are ignored.
 */
public abstract class IndexableHeaderAdapter<T> {

    private final List<T> datas;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.datas = datas;
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    List<T> getDatas() {
        return datas;
    }
}
