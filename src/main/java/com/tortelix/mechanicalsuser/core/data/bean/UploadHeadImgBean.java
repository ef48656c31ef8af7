/*
 * Declares nothing beyond what BaseBean provides.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

public class UploadHeadImgBean extends BaseBean {
}
