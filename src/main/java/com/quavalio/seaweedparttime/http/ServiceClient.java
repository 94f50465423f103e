/*
 * Wraps a Retrofit ServiceInterface behind a lazily created singleton, so screens can call backend
 * endpoints and get back a plain success or failure callback. The constructor builds one
 * OkHttpClient with a logging interceptor, a network interceptor that attaches a bearer token read
 * from shared preferences, and 8-second timeouts. It then builds a Gson-backed Retrofit instance
 * on top of that client. Each public get... method asks the interface for a Call and enqueues it
 * with a ServiceCallBack, which turns Retrofit's response or transport error into onSuccess or
 * onFailure on the caller's MyCallBack. Failure text passes through the shared errorMsg field.
 */
package com.quavalio.seaweedparttime.http;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavalio.seaweedparttime.bean.BankListBean;
import com.quavalio.seaweedparttime.bean.BannerBean;
import com.quavalio.seaweedparttime.bean.CommissionBean;
import com.quavalio.seaweedparttime.bean.ExpensesBean;
import com.quavalio.seaweedparttime.bean.HomeBean;
import com.quavalio.seaweedparttime.bean.LoginBean;
import com.quavalio.seaweedparttime.bean.LookBean;
import com.quavalio.seaweedparttime.bean.MineBean;
import com.quavalio.seaweedparttime.bean.MyInvationBean;
import com.quavalio.seaweedparttime.bean.PhotoBean;
import com.quavalio.seaweedparttime.bean.ReviewBean;
import com.quavalio.seaweedparttime.bean.ShopCartBean;
import com.quavalio.seaweedparttime.bean.ShopCartDetailBean;
import com.quavalio.seaweedparttime.bean.SiginBean;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.bean.TaskEndInfoBean;
import com.quavalio.seaweedparttime.bean.TaskIfnoBean;
import com.quavalio.seaweedparttime.bean.ToKenBean;
import com.quavalio.seaweedparttime.bean.VersionBean;
import com.quavalio.seaweedparttime.bean.WithDrawDepositBean;
import com.quavalio.seaweedparttime.bean.WithdrawalBean;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceClient {
    /**
     * Read once per instance: if the seaweed.server system property is set before the first
     * getInstance call, every endpoint uses it; otherwise the default host is used. Retrofit
     * rejects a base URL it cannot parse, so the value must include a scheme and host.
     */
    private String baseUrl = System.getProperty("seaweed.server", "https://www.service.example");
    private String token = "";
    private  OkHttpClient okHttpClient=null;
    private static ServiceClient serviceClient=null;
    private ServiceInterface mServiceInterface;
    /**
     * Shared by every in-flight ServiceCallBack. A failing response overwrites it only for codes
     * 500, 100 and 700, so any other failing status reports whatever one of those codes last
     * stored, or an empty string if none has occurred yet.
     */
    private String errorMsg = "";
    /**
     * Static and assigned only by the first getInstance call; later calls leave it pointing at
     * that first context.
     */
    public static Context context;

    /**
     * Caller-facing result contract: ServiceCallBack invokes exactly one of these two methods for
     * each enqueued request.
     */
    public interface MyCallBack<T> {
        void onSuccess(T result);

        /**
         * errorMsg is either a fixed status text from onResponse or the throwable's localized
         * message from a transport failure.
         */
        void onFailure(Call<T> call, String errorMsg);
    }


    /**
     * The okHttpClient field starts null in a new instance, so this block runs on each
     * construction; getInstance is what limits the app to one client.
     */
    public ServiceClient() {
        if (okHttpClient == null) {
            // Application-level logger at BASIC that logs request and response lines. It sits
            // before the network interceptor, so it sees each request before the Authorization
            // header is added.
            HttpLoggingInterceptor httpLoggingInterceptor=new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Connect, write and read each time out after 8000 ms. A phase that stalls past that
            // fails the call through ServiceCallBack.onFailure.
            okHttpClient=new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .addNetworkInterceptor(new AuthorInterceptor())  //设置添加请求头的对象
                    .connectTimeout(8000, TimeUnit.MILLISECONDS)
                    .writeTimeout(8000, TimeUnit.MILLISECONDS)
                    .readTimeout(8000, TimeUnit.MILLISECONDS)
                    .build();
            // Dates are parsed and written with millisecond precision and a literal trailing Z.
            // serializeNulls makes serialized bodies carry null fields explicitly instead of
            // dropping them.
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .serializeNulls()
                    .create();

            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            // The generated proxy turns each ServiceInterface method into a Call, and every public
            // method below depends on this assignment having run.
            mServiceInterface = retrofit.create(ServiceInterface.class);
        }
    }
    /**
     * Synchronized so two threads racing on first use cannot create two clients; the context
     * argument matters only on that first call.
     */
    public static synchronized ServiceClient getInstance(Context context) {
        if (serviceClient == null) {
            serviceClient = new ServiceClient();
            // Assigns the static field through the instance, which is the same as setting
            // ServiceClient.context.
            serviceClient.context = context;
        }
        return serviceClient;
    }


    /**
     * Every wrapper follows this pattern: build the Call, enqueue it asynchronously and let
     * ServiceCallBack route the result. The method returns at once, and on Android Retrofit
     * delivers the callback on the main thread.
     */
    public void getToken(Context context, String sendMan, final MyCallBack<ToKenBean> myCallBack) {
        Call<ToKenBean> call = mServiceInterface.getToken(sendMan);
        call.enqueue(new ServiceCallBack<ToKenBean>(context, myCallBack));
    }


    public void getCode(Context context, String mobile,String type,  final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call = mServiceInterface.getCode(mobile,type);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }

    public void getRegister(Context context, String mobile,String password,String code, final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call = mServiceInterface.getRegister(mobile,password,code);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }

    /**
     * This class never writes the "Token" preference that AuthorInterceptor reads. A token from
     * the LoginBean therefore reaches later requests only once it has been saved under that key.
     */
    public void getLogin(Context context, String mobile,String password, String loginType,String city, final MyCallBack<LoginBean> myCallBack) {
        Call<LoginBean> call = mServiceInterface.getLogin(mobile,password,loginType,city);
        call.enqueue(new ServiceCallBack<LoginBean>(context, myCallBack));
    }

    public void getSmsLogin(Context context, String mobile,String code, String loginType,String city,String password, final MyCallBack<LoginBean> myCallBack) {
        Call<LoginBean> call = mServiceInterface.getSmsLogin(mobile,code,loginType,city,password);
        call.enqueue(new ServiceCallBack<LoginBean>(context, myCallBack));
    }




    public void getHome(Context context, String home,final MyCallBack<HomeBean> myCallBack) {
        Call<HomeBean> call = mServiceInterface.getHome(home);
        call.enqueue(new ServiceCallBack<HomeBean>(context, myCallBack));
    }

    public void getShopCart(Context context, String sellType,final MyCallBack<ShopCartBean> myCallBack) {
        Call<ShopCartBean> call = mServiceInterface.getShopCart(sellType);
        call.enqueue(new ServiceCallBack<ShopCartBean>(context, myCallBack));
    }


    public void getCommission(Context context, String sellType,final MyCallBack<CommissionBean> myCallBack) {
        Call<CommissionBean> call = mServiceInterface.getCommission(sellType);
        call.enqueue(new ServiceCallBack<CommissionBean>(context, myCallBack));
    }

    public void getTask(Context context, String price,String time,final MyCallBack<CommissionBean> myCallBack) {
        Call<CommissionBean> call = mServiceInterface.getTask(price,time);
        call.enqueue(new ServiceCallBack<CommissionBean>(context, myCallBack));
    }

    public void getShopDetails(Context context, String id,final MyCallBack<ShopCartDetailBean> myCallBack) {
        Call<ShopCartDetailBean> call = mServiceInterface.getShopDetails(id);
        call.enqueue(new ServiceCallBack<ShopCartDetailBean>(context, myCallBack));
    }

    public void getAddress(Context context, String shName,String mobile,String address,String type,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call = mServiceInterface.getAddress(shName,mobile,address,type);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }

    public void getTaskInfo(Context context, String id,final MyCallBack<TaskIfnoBean> myCallBack) {
        Call<TaskIfnoBean> call = mServiceInterface.getTaskInfo(id);
        call.enqueue(new ServiceCallBack<TaskIfnoBean>(context, myCallBack));
    }

    public void getSueessTaskInfo(Context context, String taskId,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call = mServiceInterface.getSueessTaskInfo(taskId);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }

    public void getCancerTaskInfo(Context context, String taskId,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call = mServiceInterface.getCancerTaskInfo(taskId);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }


    public void getMine(Context context, String mine,final MyCallBack<MineBean> myCallBack) {
        Call<MineBean> call = mServiceInterface.getMine(mine);
        call.enqueue(new ServiceCallBack<MineBean>(context, myCallBack));
    }

    public void getMineTaskStatus(Context context, String userId,String status,final MyCallBack<ReviewBean> myCallBack) {
        Call<ReviewBean> call = mServiceInterface.getMineTaskStatus(userId,status);
        call.enqueue(new ServiceCallBack<ReviewBean>(context, myCallBack));
    }

    /**
     * Uploads multipart parts, keyed by form field name, to an address built here rather than
     * taken from the Retrofit base URL.
     */
    public void getPhoto(Context context, Map<String, RequestBody> map,final MyCallBack<PhotoBean> myCallBack) {
        Call<PhotoBean> call = mServiceInterface.getPhoto(System.getProperty("seaweed.server", baseUrl + ":8081/") + "files/saveFiles", map);
        call.enqueue(new ServiceCallBack<PhotoBean>(context, myCallBack));
    }
    public void getAdvice(Context context, String userId,String number,String advice,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call = mServiceInterface.getAdvice(userId,number,advice);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }
    public void getAttestaion(Context context, String name,String cardno,String userId,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call = mServiceInterface.getAttestation(name,cardno,userId);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }
    public void getLookAttestaion(Context context,String userId,final MyCallBack<LookBean> myCallBack) {
        Call<LookBean> call = mServiceInterface.getLookAttestation(userId);
        call.enqueue(new ServiceCallBack<LookBean>(context, myCallBack));
    }



    public void getTaskEndInfo(Context context, String taskId,final MyCallBack<TaskEndInfoBean> myCallBack) {
        Call<TaskEndInfoBean> call = mServiceInterface.getTaskEndInfo(taskId);
        call.enqueue(new ServiceCallBack<TaskEndInfoBean>(context, myCallBack));
    }
    /**
     * The four image URLs go in the fixed order imgUrl to imgUrl3, followed by beizhu. The
     * interface receives them by position, so swapping arguments changes which field the server
     * gets.
     */
    public void getTaskCommit(Context context, String userId,String taskId,String number,String imgUrl,String imgUrl1,
                                         String imgUrl2,String imgUrl3,String beizhu,  final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call = mServiceInterface.getTaskCommit(userId,taskId,number,imgUrl,imgUrl1,imgUrl2,imgUrl3,beizhu);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));

    }

    public void getTaskBanner(Context context, String taskId,final MyCallBack<BannerBean> myCallBack) {
        Call<BannerBean> call = mServiceInterface.getTaskBanner(taskId);
        call.enqueue(new ServiceCallBack<BannerBean>(context, myCallBack));
    }

    public void getSiginList(Context context, String userId,final MyCallBack<SiginBean> myCallBack) {
        Call<SiginBean> call = mServiceInterface.getSiginList(userId);
        call.enqueue(new ServiceCallBack<SiginBean>(context, myCallBack));
    }

    public void getDoSigin(Context context, String userId,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call = mServiceInterface.getDoSigin(userId);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }



    public void getBankList(Context context, String userId,String note, final MyCallBack<BankListBean> myCallBack) {
        Call<BankListBean> call = mServiceInterface.getBankList(userId,note);
        call.enqueue(new ServiceCallBack<BankListBean>(context, myCallBack));
    }

    public void getAddBank(Context context, String userId,String userName, String cardNo,String cardName,
                                   String mobile,String note,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call = mServiceInterface.getAddBank(userId,userName,cardNo,cardName,mobile,note);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }


    public void getDelBank(Context context, String id,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call = mServiceInterface.getDelBank(id);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }



    /**
     * Like every wrapper, this one does no checking of its own; validation of the user and note
     * happens only on the server, and any rejection arrives through onFailure.
     */
    public void getGoWithdrawal(Context context, String userId,String note,final MyCallBack<WithdrawalBean> myCallBack) {
        Call<WithdrawalBean> call = mServiceInterface.getGoWithdrawal(userId,note);
        call.enqueue(new ServiceCallBack<WithdrawalBean>(context, myCallBack));
    }

    public void getsetPwd(Context context, String mobile,String password,String code,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call =mServiceInterface.getsetPwd(mobile,password,code);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }

    public void getUpdatePwd(Context context, String newPassword,String oldPassword,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call =mServiceInterface.getUpdatePwd(newPassword,oldPassword);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }
    public void getIncomeInfo(Context context, String userId,final MyCallBack<ExpensesBean> myCallBack) {
        Call<ExpensesBean> call =mServiceInterface.getIncomeInfo(userId);
        call.enqueue(new ServiceCallBack<ExpensesBean>(context, myCallBack));
    }

    public void getUcenterWithDrawal(Context context, String userCardId,String password,String cardNo,String account,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call =mServiceInterface.getUcenterWithDrawal(userCardId,password,cardNo,account);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }
    public void getWithDrawalList(Context context, String userId,String status,final MyCallBack<WithDrawDepositBean> myCallBack) {
        Call<WithDrawDepositBean> call =mServiceInterface.getWithDrawalList(userId,status);
        call.enqueue(new ServiceCallBack<WithDrawDepositBean>(context, myCallBack));
    }
    public void getNewPeople(Context context, String sellType,final MyCallBack<CommissionBean> myCallBack) {
        Call<CommissionBean> call =mServiceInterface.getNewPeople(sellType);
        call.enqueue(new ServiceCallBack<CommissionBean>(context, myCallBack));
    }

    public void getInVitation(Context context, String note,final MyCallBack<MyInvationBean> myCallBack) {
        Call<MyInvationBean> call =mServiceInterface.getInVitation(note);
        call.enqueue(new ServiceCallBack<MyInvationBean>(context, myCallBack));
    }
    public void getInfo(Context context, String userId,String avatar,String nickName,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call =mServiceInterface.getInfo(userId,avatar,nickName);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }
    public void getPsd(Context context, String userId,String oldPassword,String newPassword,final MyCallBack<SueessBean> myCallBack) {
        Call<SueessBean> call =mServiceInterface.getPsd(userId,oldPassword,newPassword);
        call.enqueue(new ServiceCallBack<SueessBean>(context, myCallBack));
    }


    /**
     * Sends the given version string and hands back the server's VersionBean unchanged; no version
     * comparison happens here.
     */
    public void getApkVersion(Context context,String version, final MyCallBack<VersionBean> myCallBack) {
        Call<VersionBean> call =mServiceInterface.getApkVersion(version);
        call.enqueue(new ServiceCallBack<VersionBean>(context, myCallBack));
    }



    /**
     * Network interceptor that runs for each request that reaches the network, including redirects
     * and retries. It reads the token fresh every time, so a newly saved token takes effect on the
     * next call without rebuilding the client.
     */
    class AuthorInterceptor implements Interceptor {

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Falls back to an empty string when no token is stored, in which case the header is
            // sent as "Bearer " with nothing after it.
            String token = SharedPreferencesHelper.getString("Token","");
            // only log whether a token is present, never its value
            Log.i("http","token ===" + (token == null || token.isEmpty() ? "empty" : "***"));
            // newBuilder copies the original URL, headers and body, and addHeader appends a value
            // rather than replacing an existing one.
            Request original = chain.request();
            //自己处理添加请求头的逻辑
            Request.Builder requesbuilder = original.newBuilder()
                    .addHeader("Authorization", "Bearer " + token)
                    .method(original.method(), original.body());
            // proceed hands the rebuilt request to the rest of the chain, and Retrofit then
            // converts the returned response with Gson.
            Request request = requesbuilder.build();
            return chain.proceed(request);
        }
    }

    /**
     * Adapts Retrofit's Callback to MyCallBack. Each wrapper creates one instance per call,
     * holding that call's caller callback and context.
     */
    private  class ServiceCallBack<T> implements Callback<T>{
        private MyCallBack<T> myCallBack;
        private Context mContext;

        public ServiceCallBack(Context mContext,MyCallBack<T> myCallBack) {
            this.mContext = mContext;
            this.myCallBack = myCallBack;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            Log.d("ServiceCallBack :", "response.code: "+response.code());
            // Only status 200 with a non-null body counts as success. Other 2xx codes such as 201
            // or 204, and a 200 whose body converted to null, take the failure path.
            if (response.code() == 200 && null != response.body()){
                myCallBack.onSuccess(response.body());
            } else {
                // Maps a few codes to fixed messages; a code with no case, such as 404, falls
                // through without changing errorMsg.
                switch (response.code()){
                    case 500:
                        ServiceClient.this.errorMsg = "服务器发生错误";
                        break;
                    case 100:
                        ServiceClient.this.errorMsg = "接口需要操作";
                        break;
                    case 700:
                        ServiceClient.this.errorMsg = "token 发生错误";
                        break;
                }
                // The message is read from the shared field rather than a local, so it is the last
                // value any callback stored there.
                myCallBack.onFailure(call, ServiceClient.this.errorMsg);
            }
        }

        /**
         * Called for transport problems such as timeouts, unreachable hosts or a body Gson cannot
         * convert; HTTP error statuses come through onResponse instead.
         */
        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // String.valueOf turns a missing message into the text "null". The caller is notified
            // before the log line is written.
            myCallBack.onFailure(call,String.valueOf(t.getLocalizedMessage()));
            Log.d("onFailure", String.valueOf(t.getLocalizedMessage()));

        }
    }

}
