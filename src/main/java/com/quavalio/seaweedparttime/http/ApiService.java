/*
 * Declares the app's HTTP endpoints for Retrofit and builds the client that serves them. Every
 * JSON call is a POST returning an RxJava Observable, while the multipart image upload returns a
 * plain Call. Creator.newService chains an auth-header interceptor and then a logging interceptor
 * into OkHttp. It reads and writes bodies with the Gson instance from GsonBuild and sends requests
 * to the host given by HOST.generateHOST.
 */
package com.quavalio.seaweedparttime.http;

import com.quavalio.seaweedparttime.bean.CommissionBean;
import com.quavalio.seaweedparttime.bean.HomeBean;
import com.quavalio.seaweedparttime.bean.LoginBean;
import com.quavalio.seaweedparttime.bean.PhotoBean;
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
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface ApiService {


    @POST("register")
    Observable<SueessBean> postRegister(@Body RegisterRequest request);

    @POST("app/index")
    Observable<HomeBean> postHome(@Body TaskRequest request);

    /**
     * postCommission and postTask share the app/task/list path; this one posts no body.
     */
    @POST("app/task/list")
    Observable<CommissionBean> postCommission();

    @POST("app/task/list")
    Observable<CommissionBean> postTask(@Body TaskRequest request);

    @POST("app/task/info")
    Observable<TaskIfnoBean> postTaskInfo(@Body TaskInfoRequest request);

    @POST("app/product/list")
    Observable<ShopCartBean> postShopCart(@Body ShopCartRequest request);

    @POST("app/product/info")
    Observable<ShopCartDetailBean> postShopCartDetail(@Body TaskInfoRequest request);

    @POST("app/add/address")
    Observable<SueessBean> postAddress(@Body AddressRequest request);

    @POST("login")
    Observable<LoginBean> postLogin(@Body LoginRequest request);

    @POST("auth")
    Observable<ToKenBean> postToken(@Body TokenRequest request);

    @POST("app/sms/send")
    Observable<SueessBean> postCode(@Body CodeRequest request);

    /**
     * Each Part in the list becomes one section of the multipart body.
     */
    @Multipart
    @POST("files/saveFiles")
    Call<PhotoBean> uploadImage(@Part List<MultipartBody.Part> files);

    class HOST {
        public static final String BASE_HOST = "https://203.0.113.10/";

        /**
         * The seaweed.server system property overrides the built-in host. Retrofit needs the
         * chosen value to end in a slash so that relative paths such as app/index resolve under
         * it.
         */
        public static String generateHOST(){
            return System.getProperty("seaweed.server", BASE_HOST);
        }

    }

    class Creator {
        public static ApiService newService() {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Request bodies carry passwords and codes, so only the request line is logged
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // Interceptors run in the order they are added, so the logger sees requests that
            // already carry the Authorization header.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        // The token is read from preferences on every request, so a newly saved
                        // token takes effect without rebuilding the service.
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // carries the login token as ServiceClient does: calls without a userId are found by it
                            return chain.proceed(chain.request().newBuilder()
                                    .addHeader("Authorization", "Bearer " + SharedPreferencesHelper.getString("Token", "")).build());
                        }
                    })
                    .addInterceptor(logging)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(HOST.generateHOST())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonBuild.buildGson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // retrofit.create returns a proxy that turns each annotated method into a request
            // against the base URL.
            return retrofit.create(ApiService.class);
        }
    }

}
