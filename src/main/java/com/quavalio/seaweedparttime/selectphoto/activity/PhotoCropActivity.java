/*
 * Decodes an image file with a power-of-two reduction, cuts out its centred square and shows it.
 * Confirming writes that square as a JPEG at quality 90 into the cache folder under a time-stamped
 * name. When the path is missing or the file cannot be decoded, a toast is shown and the screen
 * closes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.quavalio.seaweedparttime.selectphoto.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.BaseActivity;
import com.quavalio.seaweedparttime.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the centre square of the image at "crop_photo_path"; "确定" saves it as a JPEG in the
 * app's cache and returns that file's path under "already_crop_path" with RESULT_OK.
 */
public class PhotoCropActivity extends BaseActivity {
    /** Images are decoded at a power-of-two reduction that keeps the square at least this wide. */
    private static final int MIN_SIDE = 800;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.iv_photo_crop)
    ImageView ivPhotoCrop;
    private Bitmap cropped;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_photo_crop;
    }

    @Override
    public void initView() {
        tvMiddle.setText("裁剪图片");
        tvRight.setText("确定");
        cropped = crop(getIntent().getStringExtra("crop_photo_path"));
        if (cropped == null) {
            ToastUtil.show("图片读取失败");
            finish();
        } else {
            ivPhotoCrop.setImageBitmap(cropped);
        }
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.ll_left_back, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tvRight:
                // The millisecond stamp gives each save its own file name instead of overwriting
                // the last one.
                File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                // try-with-resources closes the stream whether or not compress succeeds.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    ToastUtil.show("图片保存失败");
                    // Returning here keeps the screen open with no result, so the user can confirm
                    // again or go back.
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("already_crop_path", file.getAbsolutePath()));
                finish();
                break;
        }
    }

    private static Bitmap crop(String path) {
        if (path == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.min(options.outWidth, options.outHeight);
        // A file that cannot be read as an image yields non-positive dimensions, and it ends here.
        if (side <= 0) return null;
        options.inSampleSize = 1;
        // The sample size doubles while the halved square stays at least MIN_SIDE: a 3000-pixel
        // side gives 2 (3000/4 = 750 is under 800), while 1000 or anything smaller keeps 1.
        while (side / (options.inSampleSize * 2) >= MIN_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) return null;
        // Measured again on the decoded bitmap, since the reduced size is what matters now.
        side = Math.min(source.getWidth(), source.getHeight());
        // For a 4000x3000 image reduced by 2 to 2000x1500, side is 1500 and the square starts at x
        // 250, y 0.
        return Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
    }
}
