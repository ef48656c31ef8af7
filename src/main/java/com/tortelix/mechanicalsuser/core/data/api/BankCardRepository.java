package com.tortelix.mechanicalsuser.core.data.api;

/**
 * desc : 银行卡相关请求
 */
public class BankCardRepository extends BaseRequest2 {
}
