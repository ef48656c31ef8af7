/*
 * Has no fields or methods of its own over BaseBean.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class UploadPicListBean extends BaseBean {
}
