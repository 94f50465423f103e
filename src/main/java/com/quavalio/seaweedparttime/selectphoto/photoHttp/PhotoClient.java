/*
 * Builds one Retrofit service for uploading images, shared through getInstance. The constructor
 * sets up OkHttp with body logging, 8-second timeouts and an interceptor that adds a bearer token
 * to each request. It also sets up Gson for JSON conversion. uploadImage enqueues a multipart
 * call. PhotoServiceCallBack then turns the result into a PhotoMyCallBack call: onSuccess for HTTP
 * 200 with a body, onFailure with a message otherwise. errorMsg is a single field shared by all
 * pending callbacks.
 */
package com.quavalio.seaweedparttime.selectphoto.photoHttp;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavalio.seaweedparttime.bean.PhotoBean;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * http请求,Retrofit的管理类，采用单例模式
 */
public class PhotoClient {

    /**
     * Can be overridden with the system property seaweed.server. Retrofit's builder throws
     * IllegalArgumentException unless the base URL ends with "/".
     */
    private String baseUrl = System.getProperty("seaweed.server", "https://203.0.113.10:8081/");
    private String token = "";
    private static PhotoClient photoClient = null;
    private OkHttpClient okHttpClient = null;
    /**
     * Set only on the first getInstance call, so contexts passed on later calls are ignored.
     */
    public static Context context;
    /**
     * Holds the last mapped error message. A status outside the switch keeps the previous value.
     * For example, a 404 on the first failure reports "", but a 404 after a 500 reports "服务器发生错误".
     */
    private String errorMsg = "";
    private PhotoInterface mPhotoInterface;

    public PhotoClient() {

        if (okHttpClient == null) {
            // 定制OkHttp
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY);

            // The logger is an application interceptor, and the Authorization header is added
            // later at the network level. So the logged request does not show that header.
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addNetworkInterceptor(new AuthorInterceptor())
                    .connectTimeout(8000, TimeUnit.MILLISECONDS)
                    .writeTimeout(8000, TimeUnit.MILLISECONDS)
                    .readTimeout(8000, TimeUnit.MILLISECONDS);

            okHttpClient = httpClientBuilder.build();

            // 定制Gson
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // Null fields are written as JSON null instead of being left out.
            gsonBuilder.serializeNulls();
            Gson gson = gsonBuilder.create();

            // 定制Retrofit
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson));

            Retrofit retrofit = retrofitBuilder.build();
            mPhotoInterface = retrofit.create(PhotoInterface.class);
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized PhotoClient getInstance(Context context) {
        if (null == photoClient) {
            photoClient = new PhotoClient();
            PhotoClient.context = context;
        }
        return photoClient;
    }


    /**
     * The context given here goes to this call's callback, not to the static field.
     */
    public void uploadImage(Context context, List<MultipartBody.Part> partList, final PhotoMyCallBack<PhotoBean> myCallBack) {

        Call<PhotoBean> call = mPhotoInterface.uploadImage(partList);
        call.enqueue(new PhotoServiceCallBack<PhotoBean>(context, myCallBack));
    }

    private class PhotoServiceCallBack<T> implements Callback<T> {

        private PhotoMyCallBack<T> myCallBack;
        private Context mContext;
        public PhotoServiceCallBack(Context context, PhotoMyCallBack<T> myCallBack) {
            this.mContext = context;
            this.myCallBack = myCallBack;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {

            Gson gson = new Gson();
            // A null body is serialized by Gson as "null" in this log line.
            Log.d("ServiceCallBack :", "response.code: " + response.code() + "response.body ==" + gson.toJson(response.body()));
            // Only exactly 200 with a non-null body counts as success. For example, 201, 204, or
            // 200 with no body all go to onFailure.
            if (response.code() == 200 && null != response.body()) {

                myCallBack.onSuccess(response.body());
            } else {
                switch (response.code()) {
                    case 100:
                        errorMsg = "接口需要操作";
                        break;
                    case 700:
                        errorMsg = "token 发生错误";
                        break;
                    case 500:
                        errorMsg = "服务器发生错误";
                        break;
                }

                myCallBack.onFailure(call, errorMsg);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {

            // String.valueOf turns a null exception message into the text "null".
            myCallBack.onFailure(call, String.valueOf(t.getLocalizedMessage()));
            Log.d("onFailure", String.valueOf(t.getLocalizedMessage()));
        }

    }



    class AuthorInterceptor implements Interceptor {

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {

            // The token is read again for each request, so a saved token takes effect without
            // rebuilding the client. When none is stored, the header becomes "Bearer ".
            String token = SharedPreferencesHelper.getString("Token", "");
            Log.i("http", "token present: " + (token != null && !token.isEmpty()));
            // 定制请求
            Request original = chain.request();
            // The method and body are copied from the original request, so only the header
            // changes.
            Request.Builder requesbuilder = original.newBuilder()
                    .addHeader("Authorization", "Bearer " + token)
                    .method(original.method(), original.body());
            Request request = requesbuilder.build();
            return chain.proceed(request);
        }
    }

    public interface PhotoMyCallBack<T> {

        /**
         * 成功时响应
         */
        void onSuccess(T model);

        /**
         * 失败时响应
         */
        void onFailure(Call<T> call, String msg);


    }
}
