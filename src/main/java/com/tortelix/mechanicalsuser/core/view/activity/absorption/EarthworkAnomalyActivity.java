/*
 * Reports a problem with a scanned site coupon. initData reads the scan result and machine card
 * number, shows the coupon details, ties a length counter to the feedback box and builds a photo
 * grid. The user picks a cause type from a dialog. Confirm trims the feedback text, uploads the
 * photos, and only then posts the request through siteClockIn. On success it opens
 * GateOpeningActivity, posts Message2(1093) on EventBus and finishes. The photos list is shared by
 * the grid adapter, the selector launch and the uploader. The add tile is kept at its end while
 * fewer than three pictures are present.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ScanSiteAdminBean;
import com.tortelix.mechanicalsuser.core.data.bean.SiteClockInBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.DialogUtils;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.pic.PicturePathBean;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.SelectPhotoAdapter;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.adapter.ImageAdapter;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.adapter.PhotoItem;
import com.tortelix.mechanicalsuser.util.pic.ui.PictureWatchActivity;
import com.tortelix.mechanicalsuser.util.pic.ui.SelectPhotoActivity;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EarthworkAnomalyActivity extends AbsLifecycleActivity<CommonModel> {
        public static int REQUEST_CODE=10011;
    @BindView(R.id.scan_result_title_tv)
    TextView scanResultTitleTv;
    @BindView(R.id.scan_result_card_type_tv)
    TextView scanResultCardTypeTv;
    @BindView(R.id.scan_result_coupon_num_tv)
    TextView scanResultCouponNumTv;
    @BindView(R.id.scan_result_specs_tv)
    TextView scanResultSpecsTv;
    @BindView(R.id.assignable_cause_type_tv)
    TextView assignableCauseTypeTv;
    @BindView(R.id.assignable_cause_type_ll)
    LinearLayout assignableCauseTypeLl;
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;
    @BindView(R.id.content_length)
    TextView contentLength;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.lv_photos)
    GridView lvPhotos;
    @BindView(R.id.gv_ll)
    LinearLayout gvLl;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    private ScanSiteAdminBean siteAdminBean;

    private ImageAdapter<PhotoItem> imageAdapter;

    /**
     * Starts at 1, the value for the first option, so a report sent without opening the dialog
     * uses that cause.
     */
    int causeType = 1;
    String feedbackText = "";

    private HashMap<String, Object> requestParams;
    /**
     * Set from the scanned coupon in showScanResult and stays 0 when the scan data is missing.
     */
    private long siteCouponId = 0;
    private String machineCardNo = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_earthwork_anomaly;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras are read before super.initData, so the scan fields are filled before the
        // title bar and the grid are set up.
        if (getIntent()!=null){
            siteAdminBean = (ScanSiteAdminBean) getIntent().getSerializableExtra("siteAdminData");
            machineCardNo = getIntent().getStringExtra("machineCardNo");
            showScanResult();
        }
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("");

        // Ties the count shown in contentLength to the text in feedbackEdit, with 200 as the
        // limit.
        EditTextUtils.bindCounter(feedbackEdit, contentLength, 200);

        initPhotoGrid();

    }

    /**
     * 显示扫码结果
     */
    private void showScanResult() {
        if (siteAdminBean!=null&&siteAdminBean.getData()!=null) {
            setTextView(scanResultCardTypeTv, siteAdminBean.getData().getSiteCoupon().getCouponType()==0?"":"");
            setTextView(scanResultCouponNumTv, siteAdminBean.getData().getSiteCoupon().getId() +"");
            // Kept for submitAnomaly, which sends it as siteCouponId.
            siteCouponId = siteAdminBean.getData().getSiteCoupon().getId();
            setTextView(scanResultSpecsTv, siteAdminBean.getData().getSiteCoupon().getCapacity() + "");
            setTextView(scanResultTitleTv, machineCardNo + "");
        }
    }


    @OnClick({R.id.assignable_cause_type_ll,
            R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.assignable_cause_type_ll:
                List<String> causeTypes = new ArrayList<>();
                causeTypes.add("卡卷类型不一致");
                causeTypes.add("车辆方量不一致");
                DialogUtils.showCommonSelectDialog(activity, causeTypes, "", new DialogUtils.OnCommonSelectListener() {
                    @Override
                    public void onSelected(int selectIndex) {
                        // Dialog index 0 maps to cause 1 and index 1 to cause 2; any other index
                        // leaves the previous choice.
                        if (selectIndex==0){
                            causeType=1;
                            assignableCauseTypeTv.setText("卡卷类型不一致");
                        }else if (selectIndex==1){
                            causeType=2;
                            assignableCauseTypeTv.setText("车辆方量不一致");
                        }
                    }
                });
                break;
            case R.id.sure_tv:
                submitFeedback();
                break;
        }
    }

    /**
     * 开始提交
     */
    private void submitFeedback() {
        // The parameter map is rebuilt on every submit, so values from an earlier attempt are not
        // carried over.
        feedbackText = EditTextUtils.getTrimmedText(feedbackEdit);
        requestParams = new HashMap<>();
        uploadImagesThenSubmit();
    }
    /**
     * 上传图片
     **/
    private void uploadImagesThenSubmit() {
        if (photos.size() > 0) {
            showLoading();
            viewModel.uploadPhotos(context, photos, paths -> {
                // A null result from the upload hides the loading view and stops, so no report is
                // posted without its images.
                if (paths == null) {
                    dismissLoading();
                    return;
                }
                // The uploaded paths are joined into one value under abnormalImg before the report
                // is posted.
                String image_paths = SearchHelper.joinList(paths);
                requestParams.put("abnormalImg", image_paths);
                submitAnomaly(false);
            });
        } else {
            submitAnomaly(false);
        }
    }

    /**
     * 异常上报
     */
    private void submitAnomaly(boolean flag) {
        // The cause and the coupon id are always sent; the feedback text is added only when it is
        // non-empty after trimming.
        requestParams.put("couponAbnormalType", causeType);
        requestParams.put("siteCouponId", siteCouponId);
        if (!TextUtils.isEmpty(feedbackText)){
            requestParams.put("abnormalCauses", feedbackText);
        }
        showLoading();

        viewModel.postRequest(viewModel.getApiService().siteClockIn(AppState.getToken(),requestParams),
                (SingleCallback<SiteClockInBean>) result -> {
                    // Runs only on a successful response: it opens the gate screen, notifies other
                    // screens with event 1093, then closes this one.
                    startActivity2(GateOpeningActivity.class);
                    EventBus.getDefault().post(new Message2(1093));
                    finish();
                });
    }
    /**
     * Pictures come first and the non-picture add tile sits last, e.g. [p1, p2, add]; with three
     * pictures the tile is dropped, giving [p1, p2, p3].
     */
    private List<PhotoItem> photos = new ArrayList<>();//图片的列表
    /**
     * 初始化图片网格
     */
    private void initPhotoGrid() {
        addAddPhotoButton();
        imageAdapter = new ImageAdapter<>(context, photos);
        imageAdapter.setOnClickCloseListener(position -> {
            ViewHelper.logTest("删除了那个图片", "" + position);
            photos.remove(position);
            refreshPhotoGrid();
        });
        lvPhotos.setAdapter(imageAdapter);
        lvPhotos.setOnItemClickListener((parent, view, position, id) -> {
            ViewHelper.logTest("点击了那个图片", "" + position);
            // Because pictures come before the tile, a picture's grid position equals its index
            // among the pictures, so position is passed as the current index.
            PhotoItem bean = photos.get(position);
            ArrayList<PicturePathBean> lists = new ArrayList<>();
            if (bean.isPicture()) {
                for (PhotoItem item : photos) {
                    if (item.isPicture()) {
                        lists.add(new PicturePathBean(item.getPath(), ""));
                    }
                }
                Intent intent = new Intent(getApplicationContext(), PictureWatchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("im_picture_data", lists);
                bundle.putInt("current_picture_index", position);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            } else {
                // From Android M onward, camera and storage permission is requested when missing;
                // the selector opens only once permission is held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasCameraAndStoragePermission(context)) {
                        PermissionUtils.requestPermissions(activity, PermissionUtils.CAMERA_STORAGE_GROUP,
                                PermissionUtils.requestCodes[0]);
                    } else {
                        openPhotoSelector();
                    }
                } else {
                    openPhotoSelector();
                }
            }
        });
    }

    /**
     * 打开图片选择器
     */
    public void openPhotoSelector() {
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        // "size" is the number of pictures already chosen: [p1, p2, add] sends 2 and [p1, p2, p3]
        // sends 3.
        if ((photos != null) & (photos.size() > 0)) {
            if (photos.get(photos.size() - 1).isPicture()) {
                intent.putExtra("size", photos.size());
            } else {
                intent.putExtra("size", photos.size() - 1);
            }
        }
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // A result is handled only when both codes are 1003 and data is present; anything else
            // is ignored.
            if (resultCode == 1003
                    && requestCode == 1003){
                ArrayList<SelectPhotoAdapter.SelectPhotoEntity> selectedPhotos = data.getParcelableArrayListExtra("selectPhotos");
                ViewHelper.logTest("selectedPhotos",selectedPhotos.toString());
                addImageFromChosenPhotosList(selectedPhotos);
            }
        }
    }

    /**
     * 添加图片到imageGrid里面
     *
     * @param selectedPhotos
     */
    private void addImageFromChosenPhotosList(ArrayList<SelectPhotoAdapter.SelectPhotoEntity> selectedPhotos) {
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            for (int i = 0; i < selectedPhotos.size(); i++) {
                SelectPhotoAdapter.SelectPhotoEntity bean = selectedPhotos.get(i);
                if (!TextUtils.isEmpty(bean.url)) {
                    addPhoto(bean.url);
                }
            }
            refreshPhotoGrid();
        }
    }

    private void trimPhotoList() {
        // Four entries can only occur right after an insert, so index 3 (the last entry) is
        // removed to keep at most three.
        if (photos.size() == 4) {
            photos.remove(3);
        }
    }

    /**
     * 添加上传按钮
     */
    private void addAddPhotoButton() {
        // Adds the tile only below three entries, so a full grid of three pictures has none.
        if (photos.size() < 3) {
            photos.add(new PhotoItem("", R.mipmap.icon_add_pic, false));
        }
    }

    /**
     * 添加上图片到网格里面
     *
     * @param url
     */
    private void addPhoto(String url) {
        // Inserts before the last entry (the add tile), e.g. [p1, add] becomes [p1, p2, add];
        // trimPhotoList then caps the list.
        int length = photos.size() == 0 ? 0 : photos.size() - 1;
        photos.add(length, new PhotoItem(url, 0, true));
        trimPhotoList();
    }

    /**
     * 刷新图片表格
     */
    private void refreshPhotoGrid() {
        if (photos.size() > 0) {
            // If the last entry is a picture, for example after a tile-less grid loses one, the
            // add tile is put back when there is room.
            if (photos.get(photos.size() - 1).isPicture()) {
                addAddPhotoButton();
            }
        }
        imageAdapter.notifyDataSetChanged();
        //设置高度的参数
        ViewHelper.fitGridViewHeight(lvPhotos, imageAdapter, 3);
        for (int i = 0; i < photos.size(); i++) {
            ViewHelper.logTest("selectedPhotos_bean", photos.get(i).toString());

        }
    }
}
