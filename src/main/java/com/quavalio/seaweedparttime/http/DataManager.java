/*
 * Wraps ApiService behind one shared instance, so callers get Observables without building
 * Retrofit themselves. The nested holder class creates that instance on the first getInstance
 * call. JVM class initialization runs the creation only once, even when callers arrive
 * concurrently. The private constructor then stores the service in the static apiService field,
 * and each public method forwards its request unchanged to the ApiService method of the same name.
 */
package com.quavalio.seaweedparttime.http;

import com.quavalio.seaweedparttime.bean.CommissionBean;
import com.quavalio.seaweedparttime.bean.HomeBean;
import com.quavalio.seaweedparttime.bean.LoginBean;
import com.quavalio.seaweedparttime.bean.ShopCartBean;
import com.quavalio.seaweedparttime.bean.ShopCartDetailBean;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.bean.TaskIfnoBean;
import com.quavalio.seaweedparttime.bean.ToKenBean;
import com.quavalio.seaweedparttime.entry.AddressRequest;
import com.quavalio.seaweedparttime.entry.CodeRequest;
import com.quavalio.seaweedparttime.entry.LoginRequest;
import com.quavalio.seaweedparttime.entry.RegisterRequest;
import com.quavalio.seaweedparttime.entry.ShopCartRequest;
import com.quavalio.seaweedparttime.entry.TaskInfoRequest;
import com.quavalio.seaweedparttime.entry.TaskRequest;
import com.quavalio.seaweedparttime.entry.TokenRequest;

import rx.Observable;

public class DataManager<T> {
    /**
     * The field is static but set from the constructor, so it stays null until getInstance has run
     * once.
     */
    private static ApiService apiService;

    private DataManager() {
        apiService = ApiService.Creator.newService();
    }

    public static DataManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final DataManager INSTANCE = new DataManager();
    }

    /**
     * Each forwarder returns the Observable untouched. No network work happens until a caller
     * subscribes, and no scheduler is chosen here, so threading is left to the caller.
     */
    public Observable<HomeBean> postHome(TaskRequest request) {
        return apiService.postHome(request);
    }

    public Observable<CommissionBean> postCommission() {
        return apiService.postCommission();
    }

    /**
     * Posts to the same path as postCommission, but with a TaskRequest body.
     */
    public Observable<CommissionBean> postTask(TaskRequest request) {
        return apiService.postTask(request);
    }

    public Observable<TaskIfnoBean> postTaskInfo(TaskInfoRequest request) {
        return apiService.postTaskInfo(request);
    }

    public Observable<ShopCartBean> postShopCart(ShopCartRequest request) {
        return apiService.postShopCart(request);
    }

    public Observable<ShopCartDetailBean> postShopCartDetail(TaskInfoRequest request) {
        return apiService.postShopCartDetail(request);
    }

    public Observable<SueessBean> postAddress(AddressRequest request) {
        return apiService.postAddress(request);
    }

    public Observable<LoginBean> postLogin(LoginRequest request) {
        return apiService.postLogin(request);
    }

    public Observable<ToKenBean> postToken(TokenRequest request) {
        return apiService.postToken(request);
    }

    public Observable<SueessBean> postCode(CodeRequest request) {
        return apiService.postCode(request);
    }

    public Observable<SueessBean> postRegister(RegisterRequest request){
        return apiService.postRegister(request);
    }
}
