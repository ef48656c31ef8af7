/*
 * Drives login, registration, verification code and account update requests through
 * LoginRepository. Each public method passes its arguments to one repository call with a callback.
 * The callback posts status text into the inherited loadState and the returned bean into a lazily
 * created LiveData. No method posts "3" before its call, and every failure posts the raw message,
 * so observers receive status codes and error text on one stream. Callbacks write to the fields
 * directly, so the matching getter has to be called before a request. sendVerifyCode writes no
 * LiveData at all.
 */
package com.tortelix.mechanicalsuser.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.mechanicalsuser.callback.ResultCallback;
import com.tortelix.mechanicalsuser.core.data.api.LoginRepository;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
import com.tortelix.mechanicalsuser.core.data.bean.LoginInfo;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class LoginViewModel extends AbsViewModel<LoginRepository> {

    /**
     * Written by loginByPassword, while loginResult is written by the map-based login. Observers
     * of the two paths therefore do not receive each other's results.
     */
    private MutableLiveData<LoginInfo> loginInfo;
    /**
     * Written by requestCode.
     */
    private MutableLiveData<CodeInfo> codeInfo;
    private MutableLiveData<LoginInfo> loginResult;
    /**
     * Written by register.
     */
    private MutableLiveData<LoginInfo> registerResult;
    private MutableLiveData<CodeInfo> codeResult;
    /**
     * Written by updateAccount.
     */
    private MutableLiveData<BaseBean> updateResult;


    public LiveData<BaseBean> getUpdateResult() {
        if (this.updateResult == null) {
            this.updateResult = new MutableLiveData<>();
        }
        return this.updateResult;
    }


    public LiveData<LoginInfo> getLoginInfo() {
        if (this.loginInfo == null) {
            this.loginInfo = new MutableLiveData<>();
        }
        return this.loginInfo;
    }


    public LiveData<LoginInfo> getLoginResult() {
        if (this.loginResult == null) {
            this.loginResult = new MutableLiveData<>();
        }
        return this.loginResult;
    }


    public LiveData<CodeInfo> getCodeInfo() {
        if (this.codeInfo == null) {
            this.codeInfo = new MutableLiveData<>();
        }
        return this.codeInfo;
    }

    public LiveData<LoginInfo> getRegisterResult() {
        if (this.registerResult == null) {
            this.registerResult = new MutableLiveData<>();
        }
        return this.registerResult;
    }


    public LiveData<CodeInfo> getCodeResult() {
        if (this.codeResult == null) {
            this.codeResult = new MutableLiveData<>();
        }
        return this.codeResult;
    }

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * phone and password go to loginWithPassword unchanged. On success "4" is posted before the
     * bean reaches loginInfo.
     */
    public void loginByPassword(String phone, String password) {
        this.repository.loginWithPassword(phone, password,
                new ResultCallback<LoginInfo>() {
                    @Override
                    public void onStart() {
                        LoginViewModel.this.loadState.postValue("1");
                    }

                    @Override
                    public void onSuccess(LoginInfo bean) {
                        LoginViewModel.this.loadState.postValue("4");
                        LoginViewModel.this.loginInfo.postValue(bean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        LoginViewModel.this.loadState.postValue(msg);
                    }
                });
    }


    /**
     * Requests a code for phone via fetchVerificationCode and posts the CodeInfo into codeInfo,
     * not codeResult.
     */
    public void requestCode(String phone) {
        this.repository.fetchVerificationCode(phone, new ResultCallback<CodeInfo>() {
            @Override
            public void onStart() {
                LoginViewModel.this.loadState.postValue("1");
            }

            @Override
            public void onSuccess(CodeInfo bean) {
                LoginViewModel.this.loadState.postValue("4");
                LoginViewModel.this.codeInfo.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
                LoginViewModel.this.loadState.postValue(msg);
            }
        });
    }

    /**
     * Sends paramMap to loginWithMap. On success the LoginInfo goes to loginResult, which
     * getLoginResult must have created.
     */
    public void login(HashMap<String, Object> paramMap) {
        //登录
        this.repository.loginWithMap(paramMap, new ResultCallback<LoginInfo>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                LoginViewModel.this.loadState.postValue("4");
            }

            @Override
            public void onSuccess(LoginInfo bean) {
                LoginViewModel.this.loadState.postValue("4");
                LoginViewModel.this.loginResult.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
                LoginViewModel.this.loadState.postValue(msg);
            }
        });
    }


    /**
     * Sends paramMap to registerUser. On success the bean posts into registerResult, which
     * getRegisterResult must have created.
     */
    public void register(HashMap<String, Object> paramMap) {
        this.repository.registerUser(paramMap, new ResultCallback<LoginInfo>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                LoginViewModel.this.loadState.postValue("4");
            }

            @Override
            public void onSuccess(LoginInfo bean) {
                LoginViewModel.this.loadState.postValue("4");
                LoginViewModel.this.registerResult.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
                LoginViewModel.this.loadState.postValue(msg);
            }
        });
    }


    /**
     * paramTime is compared with System.currentTimeMillis, so it must be in epoch milliseconds.
     * Success only shows a toast and posts "4"; no LiveData receives the CodeInfo.
     */
    public void sendVerifyCode(final long paramTime, HashMap<String, Object> paramMap) {
        //验证码
        this.repository.requestCode(paramMap, new ResultCallback<CodeInfo>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                LoginViewModel.this.loadState.postValue("4");
            }

            @Override
            public void onSuccess(CodeInfo bean) {
                ToastUtils.showShortToast("验证码已发送");
                LoginViewModel.this.loadState.postValue("4");
            }

            @Override
            public void onFailure(String msg) {
                LoginViewModel.this.loadState.postValue(msg);
                // The countdown is finished only for failures within 60,000 ms of paramTime. With
                // paramTime 1,000,000 and a failure at 1,030,000, the gap is 30,000 and
                // onCountdownFinished runs. A failure at 1,070,000 gives a gap of 70,000, so the
                // countdown is left alone.
                if (System.currentTimeMillis() - paramTime < 60 * 1000) {
                    AccountHelper.onCountdownFinished();
                }
            }
        });
    }

    /**
     * Sends the form map through submitForm and posts the resulting BaseBean into updateResult
     * after "4".
     */
    public void updateAccount(HashMap<String, Object> paramMap) {
        this.repository.submitForm(paramMap, new ResultCallback<BaseBean>() {
            @Override
            public void onStart() {
                ToastUtils.showNetworkError();
                LoginViewModel.this.loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                LoginViewModel.this.loadState.postValue("4");
                LoginViewModel.this.updateResult.postValue(bean);
            }

            @Override
            public void onFailure(String msg) {
                LoginViewModel.this.loadState.postValue(msg);
            }
        });
    }

}
