/*
 * Shows a form for creating or editing a shop: service, name, address, contact, phone,
 * description, up to nine shop photos and a licence image. When an "id" extra is given, the shop's
 * details are loaded through MarketViewModel and the form starts locked until the title's edit
 * button unlocks it; otherwise the form starts editable. Submitting checks the inputs into the
 * shared params map, reuses remote photo URLs and compresses and uploads local ones. Once every
 * picture has a URL, uploadFinishedTask joins them and calls add or update. LiveData observers
 * fill the form and set the licence URL, and after a save they post event 1090 and close the page.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.AddShopInfoBean;
import com.tortelix.mechanicalsuser.core.data.bean.FileResponseBean;
import com.tortelix.mechanicalsuser.core.data.bean.ShopInfoDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.UpdateShopeInfoBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.view.activity.project.LocationActivity;
import com.tortelix.mechanicalsuser.core.vm.MarketViewModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.FileUploadUtils;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.tortelix.mechanicalsuser.util.KeyboardUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.pic.PicturePathBean;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.SelectPhotoAdapter;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.adapter.ImageAdapter;
import com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.adapter.PhotoItem;
import com.tortelix.mechanicalsuser.util.pic.ui.PictureWatchActivity;
import com.tortelix.mechanicalsuser.util.pic.ui.SelectPhotoActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.PermissionUtils;
import com.lorvinix.util.PictureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 店铺信息页 marketplace
 */
public class ShopInformationActivity extends AbsLifecycleActivity<MarketViewModel> {


    @BindView(R.id.applycertification_stor_tv)
    TextView applycertificationStorTv;
    @BindView(R.id.licence_iv)
    ImageView licenceIv;
    @BindView(R.id.lv_photos)
    GridView lvPhotos;
    @BindView(R.id.shop_link_et)
    EditText shopLinkEt;
    @BindView(R.id.shop_name_et)
    EditText shopNameEt;
    @BindView(R.id.shop_phone_et)
    EditText shopPhoneEt;
    @BindView(R.id.text_length)
    TextView textLength;
    @BindView(R.id.desc_et)
    EditText descEt;
    @BindView(R.id.desc_rl)
    RelativeLayout descRl;
    @BindView(R.id.shop_address_et)
    TextView shopAddressTv;
    @BindView(R.id.shop_service_et)
    EditText shopServiceEt;
    @BindView(R.id.dpfw_tv)
    TextView dpfwTv;
    @BindView(R.id.dpmc_tv)
    TextView dpmcTv;
    @BindView(R.id.dpzz_tv)
    TextView dpzzTv;
    @BindView(R.id.dplxr_tv)
    TextView dplxrTv;
    @BindView(R.id.dplxdh_tv)
    TextView dplxdhTv;
    @BindView(R.id.dpdz_tv)
    TextView dpdzTv;
    @BindView(R.id.dpzp_tv)
    TextView dpzpTv;
    @BindView(R.id.dp_tv)
    TextView dpTv;
    private ImageAdapter<PhotoItem> photoAdapter;

    /**
     * Never changed in this class; it is sent under both the confirmStatus and confirm_status
     * keys.
     */
    int confirmStatus = 1;
    PoiInfo poiInfo;
    String cityCode;
    int shopAreaId;
    /**
     * Starts non-empty, so the licence check in validateForm fails only if a detail response sets
     * it to an empty string.
     */
    String licenceImgUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1547004465&di=d37d32c69b61ba2524c678998c8b38e5&imgtype=jpg&er=1&src=http%3A%2F%2Fimg4q.duitang.com%2Fuploads%2Fitem%2F201504%2F06%2F20150406H5956_VRiCL.thumb.700_0.jpeg";

    /**
     * -1 means no value. shopId -1 is create mode with nothing to load, and shopKeeperId stays -1
     * until a detail response arrives, which makes uploadFinishedTask call addShop instead of
     * updateShop.
     */
    int shopId = -1,shopKeeperId=-1;
    /**
     * Backing list of the photo grid: picture items come first, then at most one non-picture add
     * tile at the end, which is dropped once nine pictures are held.
     */
    private List<PhotoItem> photoItems = new ArrayList<>();

