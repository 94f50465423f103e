/*
 * Page holder for a ConvenientBanner whose items are image URL strings. createView builds one
 * centre-cropped ImageView per holder, and UpdateUI loads the page's URL into that view with
 * Glide.
 */
package com.quavalio.seaweedparttime.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.quavalio.seaweedparttime.R;

/**
 * One banner page: an image view that shows the page's image URL.
 */
public class BannerImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // The same placeholder shows while loading and after a failed load, so a bad URL leaves
        // the placeholder instead of an empty page.
        Glide.with(context).load(data)
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(imageView);
    }
}
