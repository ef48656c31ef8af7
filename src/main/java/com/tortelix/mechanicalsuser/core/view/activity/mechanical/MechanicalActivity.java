/*
 * Shows one machine's details and its drivers for the machine id and order id passed in the
 * launching intent. initData reads the extras and asks MechanicalViewModel to load the info, and
 * dataObserver fills the views and the driver list each time the view model's info emits. The
 * fireTv action button depends on the current role and on the owner order state, and onViewClicked
 * decides what to open by reading that button's current text. Events with code 1085 reload the
 * data and events with code 1092 close the screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.mechanical;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.MechanicalInfo;
import com.tortelix.mechanicalsuser.core.view.activity.mechanical.adapter.DriverListAdapter;
import com.tortelix.mechanicalsuser.core.view.activity.order.AskForLeaveActivity;
import com.tortelix.mechanicalsuser.core.vm.MechanicalViewModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.CallDriverDialog;
import com.lorvinix.event.Message2;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.List;

public class MechanicalActivity extends AbsLifecycleActivity<MechanicalViewModel> {

    @BindView(R.id.mechanical_car_number)
    TextView mechanicalCarNumber;
    @BindView(R.id.mechanical_car_type)
    TextView mechanicalCarType;
    @BindView(R.id.mechanical_size)
    TextView mechanicalSize;
    @BindView(R.id.mechanical_factory_time)
    TextView mechanicalFactoryTime;
    @BindView(R.id.mechanical_ponit)
    TextView mechanicalPonit;
    @BindView(R.id.mechanical_license_1)
    ImageView mechanicalLicense1;
    @BindView(R.id.mechanical_license_2)
    ImageView mechanicalLicense2;
    @BindView(R.id.mechanical_license_3)
    ImageView mechanicalLicense3;
    @BindView(R.id.mechanical_license_4)
    ImageView mechanicalLicense4;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.mechanical_owner_name)
    TextView mechanicalOwnerName;
    @BindView(R.id.mechanical_owner_number_iv)
    ImageView mechanicalOwnerNumberIv;
    @BindView(R.id.mechanical_owner_number_ll)
    LinearLayout mechanicalOwnerNumberLl;
    @BindView(R.id.fire_tv)
    TextView fireTv;

    private DriverListAdapter driverAdapter;
    private String ownerPhone;
    /**
     * Kept from the intent so the reload on event 1085 and both fireTv actions can reuse the same
     * ids.
     */
    private int machineId;
    private long orderId;
    private int orderStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mechanical_detail_layout;
    }


    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("车辆详情");
        // Without an intent nothing is loaded; missing extras default to 0 and the load still runs
        // with those zeros.
        if (getIntent() != null) {
            machineId = getIntent().getIntExtra("machineId",0);
            orderId = getIntent().getLongExtra("orderId",0L);
            orderStatus = getIntent().getIntExtra("orderStatue",0);
            loadMachine(machineId);
        }
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each emission refills the whole screen; a wrapper with null data leaves every view as it
        // was.
        viewModel.getMechanicalInfo().observe(this, dataBeanWrapper -> {
            if (dataBeanWrapper.getData() != null) {
                MechanicalInfo.DataBean dataBean = dataBeanWrapper.getData();
                // For an owner, states 0 and 2 show the 解雇 action, states 3 and 4 show 评价 unless
                // evaluation status is 1, and state 1 hides the button; any other state leaves the
                // button untouched. For a driver the button is always hidden.
                if (AppState.currentRole == AppState.ROLE_OWNER) {
                    if (dataBean.getOwnerOrderState() == 0 || dataBean.getOwnerOrderState() == 2) {
                        fireTv.setVisibility(View.VISIBLE);
                        fireTv.setText("解雇");
                    } else if (dataBean.getOwnerOrderState() == 3 || dataBean.getOwnerOrderState() == 4) {
                        if (dataBeanWrapper.getData().getEvaluationStatus() == 1) {
                            fireTv.setVisibility(View.GONE);
                        } else {
                            fireTv.setVisibility(View.VISIBLE);
                            fireTv.setText("评价");
                        }
                    }else if (dataBean.getOwnerOrderState() == 1) {
                        fireTv.setVisibility(View.GONE);
                    }
                } else if (AppState.currentRole == AppState.ROLE_DRIVER) {
                    fireTv.setVisibility(View.GONE);
                }

                // Stored for the phone row's click; an empty or null phone makes that click do
                // nothing.
                ownerPhone = dataBean.getOwnerPhone();

                // The "" + prefix turns each value into its string form before setText.
                mechanicalCarNumber.setText("" + dataBean.getMachineCardNo());
                mechanicalOwnerName.setText(dataBean.getOwnerUserName());
                mechanicalFactoryTime.setText("" + dataBean.getMachineProductTime());
                mechanicalSize.setText(dataBean.getMachineCapacity() + "方");
                mechanicalPonit.setText("" + dataBean.getScore());
                ViewHelper.loadUrlImage(mechanicalLicense1, dataBean.getMachineOperationCertificateFront());
                ViewHelper.loadUrlImage(mechanicalLicense2, dataBean.getMachineOperationCertificateBehind());
                ViewHelper.loadUrlImage(mechanicalLicense3, dataBean.getMachineDrivingLicenseFront());
                ViewHelper.loadUrlImage(mechanicalLicense4, dataBean.getMachineDrivingLicenseBehind());
                // A new DriverListAdapter is made on each emission, and a null list keeps the
                // previous adapter and height. With at least one driver, fitListViewHeight sizes
                // the ListView to its rows; with none, its height is set to 0 so the empty list
                // takes no space.
                if (dataBeanWrapper.getData().getDriverList() != null) {
                    List<MechanicalInfo.DataBean.DriverListBean> driverListBeans = dataBeanWrapper.getData().getDriverList();
                    driverAdapter = new DriverListAdapter(context, driverListBeans);
                    listView.requestLayout();
                    driverAdapter.notifyDataSetChanged();
                    listView.setAdapter(driverAdapter);
                    if (driverListBeans.size() > 0) {
                        ViewHelper.fitListViewHeight(listView);
                    } else {
                        setViewVisibility(listView, 0);
                    }
                }
            }
        });

    }

    /**
     * Sends the orderId field rather than a parameter, so orderId must already be read from the
     * intent, as initData does before its first call.
     */
    private void loadMachine(int machineId) {
        viewModel.loadMechanicalInfo(AppState.getToken(), machineId,orderId);
    }

    int defaultCode = 100;

    @OnClick({R.id.mechanical_owner_number_ll, R.id.fire_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mechanical_owner_number_ll:
                // The phone dialog is built only when the last load returned a non-empty owner
                // phone.
                if (!TextUtils.isEmpty(ownerPhone)) {
                    CallDriverDialog callDriverDialog = new CallDriverDialog(context);
                    callDriverDialog.setNumber(ownerPhone);
                }
                break;
            case R.id.fire_tv:
                // The action is chosen from the text that dataObserver put on the button: 解雇 opens
                // AskForLeaveActivity with type 2 and both ids, and 评价 opens the evaluation screen
                // with both ids as strings and 2.
                if (TextUtils.equals(fireTv.getText().toString(),"解雇")) {
                    Intent intent = new Intent(context, AskForLeaveActivity.class);
                    intent.putExtra("type",2);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("machineId",machineId);
                    context.startActivity(intent);
                } else if (TextUtils.equals(fireTv.getText().toString(),"评价")){
                    ActivityNavigator.openEvaluate(context,""+machineId,""+orderId,2);
                }

                break;
        }
    }

    /**
     * Only sets the view's height through ViewHelper; its visibility is not changed.
     */
    private void setViewVisibility(View view, int height) {
        ViewHelper.setViewHeight(view, height);
    }

    @Override
    public void handleEvent(Message2 event) {
        // Null events are ignored, and codes other than 1085 and 1092 have no effect here.
        if (event == null) return;
       if (event.getCode() == 1085){
            loadMachine(machineId);
        }else if (event.getCode() == 1092){
            finish();
        }
    }
}
