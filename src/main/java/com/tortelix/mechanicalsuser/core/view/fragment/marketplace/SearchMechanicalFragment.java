/*
 * Shows a search result list under a four-column filter bar. Setup swaps a
 * SearchSourceListFragment into the frame and wires each column's TextView to open a picker whose
 * options come from SearchHelper, using the type id given by mapTypeId. Picking an option stores
 * its position in selectedIndexes and relabels the column. It then reads the cached search tab
 * data and derives typeId, quoteType and workNature from the current column texts for
 * listFragment.applyFilter. initViews must run before any click or event, because listFragment and
 * itemTypeViews are only assigned there.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.SearchTabBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.SearchMechanicalActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.Message2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchMechanicalFragment extends AbsLifecycleFragment<CommonModel> {

    /**
     * Child list that shows the results; it is created anew in initViews and receives every filter
     * and refresh.
     */
    private SearchSourceListFragment listFragment;
    @BindView(R.id.market_fragment_layout)
    FrameLayout fragmentLayout;
    @BindView(R.id.item_type_ll)
    LinearLayout itemTypeLl;
    @BindView(R.id.item_type_tv1)
    TextView itemTypeTv1;
    @BindView(R.id.item_type_tv2)
    TextView itemTypeTv2;
    @BindView(R.id.item_type_tv3)
    TextView itemTypeTv3;
    @BindView(R.id.item_type_tv4)
    TextView itemTypeTv4;
    @BindView(R.id.item_rl3)
    RelativeLayout itemRl3;
    /**
     * Last chosen position per column, indexed 0 to 3 like itemTypeViews; initViews resets it to
     * zeros, and the popup uses it as the preselected row.
     */
    int[] selectedIndexes;
    /**
     * Column views in order 0 to 3; the filter code reads their text, so the labels double as the
     * filter state.
     */
    private TextView[] itemTypeViews;
    /**
     * Starting text for each column, applied by bindTypeView at the same index.
     */
    String[] defaultLabels = {"", "", "", ""};
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_marketplace;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Content is shown before the views are built, with no wait on other data.
        showContent();
        initViews();
    }

    private void initViews() {
        selectedIndexes = new int[4];
        listFragment = new SearchSourceListFragment();
        Bundle args = new Bundle();
        // Fixed arguments that configure the child list for this screen; SearchSourceFragment
        // passes different values.
        args.putInt("isShowImg", 1);
        args.putInt("type", 2);
        args.putInt("getType", 1);
        listFragment.setArguments(args);
        replaceChildFragment(listFragment, R.id.market_fragment_layout);
        // This row stays hidden until a first-column choice resolves typeId to 2.
        setViewVisible(itemRl3, false);
        // 初始化筛选栏视图
        itemTypeViews = new TextView[]{itemTypeTv1, itemTypeTv2, itemTypeTv3, itemTypeTv4};

        for (int i = 0; i < itemTypeViews.length; i++) {
            // The index is passed along so the click handler knows which column, options and label
            // slot it serves.
            bindTypeView(itemTypeViews[i], i);
        }
    }

    private void bindTypeView(TextView view, int index) {
        TextViewUtil.setText(view, defaultLabels[index]);
        // The lambda captures index, so each column opens its own options and writes back to its
        // own slot.
        ViewHelper.setDebouncedClickListener(view, v -> showTypePicker(index));
    }
    public SearchMechanicalActivity getMechanicalActivity() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        return (SearchMechanicalActivity) getActivity();
    }
    private void showTypePicker(int index) {
        ArrayList<String> items = loadTypeItems(index);

        ((SearchMechanicalActivity) getMechanicalActivity()).showTypePopup(this.itemTypeLl, items, this.selectedIndexes[index], bean -> {
            // Stored first, so the next popup for this column opens on the row just chosen.
            this.selectedIndexes[index] = bean.getCurrentPosition();
            TextViewUtil.setText(this.itemTypeViews[index], bean.getName());
            SearchTabBean searchTabBean = (SearchTabBean) CacheManager.get(hostActivity).getAsObject("search_tab_list");
            // Without cached tab data the label and position still change, but no filter is
            // applied; a toast shows and event 1096 is posted on the EventBus.
            if (searchTabBean == null || searchTabBean.getData() == null ) {
                ToastUtils.showShortToast("正在拉取数据");
                EventBus.getDefault().post(new Message2(1096));
            } else {
                SearchTabBean.DataEntity data = searchTabBean.getData();

                String firstText = this.itemTypeViews[0].getText().toString().trim();
                // typeId and quoteType stay 0 unless the first column's text matches one of the
                // branches below, which give typeId 1 or 2; for 2, the third column's text then
                // selects quoteType 1 or 2.
                int typeId = 0;
                int quoteType = 0;
                if (!TextUtils.isEmpty(firstText)) {
                    if (firstText.equals("")) {
                        typeId = 1;
                    } else if (firstText.equals("")) {
                        // 再根据第三列确定报价类型
                        String thirdText = this.itemTypeViews[2].getText().toString().trim();
                        if (!TextUtils.isEmpty(thirdText)) {
                            if (thirdText.equals("")) {
                                typeId = 2;
                                quoteType = 1;
                            } else if (thirdText.equals("")) {
                                typeId = 2;
                                quoteType = 2;
                            } else {
                                typeId = 2;
                            }
                        } else {
                            typeId = 2;
                        }
                    }
                    // Visibility is only updated when the first column has text, so clearing it
                    // leaves the row as it was.
                    setViewVisible(itemRl3, typeId == 2);
                }

                // The second column's text is matched by exact name against the cached machine
                // types; the first match's id becomes workNature, and no match leaves 0.
                String fourthText = this.itemTypeViews[1].getText().toString().trim();
                int workNature = 0;
                if (!TextUtils.isEmpty(fourthText)) {
                    for (int i = 0; i < data.getMachineType().size(); ++i) {
                        if (fourthText.equals(data.getMachineType().get(i).getName())) {
                            workNature = data.getMachineType().get(i).getId();
                            break;
                        }
                    }
                }

                // Passes the fixed kind 2, the derived ids, 0, and the changed column with its
                // position and name.
                this.listFragment.applyFilter(2, typeId, workNature, quoteType, 0, index, bean.getCurrentPosition(), bean.getName());
            }

        });
    }

    private ArrayList<String> loadTypeItems(int index) {
        // Options come from SearchHelper for the mapped type, not for the raw column index.
        int mappedId = mapTypeId(index);
        return SearchHelper.getSearchTabOptions(hostActivity, mappedId);
    }
    @Override
    public void handleEvent(Message2 msg) {
        super.handleEvent(msg);
        // After the base handling, code 1051 reloads the list; a null message is ignored.
        if (msg == null) return;
        int code = msg.getCode();
        if (code == 1051) {
            this.listFragment.onRefresh();
        }
    }

    // 将筛选列序号映射为筛选项类型
    private int mapTypeId(int index) {
        // Column 0 asks for options of type 5, 1 for 7, 2 for 2 and 3 for 8; any other index
        // passes through unchanged.
        switch (index) {
            case 0:
                return 5;
            case 1:
                return 7;
            case 2:
                return 2;
            case 3:
                return 8;
            default:
                return index;
        }
    }
}
