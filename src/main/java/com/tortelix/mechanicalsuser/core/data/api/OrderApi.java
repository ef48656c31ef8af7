package com.tortelix.mechanicalsuser.core.data.api;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.CapacityBean;
import com.tortelix.mechanicalsuser.core.data.bean.CarLocationBean;
import com.tortelix.mechanicalsuser.core.data.bean.EstimaterPriceBean;
import com.tortelix.mechanicalsuser.core.data.bean.GivenSiteBean;
import com.tortelix.mechanicalsuser.core.data.bean.MachineInfor;
import com.tortelix.mechanicalsuser.core.data.bean.MechanicalInfo;
import com.tortelix.mechanicalsuser.core.data.bean.NewOrderInfor;
import com.tortelix.mechanicalsuser.core.data.bean.OrderDetailInfo;
import com.tortelix.mechanicalsuser.core.data.bean.PublishOrderResult;
import com.tortelix.mechanicalsuser.core.data.bean.RefuseRuleInfor;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.RouteInfo;
import com.tortelix.mechanicalsuser.core.data.bean.RunInMachineBean;
import com.tortelix.mechanicalsuser.http.observer.RequestObserver;
import com.lorvinix.network.scheduler.RxSchedulers;

import java.util.HashMap;

/**
 * Each method issues one call on api with its arguments unchanged, passes it through
 * RxSchedulers.applySchedulers(), and relays start, success and failure to the caller's
 * ResultCallback. Every handler dereferences the callback, so a null callback throws a
 * NullPointerException as soon as the first handler runs.
 */
public class OrderApi extends BaseRequest2 {

