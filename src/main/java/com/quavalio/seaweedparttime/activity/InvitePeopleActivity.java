/*
 * Shows the user's invite screen. initView sets the title and the loading state. requestData then
 * reads the stored mobile number and avatar URL from SharedPreferencesHelper, loads the avatar
 * with Glide, renders a fixed link as a QR bitmap, and marks the page loaded. The "Mobile" and
 * "Avatar" keys are the ones LoginActivity writes after a password login; when either is absent it
 * defaults to "".
 */
package com.quavalio.seaweedparttime.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ZXingUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class InvitePeopleActivity extends BaseActivity {

    @BindView(R.id.imageView_people)
    RoundedImageView imageViewPeople;

    @BindView(R.id.iv_people_code)
    ImageView ivPeopleCode;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tv_peoole_phone)
    TextView tvPeoolePhone;


    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_invite_people;
    }

    @Override
    public void initView() {
        tvMiddle.setText("邀请码");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
    }

    @Override
    public void requestData() {
        // Both values default to "", so with nothing stored the phone text is empty and Glide has
        // no usable address to load.
        String Mobile = SharedPreferencesHelper.getString("Mobile", "");
        String Avatar = SharedPreferencesHelper.getString("Avatar", "");
        tvPeoolePhone.setText(Mobile);
        // Placeholder and error use the same drawable, so a missing, empty or failed avatar looks
        // the same as one still loading.
        Glide.with(this).load(Avatar).asBitmap()
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder).into(imageViewPeople);

        // The QR content is a constant link, the same for every user, drawn at 150 by 150.
        Bitmap qrImage = ZXingUtils.createQRImage("https://download.example/download/sample/0000001", 150, 150);
        ivPeopleCode.setImageBitmap(qrImage);
        // The status becomes SUCCESS right after the synchronous QR step; the Glide avatar load
        // may still be in progress at this point.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
    }


    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }


}