    /**
     * Request body filled by validateForm and then extended by uploadFinishedTask and updateShop
     * before it is sent; each submit starts a new map.
     */
    private HashMap<String, Object> params;
    private List<String> smallImgUrls;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initStatusBar();
        initTitle();
        initPhotoGrid();
        // Read after initPhotoGrid so that the grid exists, and before loadShopDetail, which
        // returns early on -1.
        shopId = getIntent().getIntExtra("id", -1);
        if (shopId != -1) {
            setRightTitle("编辑");
            setRightTitleColor(ContextCompat.getColor(context,R.color.color_007AFF));
            // Only shops opened by id get this button; it hides itself and unlocks the form that a
            // detail response locked.
            setTitleRightListener(view -> {
                if (ClickUtil.isFastDoubleClick()) return;
                setRightTitle("");
                setEditEnabled(true);
            });
        }
        // Must run before any setEditEnabled call, because that method walks inputFields, which is
        // only assigned here.
        initInputs();
        loadShopDetail();
    }

    private void initTitle() {
        ViewHelper.setupTitleBar(this, titleLayout, "店铺信息", true);
    }

    private void initInputs(){
        EditTextUtils.applyNameFilter(shopServiceEt);
        EditTextUtils.applyFilterWithLength(shopNameEt,10);
        EditTextUtils.applyNameFilter(shopLinkEt);
        EditTextUtils.initPhoneInput(shopPhoneEt);
        EditTextUtils.bindCounter(descEt,textLength,200);
        // Index 0 must stay shopServiceEt: setEditEnabled skips it in its loop and toggles it
        // separately after a delay.
        inputFields = new EditText[]{shopServiceEt, shopNameEt, shopLinkEt, shopPhoneEt, descEt};
        EditTextUtils.enableFocus(shopServiceEt);
    }

    @OnClick({R.id.applycertification_stor_tv, R.id.shop_address_et,R.id.licence_iv})
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) return;
        // All three actions, including submit, are ignored while the form is locked.
        if (!editable) return;
        switch (view.getId()) {
            case R.id.applycertification_stor_tv:
                submit();
                break;
            case R.id.licence_iv:
                ViewHelper.showPhotoPicker(ShopInformationActivity.this);
                break;
            case R.id.shop_address_et:
                startActivity2(LocationActivity.class);
                break;
        }
    }

    /**
     * Uploads the selected image file only if it exists; the resulting URL comes back through
     * getFileResponse and becomes the licence image in dataObserver.
     */
    @Override
    public void onImageSelected(Bitmap bitmap, File compressedFile){
        ViewHelper.logTest("ShopInformationActivity",compressedFile.getAbsolutePath());
        if( FileUtils.isFileExists(compressedFile )){
            viewModel.uploadFile(AppState.getToken(),java.util.Collections.singletonList(getFilePart("file",compressedFile)));
        }else{
            ToastUtils.showShortToast("获取图片文件失败");
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getFileResponse().observe(this, new Observer(){
            @Override
            public void onChanged(@Nullable Object o) {
                onFileResponse((FileResponseBean) o);
            }

            public void onFileResponse(@Nullable FileResponseBean bean) {
                if (bean != null && bean.getData() != null) {
                    // Replaces the current licence URL, so the submitted params carry the uploaded
                    // one.
                    licenceImgUrl = ClickUtil.nullToEmpty(bean.getData());
                    ViewHelper.loadImage(licenceIv,(Object) licenceImgUrl);
                } else {
                    ToastUtils.showShortToast("上传图片失败。");
                }
            }
        });

        viewModel.getShopInfoDetail().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onShopInfoDetail((ShopInfoDetailBean) o);
            }

            public void onShopInfoDetail(@Nullable ShopInfoDetailBean bean) {
                if (bean != null && bean.getData() != null) {
                    ShopInfoDetailBean.DataEntity data = bean.getData();
                    // A loaded shopKeeperId makes the later submit update this shop rather than
                    // create a new one.
                    shopKeeperId = data.getShopKeeperId();
                    TextViewUtil.setText(shopServiceEt, data.getShopService());
                    TextViewUtil.setText(shopNameEt, data.getShopName());
                    TextViewUtil.setText(shopAddressTv, data.getShopAddress());
                    TextViewUtil.setText(shopLinkEt, data.getPersonName());
                    TextViewUtil.setText(shopPhoneEt, data.getShopPhone());
                    TextViewUtil.setText(descEt, data.getShopProduct());

                    String shopSmallImgs = data.getShopSmallImgs();
                    // addPhoto inserts each URL before the add tile; refreshPhotoGrid then
                    // recounts uploadTarget and redraws once for the whole batch.
                    smallImgUrls = SearchHelper.splitToList(shopSmallImgs);
                    for (int i = 0; i < smallImgUrls.size(); i++) {
                        String url = smallImgUrls.get(i);
                        addPhoto(url);
                    }
                    refreshPhotoGrid();

                    licenceImgUrl = ClickUtil.nullToEmpty(data.getLicenceImgUrl());
                    ViewHelper.loadImage(licenceIv, (Object) licenceImgUrl);

                    TextViewUtil.setText(applycertificationStorTv,"修改认证店铺");

                    // A loaded shop starts read-only, while a response without data leaves the
                    // form open for entry.
                    setEditEnabled(false);
                } else {
                    setEditEnabled(true);
                }
            }
        });
        viewModel.getAddShopInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onAddShopInfo((AddShopInfoBean) o);
            }

            public void onAddShopInfo(@Nullable AddShopInfoBean bean) {
                    ToastUtils.showShortToast("发布成功！");
                    // Event 1090 is posted after both create and update succeed, just before this
                    // page closes.
                    postEvent(1090);
                finish();
            }
        });
        viewModel.getUpdateShopInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onUpdateShopInfo((UpdateShopeInfoBean) o);
            }

            public void onUpdateShopInfo(@Nullable UpdateShopeInfoBean bean) {
                    ToastUtils.showShortToast("修改成功");
                    postEvent(1090);

                finish();
            }
        });
    }

    @Override
    public void handleEvent(Message2 message) {
        if (message == null) {
            return;
        }
        // Code 1044 carries the picked place: a PoiInfo under "area" and a city code string under
        // "cityCode".
        if (message.getCode() == 1044) {
            poiInfo = message.getBundle().getParcelable("area");
            shopAddressTv.setText(poiInfo.getAddress());
            cityCode = message.getBundle().getString("cityCode");
            LatLng location = poiInfo.getLocation();
            // The coordinates are turned into strings, formatted, and later sent as shopLatitude
            // and shopLongitude; until such an event arrives they hold AppState's values.
            latitude =  ClickUtil.formatCoordinate(""+location.latitude) ;
            longitude = ClickUtil.formatCoordinate(""+location.longitude) ;
            // A city code that is not a valid integer is only logged, which leaves shopAreaId at
            // its previous value, 0 by default.
            try{
                if(!TextUtils.isEmpty(cityCode)){
                    shopAreaId = Integer.valueOf(cityCode);
                }
            }catch (Exception e){
                ViewHelper.logTest("ShopInformationActivity",e.toString());
            }

        }
    }

    private void initPhotoGrid() {
        // The add tile is inserted before the adapter is built, so an empty form shows one tile to
        // tap.
        addAddButton();
        photoAdapter = new ImageAdapter<PhotoItem>(context, photoItems);
        // Removing from nine pictures leaves eight with no add tile, and refreshPhotoGrid then
        // appends the tile again.
        photoAdapter.setOnClickCloseListener(position -> {
            if (!editable) return;
            ViewHelper.logTest("删除了那个图片", ""+ position);
            photoItems.remove(position);
            refreshPhotoGrid();
        });
        lvPhotos.setAdapter(photoAdapter);
        lvPhotos.setOnItemClickListener((parent, view, position, id) -> {
            if (!editable) return;
            ViewHelper.logTest("点击了那个图片", ""+ position);
            // Tapping a picture opens the viewer with all pictures. Tapping the add tile opens the
            // picker, and on Android 6.0 and later it first asks for camera and storage permission
            // if that is missing.
            PhotoItem item = photoItems.get(position);
            ArrayList<PicturePathBean> picturePathList = new ArrayList<>();
            if (item.isPicture()) {
                for (PhotoItem photoItem : photoItems) {
                    if (photoItem.isPicture()) {
                        picturePathList.add(new PicturePathBean(photoItem.getPath(), ""));
                    }
                }
                Intent intent = new Intent(getApplicationContext(), PictureWatchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("im_picture_data", picturePathList);
                // position also works as the index into picturePathList, because pictures always
                // come before the add tile.
                bundle.putInt("current_picture_index", position);
                intent.putExtra("bundle", bundle);
                startActivity(intent);

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasCameraAndStoragePermission(context)) {
                        PermissionUtils.requestPermissions(activity, PermissionUtils.CAMERA_STORAGE_GROUP, PermissionUtils.requestCodes[0]);
                    } else {
                        openPhotoPicker();
                    }

                } else {
                    openPhotoPicker();
                }

            }

        });
    }

    /**
     * Passes the number of pictures already chosen as "size": the list length when the last item
     * is a picture, otherwise one less to leave out the add tile. For example, three pictures plus
     * the tile give 3.
     */
    public void openPhotoPicker() {
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        if (photoItems != null & photoItems.size() > 0) {
            if (photoItems.get(photoItems.size() - 1).isPicture()) {
                intent.putExtra("size", photoItems.size());
            } else {
                intent.putExtra("size", photoItems.size() - 1);
            }

        }
        startActivityForResult(intent, 1003);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The picker must return result code 1003 as well as matching the request code;
            // entries with an empty url are skipped.
            if (resultCode == 1003 && requestCode == 1003) {
                ArrayList<SelectPhotoAdapter.SelectPhotoEntity> entityArrayList = data.getParcelableArrayListExtra("selectPhotos");
                ViewHelper.logTest("selectedPhotos", String.valueOf(entityArrayList));

                if (entityArrayList != null && entityArrayList.size() > 0) {
                    for (int i = 0; i < entityArrayList.size(); i++) {
                        SelectPhotoAdapter.SelectPhotoEntity selectPhotoEntity = entityArrayList.get(i);
                        if (TextUtils.isEmpty(selectPhotoEntity.url)) continue;
                        addPhoto(selectPhotoEntity.url);
                    }
                    refreshPhotoGrid();
                }

            }
        }

    }


    /**
     * Runs after each insert: a list that reached ten items loses index 9, its last item, so at
     * most nine remain.
     */
    private void trimPhotoList() {
        if (photoItems.size() == 10) {
            photoItems.remove(9);
        }
    }


    /**
     * Adds the non-picture tile only while the list has fewer than nine items, so nine pictures
     * leave the grid without a tile.
     */
    private void addAddButton() {
        if (photoItems.size() < 9) {
            photoItems.add(new PhotoItem("", R.mipmap.icon_add_pic, false));
        }
    }

    private void addPhoto(String url) {
        // Inserts before the last item, which is expected to be the add tile. Example: two
        // pictures plus the tile (size 3) put the new picture at index 2. With eight pictures plus
        // the tile, the insert makes ten items and trimPhotoList drops the tile at index 9, which
        // leaves nine pictures.
        int addIndex = photoItems.size() == 0 ? 0 : photoItems.size() - 1;
        photoItems.add(addIndex, new PhotoItem(url, 0, true));
        trimPhotoList();
    }

    /**
     * Number of pictures in the grid; an upload round finishes when uploadedImgs reaches this
     * count.
     */
    private int uploadTarget = 0;

    /**
     * Must follow every change to photoItems: it recomputes uploadTarget and puts the add tile
     * back when the last item is a picture and there is room.
     */
    private void refreshPhotoGrid() {
        if (photoItems.size() > 0) {
            if (photoItems.get(photoItems.size() - 1).isPicture()) {
                uploadTarget = photoItems.size();
                addAddButton();
            }else{
                uploadTarget = photoItems.size() - 1;
            }
        }
        photoAdapter.notifyDataSetChanged();
        ViewHelper.fitGridViewHeight(lvPhotos,photoAdapter,3);
    }

    private void submit(){
        // Photo uploads start only after every input, the photo check and the licence check have
        // passed.
        if(!validateForm()) return;
        uploadPhotos();
    }

    private boolean validateForm(){
        // A new map for each attempt. Fields are put in as they pass, so an early false return
        // leaves a partial map that is never sent.
        params = new HashMap<>();
        // An empty result from any of these getters stops validation at the first bad field.
        String serviceString = EditTextUtils.getTextInput(shopServiceEt,"店铺服务内容");
        if(TextUtils.isEmpty(serviceString)) return false;
        String nameString = EditTextUtils.getTextInput(shopNameEt,"店铺名称");
        if(TextUtils.isEmpty(nameString)) return false;
        String addressString = EditTextUtils.getTextInput(shopAddressTv,"店铺详细地址");
        if(TextUtils.isEmpty(addressString)) return false;

        String linkName = EditTextUtils.getNameInput(shopLinkEt,"门店联系人");
        if(TextUtils.isEmpty(linkName)) return false;
        String phoneNumber = EditTextUtils.getPhoneNumber(shopPhoneEt);
        if(TextUtils.isEmpty(phoneNumber)) return false;

        String desc = EditTextUtils.getTrimmedText(descEt);
        if(TextUtils.isEmpty(desc)){
            ToastUtils.showShortToast("请输入店铺简介");
            return false;
        }

        params.put("shopKeeperId", UserSession.getInstance.getUserId(context));
        // Without a positive id from the intent, the shop id stored in AppState's person data is
        // sent instead.
        if(shopId<=0) {
            params.put("id", AppState.getPersonData().getShopId());
        }else{
            params.put("id", shopId);
        }

        params.put("confirmStatus", confirmStatus);
        params.put("confirm_status", confirmStatus);
        params.put("shopAreaId", shopAreaId);
        params.put("shopService", serviceString);
        params.put("shopName", nameString);
        params.put("shopAddress", addressString);
        params.put("personName", linkName);
        params.put("shopLatitude", latitude);
        params.put("shopLongitude", longitude);
        params.put("shopPhone", phoneNumber);

        params.put("licenceImgUrl", licenceImgUrl);
        params.put("shopProduct", desc);
        // A single item can only be the add tile, since refreshPhotoGrid appends a tile whenever
        // the last item is a picture and fewer than nine exist.
        if(photoItems.size()==1){
            ToastUtils.showShortToast("请上传店铺照片");
            return false;
        }

        if(TextUtils.isEmpty(licenceImgUrl) ){
            ToastUtils.showShortToast("请上传营业执照");
            return false;
        }
        return true;

    }


    private void uploadPhotos() {
        if (photoItems.size() <= 1) {
            ToastUtils.showShortToast("出售商品必须上传至少一张图片");
            return;
        }
        // Cleared first so that the completion count starts from zero for this round.
        uploadedImgs.clear();
        for (int i = 0; i < photoItems.size(); i++) {
            PhotoItem photoItem = photoItems.get(i);
            if (photoItem.isPicture()) {
                // Remote images are reused, local ones are compressed and uploaded
                if (photoItem.getPath().contains("http")) {
                    // Already-hosted images count toward uploadTarget without any request.
                    uploadedImgs.add(photoItem.getPath());
                } else {
                    uploading = true;
                    showLoading();
                    // Each local picture is compressed and uploaded asynchronously, and whichever
                    // upload brings the count to uploadTarget posts uploadFinishedTask to this
                    // activity's handler.
                    PictureUtil.compressImage(activity,new File( photoItem.getPath() ),new PictureUtil.BitmapCallback() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap, File compressedFile) {
                            FileUploadUtils.upload(compressedFile, new FileUploadUtils.UploadCallback() {
                                @Override
                                public void onUploaded(String imgPath) {
                                    uploadedImgs.add(imgPath);
                                    if (uploadedImgs.size() == uploadTarget) {
                                        if (handler != null) {
                                            handler.post(uploadFinishedTask);
                                        }
                                    }
                                }
                            });

                        }
                    })  ;
                }
            }
        }
        // When every picture was remote, no upload callback will come, so an existing shop is
        // submitted directly from here.
        if (!uploading && shopId!=-1) {
            if (handler != null) {
                handler.post(uploadFinishedTask);
            }
        }
    }

    private Handler handler = new Handler();
    private List<String> uploadedImgs = new ArrayList<>();
    private boolean uploading = false;
    /**
     * Stores the joined URLs in params unless they are empty, clears the list, and then chooses
     * create or update by whether a detail response supplied shopKeeperId.
     */
    Runnable uploadFinishedTask = new Runnable() {
        @Override
        public void run() {
            putIfNotEmpty("shopSmallImgs", SearchHelper.joinList(uploadedImgs));
            uploadedImgs.clear();
            if(shopKeeperId==-1) {
                addShop();
            }else{
                updateShop();
            }
        }
    };


    private void addShop(){
        viewModel.addShopInfo(AppState.getToken(), params );
    }

    private void updateShop(){
        // Overrides whatever id validateForm chose, so an update always targets the id from the
        // intent.
        params.put("id", shopId);//店铺id
        viewModel.updateShopInfo(AppState.getToken(), params );
    }


    /**
     * Start with AppState's coordinates and are replaced when a location event arrives.
     */
    String latitude = AppState.latitude;
    String longitude = AppState.longitude;
    private void loadShopDetail(){
        // Create mode has nothing to load, so the form stays editable.
        if (shopId == -1) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", shopId);//店铺id
        params.put("userId", UserSession.getInstance.getUserId(activity));
        viewModel.loadShopInfoDetail(AppState.getToken(), params);
    }

    private void putIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }


    private EditText[] inputFields;
    private boolean editable = true;
    private void setEditEnabled(boolean enabled){
        // Stops before index 0 because shopServiceEt is handled separately below after a 50 ms
        // delay; disabling it there also hides the keyboard.
        for (int i = inputFields.length-1; i > 0; i--) {
            if(enabled) {
                EditTextUtils.enableFocus(inputFields[i]);
            }else{
                EditTextUtils.disableFocus(inputFields[i]);
            }
        }
        shopServiceEt.postDelayed(() -> {
            if(enabled) {
                EditTextUtils.enableFocus(shopServiceEt);
            }else{
                EditTextUtils.disableFocus(shopServiceEt);
                KeyboardUtil.setKeyboardVisible(this,false);
            }
        },50);
        // This flag gates the grid taps and onClick, the adapter gets the same state, and the
        // submit view is hidden while the form is locked.
        editable = enabled;
        photoAdapter.setEditable(enabled);
        setViewVisible(applycertificationStorTv,enabled);
        updateDescStyle(enabled);
    }

    private void updateDescStyle(boolean enabled){
        // Only while editable does the description area get the color_F2F2F2_100 background and a
        // visible character counter; otherwise the background is transparent and the counter is
        // hidden.
        descRl.setBackground(getDrawableValue(enabled  ? R.color.color_F2F2F2_100 : R.color.transparent));
        setViewVisible(textLength,enabled);
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending task and nulling the handler stops late upload callbacks, which
        // check for null, from posting a submit after the page is gone.
        handler.removeCallbacks(uploadFinishedTask);
        handler = null;
    }
}
