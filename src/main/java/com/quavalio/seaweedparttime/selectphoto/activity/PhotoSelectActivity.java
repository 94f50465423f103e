/*
 * Reads image paths from MediaStore into paths, shows them through the inner adapter and keeps
 * ticked paths in selected. isRadio splits the modes: in single mode a tap opens the crop screen
 * and its answer is forwarded as it is; in multi mode taps toggle paths in selected up to maxSize,
 * and the header button returns them. showCount refreshes the counter text and also redraws the
 * grid, so the tick marks always follow selected.
 */
package com.quavalio.seaweedparttime.selectphoto.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.BaseActivity;
import com.quavalio.seaweedparttime.selectphoto.bean.PhotoInfo;
import com.quavalio.seaweedparttime.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's images, newest first. With "is_radio" a tap sends that image through
 * PhotoCropActivity and returns the crop's path under "already_crop_path"; otherwise up to
 * "photo_max_size" images are ticked and "完成" returns them as PhotoInfo under
 * "photo_select_result". Both results are RESULT_OK.
 */
public class PhotoSelectActivity extends BaseActivity {
    /**
     * Lets onActivityResult tell the crop screen's answer apart.
     */
    private static final int CROP_CODE = 1;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.photo_select_grid)
    GridView photoSelectGrid;
    @BindView(R.id.tv_photo_select_empty)
    TextView tvPhotoSelectEmpty;
    private final List<String> paths = new ArrayList<>();
    /**
     * Holds paths in the order they were ticked, which is also the order of the returned list.
     */
    private final List<String> selected = new ArrayList<>();
    private boolean isRadio;
    private int maxSize;
    private PhotoAdapter adapter = new PhotoAdapter();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_photo_select;
    }

    @Override
    public void initView() {
        tvMiddle.setText("选择图片");
        isRadio = getIntent().getBooleanExtra("is_radio", false);
        // Defaults to 1 when the caller gives no limit.
        maxSize = getIntent().getIntExtra("photo_max_size", 1);
        // In single mode a tap ends the selection, so the done button is hidden.
        tvRight.setVisibility(isRadio ? View.GONE : View.VISIBLE);
        showCount();
        // The empty view shows while paths holds nothing, including when the query returns no
        // cursor.
        photoSelectGrid.setEmptyView(tvPhotoSelectEmpty);
        photoSelectGrid.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        // Only the file-path column is read, sorted by modification time with the newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        // The adapter reads paths directly, so it has to be told once the list is filled.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_left_back, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tvRight:
                // An empty selection still returns RESULT_OK, with an empty list.
                ArrayList<PhotoInfo> result = new ArrayList<>();
                for (String path : selected) {
                    PhotoInfo info = new PhotoInfo();
                    info.setPhotoPath(path);
                    result.add(info);
                }
                setResult(RESULT_OK, new Intent().putExtra("photo_select_result", result));
                finish();
                break;
        }
    }

    @OnItemClick(R.id.photo_select_grid)
    public void onItemClicked(int position) {
        String path = paths.get(position);
        if (isRadio) {
            startActivityForResult(new Intent(this, PhotoCropActivity.class).putExtra("crop_photo_path", path), CROP_CODE);
        } else if (selected.remove(path)) {
            showCount();
        } else if (selected.size() >= maxSize) {
            ToastUtil.show("最多选择" + maxSize + "张图片");
        } else {
            selected.add(path);
            showCount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop's answer already holds "already_crop_path"; it is passed on as it is.
        if (requestCode == CROP_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void showCount() {
        // For two ticked of three this reads 完成(2/3).
        tvRight.setText("完成(" + selected.size() + "/" + maxSize + ")");
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps no data of its own; it reads paths and selected each time a cell is bound.
     */
    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are inflated only when the grid has none to reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_photo_select, parent, false);
            }
            ImageView image = convertView.findViewById(R.id.iv_photo_select);
            TextView check = convertView.findViewById(R.id.tv_photo_select_check);
            // centerCrop fills the cell, and the placeholder shows both while loading and when the
            // file cannot be loaded.
            Glide.with(PhotoSelectActivity.this).load(paths.get(position)).asBitmap().centerCrop()
                    .placeholder(R.drawable.bg_placeholder).error(R.drawable.bg_placeholder).into(image);
            // Reused cells get their tick mark set again here, so a stale mark never carries over
            // to another image.
            check.setVisibility(selected.contains(paths.get(position)) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
