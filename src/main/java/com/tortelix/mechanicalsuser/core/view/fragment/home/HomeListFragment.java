/*
 * Shows home items in a vertical list whose height is set by hand from the item count, with the
 * adapter built by AdapterFactory.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

public class HomeListFragment extends BaseListFragment<CommonModel> {

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createHomeItemAdapter(attachedActivity);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(attachedActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
    }

    public void showList(List<BaseBean> items) {
        // A null or empty list shrinks the list to one row's height and leaves the previous items
        // and view state in place.
        if(items == null || items.size() == 0) {
            adjustListHeight(0);
            return;
        }
        setItems(items);
        adjustListHeight(items.size());
        showContent();
    }


    private void adjustListHeight(int size) {
        int singleHeight = ViewHelper.getDimenPx(attachedActivity, R.dimen.qb_px_317);
        // Height is one row more than the item count: with 3 items and a qb_px_317 row height h,
        // the list is set to 4h.
        int listHeight = singleHeight * (size + 1);
        ViewHelper.setViewHeight(recyclerView, listHeight);
        ViewHelper.logTest("height", listHeight + "");
    }
}
