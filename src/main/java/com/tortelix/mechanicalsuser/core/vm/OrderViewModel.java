/*
 * Runs order and machine requests for the order screens. Each public action method passes its
 * arguments to the inherited repository together with a ResultCallback. That callback posts the
 * response into one of the LiveData fields and posts a status string into the inherited loadState.
 * Each getter creates its LiveData on first call, so a screen must call the matching getter before
 * it starts the request that posts into that field. Several requests share a field (resultData,
 * machineInfo, orderDetail, newOrder), so an observer of a shared field sees whichever response
 * arrived last. loadState holds either a fixed code or, for many calls, the failure message
 * itself.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.OrderApi;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.CapacityBean;
import com.tortelix.mechanicalsuser.core.data.bean.CarLocationBean;
import com.tortelix.mechanicalsuser.core.data.bean.EstimaterPriceBean;
import com.tortelix.mechanicalsuser.core.data.bean.GivenSiteBean;
import com.tortelix.mechanicalsuser.core.data.bean.MachineInfor;
import com.tortelix.mechanicalsuser.core.data.bean.NewOrderInfor;
import com.tortelix.mechanicalsuser.core.data.bean.OrderDetailInfo;
import com.tortelix.mechanicalsuser.core.data.bean.PublishOrderResult;
import com.tortelix.mechanicalsuser.core.data.bean.RefuseRuleInfor;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.RouteInfo;
import com.tortelix.mechanicalsuser.core.data.bean.RunInMachineBean;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * 用户订单接口相关viewmodel
 *
 */
public class OrderViewModel extends AbsViewModel<OrderApi> {

    /**
     * Written by updateOrder, updateOrderStatus and cancelOrderByReason alike, and read through
     * getResult.
     */
    private MutableLiveData<RequestResultBean> resultData;
    private MutableLiveData<GivenSiteBean> givenSite;
    private MutableLiveData<EstimaterPriceBean> estimatedPrice;
    /**
     * Filled by both publishOrder and createOrder.
     */
    private MutableLiveData<NewOrderInfor> newOrder;
    private MutableLiveData<RequestResultBean> operateResult;
    private MutableLiveData<RequestResultBean> extraResult;
    private MutableLiveData<RequestResultBean> actionResult;
    private MutableLiveData<RequestResultBean> cancelResult;
    /**
     * Filled by loadMachineInfo and loadMachineByCode, while loadMachineDetail writes
     * machineDetail instead.
     */
    private MutableLiveData<MachineInfor> machineInfo;
    /**
     * Filled by both loadOrderDetail (lookup by long) and loadOrderDetailByNo (lookup by string).
     */
    private MutableLiveData<OrderDetailInfo> orderDetail;
    private MutableLiveData<PublishOrderResult> publishResult;
    private MutableLiveData<CapacityBean> capacity;
    private MutableLiveData<RouteInfo> route;
    private MutableLiveData<RefuseRuleInfor> refuseRule;
    private MutableLiveData<BaseBean> baseResult;
    private MutableLiveData<RequestResultBean> stateResult;
    private MutableLiveData<BaseBean> baseInfo;
    private MutableLiveData<RequestResultBean> stepResult;
    private MutableLiveData<CarLocationBean> carLocation;
    private MutableLiveData<MachineInfor> machineDetail;
    private MutableLiveData<RunInMachineBean> runInMachine;

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Creates the holder on the first call and returns the same instance after that.
     * loadRunInMachine posts into runInMachine without a null check, so this must run before that
     * request succeeds.
     */
    public LiveData<RunInMachineBean> getRunInMachine() {
        if (runInMachine == null) {
            runInMachine = new MutableLiveData<>();
        }
        return runInMachine;
    }

    public LiveData<MachineInfor> getMachineDetail() {
        if (machineDetail == null) {
            machineDetail = new MutableLiveData<>();
        }
        return machineDetail;
    }

    public LiveData<CarLocationBean> getCarLocation() {
        if (carLocation == null) {
            carLocation = new MutableLiveData<>();
        }
        return carLocation;
    }

    public LiveData<RequestResultBean> getStepResult() {
        if (stepResult == null) {
            stepResult = new MutableLiveData<>();
        }
        return stepResult;
    }

