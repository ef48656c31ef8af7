/*
 * A screen for adding an additional ticket qualification: company fields, bank details and an
 * agreement toggle. The step value, from 0 to 3, decides which one of four status panels and which
 * bottom controls are visible. showStep applies step once during initData, and nextStep moves it
 * from 0 to 1 once every input passes its check. ButterKnife fills the views in onCreate, and
 * clicks reach onViewClicked through the binding class. That method sends the agreement mark, the
 * rules link and the next button to their handlers.
 */
package com.tortelix.mechanicalsuser.core.view.activity.receipt;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

/**
 * 增票资质
 */
public class AddAdditionalTicketQualificationActivity extends AbsLifecycleActivity<CommonModel> {
    /**
     * Four status panels; each showStep branch and nextStep leave exactly one of them visible.
     */
    @BindView(R.id.add_pic_qua_add_rl)
    RelativeLayout addPicQuaAddRl;
    @BindView(R.id.add_pic_qua_dsh_rl)
    RelativeLayout addPicQuaDshRl;
    @BindView(R.id.add_pic_qua_wtg_rl)
    RelativeLayout addPicQuaWtgRl;
    @BindView(R.id.add_pic_qua_shtg_rl)
    RelativeLayout addPicQuaShtgRl;
    /**
     * Six required inputs, checked by nextStep in field order; addTicQuaZcdhEdit is read as a
     * phone number rather than as trimmed text.
     */
    @BindView(R.id.add_tic_qua_unit_edit)
    EditText addTicQuaUnitEdit;
    @BindView(R.id.add_tic_qua_sbm_edit)
    EditText addTicQuaSbmEdit;
    @BindView(R.id.add_tic_qua_zcdz_edit)
    EditText addTicQuaZcdzEdit;
    @BindView(R.id.add_tic_qua_zcdh_edit)
    EditText addTicQuaZcdhEdit;
    @BindView(R.id.add_tic_qua_khyh_edit)
    EditText addTicQuaKhyhEdit;
    @BindView(R.id.cadd_tic_qua_yhzh_edit)
    EditText caddTicQuaYhzhEdit;
    @BindView(R.id.add_tic_qua_add)
    LinearLayout addTicQuaAdd;
    @BindView(R.id.add_tic_qua_dsh_rl)
    RelativeLayout addTicQuaDshRl;
    @BindView(R.id.add_tic_qua_qr_iv)
    ImageView addTicQuaQrIv;
    @BindView(R.id.add_tic_qua_add_rzs)
    TextView addTicQuaAddRzs;
    @BindView(R.id.add_tic_qua_add_xyb)
    TextView addTicQuaAddXyb;
    @BindView(R.id.add_tic_qua_add_xg)
    TextView addTicQuaAddXg;
    @BindView(R.id.add_tic_qua_add_sc)
    TextView addTicQuaAddSc;
    @BindView(R.id.add_tic_qua_add_ddsh)
    LinearLayout addTicQuaAddDdsh;




