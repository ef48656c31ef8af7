/*
 * Builds a fixed four-row city picker list: a title row, a row that is either a location-refresh
 * control or the current city, a second title row, and a three-column grid of all cities.
 * getItemViewType maps each position to a view type, createHolder inflates the matching layout,
 * and bindItem fills it, so the three must agree on the type numbers 0 to 3. The current city is
 * shared state: setCity replaces it and redraws every row, which flips row 1 between the refresh
 * control and the single-city grid. Both grid rows nest a CityItemAdapter and pass its clicks to
 * one of two listeners supplied by the caller.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.BaseRecyclerAdapter;
import com.tortelix.mechanicalsuser.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页城市选择Adapter
 */
public class CityAdapter extends RecyclerView.Adapter {
    /**
     * Used for the inflater and for the nested grids' adapters and layout managers.
     */
    Context context;

    /**
     * Current city; when it is empty or null, row 1 shows the refresh control instead of the city.
     */
    String city;

    /**
     * Cities shown in the three-column grid at position 3, handed to the nested adapter as they
     * are.
     */
    List<String> cities;

    /**
     * Called when the refresh control in row 1 is tapped.
     */
    OnRefreshListener refreshListener;

    /**
     * Receives clicks from the three-column grid of all cities; the single-column listener below
     * receives clicks on the one current-city cell.
     */
    BaseRecyclerAdapter.OnItemClickListener multiColumnClickListener;
    BaseRecyclerAdapter.OnItemClickListener singleColumnClickListener;

    LayoutInflater inflater;

    /**
     * The cast holds because onCreateViewHolder only hands out holders made by createHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public CityAdapter(Context context, String city, List<String> cities, BaseRecyclerAdapter.OnItemClickListener multiColumnClickListener,
                       BaseRecyclerAdapter.OnItemClickListener singleColumnClickListener,
                       OnRefreshListener refreshListener) {
        this.context = context;
        this.city = city;
        this.cities = cities;
        this.multiColumnClickListener = multiColumnClickListener;
        this.singleColumnClickListener = singleColumnClickListener;
        this.refreshListener = refreshListener;

        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Types 2 and 3 share one layout that holds a nested RecyclerView and differ only in how
     * bindItem sets it up; any unknown type also gets that layout.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        //根据viewType返回标题、定位城市或城市网格的item视图
        switch(viewType) {
            case 0:
                View titleView = inflater.inflate(R.layout.item_location_title_txt, parent, false);
                return new BaseViewHolder(titleView);

            case 1:
                View locateView = inflater.inflate(R.layout.item_location_city_locate, parent, false);
                return new BaseViewHolder(locateView);

            case 2:
            case 3:
            default:
                View gridView = inflater.inflate(R.layout.item_city_choose_grid, parent, false);
                return new BaseViewHolder(gridView);
        }
    }

    /**
     * Re-binds all rows rather than one, since the city decides both the view type of row 1 and
     * what it shows.
     */
    public void setCity(String city) {
        this.city = city;
        this.notifyDataSetChanged();
    }

    /**
     * 根据item type来绑定不同的item
     * @param holder
     * @param position
     */
    public void bindItem(BaseViewHolder holder, int position) {
        switch (this.getItemViewType(position)) {
            case 0:
                this.bindTitle(holder, position);
                break;

            case 1:
                this.bindLocate(holder);
                break;

            case 2:
                // Wraps the one current city in a single-element list so it can reuse the same
                // nested grid adapter as the full list.
                List<String> singleList = new ArrayList<>();
                singleList.add(this.city);
                this.bindSingleColumnGrid(holder, singleList);
                break;

            case 3:
                this.bindMultiColumnGrid(holder, this.cities);
                break;

            default:
                break;
        }


    }

    /**
     * Only positions 0 and 2 have type 0, so position 0 gets the current-city heading and position
     * 2 the opened-cities heading.
     */
    private void bindTitle(BaseViewHolder holder, int position) {
        String titleTxt;
        if (position == 0) {
            titleTxt = "当前城市";
        } else {
            titleTxt = "已开放城市";
        }

        TextView textView = (TextView) holder.findView(R.id.location_choose_title);
        textView.setText(titleTxt);
    }

    /**
     * 定位页面
     * @param holder
     */
    private void bindLocate(BaseViewHolder holder) {
        //启动刷新图标的动画，并绑定刷新定位的点击事件
        startRefreshAnimation(holder);
        // The listener is set again on each bind, replacing any earlier one on a recycled view,
        // and refreshListener is read at tap time rather than at bind time.
        holder.findView(R.id.location_refresh_locate).setOnClickListener(view -> refreshListener.onRefresh());
    }

    /**
     * 其实就是把刷新按钮搞一个刷新动画
     * @param holder
     */
    public void startRefreshAnimation(BaseViewHolder holder) {
        ImageView im = (ImageView) holder.findView(R.id.location_choose_refresh_img);
        // Spins the icon one full turn around its own centre, with the pivot at 0.5 of its width
        // and height.
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(2000);
        // A repeat count of 3 means 4 runs in total, so 4 × 2000 ms gives 8 seconds of linear
        // spinning; fillAfter then keeps the final 360° angle, which matches the starting pose.
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        im.startAnimation(animation);
    }

    /**
     * Builds a fresh nested adapter and three-column GridLayoutManager on every bind; for example,
     * 7 cities lay out as rows of 3, 3 and 1.
     */
    private void bindMultiColumnGrid(BaseViewHolder holder, List<String> cities) {
        RecyclerView cityRecyclerView = (RecyclerView) holder.findView(R.id.city_choose_grid);
        CityItemAdapter adapter = new CityItemAdapter(this.context, cities);
        cityRecyclerView.setAdapter(adapter);
        cityRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        adapter.setOnItemClickListener(this.multiColumnClickListener);
    }

    /**
     * Works like the multi-column grid but with one column, holding just the current city, and is
     * wired to the single-column listener.
     */
    private void bindSingleColumnGrid(BaseViewHolder holder, List<String> cities) {
        RecyclerView cityRecyclerView = (RecyclerView) holder.findView(R.id.city_choose_grid);
        CityItemAdapter adapter = new CityItemAdapter(this.context, cities);
        cityRecyclerView.setAdapter(adapter);
        cityRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 1));
        adapter.setOnItemClickListener(this.singleColumnClickListener);
    }

    /**
     * Position map: 0 and 2 give 0 (title); 1 gives 1 when the city is empty, else 2; every other
     * position gives 3. With getItemCount fixed at 4, position 3 is the only one that reaches type
     * 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (position != 0 && position != 2) {
            if (position == 1) {
                if (TextUtils.isEmpty(this.city)) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                return 3;
            }
        } else {
            return 0;
        }
    }

    /**
     * Always four rows, however many cities there are; the cities themselves live inside the
     * nested grid at position 3.
     */
    @Override
    public int getItemCount() {
        return 4;
    }

    /**
     * Callback raised by a tap on row 1's refresh control.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
