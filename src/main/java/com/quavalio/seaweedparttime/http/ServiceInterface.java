/*
 * Declares the app's HTTP endpoints for Retrofit, which generates the implementation; each method
 * returns an unexecuted Call typed to the bean that the JSON response is parsed into. Every method
 * is a POST. All but one are form-url-encoded, and each @Field name is the exact key sent on the
 * wire. A path starting with a slash is resolved against the host of the base URL, not appended to
 * its path. The interface holds no state and requires no call order of its own.
 */
package com.quavalio.seaweedparttime.http;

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

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface ServiceInterface {

    //验证码
      @FormUrlEncoded
      @POST("/app/sms/send")
     Call<SueessBean> getCode(@Field("mobile") String mobile, @Field("type") String type);

    //注册
    @FormUrlEncoded
    @POST("/register")
    Call<SueessBean> getRegister(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    //登录
    @FormUrlEncoded
    @POST("/login")
    Call<LoginBean> getLogin(@Field("mobile") String mobile, @Field("password") String password, @Field("loginType") String loginType, @Field("city") String city);
    //验证码登录
    @FormUrlEncoded
    @POST("/login")
    Call<LoginBean> getSmsLogin(@Field("mobile") String mobile, @Field("code") String code, @Field("loginType") String loginType, @Field("city") String city, @Field("password") String password);
    //获取token
    @FormUrlEncoded
    @POST("/auth")
    Call<ToKenBean> getToken(@Field("userName") String userName);

    //忘记密码
    @FormUrlEncoded
    @POST("/app/ucenter/setPwd")
    Call<SueessBean> getsetPwd(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);
    //修改交易密码
    @FormUrlEncoded
    @POST("/app/ucenter/updatePwd")
    Call<SueessBean> getUpdatePwd(@Field("newPassword") String newPassword, @Field("oldPassword") String oldPassword);

    //修改头像昵称
    @FormUrlEncoded
    @POST("/user/updateUserInfo")
    Call<SueessBean> getInfo(@Field("userId") String userId, @Field("avatar") String avatar, @Field("nickName") String nickName);
    //修改密码
    @FormUrlEncoded
    @POST("/user/changeLoginPass")
    Call<SueessBean> getPsd(@Field("userId") String userId, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    //签到列表
    @FormUrlEncoded
    @POST("/app/goSign")
    Call<SiginBean> getSiginList(@Field("userId") String userId);
    //签到
    @FormUrlEncoded
    @POST("/app/doSign")
    Call<SueessBean> getDoSigin(@Field("userId") String userId);

    //意见反馈
    @FormUrlEncoded
    @POST("/app/ucenter/advice")
    Call<SueessBean> getAdvice(@Field("userId") String userId, @Field("number") String number, @Field("advice") String advice);
    //提现页面数据
    @FormUrlEncoded
    @POST("/app/ucenter/goWithdrawal")
    Call<WithdrawalBean> getGoWithdrawal(@Field("userId") String userId, @Field("note") String note);

    //我的邀请码
    @FormUrlEncoded
    @POST("/app/ucenter/my/invitation")
    Call<MyInvationBean> getInVitation(@Field("note") String note);
    //提现提交
    @FormUrlEncoded
    @POST("/app/ucenter/addWithdrawal")
    Call<SueessBean> getUcenterWithDrawal(@Field("userCardId") String userCardId, @Field("password") String password, @Field("cardNo") String cardNo, @Field("account") String account);

    //收益详情
    @FormUrlEncoded
    @POST("/app/ucenter/income/info")
    Call<ExpensesBean> getIncomeInfo(@Field("userId") String userId);
    //提现记录
    @FormUrlEncoded
    @POST("/app/ucenter/withdrawal/list")
    Call<WithDrawDepositBean> getWithDrawalList(@Field("userId") String userId, @Field("status") String status);
    //绑定银行卡列表
    @FormUrlEncoded
    @POST("/app/card/list")
    Call<BankListBean> getBankList(@Field("userId") String userId, @Field("note") String note);
    //删除银行卡
    @FormUrlEncoded
    @POST("/app/card/del")
    Call<SueessBean> getDelBank(@Field("id") String id);
    //添加银行卡
    @FormUrlEncoded
    @POST("/app/card/add")
    Call<SueessBean> getAddBank(@Field("userId") String userId, @Field("userName") String userName, @Field("cardNo") String cardNo, @Field("cardName") String cardName, @Field("mobile") String mobile, @Field("note") String note);

    //实名认证
    @FormUrlEncoded
    @POST("/real/name")
    Call<SueessBean> getAttestation(@Field("name") String name, @Field("cardno") String cardno, @Field("userId") String userId);
    //实名进度查询
    @FormUrlEncoded
    @POST("/app/ucenter/look/name")
    Call<LookBean> getLookAttestation(@Field("userId") String userId);

    //接单列表
    @FormUrlEncoded
    @POST("/app/task/list")
    Call<CommissionBean> getTask(@Field("price") String price, @Field("time") String time);
    //新人接单
    @FormUrlEncoded
    @POST("/app/task/list")
    Call<CommissionBean> getNewPeople(@Field("sellType") String sellType);
    //店铺接单
    @FormUrlEncoded
    @POST("/app/task/list")
    Call<CommissionBean> getCommission(@Field("sellType") String sellType);

    //首页
    @FormUrlEncoded
    @POST("/app/index")
    Call<HomeBean> getHome(@Field("home") String home);
    //广告图
    @FormUrlEncoded
    @POST("/app/banner")
    Call<BannerBean> getTaskBanner(@Field("imageType") String imageType);


    //添加收货地址
    @FormUrlEncoded
    @POST("/app/add/address")
    Call<SueessBean> getAddress(@Field("shName") String shName, @Field("mobile") String mobile, @Field("address") String address, @Field("type") String type);
    //商品列表
    @FormUrlEncoded
    @POST("/app/product/list")
    Call<ShopCartBean> getShopCart(@Field("sellType") String sellType);
    //商品详情
    @FormUrlEncoded
    @POST("/app/product/info")
    Call<ShopCartDetailBean> getShopDetails(@Field("id") String id);

    //任务详情
    @FormUrlEncoded
    @POST("/app/task/info")
    Call<TaskIfnoBean> getTaskInfo(@Field("id") String id);
    //接单任务
    @FormUrlEncoded
    @POST("/app/task/receive")
    Call<SueessBean> getSueessTaskInfo(@Field("taskId") String taskId);
    //取消任务
    @FormUrlEncoded
    @POST("/app/task/cancel")
    Call<SueessBean> getCancerTaskInfo(@Field("taskId") String taskId);

    //我的
    @FormUrlEncoded
    @POST("/app/ucenter/index")
    Call<MineBean> getMine(@Field("mine") String mine);

    //上传图片
    @Multipart
    @POST
    Call<PhotoBean> getPhoto(@Url String url, @PartMap Map<String, RequestBody> params);

    //任务提交审核信息接口
    @FormUrlEncoded
    @POST("/app/task/end")
    Call<SueessBean> getTaskCommit(@Field("userId") String userId, @Field("taskId") String taskId, @Field("number") String number,@Field("imgUrl") String imgUrl,@Field("imgUrl1") String imgUrl1,@Field("imgUrl2") String imgUrl2,@Field("imgUrl3") String imgUrl3,@Field("beizhu") String remark);

    //我的任务列表（按状态）
    @FormUrlEncoded
    @POST("/app/ucenter/taskSelf")
    Call<ReviewBean> getMineTaskStatus(@Field("userId") String userId, @Field("status") String status);


    //已提交任务的详情
    @FormUrlEncoded
    @POST("/app/task/endInfo")
    Call<TaskEndInfoBean> getTaskEndInfo(@Field("taskId") String taskId);

    //版本更新
    @FormUrlEncoded
    @POST("/app/ucenter/update/apk")
    Call<VersionBean> getApkVersion(@Field("version") String version);
}
