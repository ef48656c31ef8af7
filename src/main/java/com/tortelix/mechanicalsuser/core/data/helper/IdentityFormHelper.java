/*
 * Static helpers for the personal and company identity forms: they style a two-way toggle, set up
 * each EditText by its form position, lock or unlock a form, fill it from a
 * GetIdentificationCompanyBean.DataEntity, and save entered values as a UserInfoEntity through
 * DaoManager. Callers must pass EditText lists and ImageView arrays in a fixed order, because the
 * index alone picks which getter or input setup applies. The class keeps no state of its own; it
 * works only on its arguments and on AppState.phone.
 */
package com.tortelix.mechanicalsuser.core.data.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.GetIdentificationCompanyBean;
import com.tortelix.mechanicalsuser.greendao.entity.UserInfoEntity;
import com.tortelix.mechanicalsuser.greendao.manager.DaoManager;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class IdentityFormHelper {
    /**
     * The chosen side gets text color_333333 and indicator color_3C4161, the other side text
     * color_999999 and a white indicator; ifLeft false mirrors this. Only leftTextView is
     * null-checked, so the other three views must be non-null.
     */
    public static void setToggleStyle(TextView leftTextView, TextView rightTextView,ImageView leftImageView, ImageView rightImageView,boolean ifLeft){
        if(leftTextView ==null){
            return;
        }
        Context context = leftTextView. getContext();
        if(ifLeft){
            leftTextView.setTextColor(ViewHelper.getColorRes( context,R.color.color_333333));
            rightTextView. setTextColor(ViewHelper.getColorRes( context,R.color.color_999999));
            leftImageView. setBackgroundResource(R.color.color_3C4161);
            rightImageView. setBackgroundResource(R.color.white);
        }else {
            leftTextView.setTextColor(ViewHelper.getColorRes( context,R.color.color_999999));
            rightTextView. setTextColor(ViewHelper.getColorRes( context,R.color.color_333333));
            leftImageView. setBackgroundResource(R.color.white);
            rightImageView. setBackgroundResource(R.color.color_3C4161);
        }
    }
    // inputType is the field's position in the personal form
    public static void setInputMode(EditText editText ,int inputType){
        editText.setMaxLines(1);
        switch (inputType) {
            case 0:
                EditTextUtils.applyNameFilter(editText);
                break;
            case 1:
                EditTextUtils.initIdCardInput(editText);
                break;
            case 2:
                EditTextUtils.initPhoneInput(editText);
                break;
            case 3:
                EditTextUtils.initVerifyCodeInput(editText);
                break;
        }
        EditTextUtils.setDefaultHintColor(editText);
    }
    // inputType is the field's position in the company form
    public static void setEditorMode(EditText editText ,int inputType){
        editText.setMaxLines(1);
        switch (inputType) {
            case 1:
                EditTextUtils.initMerchantCodeInput(editText);
                break;
            case 2:
            case 3:
                EditTextUtils.applyNameFilter(editText);
                break;
            case 4:
                EditTextUtils.initIdCardInput(editText);
                break;
            case 5:
                EditTextUtils.initPhoneInput(editText);
                editText.setEnabled(false);
                break;
            case 6:
                EditTextUtils.initVerifyCodeInput(editText);
                break;
        }
        EditTextUtils.setDefaultHintColor(editText);
    }
    /**
     * A list of exactly four fields takes the extra branch that blanks tvSubmitFirst on lock. The
     * ivArray views are shown and the hint layout is clickable only while editable, and
     * tvSubmitFirst is visible or gone to match. arrList and hintLayout must be non-null; ivArray
     * may be null or empty.
     */
    public static void setEditable(ArrayList<EditText> arrList , ImageView[] ivArray, RelativeLayout hintLayout, TextView tvSubmitFirst,boolean ifCanEdit){
        boolean isComapny = isTypeFour(arrList.size());
        if(ifCanEdit){
            EditTextUtils.enableFocusReverse(arrList);
        }else {
            EditTextUtils.disableFocusAll(arrList);
            if(isComapny){
                ViewHelper.setDecodedText(tvSubmitFirst,"");
            }
        }
        if(ivArray != null && ivArray.length > 0){
            for (int i = 0; i < ivArray.length; i++) {
                ViewHelper.setViewVisible(ivArray[i],ifCanEdit);
            }
        }
        if(isComapny){
            hintLayout.setClickable(ifCanEdit);
        }else {
            hintLayout.setClickable(ifCanEdit);
        }
        ViewHelper.setVisibleOrGone(tvSubmitFirst,ifCanEdit);
        Log.e("ifCanEdit",ifCanEdit +"");
    }
    /**
     * Fields 0 to 2 get real name, ID card code and phone; later fields are left untouched.
     * ivArray needs at least two views, for card front and back. The face image is not shown but
     * returned, passed through ClickUtil.nullToEmpty. Null data leaves the form unchanged and
     * returns "".
     */
    public static  String fillPersonalForm(GetIdentificationCompanyBean.DataEntity data, ArrayList<EditText> arrList, ImageView[] ivArray){
        String faceImg = "";
        if(data != null){
            for (int i = 0; i < arrList.size(); i++) {
                EditText et = arrList.get(i);
                switch (i) {
                    case 0:
                        ViewHelper.setDecodedText(et,data.getRealName());
                        break;
                    case 1:
                        ViewHelper.setDecodedText(et,data.getCardCode());
                        break;
                    case 2:
                        ViewHelper.setDecodedText(et,data.getPhone());
                        break;
                    default:
                        break;
                }
            }
            faceImg = ClickUtil.nullToEmpty(data.getFaceImg());
            ViewHelper.loadUrlImage(ivArray[0], data.getCardImgFront());
            ViewHelper.loadUrlImage(ivArray[1], data.getCardImgback());
        }
        return faceImg;
    }
    /**
     * Positions 0 to 5 receive company name, business number, legal name, site manager, ID card
     * code and phone. data is not null-checked, so it must be non-null, and ivArray needs three
     * views: card front, card back, business license.
     */
    public static void fillCompanyForm(GetIdentificationCompanyBean.DataEntity data, ArrayList<EditText> arrList, ImageView[] ivArray){
        for (int i = 0; i < arrList.size(); i++) {
            EditText et = arrList.get(i);
            switch (i) {
                case 0:
                    ViewHelper.setDecodedText(et,data.getCompanyName());
                    break;
                case 1:
                    ViewHelper.setDecodedText(et,data.getBusinessNum());
                    break;
                case 2:
                    ViewHelper.setDecodedText(et,data.getLegalName());
                    break;
                case 3:
                    ViewHelper.setDecodedText(et,data.getSiteManager());
                    break;
                case 4:
                    ViewHelper.setDecodedText(et,data.getCardCode());
                    break;
                case 5:
                    ViewHelper.setDecodedText(et,data.getPhone());
                    break;
                default:
                    break;
            }
        }

        ViewHelper.loadUrlImage(ivArray[0], data.getCardImgFront());
        ViewHelper.loadUrlImage(ivArray[1], data.getCardImgback());
        ViewHelper.loadUrlImage(ivArray[2], data.getBusinessLicense());
    }

    /**
     * Puts the name and face image on a fresh record, then storeRecord adds the shared fields with
     * an empty remark and saves it.
     */
    public static void savePersonalInfo(String realName, String cardImgFront, String cardImgback, String faceImg, String IDCard, String cellPhone){
        UserInfoEntity userInfo = new UserInfoEntity();
        userInfo.setRealName(realName);
        userInfo.setFaceImg(faceImg);
        storeRecord(userInfo,"" ,cardImgFront,cardImgback,IDCard,cellPhone);
    }
    /**
     * Sets company name, business number, legal name, site manager and license, but no real name
     * or face image, before the same storeRecord step.
     */
    public static void saveFullPersonalInfo(String companyName, String businessNum, String legalName, String siteManager, String cardImgFront, String cardImgback, String IDCard, String cellPhone, String businessLicense){
        UserInfoEntity userInfo = new UserInfoEntity();
        userInfo.setCompanyName(companyName);
        userInfo.setBusinessNum(businessNum);
        userInfo.setLegalName(legalName);
        userInfo.setSiteManager(siteManager);
        userInfo.setBusinessLicense(businessLicense);
        storeRecord(userInfo,"" ,cardImgFront,cardImgback,IDCard,cellPhone);
    }

    /**
     * Shared last step of both save methods: copies remark, card images, ID number and phone onto
     * the record, then persists it through the DaoManager singleton.
     */
    private static void storeRecord(UserInfoEntity userInfo,String remark, String cardImgFront, String cardImgback, String IDCard, String cellPhone) {
        userInfo.setRemark(remark);
        userInfo.setCardImgFront(cardImgFront);
        userInfo.setCardImgBack(cardImgback);
        userInfo.setIdCard(IDCard);
        userInfo.setCellPhone(cellPhone);
        DaoManager.getInstance().saveUserInfo(userInfo);
    }

    /**
     * Always recolors to color_FE585A_100. Example: with text "" the isEmpty check is true, so the
     * fixed notice replaces it.
     */
    public static void setTextOrDefault(TextView tv, String text) {
        if (tv == null) {
            return;
        }
        String noEmptyText = ClickUtil.nullToEmpty(text);
        tv.setText(""
                + (TextUtils.isEmpty(noEmptyText) ? ""+"未知，请联系工作人员。" : noEmptyText));
        tv.setTextColor(
                ViewHelper.getColorRes(tv.getContext(), R.color.color_FE585A_100));
    }

    public static void setHighlightColor(TextView tv) {
        if(tv ==null){
            return;
        }
        tv.setTextColor(ViewHelper.getColorRes( tv.getContext(),R.color.color_F96A0E));
    }
    /**
     * Text fields are empty and the phone comes from AppState.phone. One fixed image URL fills
     * both card sides plus the face image for personal entities or the business license for
     * company ones, matching what the two fill methods read.
     */
    public static GetIdentificationCompanyBean.DataEntity createSampleEntity(boolean isPersonal){
        GetIdentificationCompanyBean.DataEntity result = new GetIdentificationCompanyBean.DataEntity();
        String tempUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1547004465&di=d37d32c69b61ba2524c678998c8b38e5&imgtype=jpg&er=1&src=http%3A%2F%2Fimg4q.duitang.com%2Fuploads%2Fitem%2F201504%2F06%2F20150406H5956_VRiCL.thumb.700_0.jpeg";
        result.setCardImgFront(tempUrl);
        result.setCardImgback(tempUrl);
        if(isPersonal){
            result.setRealName("");
            result.setCardCode("");
            result.setPhone(AppState.phone);
            result.setFaceImg(tempUrl);
        }else {
            result.setCompanyName("");
            result.setBusinessNum("");
            result.setLegalName("");
            result.setSiteManager("");
            result.setCardCode("");
            result.setPhone(AppState.phone);
            result.setBusinessLicense(tempUrl);
        }
        return result;
    }

    /**
     * True only for exactly 4; setEditable uses it to choose the branch that blanks tvSubmitFirst.
     */
    private static boolean isTypeFour(int integer) {
        return integer == 4;
    }

    /**
     * Posts a new Message2 built with 119; eventBus must be non-null.
     */
    public static void postRefreshEvent(EventBus eventBus) {
        eventBus.post(new Message2(119));
    }
}
