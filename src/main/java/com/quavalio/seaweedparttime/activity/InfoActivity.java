/*
 * Shows and edits the user's profile: the nickname and avatar URL arrive as Intent extras, the
 * nickname can be changed in NameActivity, and the avatar can be replaced from the camera or the
 * photo picker. A camera shot goes through PhotoCropActivity, while the picker returns its path
 * directly. Either file is uploaded as a multipart form by PhotoClient, and the returned file name
 * becomes a URL that ServiceClient saves to the user's profile before the avatar view reloads it.
 * One loading dialog stays up across both network calls and is closed on every outcome of each.
 */
package com.quavalio.seaweedparttime.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.PhotoBean;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.selectphoto.activity.PhotoCropActivity;
import com.quavalio.seaweedparttime.selectphoto.activity.PhotoSelectActivity;
import com.quavalio.seaweedparttime.selectphoto.photoHttp.PhotoClient;
import com.quavalio.seaweedparttime.utils.Constant;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.PermissionUtils;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class InfoActivity extends BaseActivity {


    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.title_info_imageView)
    RoundedImageView titleInfoImageView;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_settingName)
    LinearLayout llSettingName;
    @BindView(R.id.tv_name)
    TextView tvName;
    private Dialog photoDialog;
    private final static int SELECT_PHOTO_CODE = 1; // 请求码 //相册
    private static final int CAMERA_REQUEST = 2;//相机
    private static final int PREVIEW_CROP_CODE = 3;
    private static final int RESULT_CODE_STARTCAMERA = 4;//相机权限
    private static final int RESULT_CODE_STARTSTORAGE = 5;//存储权限
    /**
     * File name of the pending camera shot, set in enterCamera and read in onActivityResult to
     * rebuild the full path. null means no shot was started.
     */
    private String mCameraImg;
    private Uri uri;
    private File takePhotoPic;
    private File afterCutFile;
    private Dialog logingDialog;
    private  String avatar;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    public void initView() {
        afterCutFile = new File(Constant.APP_CHAHE_PATH, "裁剪后的头像.jpg");
        takePhotoPic = new File(Constant.APP_CHAHE_PATH, "用户拍摄的头像.jpg");
        String nikeName = getIntent().getStringExtra("nikeName");
         avatar = getIntent().getStringExtra("avatar");
        tvMiddle.setText("个人信息");
        tvName.setText(nikeName);

    }

    @Override
    public void requestData() {
        // Both the placeholder and the error image are btn_mine_h, so a failed load looks the same
        // as one still in progress.
        Glide.with(this).load(avatar).asBitmap().placeholder(R.drawable.btn_mine_h).error(R.drawable.btn_mine_h).into(titleInfoImageView);

    }

    @OnClick({R.id.ll_left_back, R.id.ll_photo, R.id.ll_settingName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_photo:
                showPhoto();
                break;
            case R.id.ll_settingName:
                Intent intent = new Intent(this, NameActivity.class);
                intent.putExtra("NAME", tvName.getText().toString().trim());
                // The rename screen reuses SELECT_PHOTO_CODE (1). onActivityResult tells the two
                // apart only by result code: 1 from NameActivity, RESULT_OK from the picker.
                startActivityForResult(intent, SELECT_PHOTO_CODE);
                break;
            case R.id.ll_left_back:
                finish();
                break;
        }
    }

    /**
     * 更换头像弹窗
     */
    private void showPhoto() {
        photoDialog = DialogUtils.createNavigationDialog(InfoActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancelr:
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_gaode:
                        // When checkStoragePermission returns true, the dialog closes with a toast
                        // and the camera is never started. Only a false result goes on to the
                        // camera permission check.
                        boolean b = PermissionUtils.checkStoragePermission(InfoActivity.this);
                        if (b) {
                            ToastUtil.show("请开启访问相册权限");
                            photoDialog.dismiss();
                            return;
                        } else {
                            if (ContextCompat.checkSelfPermission(InfoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                enterCamera();
                            } else {
                                String[] perms = new String[]{Manifest.permission.CAMERA};
                                // Without camera permission, the system prompt is shown and the
                                // camera is not opened in this call, so the user has to tap again
                                // after granting.
                                ActivityCompat.requestPermissions(InfoActivity.this, perms, RESULT_CODE_STARTCAMERA);
                                ToastUtil.show("请开启访问相册拍照权限");
                            }

                        }
                        // Every path that gets here closes the dialog, whether or not the camera
                        // was opened.
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_baidu:
                        if (ContextCompat.checkSelfPermission(InfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) {
                            enterPhoto();
                        } else {
                            String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            // Likewise, the picker opens only on a later tap once storage access
                            // is granted.
                            ActivityCompat.requestPermissions(InfoActivity.this, perms, RESULT_CODE_STARTSTORAGE);
                        }
                        photoDialog.dismiss();
                        break;
                }
            }
        });
        photoDialog.show();
    }

    /**
     * 进入相册
     */
    private void enterPhoto() {
        Intent intent = new Intent(InfoActivity.this, PhotoSelectActivity.class);
        intent.putExtra("is_radio", true);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
    }

    /**
     * 进入相机
     */
    private void enterCamera() {
        mCameraImg = null;
        String savePath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/DCIM/Camera/";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // Names the file from the local clock to the second, as IMG_yyyyMMdd_HHmmss.jpg, so two
        // shots in the same second share one file name.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        mCameraImg = "IMG_" + sDateFormat.format(new java.util.Date()) + ".jpg";
        File out = new File(savePath, mCameraImg);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(InfoActivity.this, "com.quavalio.seaweedparttime.fileprovider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        // EXTRA_OUTPUT makes the camera app write the full image to this file, which is why the
        // result handler rebuilds the file path instead of reading the returned data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // NameActivity replies with result code 1, which differs from RESULT_OK (-1), so this
        // reply never enters the switch below. data must be non-null here.
        if (requestCode == 1 && resultCode == 1) {
            tvName.setText(data.getStringExtra("NAME"));
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE: //选择相片 显示
                    // data must be non-null here. When it carries no extras, nothing is uploaded.
                    if (data.getExtras() != null) {
                        String alreadyCropPath = data.getStringExtra("already_crop_path");
                        Log.i("already_crop_path", "--相册结果--" + alreadyCropPath);
                        setPicToView(alreadyCropPath);
                    }
                    break;
                case CAMERA_REQUEST: //拍照 显示
                    if (mCameraImg != null) {
                        String cameraPath = android.os.Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + "/DCIM/Camera/";
                        // The path is rebuilt exactly as enterCamera built it. The media scanner
                        // broadcast makes the new shot visible to gallery apps before it is passed
                        // on for cropping.
                        Uri localUri = Uri.fromFile(new File(cameraPath + mCameraImg));
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);
                        Intent intent = new Intent(InfoActivity.this, PhotoCropActivity.class);
                        intent.putExtra("crop_photo_path", cameraPath + mCameraImg);
                        // The crop screen replies under PREVIEW_CROP_CODE with the cropped file in
                        // already_crop_path.
                        startActivityForResult(intent, PREVIEW_CROP_CODE);
                        Log.i("already_crop_path", "===拍照结果===" + cameraPath);
                    }
                    break;
                case PREVIEW_CROP_CODE:
                    if (data.getExtras() != null) {
                        Log.i("already_crop_path", "====不知道什么==" + data.getStringExtra("already_crop_path"));

                        setPicToView(data.getStringExtra("already_crop_path"));

                    }
                    break;
            }
        }
    }


    /**
     * Starts the avatar upload for the file at path. It shows the loading dialog, wraps the file
     * as one multipart part named files, and hands the parts to PhotoClient. A reply with code 0
     * continues in requestPhotoData, which closes the dialog; any other reply or a failure closes
     * it here.
     */
    private void setPicToView(String path) {
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The loop body runs once, so the form holds exactly one part.
        for (int i = 0; i < 1; i++) {
            File file = new File(path);

            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //根据后台的要求参数
            builder.addFormDataPart("files", file.getName(), imageBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        PhotoClient.getInstance(this).uploadImage(this, parts, new PhotoClient.PhotoMyCallBack<PhotoBean>() {
            @Override
            public void onSuccess(PhotoBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    // The first returned file name is appended to the seaweed.server system
                    // property (or its default base) plus imageUpload/, so a name a.jpg yields
                    // base + imageUpload/a.jpg. The dialog stays open for the next call.
                    requestPhotoData(System.getProperty("seaweed.server", "http://203.0.113.10:8082/") + "imageUpload/" + response.files.get(0));
                } else {
                    ToastUtil.show("修改失败");
                    logingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                ToastUtil.show("网络异常");
                logingDialog.dismiss();
            }
        });
    }

    /**
     * 上传头像
     *
     * @param photoPath
     */
    private void requestPhotoData(final String photoPath) {
        // With no stored UserId, the empty string is sent as the user id.
        String userId = SharedPreferencesHelper.getString("UserId", "");

        // getInfo receives the new avatar URL. Its last string argument is passed empty.
        ServiceClient.getInstance(this).getInfo(this, userId, photoPath, "", new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    // Only after the server accepts the change does the view show the new URL. On
                    // a non-zero code, the server's message is shown and the old avatar stays.
                    Glide.with(InfoActivity.this).load(photoPath).asBitmap().placeholder(R.drawable.btn_mine_h).error(R.drawable.btn_mine_h).into(titleInfoImageView);
                } else {
                    ToastUtil.show(response.msg);
                }
                // Closing here on both codes ends the dialog opened in setPicToView.
                logingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                logingDialog.dismiss();
                ToastUtil.show("网络异常!稍后重试");
            }
        });

    }
}
