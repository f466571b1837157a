// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served): a RecyclerView showing the header
// adapters' items, then the indexable items in the given order with a title row where the index letter changes.
// No side index bar, no sorting.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens the header adapters' items and the indexable items into one Row list, which a single
 * inner RecyclerView adapter serves. setAdapter, addHeaderAdapter and every setDatas call rebuild
 * that list from scratch.
 */
public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView recyclerView;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<IndexableHeaderAdapter> headerAdapters = new ArrayList<>();
    private IndexableAdapter indexableAdapter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.setAdapter(rowAdapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        indexableAdapter = adapter;
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                rowAdapter.rebuild();
            }
        });
        rowAdapter.rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        headerAdapters.add(adapter);
        rowAdapter.rebuild();
    }

    /**
     * Ignored here, while the library uses this mode to choose how items are sorted.
     */
    public void setCompareMode(int mode) {
    }

    public void setOverlayStyle_Center() {
    }

    /**
     * Takes only the first character, so a Chinese name falls under "#", where the library would
     * index it by its pinyin letter.
     */
    private static String indexOf(IndexableEntity entity) {
        String field = entity.getFieldIndexBy();
        if (field != null && !field.isEmpty()) {
            char first = Character.toUpperCase(field.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }

    private static class Row {
        final int type;
        final IndexableHeaderAdapter header;
        final Object item;
        final int position;

        Row(int type, IndexableHeaderAdapter header, Object item, int position) {
            this.type = type;
            this.header = header;
            this.item = item;
            this.position = position;
        }
    }

    @SuppressWarnings("unchecked")
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<Row> rows = new ArrayList<>();

        void rebuild() {
            rows.clear();
            for (IndexableHeaderAdapter header : headerAdapters) {
                List<Object> datas = header.getDatas();
                for (int i = 0; i < datas.size(); i++) {
                    rows.add(new Row(header.getItemViewType(), header, datas.get(i), i));
                }
            }
            if (indexableAdapter != null) {
                List<IndexableEntity> datas = indexableAdapter.getDatas();
                String lastIndex = null;
                for (int i = 0; i < datas.size(); i++) {
                    String index = indexOf(datas.get(i));
                    if (!index.equals(lastIndex)) {
                        rows.add(new Row(TYPE_TITLE, null, index, -1));
                        lastIndex = index;
                    }
                    rows.add(new Row(TYPE_CONTENT, null, datas.get(i), i));
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return indexableAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return indexableAdapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : headerAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                indexableAdapter.onBindTitleViewHolder(holder, (String) row.item);
            } else if (row.type == TYPE_CONTENT) {
                indexableAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.item);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener listener = indexableAdapter.getOnItemContentClickListener();
                        if (listener != null) {
                            // Both positions are the item's index in the list given to setDatas,
                            // while the library passes its position before sorting and after
                            // sorting separately.
                            listener.onItemClick(v, row.position, row.position, row.item);
                        }
                    }
                });
            } else {
                row.header.onBindContentViewHolder(holder, row.item);
            }
        }
    }
}