    /**
     * Returns the mutable type, as a few getters here do, so callers can post into baseInfo
     * themselves. loadOrderStatus fills it.
     */
    public MutableLiveData<BaseBean> getBaseInfo() {
        if (baseInfo == null) {
            baseInfo = new MutableLiveData<>();
        }
        return baseInfo;
    }

    /**
     * stateResult is filled by reportState.
     */
    public MutableLiveData<RequestResultBean> getStateResult() {
        if (stateResult == null) {
            stateResult = new MutableLiveData<>();
        }
        return stateResult;
    }

    /**
     * baseResult is filled by loadBaseInfo and is separate from baseInfo, which loadOrderStatus
     * fills.
     */
    public LiveData<BaseBean> getBaseResult() {
        if (baseResult == null) {
            baseResult = new MutableLiveData<>();
        }
        return baseResult;
    }

    /**
     * extraResult is filled by submitAppointment.
     */
    public LiveData<RequestResultBean> getExtraResult() {
        if (extraResult == null) {
            extraResult = new MutableLiveData<>();
        }
        return extraResult;
    }

    /**
     * cancelResult is filled by confirmArrival.
     */
    public LiveData<RequestResultBean> getCancelResult() {
        if (cancelResult == null) {
            cancelResult = new MutableLiveData<>();
        }
        return cancelResult;
    }

    /**
     * actionResult is filled by confirmOrder.
     */
    public LiveData<RequestResultBean> getActionResult() {
        if (actionResult == null) {
            actionResult = new MutableLiveData<>();
        }
        return actionResult;
    }

    public LiveData<RefuseRuleInfor> getRefuseRule() {
        if (refuseRule == null) {
            refuseRule = new MutableLiveData<>();
        }
        return refuseRule;
    }

    public LiveData<RouteInfo> getRoute() {
        if (route == null) {
            route = new MutableLiveData<>();
        }
        return route;
    }

    public LiveData<CapacityBean> getCapacity() {
        if (capacity == null) {
            capacity = new MutableLiveData<>();
        }
        return capacity;
    }

    public LiveData<PublishOrderResult> getPublishResult() {
        if (publishResult == null) {
            publishResult = new MutableLiveData<>();
        }
        return publishResult;
    }

    public LiveData<OrderDetailInfo> getOrderDetail() {
        if (orderDetail == null) {
            orderDetail = new MutableLiveData<>();
        }
        return orderDetail;
    }

    public MutableLiveData<MachineInfor> getMachineInfo() {
        if (machineInfo == null) {
            machineInfo = new MutableLiveData<>();
        }
        return machineInfo;
    }

    /**
     * operateResult is filled by cancelOrder.
     */
    public MutableLiveData<RequestResultBean> getOperateResult() {
        if (operateResult == null) {
            operateResult = new MutableLiveData<>();
        }
        return operateResult;
    }

    public MutableLiveData<NewOrderInfor> getNewOrder() {
        if (newOrder == null) {
            newOrder = new MutableLiveData<>();
        }
        return newOrder;
    }

    public MutableLiveData<RequestResultBean> getResult() {
        if (resultData == null) {
            resultData = new MutableLiveData<>();
        }
        return resultData;
    }

    public MutableLiveData<GivenSiteBean> getGivenSite() {
        if (givenSite == null) {
            givenSite = new MutableLiveData<>();
        }
        return givenSite;
    }

    public MutableLiveData<EstimaterPriceBean> getEstimatedPrice() {
        if (estimatedPrice == null) {
            estimatedPrice = new MutableLiveData<>();
        }
        return estimatedPrice;
    }

