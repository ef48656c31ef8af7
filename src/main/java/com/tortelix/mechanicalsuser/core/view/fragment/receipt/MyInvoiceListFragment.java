/*
 * Shows a vertical list of invoice entries: each time the fragment resumes, it builds three
 * MyInvoiceBean items in memory and hands them to the base list through setItems, or shows an
 * empty-state message when the list has none. The adapter comes from AdapterFactory's invoice
 * adapter, and the rows sit in a single LinearLayoutManager column.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.receipt;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.core.data.bean.MyInvoiceBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyInvoiceListFragment extends BaseListFragment<CommonModel> {

    /**
     * Rebuilt as a new list on every load, so entries never pile up across resumes.
     */
    private List<MyInvoiceBean> invoices;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createMyInvoiceAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Switches the base list to its content state right away, before any items exist.
        showContent();
    }

    @Override
    protected void onResumeFragment() {
        super.onResumeFragment();
        // Loading here rather than in initViews refreshes the list each time the fragment comes
        // back into view.
        loadInvoices();
    }

    private void loadInvoices() {
        invoices = new ArrayList<>();
        MyInvoiceBean myInvoiceBean = new MyInvoiceBean();
        myInvoiceBean.setContent("示例商贸集团");
        // The three items differ only in type (0, 1 and 3); all share the same content string.
        myInvoiceBean.setType(0);
        invoices.add(myInvoiceBean);

        MyInvoiceBean myInvoiceBean1 = new MyInvoiceBean();
        myInvoiceBean1.setContent("示例商贸集团");
        myInvoiceBean1.setType(1);
        invoices.add(myInvoiceBean1);

        MyInvoiceBean myInvoiceBean2 = new MyInvoiceBean();
        myInvoiceBean2.setContent("示例商贸集团");
        myInvoiceBean2.setType(3);
        invoices.add(myInvoiceBean2);
        showContent();
        if (invoices != null && invoices.size() > 0) {
            setItems(invoices);
            showContent();
        } else {
            showEmpty("还没有添加增票资质");
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }
}
