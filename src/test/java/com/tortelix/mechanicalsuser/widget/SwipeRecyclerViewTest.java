/*
 * Checks the paging contract of SwipeRecyclerView, built here as a SwipePunchRecyclerView. After
 * refreshComplete with a first page, scrolling to the end calls the load-more listener once, and
 * further scrolls wait until loadMoreComplete. A loadMoreComplete with true stops further calls.
 * The adapter reads the test's rows list, and the test expects the view to append each loaded page
 * to that same list.
 */
package com.tortelix.mechanicalsuser.widget;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SwipeRecyclerViewTest {

    private SwipeRecyclerView list;
    /**
     * Shared with the adapter and handed to refreshComplete; the size check after loadMoreComplete
     * shows that the view appends into this very list.
     */
    private final List<String> rows = new ArrayList<>();
    /**
     * Counts load-more callbacks; JUnit makes a fresh test instance per method, so it starts at 0
     * in each test.
     */
    private int pagesAsked;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new SwipePunchRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // 同打卡记录的适配器：持有传入的列表
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        list.addOnLoadMoreListener(() -> pagesAsked++);
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 400));
    }

    /**
     * page(0) gives rows 0 to 19 and page(20) rows 20 to 39. Twenty 50 px rows make 1000 px, more
     * than the 400 px list, so there is always room to scroll.
     */
    private List<String> page(int from) {
        List<String> page = new ArrayList<>();
        for (int i = from; i < from + 20; i++) {
            page.add("row " + i);
        }
        return page;
    }

    /**
     * Measures and lays out before each scroll, so rows added since the last pass are placed.
     * RecyclerView clamps the 100000 px scroll at the last row.
     */
    private void scrollToEnd() {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);
        list.scrollBy(0, 100000);
    }

    @Test
    public void asksForTheNextPageAtTheEndOnceUntilThePageArrives() {
        rows.addAll(page(0));
        list.refreshComplete(rows, false);
        scrollToEnd();
        // A second scroll at the end must not ask again while the first request is still
        // unanswered.
        scrollToEnd();
        assertEquals(1, pagesAsked);

        list.loadMoreComplete(page(20), false);
        // 40 rows shows that the loaded page was appended to the list the adapter reads.
        assertEquals(40, rows.size());
        scrollToEnd();
        assertEquals(2, pagesAsked);
    }

    @Test
    public void stopsAskingWhenToldThereIsNoMore() {
        rows.addAll(page(0));
        list.refreshComplete(rows, false);
        scrollToEnd();
        // The true passed here is, by the test's name, the no-more signal, so the next scroll must
        // leave the count at 1.
        list.loadMoreComplete(page(20), true);
        scrollToEnd();
        assertEquals(1, pagesAsked);
    }
}
