/*
 * A filter popup with two text inputs, two pairs of tab options and a three-column grid of choices
 * that can be collapsed to its first row or expanded to all of them. showData fills the header
 * labels and the grid data, then toggles the expansion twice, the second time 50 ms later. Every
 * grid refresh re-measures the grid and resizes the popup root so it fits in the screen space
 * below it. submitFilter packs both inputs and the grid selection into a ResourceInfo, dismisses
 * the popup, and hands the result to the callback.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.core.data.ResourceInfo;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ScreenUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchFiltrationPop extends BasePopWindow {

    public SearchFiltrationPop(Activity mContext) {
        super(mContext, true, null);
        // initData uses gridView, so the views must already be bound by the time the base
        // constructor returns.
        initData();
    }

    @BindView(R.id.table_tv11)
    TextView tableTv11;
    @BindView(R.id.table_tv12)
    TextView tableTv12;
    @BindView(R.id.table_tv13)
    TextView tableTv13;
    @BindView(R.id.new_mechanical_et)
    EditText newMechanicalEt;
    @BindView(R.id.old_mechanical_et)
    EditText oldMechanicalEt;
    @BindView(R.id.table_tv31)
    TextView tableTv31;
    @BindView(R.id.table_tv32)
    TextView tableTv32;
    @BindView(R.id.table_tv33)
    TextView tableTv33;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.scroll_v)
    NestedScrollView scrollV;
    @BindView(R.id.center_line_iv)
    ImageView centerLineIv;
    @BindView(R.id.reset_tv)
    TextView resetTv;
    @BindView(R.id.filtration_tv)
    TextView filtrationTv;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.pop_root_rl)
    RelativeLayout popRootRl;

    //网格象的高度
    int gridHeight = 0;

    //网格中选中项的下标
    int selectedIndex = -1;

    private FiltrationAdapter adapter;

    /**
     * Holds either originList itself or a view of its first three items, and the adapter reads
     * only from this list.
     */
    List<String> displayList;//显示的数据

    /**
     * showData sets this to the caller's list by reference, so it shares that list with
     * displayList.
     */
    List<String> originList;//全部数据

    /**
     * Flipped by toggleExpand; resetList always forces it back to false.
     */
    boolean expanded = false;//列表是否展开

    private void initData() {
        displayList = new ArrayList<>();
        originList = new ArrayList<>();
        adapter = new FiltrationAdapter();
        gridView.setAdapter(adapter);
    }

    /**
     * Only indexes 0 and 1 of each title list are read. A null or shorter list throws, the error
     * is logged, and the labels after it stay unset. The finally block still loads subList.
     */
    public void showData(String auditStatusTitle, List<String> assetTypeTitles, String serviceStatusTitle, List<String> serviceTypeTitles, List<String> subList) {
        try {
            setTextSafe(tableTv11, auditStatusTitle);
            setTextSafe(tableTv12, assetTypeTitles.get(0));
            setTextSafe(tableTv13, assetTypeTitles.get(1));
            setTextSafe(tableTv31, serviceStatusTitle);
            setTextSafe(tableTv32, serviceTypeTitles.get(0));
            setTextSafe(tableTv33, serviceTypeTitles.get(1));
        } catch (Exception e) {
            ViewHelper.logError(e);
        } finally {
            // Collapsing later takes subList(0, 3) of this same list, which is a view backed by it
            // rather than a copy.
            displayList = subList;
            originList = subList;
            toggleExpand();
            // The second toggle runs 50 ms later through the label's message queue. It restores
            // the expansion state held before showData, so on the first show the grid is measured
            // expanded and then collapsed.
            tableTv11.postDelayed(() -> {
                toggleExpand();
            }, 50L);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_search_filtration;
    }

    @OnClick({R.id.table_tv12, R.id.table_tv13, R.id.table_tv32, R.id.table_tv33, R.id.all_tv, R.id.reset_tv, R.id.filtration_tv})
    public void onClick(View view) {
        // Fast repeated taps are dropped here, before any action runs.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            // tableTv12/13 form the first pair and tableTv32/33 the second. selectTab turns each
            // pair back into a first-or-second choice.
            case R.id.table_tv12:
                selectTab(0);
                break;
            case R.id.table_tv13:
                selectTab(1);
                break;
            case R.id.table_tv32:
                selectTab(2);
                break;
            case R.id.table_tv33:
                selectTab(3);
                break;
            case R.id.all_tv:
                toggleExpand();
                break;
            case R.id.reset_tv:
                reset();
                break;
            case R.id.filtration_tv:
                //确认筛选
                submitFilter();
                break;
        }
    }

    private void setTextSafe(TextView textView, String data) {
        ViewHelper.setDecodedText(textView, data);
    }

    /**
     * 确认筛选
     */
    public void submitFilter() {
        String newMechanical = EditTextUtils.getTrimmedText((TextView) newMechanicalEt);
        String oldMechanical = EditTextUtils.getTrimmedText((TextView) oldMechanicalEt);
        // ResourceInfo serves only as a carrier here: title holds the first input, url the second,
        // and count the grid index, which is -1 if no item was tapped.
        ResourceInfo info = new ResourceInfo();
        info.setTitle(newMechanical);
        info.setUrl(oldMechanical);
        info.setCount(selectedIndex);
        // The popup is dismissed before the callback runs, so the callback sees it already closed.
        dismiss();
        if (callback != null) {
            callback.onResult(info);
        }
    }

    /**
     * 动态更新弹框高度
     */
    public void updatePopHeight() {
        // Example: if the dimension resolves to 900 px and the grid is 300 px, the target is 1200.
        // With the root's top at y = 1000 on a 2000 px screen, the height is capped at the 1000 px
        // available.
        int bottomHeight = ViewHelper.getDimenPx(activity, R.dimen.qb_px_917);
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        int[] location = new int[2];
        popRootRl.getLocationOnScreen(location);
        int y = location[1];
        int availableHeight = screenHeight - y;
        int targetHeight = bottomHeight + gridHeight;
        int finalHeight = targetHeight > availableHeight ? availableHeight : targetHeight;
        ViewHelper.setViewHeight(popRootRl, finalHeight);
    }


    private void refreshGrid() {
        adapter.notifyDataSetChanged();
        // The adapter is notified first so the measurement sees the current displayList. The 3
        // matches the three-per-row cut in resetList.
        gridHeight = ViewHelper.fitGridViewHeight(gridView, adapter, 3);
        updatePopHeight();
    }

    /**
     * Receives the result of submitFilter; while it is null the result is dropped.
     */
    SingleCallback<ResourceInfo> callback;

    public void setCallback(SingleCallback<ResourceInfo> callback) {
        this.callback = callback;
    }

    /**
     * 展开/收起
     */
    public void toggleExpand() {
        expanded = !expanded;
        // Expanded shows all of originList, collapsed its first row; both re-measure the grid.
        if (expanded) {
            displayList = originList;
            refreshGrid();
        } else {
            resetList();
        }
    }

    private void resetList() {
        // 收起：只显示网格第一行（每行 3 个）
        expanded = false;
        // Example: seven items collapse to the first three, while three or fewer are shown
        // unchanged.
        displayList = originList.size() > 3 ? originList.subList(0, 3) : originList;
        refreshGrid();
    }

    /**
     * 重置
     */
    private void reset() {
        // Clears both inputs, sets both tab pairs back to their first option, and collapses the
        // grid. The grid selection in selectedIndex is not changed here.
        newMechanicalEt.setText("");
        oldMechanicalEt.setText("");
        setTypeSelected(true);
        setOtherSelected(true);
        resetList();
    }

    private void setTableStyle(TextView textView, boolean selected) {
        // A selected tab gets the blue outline and blue text; an unselected one gets the gray
        // outline and black text.
        int resId = selected ? R.drawable.shape_line3_blue_7 : R.drawable.shape_line3_gray_7;
        int colorId = selected ? R.color.color_037bff : R.color.black;
        int textColor = ViewHelper.getColorRes(activity, colorId);
        textView.setTextColor(textColor);
        textView.setBackgroundResource(resId);
    }

    /**
     * Indexes outside 0 to 3 change nothing.
     */
    private void selectTab(int index) {
        switch (index) {
            case 0:
                setTypeSelected(true);
                break;
            case 1:
                setTypeSelected(false);
                break;
            case 2:
                setOtherSelected(true);
                break;
            case 3:
                setOtherSelected(false);
                break;
            default:
                break;
        }
    }

    //第一组选项中选中的下标
    int selectedTypeIndex;

    private void setTypeSelected(boolean firstSelected) {
        // Exactly one tab of the pair is styled as selected, and this field records which one, 0
        // or 1.
        selectedTypeIndex = firstSelected ? 0 : 1;
        setTableStyle(tableTv12, firstSelected);
        setTableStyle(tableTv13, !firstSelected);
    }

    //第二组选项中选中的下标
    int selectedOtherIndex;

    private void setOtherSelected(boolean firstSelected) {
        // Same scheme as setTypeSelected, applied to the second pair.
        selectedOtherIndex = firstSelected ? 0 : 1;
        setTableStyle(tableTv32, firstSelected);
        setTableStyle(tableTv33, !firstSelected);
    }

    /**
     * A grid adapter over displayList. Item ids are positions, and getItem returns the position,
     * not the text.
     */
    public class FiltrationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return displayList == null ? 0 : displayList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (convertView == null) {
                // Inflated with no parent, so the layout params on the item's root in the XML are
                // not applied.
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_pop_search_filtration, null);
                holder = new ViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.text_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String itemText = displayList.get(position);
            setTextSafe(holder.textView, itemText);
            // Only the item at selectedIndex is highlighted; with -1, no item is.
            setTableStyle(holder.textView, position == selectedIndex);
            // The listener is set again on each bind, so a recycled view captures its current
            // position. A tap stores that position and redraws the grid, which moves the
            // highlight.
            ViewHelper.setDebouncedClickListener(holder.textView, (View.OnClickListener) v -> {
                selectedIndex = position;
                notifyDataSetChanged();
            });
            return convertView;
        }

        @Override
        public CharSequence[] getAutofillOptions() {
            // Returning an empty array means the adapter offers no autofill choices.
            return new CharSequence[0];
        }

        class ViewHolder {
            TextView textView;
        }
    }
}