    /**
     * Read by showStep and set to 1 by nextStep. A value outside 0 to 3 matches no branch, so
     * showStep changes nothing and the layout's own visibilities stay.
     */
    public int step = 0;// 0 主页 1待审核 2不通过 3审核通过
    private int lastStep = 0;
    /**
     * Starts true, so nextStep passes the agreement check until the user taps the mark;
     * toggleAgreement flips it.
     */
    boolean certificateAgreed = true;// 增票资格认证书

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("添加增票资质");
        setTitleTextColor(ContextCompat.getColor(AddAdditionalTicketQualificationActivity.this, R.color.color_333333));
        setLeftImage(R.mipmap.back);
        // Applies step, which is 0 unless it was changed before initData runs, so the entry panel
        // and the next button with its next label appear.
        showStep();
    }

    /**
     * 显示步骤
     */
    private void showStep() {
        // Each branch sets all six visibilities, so a panel from an earlier step is never left
        // showing. In step 0 the button reads next; in steps 1 to 3 it takes the add_tic_qua_sc
        // text. Step 1 hides the button and shows the addTicQuaAddDdsh bar instead.
        if (step == 0) {
            addPicQuaAddRl.setVisibility(View.VISIBLE);
            addPicQuaDshRl.setVisibility(View.GONE);
            addPicQuaWtgRl.setVisibility(View.GONE);
            addPicQuaShtgRl.setVisibility(View.GONE);
            addTicQuaAddXyb.setVisibility(View.VISIBLE);
            addTicQuaAddXyb.setText(getResources().getString(R.string.next));
            addTicQuaAddDdsh.setVisibility(View.GONE);
        } else if (step == 1) {
            addPicQuaAddRl.setVisibility(View.GONE);
            addPicQuaDshRl.setVisibility(View.VISIBLE);
            addPicQuaWtgRl.setVisibility(View.GONE);
            addPicQuaShtgRl.setVisibility(View.GONE);
            addTicQuaAddXyb.setVisibility(View.GONE);
            addTicQuaAddXyb.setText(getResources().getString(R.string.add_tic_qua_sc));
            addTicQuaAddDdsh.setVisibility(View.VISIBLE);
        } else if (step == 2) {
            addPicQuaAddRl.setVisibility(View.GONE);
            addPicQuaDshRl.setVisibility(View.GONE);
            addPicQuaWtgRl.setVisibility(View.VISIBLE);
            addPicQuaShtgRl.setVisibility(View.GONE);
            addTicQuaAddXyb.setVisibility(View.VISIBLE);
            addTicQuaAddXyb.setText(getResources().getString(R.string.add_tic_qua_sc));
            addTicQuaAddDdsh.setVisibility(View.GONE);
        } else if (step == 3) {
            addPicQuaAddRl.setVisibility(View.GONE);
            addPicQuaDshRl.setVisibility(View.GONE);
            addPicQuaWtgRl.setVisibility(View.GONE);
            addPicQuaShtgRl.setVisibility(View.VISIBLE);
            addTicQuaAddXyb.setVisibility(View.VISIBLE);
            addTicQuaAddXyb.setText(getResources().getString(R.string.add_tic_qua_sc));
            addTicQuaAddDdsh.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getTitleBarColor() {
        return ContextCompat.getColor(AddAdditionalTicketQualificationActivity.this, R.color.white);
    }

    @OnClick({R.id.add_tic_qua_qr_iv, R.id.add_tic_qua_add_rzs, R.id.add_tic_qua_add_xyb, R.id.add_tic_qua_add_xg, R.id.add_tic_qua_add_sc})
    public void onViewClicked(View view) {
        // Drops the click when ClickUtil reports a fast repeat; this runs on top of the binding's
        // own debouncing.
        if(ClickUtil.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.add_tic_qua_qr_iv:
                toggleAgreement();
                break;
            case R.id.add_tic_qua_add_rzs:
                ActivityNavigator.openTicketRules(context);
                break;
            case R.id.add_tic_qua_add_xyb:
                nextStep();
                break;
            default:
                break;
        }
    }

    /**
     * Returns at the first empty input and leaves step unchanged. Within this method only the
     * agreement check shows a toast. For example, with all six fields filled but certificateAgreed
     * false, the toast appears and the panels stay as they were.
     */
    private void nextStep() {
        if (TextUtils.isEmpty(EditTextUtils.getTrimmedText(addTicQuaUnitEdit))) {
            return;
        }
        if (TextUtils.isEmpty(EditTextUtils.getTrimmedText(addTicQuaSbmEdit))) {
            return;
        }
        if (TextUtils.isEmpty(EditTextUtils.getTrimmedText(addTicQuaZcdzEdit))) {
            return;
        }
        // A null or empty result from getPhoneNumberOrNull stops the step, the same way an empty
        // text field does.
        if (TextUtils.isEmpty(EditTextUtils.getPhoneNumberOrNull(addTicQuaZcdhEdit))) {
            return;
        }
        if (TextUtils.isEmpty(EditTextUtils.getTrimmedText(addTicQuaKhyhEdit))) {
            return;
        }
        if (TextUtils.isEmpty(EditTextUtils.getTrimmedText(caddTicQuaYhzhEdit))) {
            return;
        }
        if (!certificateAgreed) {
            ToastUtils.showShortToast("请先同意《增票资格认证书》");
            return;
        }
        // Sets the same visibilities as the step 1 branch of showStep directly instead of calling
        // it. If the step 1 layout changes, both places must be edited together.
        step = 1;
        // 点击下一步
        addPicQuaAddRl.setVisibility(View.GONE);
        addPicQuaDshRl.setVisibility(View.VISIBLE);
        addPicQuaWtgRl.setVisibility(View.GONE);
        addPicQuaShtgRl.setVisibility(View.GONE);
        addTicQuaAddXyb.setVisibility(View.GONE);
        addTicQuaAddXyb.setText(getResources().getString(R.string.add_tic_qua_sc));
        addTicQuaAddDdsh.setVisibility(View.VISIBLE);
    }


    /**
     * 同意/不同意《增票资格认证书》
     */
    private void toggleAgreement() {
        // The mark's background follows the new value: an orange circle when agreed, a
        // yellow-white circle when not.
        certificateAgreed = !certificateAgreed;
        if (certificateAgreed) {
            addTicQuaQrIv.setBackgroundResource(R.drawable.shape_circle_orange);
        } else {
            addTicQuaQrIv.setBackgroundResource(R.drawable.shape_circle_yellow_white);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout from getLayoutId must
        // already be in the window. If it is not, the required-view lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_addition_tic_qua;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