    /**
     * Sends the map through repository.submitRequest. On success loadState becomes "4" and the
     * response goes to resultData. On failure the message text itself is posted to loadState, so
     * observers must treat any value other than the fixed codes as a message.
     */
    public void updateOrder(String id, HashMap<String, Object> map) {
        repository.submitRequest(id, map, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                // postValue hands the value to the main thread later, so it can be called from
                // whatever thread runs the callback.
                loadState.postValue("4");
                resultData.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * onStart leaves loadState untouched, so this request posts no start code. Success posts "4"
     * and then the site data.
     */
    public void loadGivenSite(String id) {
        repository.getGivenSites(id, new ResultCallback<GivenSiteBean>() {

            @Override
            public void onSuccess(GivenSiteBean result) {
                loadState.postValue("4");
                givenSite.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * loadState goes to "1" at start, then to "4" with the price posted, or to the failure
     * message.
     */
    public void estimatePrice(HashMap<String, Object> map) {
        repository.getEstimatedPrice(map, new ResultCallback<EstimaterPriceBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(EstimaterPriceBean result) {
                loadState.postValue("4");
                estimatedPrice.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * The request is sent only from inside the lambda passed to ViewHelper.checkLogin, so nothing
     * is sent unless that helper calls it. With loadingType true, loadState runs "3", then "1",
     * then "4" or "2". With loadingType false it skips "3".
     */
    public void publishOrder(Activity activity, String id, HashMap<String, Object> map, boolean loadingType) {
        ViewHelper.checkLogin(activity, false, user -> {
            // postValue keeps only the latest pending value. If "3" and the "1" from onStart are
            // both posted before the main thread runs, observers may receive only "1".
            if (loadingType) {
                loadState.postValue("3");
            }
            repository.createOrder(id, map, new ResultCallback<NewOrderInfor>() {
                @Override
                public void onStart() {
                    loadState.postValue("1");
                }

                @Override
                public void onSuccess(NewOrderInfor result) {
                    loadState.postValue("4");
                    newOrder.postValue(result);
                }

                @Override
                public void onFailure(String msg) {
                    // Failure posts the fixed "2" and drops msg.
                    loadState.postValue("2");
                }
            });
        });
    }

    /**
     * Same status flow and newOrder target as publishOrder, but with no login check. It calls
     * createOrderWithSite with the machine id and address.
     */
    public void createOrder(String id, int machineId, String address, boolean loadingType) {
        if (loadingType) {
            loadState.postValue("3");
        }
        repository.createOrderWithSite(id, machineId, address, new ResultCallback<NewOrderInfor>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(NewOrderInfor result) {
                loadState.postValue("4");
                newOrder.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Sends the map through updateOrderState and puts the response in operateResult. Failure
     * forwards the message to loadState.
     */
    public void cancelOrder(String id, HashMap<String, Object> map) {
        repository.updateOrderState(id, map, new ResultCallback<RequestResultBean>() {

            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                loadState.postValue("4");
                operateResult.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Sends the map through sendRequestForm and puts the response in actionResult.
     */
    public void confirmOrder(String id, HashMap<String, Object> map) {
        repository.sendRequestForm(id, map, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                loadState.postValue("4");
                actionResult.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Passes orderId, state and time to updateOrderInfo and puts the response in extraResult.
     */
    public void submitAppointment(String id, long orderId, int state, String time) {
        repository.updateOrderInfo(id, orderId, state, time, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                loadState.postValue("4");
                extraResult.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * 加载机械详情
     */
    public void loadMachineInfo(String id, HashMap<String, Object> map, boolean type) {
        // type plays the same role as loadingType: true adds a "3" before the request's own "1".
        if (type) {
            loadState.postValue("3");
        }
        // Calls repository.getMachineDetail but posts into machineInfo. loadMachineDetail uses the
        // reverse pairing, so keep the two straight when changing either one.
        repository.getMachineDetail(id, map, new ResultCallback<MachineInfor>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MachineInfor result) {
                loadState.postValue("4");
                machineInfo.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                // Failure posts the fixed "2" and discards msg, unlike the methods that forward
                // the message.
                loadState.postValue("2");
            }
        });
    }

    public void loadMachineDetail(String id, HashMap<String, Object> map, boolean type) {
        if (type) {
            loadState.postValue("3");
        }
        repository.getMachineInfo(id, map, new ResultCallback<MachineInfor>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MachineInfor result) {
                loadState.postValue("4");
                machineDetail.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * No "3" step here: loadState runs "1", then "4" or "2".
     */
    public void loadRunInMachine(String id, long machineId) {
        repository.getRunInMachine(id, machineId, new ResultCallback<RunInMachineBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(RunInMachineBean result) {
                loadState.postValue("4");
                runInMachine.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Looks up a machine by code string and shares machineInfo with loadMachineInfo.
     */
    public void loadMachineByCode(String id, String code, boolean type) {
        if (type) {
            loadState.postValue("3");
        }
        repository.getMachineByCode(id, code, new ResultCallback<MachineInfor>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MachineInfor result) {
                loadState.postValue("4");
                machineInfo.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Always posts "3" first, so loadState runs "3", "1", then "4" or "2".
     */
    public void loadOrderDetail(String id, long state) {
        loadState.postValue("3");
        repository.getOrderDetail(id, state, new ResultCallback<OrderDetailInfo>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(OrderDetailInfo result) {
                loadState.postValue("4");
                orderDetail.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Same flow as loadOrderDetail, but it looks the order up by its string number.
     */
    public void loadOrderDetailByNo(String id, String no) {
        loadState.postValue("3");
        repository.getOrderDetailByNo(id, no, new ResultCallback<OrderDetailInfo>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(OrderDetailInfo result) {
                loadState.postValue("4");
                orderDetail.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * onStart does not touch loadState, so loadState stays "3" until success or failure.
     */
    public void submitPublish(String id, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.publishOrder(id, map, new ResultCallback<PublishOrderResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(PublishOrderResult result) {
                loadState.postValue("4");
                publishResult.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                // The failure text replaces the code, unlike the detail loaders, which post "2".
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Sends the map through submitCancelRequest and writes the response to the shared resultData.
     */
    public void updateOrderStatus(String id, HashMap<String, Object> map) {
        repository.submitCancelRequest(id, map, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                loadState.postValue("4");
                resultData.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }


    /**
     * Passes the remark to deleteRecord and also writes to the shared resultData.
     */
    public void cancelOrderByReason(String id, String remark) {
        repository.deleteRecord(id, remark, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                loadState.postValue("4");
                resultData.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Builds the request map here instead of taking one from the caller.
     */
    public void loadCapacity(String id) {
        HashMap<String, Object> map = new HashMap<>();
        // Integer.valueOf throws NumberFormatException for an id such as "abc" before any request
        // is sent. For example, "12" becomes the boxed value 12 under key "cityId".
        map.put("cityId", Integer.valueOf(id));
        repository.getCapacity(map, new ResultCallback<CapacityBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(CapacityBean result) {
                loadState.postValue("4");
                capacity.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * loadState runs "3", "1", then "4" with the route posted, or "2".
     */
    public void loadRoute(String id, String code) {
        loadState.postValue("3");
        repository.getRouteInfo(id, code, new ResultCallback<RouteInfo>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(RouteInfo result) {
                loadState.postValue("4");
                route.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Posts "3", but onStart posts no code, so loadState goes from "3" straight to "4" or to the
     * failure message.
     */
    public void loadRefuseRules(String id, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.getRefuseRule(id, map, new ResultCallback<RefuseRuleInfor>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(RefuseRuleInfor result) {
                loadState.postValue("4");
                refuseRule.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Sends the long through updateStatus and posts the response into cancelResult. loadState
     * starts at "3".
     */
    public void confirmArrival(String id, long no) {
        loadState.postValue("3");
        repository.updateStatus(id, no, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                loadState.postValue("4");
                cancelResult.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Posts the response into baseResult, not baseInfo. loadState starts at "3".
     */
    public void loadBaseInfo(String id, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.getBaseInfo(id, map, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                baseResult.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Passes recordStatus to bindRecord. loadState runs "1", then "4" with stateResult posted, or
     * the message.
     */
    public void reportState(String id, String recordStatus) {
        repository.bindRecord(id, recordStatus, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                loadState.postValue("4");
                stateResult.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Calls fetchBase with only the id and posts the response into baseInfo.
     */
    public void loadOrderStatus(String id) {
        repository.fetchBase(id, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                baseInfo.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * The first argument, orderNo, goes where the other methods pass id. The response is posted
     * into stepResult.
     */
    public void submitStep(String orderNo, long orderId, int status) {
        repository.submitRecord(orderNo, orderId, status, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                loadState.postValue("4");
                stepResult.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * onStart posts "4" as well, so loadState reads "4" both at start and on success. Only a
     * failure changes it, to the message.
     */
    public void loadCarLocation(String id, long state, int quantity) {
        repository.getCarLocation(id, state, quantity, new ResultCallback<CarLocationBean>() {
            @Override
            public void onStart() {
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(CarLocationBean result) {
                loadState.postValue("4");
                carLocation.postValue(result);
            }

            @Override
            public void onFailure(String msg) {
                loadState.postValue(msg);
            }
        });
    }
}
