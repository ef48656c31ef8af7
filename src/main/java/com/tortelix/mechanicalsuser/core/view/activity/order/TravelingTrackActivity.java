/*
 * Shows one travel route: its amounts, mileage, project, addresses, times and map track, plus
 * controls to accept the abnormal pricing or open exception applications when the route is
 * flagged. initData takes routeId from the intent and asks OrderViewModel to load the route. The
 * getRoute observer fills the views, picks which abnormal-case views to show and draws the track
 * through TrackRouteMap, as one segment or as two handover segments. The newest TrackRouteMap is
 * kept in traceDrawer so the map follows this activity's pause, resume and destroy.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.baidutrace.TrackRouteMap;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.RouteInfo;
import com.tortelix.mechanicalsuser.core.vm.OrderViewModel;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TravelingTrackActivity extends AbsLifecycleActivity<OrderViewModel> {

    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error_view)
    View errorView;
    @BindView(R.id.tracing_mapView)
    TextureMapView tracingMapView;
    @BindView(R.id.route_rl)
    RelativeLayout routeRl;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.km)
    TextView km;
    @BindView(R.id.pre_km)
    TextView preKm;
    @BindView(R.id.pre_amount)
    TextView preAmount;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.exception_hint)
    TextView exceptionHint;
    @BindView(R.id.exception_ll)
    LinearLayout exceptionLl;
    @BindView(R.id.left_no_record)
    TextView leftNoRecord;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_address_tv)
    TextView startAddressTv;
    @BindView(R.id.order_detail_left_ll)
    LinearLayout orderDetailLeftLl;
    @BindView(R.id.car_img_iv)
    ImageView carImgIv;
    @BindView(R.id.line_dote1_iv)
    TextView lineDote1Iv;
    @BindView(R.id.trace_exception_tv)
    TextView traceExceptionTv;
    @BindView(R.id.right_no_record)
    TextView rightNoRecord;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_address_tv)
    TextView endAddressTv;
    @BindView(R.id.order_detail_right_ll)
    LinearLayout orderDetailRightLl;
    @BindView(R.id.order_detail_title_ll)
    LinearLayout orderDetailTitleLl;
    @BindView(R.id.confir_normal)
    TextView confirNormal;
    @BindView(R.id.apply_exception)
    TextView applyException;
    @BindView(R.id.action_ll)
    LinearLayout actionLl;
    /**
     * Identifies the route for loading, for reporting from the confirm dialog and for the
     * exception record screen.
     */
    private String routeId;
    private String orderNumber;
    private String machineNo;
    private String plateNumber;
    private String operatorName;
    private String remarkText;
    private String reasonText;
    @Override
    public int getLayoutId() {
        return R.layout.activity_traveling_track;
    }

    /**
     * Replaced with the data block of each loaded route.
     */
    private RouteInfo.DataBean routeInfo;
    /**
     * Replaced on every draw; only the latest instance receives pause, resume and release.
     */
    private TrackRouteMap traceDrawer;
    /**
     * thirdId comes from the loaded route and is passed to TrackRouteMap for a single-segment
     * draw; confirmMessage is the dialog text picked by the abnormal case and stays null until a
     * case that sets it is loaded.
     */
    private String thirdId, handoverThirdId,confirmMessage;
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText(getResources().getString(R.string.traveling_track));
        routeId = getIntent().getStringExtra("routeId");
        // Runs here and again on each onRefresh2.
        requestRouteInfo();
    }

    private void requestRouteInfo(){
        viewModel.loadRoute(AppState.getToken(),routeId);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getCancelResult().observe(this, new Observer() {
            @Override
            public void onChanged(@android.support.annotation.Nullable Object requestResultBean) {
                onConfirmSuccess((RequestResultBean) requestResultBean);
            }

            // The bean is not read, so any posted value, null included, is treated as success; the
            // EventBus post happens before finish, so subscribers still hear of it as this screen
            // closes.
            public void onConfirmSuccess(@Nullable RequestResultBean bean){
                ToastUtils.showShortToast("确认成功");
                Message2 mess = new Message2(124);
                EventBus.getDefault().post(mess);
                finish();
            }
        });
        viewModel.getRoute().observe(this, new Observer() {
            @Override
            public void onChanged(@android.support.annotation.Nullable Object bean) {
                onRouteInfoLoaded((RouteInfo) bean);
            }

            public void onRouteInfoLoaded(@Nullable RouteInfo info){
                // A null response or data block leaves the screen as it was, with no map drawn on
                // the first load.
                if(info == null || info.getData() == null){
                    return;
                }
                routeInfo = info.getData();
                // abnormalType picks the layout: 0 hides all abnormal views; 1 hides the start
                // time and address and shows the left no-record view; 2 does the same on the end
                // side; 3 shows the error hint and the machine card number. Any other value leaves
                // visibility as the layout sets it.
                if(routeInfo.getAbnormalType() == 0) {
                    actionLl.setVisibility(View.GONE);
                    exceptionLl.setVisibility(View.GONE);
                    traceExceptionTv.setVisibility(View.GONE);
                }else if(routeInfo.getAbnormalType() == 1){//无上班定位信息
                    confirmMessage = "同意本次异常按预计距离计价吗？";
                    actionLl.setVisibility(View.VISIBLE);
                    exceptionLl.setVisibility(View.VISIBLE);
                    leftNoRecord.setVisibility(View.VISIBLE);
                    startTimeTv.setVisibility(View.GONE);
                    startAddressTv.setVisibility(View.GONE);
                }else if(routeInfo.getAbnormalType() == 2){
                    confirmMessage = "同意本次异常按预计距离计价吗？";
                    actionLl.setVisibility(View.VISIBLE);
                    exceptionLl.setVisibility(View.VISIBLE);
                    rightNoRecord.setVisibility(View.VISIBLE);
                    endAddressTv.setVisibility(View.GONE);
                    endTimeTv.setVisibility(View.GONE);
                }else if(routeInfo.getAbnormalType() == 3){
                    actionLl.setVisibility(View.VISIBLE);
                    exceptionLl.setVisibility(View.VISIBLE);
                    TextViewUtil.setText(errorHint,"公里数异常，超出预计公里数25%，请联系机主核实原因");
                    TextViewUtil.setVisible(errorHint,true);
                    exceptionHint.setText(routeInfo.getMachineCardNo() + "公里数异常");
                    // The message is chosen only when both mileages are present: with actual 30
                    // and estimate 20, 30 > 20 picks the actual-distance text, while 20 and 20, or
                    // 15 and 20, pick the estimate text. If either is empty, confirmMessage keeps
                    // its earlier value.
                    if(!TextUtils.isEmpty(routeInfo.getFactMileage()) && !TextUtils.isEmpty(routeInfo.getEstimateMiles())){
                        Double fact = Double.valueOf(routeInfo.getFactMileage());
                        Double est = Double.valueOf(routeInfo.getEstimateMiles());
                        if(fact > est){
                            confirmMessage = "同意本次异常按实际距离计价吗？";
                        }else{
                            confirmMessage = "同意本次异常按预计距离计价吗？";
                        }
                    }
                }
                // Runs after the cases above, so abnormalStatus 0 or 1 hides the action row even
                // where a case set it VISIBLE.
                if(routeInfo.getAbnormalStatus() == 0 || routeInfo.getAbnormalStatus() == 1){
                    actionLl.setVisibility(View.GONE);
                }
                // Server values are joined into the labels as strings, with no formatting or
                // rounding.
                amount.setText("付款金额：" + routeInfo.getAmount() + "元");
                preAmount.setText("预计金额：" + routeInfo.getEstimatePrice() + "元");
                km.setText("轨迹里程：" + routeInfo.getFactMileage() + "公里");
                preKm.setText("预计里程：" + routeInfo.getEstimateMiles() + "公里");
                projectName.setText(routeInfo.getProjectName());
                startAddressTv.setText(routeInfo.getProjectAddress());
                endAddressTv.setText(routeInfo.getSiteAddress());
                String startTime = routeInfo.getStartTime();
                String endTime = routeInfo.getEndTime();
                // Kept in the field and also used below for the single-segment draw.
                thirdId = routeInfo.getThirdId();
                startTimeTv.setText(startTime);
                endTimeTv.setText(endTime);
                // a handed-over route is drawn from its two segments
                if(info.getData().getHandoverFlag()==1){
                    Log.e("track_dev","需要拼接");
                    List<RouteInfo.DataBean.HandOverFlag> list = info.getData().getHandoverList();
                    Log.e("track_dev","需要拼接list "+(list != null ? list.size() : 0));
                    // Exactly two entries are needed; a null list or any other count leaves the
                    // map undrawn and does not show the error view.
                    if(list != null && list.size() == 2){
                        drawHandoverTrack(list.get(0).getThirdId(),list.get(1).getThirdId(), list.get(0).getStartTime(),list.get(0).getEndTime(),list.get(1).getStartTime(),list.get(1).getEndTime());
                    }
                }else{
                    // Goes through drawTrack rather than drawTrackSegment so that missing times
                    // switch to the error view.
                    drawTrack(startTime,endTime, thirdId);
                }
            }
        });
    }



    @Override
    protected boolean useStatusBar() {
        return true;
    }

    @Override
    protected void onRefresh2() {
        super.onRefresh2();
        // The reload redraws the views and the map through the getRoute observer.
        requestRouteInfo();
    }

    private void drawTrack(String startTime, String endTime, String thirdId){
        // Either time missing hides the map and shows errorView, unlike drawHandoverTrack, which
        // returns without changing the views.
        if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            tracingMapView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            return;
        }
        // The callback, if run, draws the same segment again with no callback of its own, so it
        // cannot chain further redraws.
        drawTrackSegment(startTime,endTime, thirdId,new SingleCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                drawTrackSegment(startTime, endTime, thirdId,null);
            }
        });
    }
    private void drawHandoverTrack(String thirdId,String thirdId1, String startTime, String endTime,String startTime1, String endTime1){
        // Both segments need both times; if any of the four is empty, nothing is drawn and no
        // error view is shown.
        if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            return;
        }
        if(TextUtils.isEmpty(startTime1) || TextUtils.isEmpty(endTime1)){
            return;
        }

        // Times are turned into milliseconds through DateUtils before they go to TrackRouteMap.
        long startTimeTime = DateUtils.parseDateTimeMillis(
                startTime);
        long endTimeTime = DateUtils.parseDateTimeMillis(
                endTime);

        long startTimeTime1 = DateUtils.parseDateTimeMillis(
                startTime1);
        long endTimeTime1 = DateUtils.parseDateTimeMillis(
                endTime1);

        // The two ids come first, then the first segment's start and end, then the second
        // segment's.
        traceDrawer = new TrackRouteMap(this, thirdId,thirdId1, startTimeTime, endTimeTime,startTimeTime1,endTimeTime1);
        traceDrawer.attachMapView(tracingMapView);
        traceDrawer.setLineColor(ContextCompat.getColor(this, R.color.color_FF9606_100));
    }
    private void drawTrackSegment(String startTime, String endTime, String thirdId, @Nullable SingleCallback<Integer> callback){
        // Past this check both times are present, so the zero defaults below are always
        // overwritten.
        if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            return;
        }

        long startTimeTime = 0, endTimeTime = 0;
        if (!TextUtils.isEmpty(startTime)) {
            startTimeTime = DateUtils.parseDateTimeMillis(
                    startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            endTimeTime = DateUtils.parseDateTimeMillis(
                    endTime);
        }
        // Each call builds a new drawer bound to the same map view and stores it in traceDrawer;
        // the line colour is set after attaching.
        traceDrawer = new TrackRouteMap(this, thirdId, startTimeTime, endTimeTime);
        traceDrawer.attachMapView(tracingMapView);
        traceDrawer.setLineColor(ContextCompat.getColor(this, R.color.color_FF9606_100));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // traceDrawer is still null when no track was drawn, for example when the times were
        // missing or no route arrived.
        if(traceDrawer != null){
            traceDrawer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(traceDrawer != null){
            traceDrawer.pauseMap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(traceDrawer != null){
            traceDrawer.resumeMap();
        }
    }

    private void showConfirmDialog() {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        // Uses whatever confirmMessage holds at click time, which is null if no loaded case set
        // it.
        dialog.setTitleAndMessage("确认同意", confirmMessage,true);
        dialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                showLoading();
                viewModel.reportState(AppState.getToken(),routeId);
            }

            // Cancel takes no action in this class.
            @Override
            public void onCancelClick() {

            }
        });
    }

    @OnClick({R.id.confir_normal, R.id.apply_exception})
    public void onViewClicked(View view) {
        // Only the two ids bound by @OnClick reach here; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.apply_exception://异常申请记录列表
            // The record screen receives only routeId.
            Intent intent = new Intent(context, ApplyExceptionRecordActivity.class);
            intent.putExtra("routeId", routeId);
            context.startActivity(intent);
            break;
            case R.id.confir_normal:
            showConfirmDialog();
            break;
        }
    }
}
