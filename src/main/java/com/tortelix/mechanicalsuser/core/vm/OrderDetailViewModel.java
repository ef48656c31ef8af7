/*
 * Loads one OrderDetailInfo by order id through OrderApi and exposes it read-only as LiveData.
 * getOrderDetail() must be called before the load succeeds, because onSuccess posts straight into
 * the lazily created field. loadState receives "3" before the request, "1" from onStart, "4" on
 * success and "2" on failure; the failure message is not forwarded.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.OrderApi;
import com.tortelix.mechanicalsuser.core.data.bean.OrderDetailInfo;
import com.lorvinix.base.AbsViewModel;

public class OrderDetailViewModel extends AbsViewModel<OrderApi> {
    private MutableLiveData<OrderDetailInfo> orderDetail;

    public OrderDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<OrderDetailInfo> getOrderDetail() {
        if (orderDetail == null) {
            orderDetail = new MutableLiveData<>();
        }
        return orderDetail;
    }

    /**
     * The order id travels as a long together with the token. Repeated calls post into the same
     * stream, and the value posted last is the one observers keep.
     */
    public void loadOrderDetail(String token, long orderId) {
        loadState.postValue("3");
        repository.getOrderDetail(token, orderId, new ResultCallback<OrderDetailInfo>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(OrderDetailInfo info) {
                loadState.postValue("4");
                orderDetail.postValue(info);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue("2");
            }
        });
    }
}
