/*
 * Hosts a search box above a child ProvideCouponListFragment and forwards the typed text to it as
 * a machine card number filter. A text watcher keeps keyword in step with the box. The search view
 * triggers the filtered reload, and the close icon clears the box.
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

public class ProvideCouponRecodeFragment extends AbsLifecycleFragment<CommonModel> {

    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.close_im)
    ImageView closeIm;

    /**
     * Created once in initViews; onViewClicked relies on it being non-null, so clicks must come
     * after initViews.
     */
    private ProvideCouponListFragment listFragment;

    /**
     * Stays null until the box is first edited; searching with a null keyword gives the list no
     * filter, because TextUtils.isEmpty(null) is true.
     */
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_provide_record;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        listFragment = new ProvideCouponListFragment();
        // The list is placed into the R.id.content container as a child fragment of this one.
        replaceChildFragment(listFragment, R.id.content);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read back from the EditText and trimmed, so "  A1 " is stored as "A1" and a box
                // of spaces only becomes "".
                keyword = contentEdit.getText().toString().trim();
            }
        });
    }


    @OnClick({R.id.search, R.id.close_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Searching only happens on this click; typing alone updates keyword but does not
                // reload the list.
                listFragment.searchByMachineCardNo(keyword);
                break;
            case R.id.close_im:
                // Clearing fires afterTextChanged, which sets keyword to "", but the list keeps
                // its old filter until search is clicked again.
                contentEdit.setText("");
                break;
        }
    }
}
