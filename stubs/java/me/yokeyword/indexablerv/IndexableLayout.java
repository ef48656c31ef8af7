package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for IndexableRecyclerView's IndexableLayout (me.yokeyword, served by no registry): a
 * support RecyclerView that shows the header blocks added with addHeaderAdapter(header), then the
 * adapter's items grouped under the first letter of their pinyin (A-Z, then #), with a letter bar
 * at the side that scrolls to a group. setCompareMode(0) keeps the given order inside a letter, any
 * other mode sorts by the whole pinyin; setOverlayStyle_Center() shows the touched letter large in
 * the middle.
 */
public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    /**
     * A plain RecyclerView with no pinned title: the library keeps the current group's title stuck
     * at the top while scrolling, which this layout does not.
     */
    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final RowAdapter rowAdapter = new RowAdapter();
    private IndexableAdapter adapter;
    private int compareMode;
    private TextView overlay;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        int barWidth = (int) (24 * getResources().getDisplayMetrics().density);
        addView(indexBar, new LayoutParams(barWidth, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(IndexableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.setObserver(null);
        }
        this.adapter = adapter;
        adapter.setObserver(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        recyclerView.setAdapter(rowAdapter);
        rebuild();
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    /**
     * Shows the letter touched on the letter bar large in the middle of the list.
     */
    public void setOverlayStyle_Center() {
        if (overlay == null) {
            overlay = new TextView(getContext());
            overlay.setTextSize(36);
            overlay.setTextColor(Color.WHITE);
            overlay.setBackgroundColor(0x99000000);
            overlay.setGravity(Gravity.CENTER);
            int size = (int) (72 * getResources().getDisplayMetrics().density);
            overlay.setVisibility(View.GONE);
            addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    /**
     * Adds a block of items above the indexed list, under its own letter and title.
     */
    public void addHeaderAdapter(IndexableHeaderAdapter header) {
        headers.add(header);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        rows.clear();
        List<String> letters = new ArrayList<>();
        for (IndexableHeaderAdapter<?> header : headers) {
            letters.add(header.getIndex());
            rows.add(Row.title(header.getIndex(), header.getIndexTitle()));
            for (Object item : header.getDatas()) {
                rows.add(Row.header(header, item));
            }
        }
        if (adapter != null) {
            List<IndexableEntity> data = adapter.getData();
            Map<String, List<Entry>> groups = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return a.equals("#") ? (b.equals("#") ? 0 : 1) : (b.equals("#") ? -1 : a.compareTo(b));
                }
            });
            for (int i = 0; i < data.size(); i++) {
                IndexableEntity entity = data.get(i);
                String by = entity.getFieldIndexBy();
                String pinyin = by == null ? "" : Pinyin.toPinyin(by, "").toUpperCase();
                entity.setFieldPinyin(pinyin);
                char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                List<Entry> group = groups.get(letter);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(letter, group);
                }
                group.add(new Entry(i, pinyin, entity));
            }
            for (Map.Entry<String, List<Entry>> group : groups.entrySet()) {
                List<Entry> entries = group.getValue();
                if (compareMode != 0) {
                    Collections.sort(entries, new Comparator<Entry>() {
                        @Override
                        public int compare(Entry a, Entry b) {
                            return a.pinyin.compareTo(b.pinyin);
                        }
                    });
                }
                letters.add(group.getKey());
                rows.add(Row.title(group.getKey(), group.getKey()));
                for (Entry entry : entries) {
                    rows.add(Row.content(entry));
                }
            }
        }
        indexBar.setLetters(letters);
        rowAdapter.notifyDataSetChanged();
    }

    private void scrollToLetter(String letter) {
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            if (row.type == TYPE_TITLE && row.index.equals(letter)) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private static class Entry {
        final int originalPosition;
        final String pinyin;
        final IndexableEntity entity;

        Entry(int originalPosition, String pinyin, IndexableEntity entity) {
            this.originalPosition = originalPosition;
            this.pinyin = pinyin;
            this.entity = entity;
        }
    }

    private static class Row {
        int type;
        String index;
        String title;
        IndexableHeaderAdapter header;
        Object item;
        Entry entry;

        static Row title(String index, String title) {
            Row row = new Row();
            row.type = TYPE_TITLE;
            row.index = index;
            row.title = title;
            return row;
        }

        static Row header(IndexableHeaderAdapter header, Object item) {
            Row row = new Row();
            row.type = header.getItemViewType();
            row.header = header;
            row.item = item;
            return row;
        }

        static Row content(Entry entry) {
            Row row = new Row();
            row.type = TYPE_CONTENT;
            row.entry = entry;
            return row;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter<?> header : headers) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no header adapter for view type " + viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, row.entry.entity);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                        if (listener != null) {
                            listener.onItemClick(v, row.entry.originalPosition, holder.getAdapterPosition(), row.entry.entity);
                        }
                    }
                });
            } else {
                row.header.onBindContentViewHolder(holder, row.item);
            }
        }
    }

    /**
     * The letter bar: a touch on a letter scrolls the list to its group.
     */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<String> letters = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        }

        void setLetters(List<String> letters) {
            this.letters = letters;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (letters.isEmpty()) {
                return;
            }
            float cell = getHeight() / (float) letters.size();
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty() || getHeight() == 0) {
                return false;
            }
            int i = (int) (event.getY() / getHeight() * letters.size());
            i = Math.max(0, Math.min(letters.size() - 1, i));
            String letter = letters.get(i);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    scrollToLetter(letter);
                    if (overlay != null) {
                        overlay.setText(letter);
                        overlay.setVisibility(View.VISIBLE);
                    }
                    return true;
                default:
                    if (overlay != null) {
                        overlay.setVisibility(View.GONE);
                    }
                    return true;
            }
        }
    }
}
