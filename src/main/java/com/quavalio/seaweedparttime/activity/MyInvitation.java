/*
 * Fetches the user's invitation summary from the server and shows today's friend rebate, the
 * friend count, and a preview of the first friend and the first rebate entry. initView puts the
 * LoadDataLayout into LOADING and requestData calls getInVitation; a zero code leads to setUi and
 * to storing both lists in fields. The click handler passes those stored lists on as Serializable
 * extras to MyFriendAndRebateActivity and MyRebateActivity. A failure, or a nonzero code, switches
 * to the error view, whose reload action repeats the request.
 */
package com.quavalio.seaweedparttime.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.MyInvationBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

public class MyInvitation extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.ll_mypeople)
    LinearLayout llMypeople;
    @BindView(R.id.ll_myfanli)
    LinearLayout llMyfanli;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_myinvitation_price)//钱数
    TextView tv_myinvitation_price;
    @BindView(R.id.tv_invitation_fl)//好友返利
            TextView tv_invitation_fl;
    @BindView(R.id.tv_invitation_number)//好友人数
            TextView tv_invitation_number;

    @BindView(R.id.item_imageView)
    RoundedImageView peopleImageView;
    @BindView(R.id.tv_people_phone)
    TextView tvPeoplePhone;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @BindView(R.id.tv_my_hy)
    TextView tvMyHy;
    @BindView(R.id.iv_fl_imageView)
    RoundedImageView flImageView;
    @BindView(R.id.tv_fl_phone)
    TextView tvFlPhone;
    @BindView(R.id.tv_fl_price)
    TextView tvFlPrice;
    @BindView(R.id.tv_fl_number)
    TextView tvFlNumber;
    @BindView(R.id.tv_my_fl)
    TextView tvMyFl;
    @BindView(R.id.textView2)
    TextView textView2;
    /**
     * Filled only after a response with code 0, and null until then.
     */
    private List<MyInvationBean.AppUserListBean> appUserList;
    private List<MyInvationBean.AppFriendsRebatesBean> appFriendsRebates;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_myinvitation;
    }

    @Override
    public void initView() {
        // setUi switches to SUCCESS, and onFailure (also reached on a nonzero code) switches to
        // ERROR with a reload action.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        tvMiddle.setText("我的邀请");
    }

    @Override
    public void requestData() {

        // Each call, including each reload, sends a fresh request and overwrites both lists when
        // it succeeds.
        ServiceClient.getInstance(this).getInVitation(this, "", new ServiceClient.MyCallBack<MyInvationBean>() {
            @Override
            public void onSuccess(MyInvationBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // A nonzero code goes to onFailure, and both lists stay null.
                if (response.code == 0) {

                    setUi(response);
                    appUserList = response.appUserList;
                    appFriendsRebates = response.appFriendsRebates;
                } else {
                    // String.valueOf turns a null msg into the text "null", so onFailure always
                    // has a string to log; the Call argument is null on this path.
                    onFailure(null, String.valueOf(response.msg));
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
                // The listener is set again on every failure, and onReload returns the layout to
                // LOADING before requesting, so the loading view shows while the retry is in
                // flight.
                loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
                    @Override
                    public void onReload(View v, int status) {
                        loadDataLayout.setStatus(LoadDataLayout.LOADING);
                        requestData();
                    }
                });
            }
        });
    }

    @OnClick({R.id.ll_left_back, R.id.ll_mypeople, R.id.ll_myfanli, R.id.textView2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back://返回
                finish();
                break;
            case R.id.ll_mypeople:
                Intent intent = new Intent(this, MyFriendAndRebateActivity.class);
                // The cast only selects the Serializable overload of putExtra;
                // MyFriendAndRebateActivity reads the list back under the same "appUserList" key.
                intent.putExtra("appUserList", (Serializable) appUserList);
                startActivity(intent);
                break;
            case R.id.ll_myfanli:
                Intent intent1 = new Intent(this, MyRebateActivity.class);
                // Same pattern for the rebate list, which MyRebateActivity reads back under
                // "appFriendsRebates".
                intent1.putExtra("appFriendsRebates", (Serializable) appFriendsRebates);
                startActivity(intent1);
                break;

        }
    }

    /**
     * Fills the summary texts, then handles each list the same way: a nonempty list makes its
     * section visible and previews the first entry, and an empty list shows the matching
     * placeholder text instead. For example, with three friends the people section shows the first
     * friend's avatar and phone text and "查看全部（3)人".
     */
    public void setUi(MyInvationBean myInvationBean) {
        // The price view gets only the currency sign here; no amount is appended.
        tv_myinvitation_price.setText("¥");
        tv_invitation_fl.setText("今日好友返利：¥" + myInvationBean.todayRebate);
        tv_invitation_number.setText("我的好友人数：" + myInvationBean.friends + "位");
        if (myInvationBean.appUserList.size() > 0) {
            llMypeople.setVisibility(View.VISIBLE);
            // Glide loads the avatar as a bitmap and shows play_hide both while loading and when
            // the load fails.
            Glide.with(this).load(myInvationBean.appUserList.get(0).avatar).asBitmap()
                    .placeholder(R.drawable.play_hide)
                    .error(R.drawable.play_hide)
                    .into(peopleImageView);//好友头像

            tvPeoplePhone.setText(CacheUtils.getPhoneText(myInvationBean.appUserList.get(0).mobile));
            tvPeopleNumber.setText("查看全部（" + myInvationBean.appUserList.size() + ")人");
        } else {
            tvMyHy.setVisibility(View.VISIBLE);
        }
        if (myInvationBean.appFriendsRebates.size() > 0) {
            llMyfanli.setVisibility(View.VISIBLE);
            Glide.with(this).load(myInvationBean.appFriendsRebates.get(0).avatar).asBitmap()
                    .placeholder(R.drawable.play_hide)
                    .error(R.drawable.play_hide)
                    .into(flImageView);//好友头像
            tvFlPhone.setText(CacheUtils.getPhoneText(myInvationBean.appFriendsRebates.get(0).mobile));
            tvFlNumber.setText("查看全部（" + myInvationBean.appFriendsRebates.size() + ")人");
            // The rebate shown is the amount of the first entry only, prefixed with the currency
            // sign.
            tvFlPrice.setText("¥" + myInvationBean.appFriendsRebates.get(0).rebate);
        } else {
            tvMyFl.setVisibility(View.VISIBLE);
        }
        // SUCCESS hides the loading state after both sections are populated.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
    }
}
