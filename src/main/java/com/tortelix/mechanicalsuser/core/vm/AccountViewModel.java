/*
 * Holds wallet screen state (wallet info, exchange detail, bank cards, the pay password check and
 * generic request results), loaded through the inherited WalletRequest repository. Each method
 * posts progress codes to the inherited loadState. On success it posts "4" and then the bean into
 * a lazily created MutableLiveData, so the matching getter must run before a result arrives.
 * Failures post the repository's error text into loadState, not a fixed code.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.WalletRequest;
import com.tortelix.mechanicalsuser.core.data.bean.BankCardListBean;
import com.tortelix.mechanicalsuser.core.data.bean.CheckHasPayPswBean;
import com.tortelix.mechanicalsuser.core.data.bean.ExchangeDetailInfor;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.data.bean.WalletAboutPswBean;
import com.tortelix.mechanicalsuser.core.data.bean.WalletInfor;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class AccountViewModel extends AbsViewModel<WalletRequest> {

    /**
     * Filled only by loadWalletInfor, once getWalletInfor has created it.
     */
    private MutableLiveData<WalletInfor> walletInfor;

    public MutableLiveData<BankCardListBean> getBankCardList() {
        if(bankCardList == null){
            bankCardList = new MutableLiveData<>();
        }
        return bankCardList;
    }

    private MutableLiveData<BankCardListBean> bankCardList;

    public MutableLiveData<WalletAboutPswBean> getWalletAboutPsw() {
        if(walletAboutPsw == null){
            walletAboutPsw = new MutableLiveData<>();
        }
        return walletAboutPsw;
    }

    private MutableLiveData<WalletAboutPswBean> walletAboutPsw;

    public MutableLiveData<RequestResultBean> getRequestResult() {
        if(requestResult == null){
            requestResult = new MutableLiveData<>();
        }
        return requestResult;
    }

    /**
     * Shared by submitRequest and submitRequestMap, so the latest reply from either call replaces
     * the value.
     */
    private MutableLiveData<RequestResultBean> requestResult;

    /**
     * Must be called before loadWalletInfor's result arrives, because onSuccess posts into this
     * holder without a null check.
     */
    public MutableLiveData<WalletInfor> getWalletInfor() {
        if(walletInfor == null){
            walletInfor = new MutableLiveData<>();
        }
        return walletInfor;
    }

    public MutableLiveData<ExchangeDetailInfor> getExchangeDetail() {
        if(exchangeDetail == null){
            exchangeDetail = new MutableLiveData<>();
        }
        return exchangeDetail;
    }

    private MutableLiveData<ExchangeDetailInfor> exchangeDetail;

    public MutableLiveData<CheckHasPayPswBean> getCheckHasPayPsw() {
        if(checkHasPayPsw == null){
            checkHasPayPsw = new MutableLiveData<>();
        }
        return checkHasPayPsw;
    }

    private MutableLiveData<CheckHasPayPswBean> checkHasPayPsw;


    /**
     * The Application goes to AbsViewModel, which provides loadState and the WalletRequest
     * repository.
     */
    public AccountViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Always posts "3", then "1" from onStart, then "4" with the wallet bean, or the error text on
     * failure.
     */
    public void loadWalletInfor(String SIGN) {
        loadState.postValue("3");
        repository.loadWalletInfor(SIGN, new ResultCallback<WalletInfor>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(WalletInfor data) {
                loadState.postValue("4");
                walletInfor.postValue(data);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });
    }


    /**
     * Package-private, and it starts as an empty bean rather than null; each successful exchange
     * detail load replaces it.
     */
    ExchangeDetailInfor lastExchangeDetail = new ExchangeDetailInfor();

    /**
     * Besides posting to exchangeDetail, it returns lastExchangeDetail as it stands when the
     * repository call returns. Unless onSuccess runs before then, that is the result of the
     * previous successful call, or the empty bean on the first call.
     */
    public ExchangeDetailInfor loadExchangeDetail(String SIGN, HashMap<String, Object> map, boolean isShowLoading) {
        if (isShowLoading) {
            loadState.postValue("3");
        }
        repository.loadExchangeDetail(SIGN, map, new ResultCallback<ExchangeDetailInfor>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(ExchangeDetailInfor data) {
                loadState.postValue("4");
                exchangeDetail.postValue(data);
                // Keeps the latest bean for the return value of the next call.
                lastExchangeDetail = data;
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });
        return  lastExchangeDetail;
    }

    /**
     * SIGN, url and sign all go to the repository. onStart only shows a long toast through the
     * application context and posts no state, so loadState stays "3" until success or failure.
     */
    public void submitRequest(String SIGN, String url, String sign) {
        loadState.postValue("3");
        repository.submitRequest(SIGN, url, sign, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                Toast.makeText(App.getInstance().getContext(), "网络不给力，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(RequestResultBean data) {
                loadState.postValue("4");
                requestResult.postValue(data);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * Posts no "3" first. onStart only shows the shared network error toast, so loadState changes
     * only on success ("4") or failure (the error text).
     */
    public void checkHasPayPsw(String user_id) {
        repository.checkHasPayPsw(user_id, new ResultCallback<CheckHasPayPswBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(CheckHasPayPswBean data) {
                loadState.postValue("4");
                checkHasPayPsw.postValue(data);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });

    }

    /**
     * 初始化银行卡列表
     * @param user_id
     */
    public void loadBankCardList(String user_id,HashMap<String, Object> map,boolean isShowLoading) {
        // user_id is passed where other methods pass SIGN; with isShowLoading false, the leading
        // "3" is skipped.
        if (isShowLoading){
            loadState.postValue("3");
        }
        repository.loadBankCardList(user_id,map, new ResultCallback<BankCardListBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BankCardListBean data) {
                loadState.postValue("4");
                // Only valid once getBankCardList has created the holder.
                bankCardList.postValue(data);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });

    }

    /**
     * Sends the map instead of url and sign, and shares requestResult with submitRequest; unlike
     * that method, its onStart posts "1".
     */
    public void submitRequestMap(String SIGN, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.submitRequestMap(SIGN, map, new ResultCallback<RequestResultBean>() {
            @Override
            public void onStart() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(RequestResultBean data) {
                loadState.postValue("4");
                requestResult.postValue(data);
            }

            @Override
            public void onFailure(String error) {
                loadState.postValue(error);
            }
        });
    }
}
