/*
 * Supplies ViewPager pages, one for each image address in the list, each page a PhotoPreview
 * filled by Glide. instantiateItem inflates item_image, adds it to the container and returns the
 * view itself as the page key. That is why isViewFromObject compares by identity and why
 * destroyItem can cast the key back to a View to remove it. A tap on an image reports its page
 * position to the OnImageClickListener given to the constructor. Every page's PhotoPreview reports
 * border changes back to this adapter, which passes them on to the PreviewPager.
 */
package com.quavalio.seaweedparttime.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.view.PhotoPreview;
import com.quavalio.seaweedparttime.view.PreviewPager;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter implements PhotoPreview.OnReachBorderListener {

    private Context mContext;
    private PreviewPager vp;
    private List<String> imageList;
    private OnImageClickListener mOnImageClickListener;

    public ImagePagerAdapter(Context mContext, PreviewPager vp, List<String> imageList, OnImageClickListener mOnImageClickListener) {
        this.mContext = mContext;
        this.vp = vp;
        this.imageList = imageList;
        this.mOnImageClickListener = mOnImageClickListener;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent because the view is attached through container.addView below.
        View view = View.inflate(mContext, R.layout.item_image, null);
        PhotoPreview ivQR = view.findViewById(R.id.ivQR);
        ivQR.setOnReachBorderListener(this);
        Glide.with(mContext) .load(imageList.get(position))
                .asBitmap()
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(ivQR);
        ivQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnImageClickListener.onItemImageClickListener(position);
            }
        });
        container.addView(view);
        return view;
    }


    /**
     * 事件回调接口
     */
    public interface OnImageClickListener {
        void onItemImageClickListener(int position);
    }

    /**            图片到达边界时允许Viewpager拦截滑动事件 **/

    @Override
    public void onReachBorder(boolean isReached) {
        // Forwards true and false alike, so a later false from any page turns the pager's
        // interception setting off again.
        vp.setInterceptable(isReached);
    }

}