    /**
     * submitRequest, updateOrderState, sendRequestForm and submitCancelRequest share this
     * signature and result type but call different api methods. The method name is what picks the
     * endpoint.
     */
    public void submitRequest(String token, HashMap<String, Object> map, final ResultCallback<RequestResultBean> callback) {
        addSubscribe(api.submitRequest(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RequestResultBean>() {
                    // The same start, success and failure relay is repeated in every method below.
                    // A change to one copy has to be made in all of them.
                    @Override
                    public void onStart() {
                        // super.onStart() runs before callback.onStart(), so the observer's own
                        // start handling finishes before the caller reacts. Keep this order in
                        // every copy.
                        super.onStart();
                        callback.onStart();
                    }

                    // The response object goes to the caller as received. No null check or
                    // transformation happens here, so callers must handle empty data themselves.
                    @Override
                    public void onSuccess(RequestResultBean data) {
                        callback.onSuccess(data);
                    }

                    // Only the message string is passed on to the caller.
                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * The request is always built from AppState.getToken() and a new, empty parameter map on each
     * call.
     */
    public void getGivenSites(String token, final ResultCallback<GivenSiteBean> callback) {
        addSubscribe(api.getGivenSites(AppState.getToken(), new HashMap<String, Object>())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<GivenSiteBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(GivenSiteBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * The token is read from AppState at call time, so a token that changed before this call is
     * the one sent.
     */
    public void getEstimatedPrice(HashMap<String, Object> map, final ResultCallback<EstimaterPriceBean> callback) {
        addSubscribe(api.getEstimatedPrice(AppState.getToken(),map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<EstimaterPriceBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(EstimaterPriceBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * The map goes to the request exactly as the caller built it, and this method adds no keys.
     */
    public void createOrder(String token, HashMap<String, Object> map, final ResultCallback<NewOrderInfor> callback) {
        addSubscribe(api.createOrder(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<NewOrderInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(NewOrderInfor data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * Site id and remark are sent as separate arguments rather than in a map.
     */
    public void createOrderWithSite(String token, int siteId, String remark, final ResultCallback<NewOrderInfor> callback) {
        addSubscribe(api.getOrderList(token, siteId, remark)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<NewOrderInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(NewOrderInfor data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void updateOrderState(String token, HashMap<String, Object> map, final ResultCallback<RequestResultBean> callback) {
        addSubscribe(api.updateOrderState(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RequestResultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RequestResultBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void sendRequestForm(String token, HashMap<String, Object> map, final ResultCallback<RequestResultBean> callback) {
        addSubscribe(api.sendRequestForm(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RequestResultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RequestResultBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void updateOrderInfo(String token, long orderId, int orderStatus, String msg, final ResultCallback<RequestResultBean> callback) {
        addSubscribe(api.updateOrderInfo(token, orderId, orderStatus, msg)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RequestResultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RequestResultBean data) {
                        callback.onSuccess(data);
                    }

                    // Here msg is the failure text. It shadows the method's msg parameter, which
                    // is used only when the request is built.
                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * getMachineDetail and getMachineInfo have the same parameters and result type MachineInfor
     * but call different api methods, so choose by endpoint, not by result.
     */
    public void getMachineDetail(String token, HashMap<String, Object> hashMap, final ResultCallback<MachineInfor> callback) {
        addSubscribe(api.getMachineDetail(token, hashMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<MachineInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(MachineInfor data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void getMachineInfo(String token, HashMap<String, Object> hashMap, final ResultCallback<MachineInfor> callback) {
        addSubscribe(api.selectMachineList(token, hashMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<MachineInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(MachineInfor data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void getRunInMachine(String token, long id, final ResultCallback<RunInMachineBean> callback) {
        addSubscribe(api.getRunInMachine(token, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RunInMachineBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RunInMachineBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * This lookup by code yields MachineInfor. getMechanicalByCode takes the same parameter types
     * but yields MechanicalInfo.
     */
    public void getMachineByCode(String token, String code, final ResultCallback<MachineInfor> callback) {
        addSubscribe(api.getMachineByCode(token, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<MachineInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(MachineInfor data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * mechanicalId is an int while orderId is a long. Both reach api.getMechanicalInfo unchanged,
     * so the types here must match that call.
     */
    public void getMechanicalInfo(String token, int mechanicalId, long orderId, final ResultCallback<MechanicalInfo> callback) {
        addSubscribe(api.getMechanicalInfo(token, mechanicalId, orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<MechanicalInfo>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(MechanicalInfo data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void getMechanicalByCode(String token, String code, final ResultCallback<MechanicalInfo> callback) {
        addSubscribe(api.getMechanicalByCode(token, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<MechanicalInfo>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(MechanicalInfo data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * This fetches OrderDetailInfo by numeric id. getOrderDetailByNo fetches the same type by
     * order number string.
     */
    public void getOrderDetail(String token, long orderId, final ResultCallback<OrderDetailInfo> callback) {
        addSubscribe(api.getOrderDetail(token, orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<OrderDetailInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(OrderDetailInfo data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void getOrderDetailByNo(String token, String orderNo, final ResultCallback<OrderDetailInfo> callback) {
        addSubscribe(api.getOrderDetailByNo(token, orderNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<OrderDetailInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(OrderDetailInfo data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * The result type is PublishOrderResult, not the RequestResultBean that the other submit-style
     * calls return.
     */
    public void publishOrder(String token, HashMap<String, Object> map, final ResultCallback<PublishOrderResult> callback) {
        addSubscribe(api.publishOrder(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<PublishOrderResult>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(PublishOrderResult data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void submitCancelRequest(String token, HashMap<String, Object> map, final ResultCallback<RequestResultBean> callback) {
        addSubscribe(api.submitCancelRequest(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RequestResultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RequestResultBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * orderId is a String here, while the other order calls take a long. Callers holding a numeric
     * id must convert it first.
     */
    public void deleteRecord(String token, String orderId, final ResultCallback<RequestResultBean> callback) {
        addSubscribe(api.deleteRecord(token, orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RequestResultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RequestResultBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * The callback is a raw ResultCallback, so the compiler does not check that it expects
     * CapacityBean. The caller must handle a CapacityBean in onSuccess. The token comes from
     * AppState, not from the caller.
     */
    public void getCapacity(HashMap<String, Object> map, final ResultCallback callback) {
        addSubscribe(api.getCapacity(AppState.getToken(), map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<CapacityBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(CapacityBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * routeId is passed as a String with no format check here.
     */
    public void getRouteInfo(String token, String routeId, final ResultCallback<RouteInfo> callback) {
        addSubscribe(api.getRouteInfo(token, routeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RouteInfo>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RouteInfo data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void getRefuseRule(String token, HashMap<String, Object> map, final ResultCallback<RefuseRuleInfor> callback) {
        addSubscribe(api.getRefuseRule(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RefuseRuleInfor>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RefuseRuleInfor data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * Only the token and order id are sent. Unlike updateOrderInfo, the caller supplies no status
     * or message.
     */
    public void updateStatus(String token, long orderId, final ResultCallback<RequestResultBean> callback) {
        addSubscribe(api.updateStatus(token, orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RequestResultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RequestResultBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * getBaseInfo sends a parameter map and fetchBase sends only the token, while both deliver
     * BaseBean.
     */
    public void getBaseInfo(String token, HashMap<String, Object> map, final ResultCallback<BaseBean> callback) {
        addSubscribe(api.getBaseInfo(token, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BaseBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void bindRecord(String token, String code, final ResultCallback<RequestResultBean> callback) {
        addSubscribe(api.bindRecord(token, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RequestResultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RequestResultBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    public void fetchBase(String token, final ResultCallback<BaseBean> callback) {
        addSubscribe(api.checkForbidSendOrder(token)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(BaseBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }

    /**
     * id and status are sent as separate arguments. status is an int passed without any range
     * check.
     */
    public void submitRecord(String token, long id, int status, final ResultCallback<RequestResultBean> callback) {
        addSubscribe(api.submitRecord(token, id, status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<RequestResultBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(RequestResultBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }


    /**
     * state is sent alongside orderId as given. No check on its value happens here.
     */
    public void getCarLocation(String token, long orderId,int state, final ResultCallback<CarLocationBean> callback) {
        addSubscribe(api.getCarLocation(token, orderId,state)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RequestObserver<CarLocationBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(CarLocationBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }
                }));
    }
}
