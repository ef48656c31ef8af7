/*
 * Declares no members beyond BaseBean.
 */
package com.tortelix.mechanicalsuser.core.data.bean.activity;

import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;

public class LoadCarRecordByDate extends BaseBean {
}
