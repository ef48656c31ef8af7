/*
 * Runs one form for adding, viewing and editing a project, with the mode taken from the "type"
 * intent extra: 100 adds, 102 shows details and 103 edits. The detail and edit modes read a
 * serialized project from the intent and copy it into the fields, and detail mode can switch
 * itself into editing from the title's right button. Start and end dates come from a picker and
 * are cross-checked against each other. The location arrives through event 1044, and a licence
 * image is uploaded before its object key is kept. Saving validates the fields into a parameter
 * map that goes through the view model, and the two result streams post event 103 or 104 before
 * closing the screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.activity.scan.MyQRCodeActivity;
import com.tortelix.mechanicalsuser.core.vm.ProjectUploadViewModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.FileUploadUtils;
import com.tortelix.mechanicalsuser.util.PickerUtils;
import com.tortelix.mechanicalsuser.util.StringUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 新建、编辑、项目详情
 */
public class ProjectDetailActivity extends AbsLifecycleActivity<ProjectUploadViewModel> {

    /**
     * These mode values are compared against projectType. setupByType and the title listener
     * compare against the literals 100, 102 and 103 instead of these names.
     */
    public static final int TYPE_ADD = 100;
    public static final int ACTION_UPDATE = 101;
    public static final int TYPE_DETAIL = 102;
    public static final int TYPE_EDIT = 103;
    @BindView(R.id.add_project_name)
    EditText addProjectName;
    @BindView(R.id.add_project_charger)
    EditText addProjectCharger;
    @BindView(R.id.add_project_charger_phone)
    EditText addProjectChargerPhone;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.location_enter_icon)
    ImageView locationEnterIcon;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.project_authentication_image)
    ImageView projectAuthenticationImage;
    @BindView(R.id.project_start_linear)
    RelativeLayout projectStartLinear;
    @BindView(R.id.project_end_linear)
    RelativeLayout projectEndLinear;
    @BindView(R.id.project_location_linear)
    RelativeLayout projectLocationLinear;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.end_enter_icon)
    ImageView endEnterIcon;
    @BindView(R.id.start_enter_icon)
    ImageView startEnterIcon;
    @BindView(R.id.project_qcode)
    ImageView qCodeImage;
    /**
     * Holds the current mode. It is 100 (add) when the intent has no extras or no "type" value.
     */
    private int projectType;
    /**
     * Passed to the result screen after an upload succeeds. It is 0 when the extra is absent.
     */
    private int typeBack;
    /**
     * The chosen or loaded date strings are kept next to the text views so setDateValue can
     * compare start against end. Each stays null until it is set.
     */
    private String startDateValue;
    private String endDateValue;
    String cityCode;
    /**
     * Holds the object key returned by the image upload. It is sent as landLicenseImg only when
     * non-empty.
     */
    private String licenseImageUrl;
    /**
     * Set only by event 1044. Both save paths read its address or coordinates.
     */
    PoiInfo location;
    /**
     * Controls whether the fields accept input in detail and edit modes, and saveProject branches
     * on it. It starts false.
     */
    private boolean editable;
    /**
     * Holds the JSON of the loaded project's barcode for the QR screen. It stays null in add mode
     * or when the project has no barcode.
     */
    private String barcodeContent;
    /**
     * Text form of the loaded project's id. It is null until fillForm runs.
     */
    private String projectId;
    NewProjectListInfo.DataBean.QueryResultBean project;

    @OnClick({R.id.project_start_linear, R.id.project_end_linear, R.id.project_location_linear, R.id.project_authentication_image, R.id.project_qcode})
    public void onClick(View view) {
        // 防抖动点击处理
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.project_authentication_image:
                // The image can be replaced in add mode, or in the other modes once editing is on.
                if (editable || projectType == TYPE_ADD) {
                    openImageChooser();
                }
                break;
            case R.id.project_start_linear:
                showDatePicker(R.id.project_start_linear);
                break;
            case R.id.project_end_linear:
                showDatePicker(R.id.project_end_linear);
                break;
            case R.id.project_location_linear:
                // The picked place is applied only when event 1044 reaches handleEvent.
                startActivity2(LocationActivity.class);
                break;
            case R.id.project_qcode:
                // The QR screen receives the name and address as currently typed, not as loaded.
                // It also gets barcodeContent and projectId, which are null in add mode.
                Intent intent = new Intent(this, MyQRCodeActivity.class);
                intent.putExtra("type", 1);
                Bundle bundle = new Bundle();
                bundle.putString("projectName",addProjectName.getText().toString().trim());
                bundle.putString("projectAddress",locationName.getText().toString().trim());
                bundle.putString("barcode",barcodeContent);
                bundle.putString("title", "项目二维码");
                bundle.putString("projectId",projectId);
                intent.putExtra("data",bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void openImageChooser() {
        ViewHelper.showPhotoPicker(this);
    }

    /**
     * 显示日期选择器（支持开始时间和结束时间选择）
     *
     * @param viewId 触发选择器的View ID
     */
    @SuppressLint("WrongConstant")
    private void showDatePicker(int viewId) {
        // 开工时间的最早可选日期（月份 12 顺延到次年一月）
        Calendar minCalendar = Calendar.getInstance();
        // For the end picker the minimum stays at the current moment, so the lower bound passed is
        // now.
        if (viewId == R.id.project_start_linear) {
            minCalendar.set(1969, 12, 1);
        }

        // 最大时间（当前日期往后 30 年）
        Calendar maxCalendar = Calendar.getInstance();
        // The upper bound is 30 years after today on the same month and day. Opened in year Y, for
        // example, the picker allows dates up to year Y+30.
        maxCalendar.set(maxCalendar.get(Calendar.YEAR) + 30, maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH));
        // 使用工具类显示选择器
        PickerUtils.getInstance().showDatePicker(
                this,
                minCalendar,
                maxCalendar,
                new PickerUtils.OnDateSelectListener() {
                    @Override
                    public void onSelect(String dateTime, View v) {
                        // viewId is captured by the listener, so each picked string goes to the
                        // row that opened the picker.
                        setDateValue(viewId, dateTime);
                    }
                }
        );
    }

    private void setDateValue(int viewId, String dateTime) {
        // Dates are compared as strings, which matches calendar order only when both values share
        // one fixed-width, zero-padded format. Equal start and end values pass. A rejected pick
        // leaves both the text and the stored value unchanged.
        if (viewId == R.id.project_end_linear) {
            // 校验结束时间不能早于开始时间
            if (startDateValue != null && startDateValue.compareTo(dateTime) > 0) {
                ToastUtils.showShortToast("竣工时间不得早于开始时间");
                return;
            }
            endDateValue = dateTime;
            TextViewUtil.setText(endTime, dateTime);
        } else if (viewId == R.id.project_start_linear) {
            // 校验开始时间不能晚于结束时间
            if (endDateValue != null && endDateValue.compareTo(dateTime) < 0) {
                ToastUtils.showShortToast("开工时间不得晚于竣工时间");
                return;
            }
            startDateValue = dateTime;
            TextViewUtil.setText(startTime, dateTime);
        }
    }

    private void setLicenseImage(Bitmap bitmap, String objectKey) {
        // An empty key means the upload returned no object key. In that case the previous image
        // and key are kept and loading has already been dismissed.
        if (TextUtils.isEmpty(objectKey)) {
            ToastUtils.showShortToast("图片上传失败，请重新上传");
            return;
        }
        licenseImageUrl = objectKey;
        projectAuthenticationImage.setBackground(null);
        projectAuthenticationImage.setImageBitmap(bitmap);
    }

    @Override
    public void onImageSelected(Bitmap bitmap, File file) {
        showLoading();
        // Views may only be touched on the main thread, so the callback's work is posted through
        // runOnUiThread.
        FileUploadUtils.upload(file, new FileUploadUtils.UploadCallback() {
            @Override
            public void onUploaded(String objectKey) {
                runOnUiThread(() -> {
                    dismissLoading();
                    setLicenseImage(bitmap, objectKey);
                });
            }
        });
    }

    @Override
    public void handleEvent(Message2 message) {
        super.handleEvent(message);
        // Event 1044 carries the picked PoiInfo under "area" and the district code under
        // "cityCode". Both are kept for the save paths.
        if (message.getCode() == 1044) {
            location = message.getBundle().getParcelable("area");
            locationName.setText(location.getAddress());
            cityCode = message.getBundle().getString("cityCode");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        stateView.showContent();
        // With no extras, the screen falls back to add mode and typeBack keeps its default of 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            projectType = getIntent().getExtras().getInt("type", 100);
            typeBack = getIntent().getExtras().getInt("typeBack", 0);
        } else {
            projectType = 100;
        }
        super.initData(savedInstanceState);
        if (projectType == TYPE_ADD) {
            setTitleText("添加项目");
        } else if (projectType == TYPE_DETAIL) {
            setTitleText("项目详情");
        } else if (projectType == TYPE_EDIT) {
            setTitleText("编辑项目");
        }
        // The name input filter is applied to the charger field in every mode.
        EditTextUtils.applyNameFilter(addProjectCharger);
        setupByType();
    }

    /**
     * Sets the title button, field state and form contents for the current mode. onRefresh2 calls
     * it again, so it must tolerate repeated calls.
     */
    public void setupByType() {
        if (projectType == 100) {
            initAddMode();
        } else if (projectType == 102) {
            if (AppState.USER_ROLE_OWNER == AppState.USER_ROLE_MANAGER) {
                setRightTitle("编辑");
            }
            // On first entry editable is still false, so the fields are disabled here before
            // fillForm writes into them.
            setEditableState();
            TextViewUtil.setVisible(qCodeImage, true);
            // If this extra is missing, fillForm closes the screen.
            project = (NewProjectListInfo.DataBean.QueryResultBean) getIntent().getSerializableExtra("project_infor");
            fillForm();
        } else if (projectType == 103) {
            setRightTitle("完成");
            editable = true;
            setEditableState();
            TextViewUtil.setVisible(qCodeImage, false);
            project = (NewProjectListInfo.DataBean.QueryResultBean) getIntent().getSerializableExtra("project_infor");
            fillForm();
        }
        // The right-title listener is installed whatever the mode, and it decides what to do from
        // projectType only when tapped.
        setTitleRightAction();
        setRightTitleColor(getColorValue(R.color.color_108EE9_100));
    }

    private void setTitleRightAction() {
        // In detail mode the first tap turns on editing: it retitles the screen, hides the QR
        // image, enables the fields and relabels the button 完成. The next tap saves.
        setTitleRightListener(view -> {
            if (projectType == 100) {
                saveProject(TYPE_ADD);
            } else if (projectType == 102) {
                if (!editable) {
                    editable = true;
                    setTitleText("编辑项目");
                    TextViewUtil.setVisible(qCodeImage, false);
                    setEditableState();
                    setRightTitle("完成");
                } else {
                    saveProject(ACTION_UPDATE);
                }
            } else if (projectType == 103) {
                // editable is set right before the save, so saveProject always takes its editable
                // branch from edit mode.
                editable = true;
                saveProject(ACTION_UPDATE);
            }

        });
    }

    private void initAddMode() {
        setRightTitle("完成");
        // Add mode enables only the three text fields. The date and location rows keep the
        // clickability set in the layout.
        addProjectName.setEnabled(true);
        addProjectCharger.setEnabled(true);
        addProjectChargerPhone.setEnabled(true);
        setRightTitleColor(getColorValue(R.color.color_108EE9_100));
    }

    private void setEditableState() {
        addProjectName.setEnabled(editable);
        addProjectCharger.setEnabled(editable);
        addProjectChargerPhone.setEnabled(editable);
        // Regardless of editable, the location row is made unclickable and its arrow is hidden
        // whenever this runs.
        projectLocationLinear.setClickable(false);
        projectStartLinear.setClickable(editable);
        projectEndLinear.setClickable(editable);

        endEnterIcon.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        startEnterIcon.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        locationEnterIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * The branch depends only on editable. A true value runs createProject through submitProject,
     * and false runs updateProject through uploadProject. In add mode editable is never set, so it
     * stays false and add mode goes to updateProject.
     */
    private void saveProject(int action) {
        if (editable) {
            createProject();
        } else {
            updateProject();
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast, so the request is sent only
     * when every check passes. The name must be 2 to 50 trimmed characters and the leader 2 to 16;
     * a 17-character leader name, for example, is rejected.
     */
    private void createProject() {
        HashMap<String, Object> params = new HashMap<>();
        if (isEmpty(addProjectName.getText().toString().trim())) {
            ToastUtils.showShortToast("项目名称不能为空！");
            return;
        }
        if (EditTextUtils.getTrimmedText(addProjectName).length() >= 2 && EditTextUtils.getTrimmedText(addProjectName).length() <= 50) {
            params.put("projectName", EditTextUtils.getTrimmedText(addProjectName));
        } else {
            ToastUtils.showShortToast("项目名称为2-50个字符");
            return;
        }
        if (isEmpty(EditTextUtils.getTrimmedText(addProjectCharger))) {
            ToastUtils.showShortToast("负责人姓名不能为空！");
            return;
        }
        if (EditTextUtils.getTrimmedText(addProjectCharger).length() >= 2 && EditTextUtils.getTrimmedText(addProjectCharger).length() <= 16) {
            params.put("projectLeader", EditTextUtils.getTrimmedText(addProjectCharger));
        } else {
            ToastUtils.showShortToast("负责人姓名为2-50个字符");
            return;
        }
        if (isEmpty(EditTextUtils.getTrimmedText(addProjectChargerPhone))) {
            ToastUtils.showShortToast("负责人电话不能为空！");
            return;
        }
        if (!StringUtils.isValidPhone(EditTextUtils.getTrimmedText(addProjectChargerPhone))) {
            ToastUtils.showShortToast("请填写正确的负责人电话！");
            return;
        }
        params.put("leaderPhone", EditTextUtils.getTrimmedText(addProjectChargerPhone));
        // The address, district and coordinates are sent only when the shown address differs from
        // the loaded project's address. This comparison reads project, and the branch reads
        // location, so both must be set when it runs.
        if (!locationName.getText().toString().equals(project.getProjectAddress())) {
            params.put("districtCode", cityCode);
            params.put("projectAddress", location.getAddress());
            // Coordinates are turned into strings and then trimmed by ClickUtil.formatCoordinate.
            String lat = formatCoordinate(location.getLocation().latitude + "");
            params.put("longitude", formatCoordinate(location.getLocation().longitude + ""));
            params.put("latitude", lat);
        }
        // The dates are read back from the text views, not from startDateValue or endDateValue.
        if (isEmpty(startTime.getText().toString())) {
            ToastUtils.showShortToast("开工时间不能为空");
            return;
        }
        params.put("startDate", startTime.getText().toString());
        if (isEmpty(endTime.getText().toString())) {
            ToastUtils.showShortToast("竣工时间不能为空");
            return;
        }
        params.put("endDate", endTime.getText().toString());
        if (!TextUtils.isEmpty(licenseImageUrl)) {
            params.put("landLicenseImg", licenseImageUrl);
        }
        // The id is added only after fillForm has loaded a project.
        if (!TextUtils.isEmpty(projectId)) params.put("id", projectId);
        showLoading();
        viewModel.submitProject(AppState.getToken(), params);
    }

    private void putIfChanged(HashMap<String, Object> params, String key, String newValue, String originalValue) {
        if (newValue.equals(originalValue)) return;
        params.put(key, newValue);
    }

    /**
     * Runs the same name, leader and phone checks as createProject. Once the shown address is
     * non-empty, it always sends that address together with cityCode and the coordinates of
     * location, so a place must have arrived through event 1044.
     */
    private void updateProject() {
        HashMap<String, Object> params = new HashMap<>();
        if (isEmpty(addProjectName.getText().toString().trim())) {
            ToastUtils.showShortToast("项目名称不能为空！");
            return;
        }
        if (EditTextUtils.getTrimmedText(addProjectName).length() >= 2 && EditTextUtils.getTrimmedText(addProjectName).length() <= 50) {
            params.put("projectName", EditTextUtils.getTrimmedText(addProjectName));
        } else {
            ToastUtils.showShortToast("项目名称为2-50个字符");
            return;
        }
        if (isEmpty(EditTextUtils.getTrimmedText(addProjectCharger))) {
            ToastUtils.showShortToast("负责人姓名不能为空！");
            return;
        }
        if (EditTextUtils.getTrimmedText(addProjectCharger).length() >= 2 && EditTextUtils.getTrimmedText(addProjectCharger).length() <= 16) {
            params.put("projectLeader", EditTextUtils.getTrimmedText(addProjectCharger));
        } else {
            ToastUtils.showShortToast("负责人姓名为2-50个字符");
            return;
        }
        if (isEmpty(EditTextUtils.getTrimmedText(addProjectChargerPhone))) {
            ToastUtils.showShortToast("负责人电话不能为空！");
            return;
        }
        if (!StringUtils.isValidPhone(EditTextUtils.getTrimmedText(addProjectChargerPhone))) {
            ToastUtils.showShortToast("请填写正确的负责人电话！");
            return;
        }
        params.put("leaderPhone", EditTextUtils.getTrimmedText(addProjectChargerPhone));

        if (isEmpty(locationName.getText().toString().trim())) {
            ToastUtils.showShortToast("项目地址不能为空！");
            return;
        }
        params.put("districtCode", cityCode);
        params.put("projectAddress", locationName.getText().toString().trim());
        // Coordinates are converted from double to text and then passed through formatCoordinate.
        String lat = formatCoordinate(location.getLocation().latitude + "");
        params.put("longitude", formatCoordinate(location.getLocation().longitude + ""));
        params.put("latitude", lat);

        if (isEmpty(startTime.getText().toString())) {
            ToastUtils.showShortToast("开工时间不能为空");
            return;
        }
        params.put("startDate", startTime.getText().toString());
        if (isEmpty(endTime.getText().toString())) {
            ToastUtils.showShortToast("竣工时间不能为空");
            return;
        }
        params.put("endDate", endTime.getText().toString());
        if (!TextUtils.isEmpty(licenseImageUrl)) {
            params.put("landLicenseImg", licenseImageUrl);
        }
        showLoading();
        viewModel.uploadProject(AppState.getToken(), params);
    }


    private boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }


    /**
     * Copies the loaded project into the fields and into startDateValue and endDateValue, so later
     * date picks are checked against the loaded range.
     */
    private void fillForm() {
        if (project == null) {
            finish();
            return;
        }
        if (project.getBarcode() != null) {
            // The loaded project name is written into the barcode content before serialization, so
            // the QR screen's JSON carries that name.
            project.getBarcode().getContent().setProjectName(project.getProjectName());
            barcodeContent = (new Gson()).toJson(project.getBarcode());
        }
        projectId = project.getId() + "";
        addProjectName.setText(project.getProjectName());
        addProjectCharger.setText(project.getProjectLeader());
        addProjectChargerPhone.setText(project.getLeaderPhone());
        startTime.setText(project.getStartDate());
        startDateValue = project.getStartDate();
        locationName.setText(project.getProjectAddress());
        endTime.setText(project.getEndDate());
        endDateValue = project.getEndDate();
        // When there is no licence image URL, the placeholder background stays in place.
        if (!TextUtils.isEmpty(project.getLandLicenseImg())) {
            projectAuthenticationImage.setBackground(null);
            Glide.with(this).load(project.getLandLicenseImg()).into(projectAuthenticationImage);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // After an upload succeeds, event 103 is posted, the result screen opens with typeBack,
        // and this screen closes.
        viewModel.getUploadResult().observe(this, bean -> {
            Message2 message2 = new Message2(103);
            EventBus.getDefault().post(message2);
            FeedBackProjectResultActivity.startWithResult(context, "发布成功", typeBack);
            finish();
        });
        // After a submit succeeds, event 104 is posted, a success toast is shown and the screen
        // closes.
        viewModel.getSubmitResult().observe(this, bean -> {
            Message2 message2 = new Message2(104);
            EventBus.getDefault().post(message2);
            ToastUtils.showShortToast("修改成功");
            finish();
        });
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    protected void onRefresh2() {
        // In detail and edit modes, running setup again refills the fields from the intent's
        // project, which replaces any typed text.
        super.onRefresh2();
        setupByType();
    }

    /**
     * 格式化经纬度字符串
     */
    private String formatCoordinate(String coordinate) {
        // Formatting is handed to ClickUtil. Both save paths call this for latitude and longitude.
        return ClickUtil.formatCoordinate(coordinate);
    }
}
