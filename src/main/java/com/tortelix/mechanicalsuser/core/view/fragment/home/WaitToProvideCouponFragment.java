/*
 * Puts a coupon list fragment into R.id.content and adds a search bar above it. A text watcher
 * keeps the trimmed input in keyword. Tapping search passes keyword to the list, and the clear
 * icon empties the field.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleFragment;

public class WaitToProvideCouponFragment extends AbsLifecycleFragment<CommonModel> {
    private WaitProvideCouponListFragment listFragment;
    /**
     * Null until the first text change, so searching before typing passes null, which the list
     * treats as no filter.
     */
    private String keyword;
    @BindView(R.id.close_im)
    ImageView closeIm;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.search)
    TextView search;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        // Created here and never replaced, so onViewClicked depends on initViews having run first.
        listFragment = new WaitProvideCouponListFragment();
        replaceChildFragment(listFragment,R.id.content);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again rather than using s; the value is trimmed, so input of
                // only spaces becomes empty and clears the filter.
                keyword = contentEdit.getText().toString().trim();
            }
        });
    }

    @OnClick({R.id.search_img, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_img:
                // Clearing triggers afterTextChanged, which empties keyword, but the list is
                // queried again only when search is tapped.
                contentEdit.setText("");
                break;
            case R.id.search:
                listFragment.searchByCardNo(keyword);
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_to_provide_coupon;
    }
}
