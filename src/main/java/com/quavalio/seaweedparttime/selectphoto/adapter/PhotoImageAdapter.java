/*
 * Shows a list of image paths as thumbnails, each with a delete icon. Glide loads each thumbnail.
 * The adapter does not remove anything itself. A delete tap only passes the row position to the
 * OnItemDelectClickListener given in the constructor. The list can be replaced only through
 * setList.
 */
package com.quavalio.seaweedparttime.selectphoto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavalio.seaweedparttime.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoImageAdapter extends RecyclerView.Adapter<PhotoImageAdapter.MyPhotoImageViewViewHolder>{

    private Context mContext;
    /**
     * Called with no null check on each delete tap, so the constructor must get a non-null
     * listener.
     */
    private OnItemDelectClickListener mOnItemDelectClickListener;
    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    List<String> selectPathList = new ArrayList<>();

    public interface OnItemDelectClickListener{
        void OnItemImageViewDelect(int position);
    }

    public PhotoImageAdapter(Context mContext, OnItemDelectClickListener mOnItemDelectClickListener) {
        this.mContext = mContext;
        this.mOnItemDelectClickListener= mOnItemDelectClickListener;
    }

    /**
     * Stores the caller's list reference and does not notify the RecyclerView. The caller must
     * call a notify method after this call or after changing the list. A null list would make
     * getItemCount throw.
     */
    public void setList(List<String> selectPathList) {
        this.selectPathList = selectPathList;
    }

    @Override
    public MyPhotoImageViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo, parent, false);
        return new MyPhotoImageViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyPhotoImageViewViewHolder holder, int position) {
        // The same drawable is shown while loading and when the path cannot be decoded.
        Glide.with(mContext)
                .load(selectPathList.get(position))
                .asBitmap()
                .placeholder(R.drawable.play_hide)
                .error(R.drawable.play_hide)
                .into(holder.imageView);
        holder.ivDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position from bind time. After the list changes, it is current only
                // if the rows were rebound.
                mOnItemDelectClickListener.OnItemImageViewDelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectPathList.size();
    }

    static class MyPhotoImageViewViewHolder extends RecyclerView.ViewHolder{

        RoundedImageView imageView;
        ImageView ivDelect;
        public MyPhotoImageViewViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.photo_imageView);
            ivDelect = itemView.findViewById(R.id.iv_delect);
        }
    }

}
