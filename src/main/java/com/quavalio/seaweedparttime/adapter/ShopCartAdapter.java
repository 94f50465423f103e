/*
 * Shows products from a list shared with the caller, each row with an image, a price and a name,
 * and opens ShopCartDetailsActivity for the tapped product. setProductListData appends to that
 * same list and clear empties it, and each then refreshes every row with notifyDataSetChanged. To
 * replace the content, call clear first and then setProductListData. The list object passed to the
 * constructor is changed in place, so the caller sees those changes too.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.ShopCartDetailsActivity;
import com.quavalio.seaweedparttime.bean.ShopCartBean;

import java.util.List;

/**
 * 购物车列表适配器
 */

public class ShopCartAdapter extends RecyclerView.Adapter<ShopCartAdapter.MyShopCartViewHolder> {
    private Context mContext;
    private List<ShopCartBean.ProductListBean> productList;

    public ShopCartAdapter(Context mContext, List<ShopCartBean.ProductListBean> productList) {
        this.mContext = mContext;
        this.productList = productList;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same three products gives six
     * rows.
     */
    public void setProductListData(List<ShopCartBean.ProductListBean> listData) {
        productList.addAll(listData);
        notifyDataSetChanged();
    }
    /**
     * Empties the shared list in place, and later setProductListData calls fill it again from
     * zero.
     */
    public void clear() {
        productList.clear();
        notifyDataSetChanged();
    }
    @Override
    public MyShopCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart, parent, false);
        return new MyShopCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyShopCartViewHolder holder, final int position) {

        Glide.with(mContext).load(productList.get(position).productImg)
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(holder.iv_imageView);
        // The coin unit is appended to the price, so a price of 20 shows "20草豆".
        holder.tvCaodou.setText(productList.get(position).price + "草豆");
        holder.tvDesc.setText(productList.get(position).productName);

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopCartDetailsActivity.class);
                // Both extras are sent as Strings: the id becomes text through concatenation, and
                // type is the string "1" rather than an int.
                intent.putExtra("id", "" + productList.get(position).id);
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    static class MyShopCartViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlItem;
        ImageView iv_imageView;
        TextView tvCaodou, tvDesc;

        public MyShopCartViewHolder(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_shopcartItem);
            iv_imageView = itemView.findViewById(R.id.iv_imageView);
            tvCaodou = itemView.findViewById(R.id.tv_shopCart_caodou);
            tvDesc = itemView.findViewById(R.id.tv_shopCart_desc);

        }
    }
}
