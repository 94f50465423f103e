/*
 * Shows the shop screen: a two-column grid of products with a banner image, loaded for one product
 * category at a time. The first load comes from requestData and builds the adapter. Tapping one of
 * the four category rows shows a loading dialog and refills the same grid in place. sellType holds
 * the category last asked for, and isFlag tells the shared response callback whether a dialog is
 * open and whether to create or refill the adapter. A failed request or a non-zero response code
 * puts the LoadDataLayout into its error state, and its reload repeats requestData with the
 * current category.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.ShopCartAdapter;
import com.quavalio.seaweedparttime.bean.ShopCartBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.view.GridSpacingItemDecoration;

import retrofit2.Call;

public class ShopCartActivity extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    private ShopCartAdapter adapter;
    @BindView(R.id.shopCartRecyclerView)
    RecyclerView shopCartRecyclerView;
    @BindView(R.id.iv_baner)
    ImageView ivBaner;
    @BindView(R.id.ll_riYong)
    LinearLayout llRiYong;
    @BindView(R.id.ll_YouHui)
    LinearLayout llYouHui;
    @BindView(R.id.ll_Xuexi)
    LinearLayout llXueXi;
    @BindView(R.id.ll_nvSheng)
    LinearLayout llNvSheng;
    @BindView(R.id.tv_shopCart_caodou)
    TextView tv_shopCart_caodou;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_change_record)
    TextView tvChangeRecord;
    /**
     * Written only by requestShopCartData for types 0 to 3; any other type leaves it unchanged, so
     * a reload keeps the category chosen last.
     */
    private String sellType = "";    //默认商品分类：0=日用品，1=优惠券，2=学习用品，3=女生专区
    private Dialog logingDialog;
    /**
     * Set by every category tap and never reset, so once a category has been chosen, every later
     * success (a reload included) takes the refill branch, and every failure dismisses
     * logingDialog.
     */
    private boolean isFlag = false;//加载Dialog判断

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_shopcart;
    }

    @Override
    public void initView() {
        // onReload goes back to LOADING before requesting again.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        tvMiddle.setText("商城");
        shopCartRecyclerView.setNestedScrollingEnabled(false);    //用来多个滚动时候的冲淡
        shopCartRecyclerView.setFocusableInTouchMode(false);      //用来设置第一个itemView不被选中
        // GridLayoutManager extends LinearLayoutManager, so the two-span grid is held by its
        // parent type here.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopCartRecyclerView.setLayoutManager(linearLayoutManager);
        // Uses the same span count, 2, as the layout manager above.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, (int) getResources().getDimension(R.dimen.m6dp), true);
        shopCartRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void requestData() {
        // -1 matches no case in requestShopCartData, so sellType keeps its value: the initial
        // value on the first load, or the category last tapped on a reload.
        requestShopCartData(-1);
    }

    @OnClick({R.id.ll_left_back, R.id.ll_riYong, R.id.ll_YouHui, R.id.ll_Xuexi, R.id.ll_nvSheng,R.id.tv_change_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_record:
                //兑换记录
                startActivity(new Intent(this,ChangeRecordActivity.class));
                break;
            case R.id.ll_riYong:
                // Each category case shows a fresh loading dialog before the request; because
                // isFlag is now true, the callback dismisses it on success and on failure.
                isFlag = true;
                logingDialog = DialogUtils.createLogingDialog(this);
                logingDialog.show();
                requestShopCartData(0);
                break;
            case R.id.ll_YouHui:
                isFlag = true;
                logingDialog = DialogUtils.createLogingDialog(this);
                logingDialog.show();
                requestShopCartData(1);
                break;
            case R.id.ll_Xuexi:
                isFlag = true;
                logingDialog = DialogUtils.createLogingDialog(this);
                logingDialog.show();
                requestShopCartData(2);
                break;
            case R.id.ll_nvSheng:
                isFlag = true;
                logingDialog = DialogUtils.createLogingDialog(this);
                logingDialog.show();
                requestShopCartData(3);
                break;
            case R.id.ll_left_back:
                finish();
                break;
        }
    }

    /**
     * Maps type 0 to 3 onto sellType and fetches that category; the result either builds the
     * adapter or replaces its contents. Example: a tap on ll_YouHui calls this with 1, sellType
     * becomes "1", and the existing adapter is cleared and refilled with the returned list.
     */
    private void requestShopCartData(int type) {
        switch (type) {
            case 0:
                sellType = "0";
                break;
            case 1:
                sellType = "1";
                break;
            case 2:
                sellType = "2";
                break;
            case 3:
                sellType = "3";
                break;
        }
        ServiceClient.getInstance(this).getShopCart(this, sellType, new ServiceClient.MyCallBack<ShopCartBean>() {
            @Override
            public void onSuccess(ShopCartBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // Only code 0 counts as success; any other code is handed to onFailure with a null
                // call, so both kinds of failure show the same error state.
                if (response.code == 0) {
                   loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    tv_shopCart_caodou.setText("草豆：NULL");

                    // Only the first banner entry is shown, and only when the list is non-empty;
                    // otherwise ivBaner keeps whatever it showed before.
                    if(response.mallBannerList.size()>0){
                        Glide.with(ShopCartActivity.this)
                                .load(response.mallBannerList.get(0).imageUrl)
                                .placeholder(R.drawable.play_hide)
                                .error(R.drawable.play_hide)
                                .into(ivBaner);
                    }

                    // Without a category tap the adapter is created and attached; after one, the
                    // existing adapter is cleared and given the new list instead of being
                    // replaced.
                    if (!isFlag) {
                        adapter = new ShopCartAdapter(ShopCartActivity.this, response.productList);
                        shopCartRecyclerView.setAdapter(adapter);
                    } else {
                        adapter.clear();
                        adapter.setProductListData(response.productList);
                        logingDialog.dismiss();
                    }
                } else {
                    onFailure(null, String.valueOf(response.msg));
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                if (isFlag) {
                    logingDialog.dismiss();
                }
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
                // A new reload listener is set on each failure; reloading goes through
                // requestData, so it repeats the current sellType rather than a specific type.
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
}
