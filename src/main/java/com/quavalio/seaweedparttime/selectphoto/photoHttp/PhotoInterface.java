/*
 * Declares the one upload endpoint: a multipart POST to files/saveFiles, sending each given part
 * as-is and parsing the reply as PhotoBean.
 */
package com.quavalio.seaweedparttime.selectphoto.photoHttp;

import com.quavalio.seaweedparttime.bean.PhotoBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PhotoInterface {

    @Multipart
    @POST("files/saveFiles")
    Call<PhotoBean> uploadImage(@Part List<MultipartBody.Part> parts);
}
