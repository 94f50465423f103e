/*
 * Shows one task's progress and lets the user finish it by submitting a phone number, a note and
 * up to four photos. requestData fetches the task by the "taskId" extra, and setUI then shows
 * either an editable form (type 1) or the read-only submitted data (any other type), plus a
 * four-step header. Photos come from the camera or an album picker after permission checks. Each
 * time photos are added, the whole selectPathList is uploaded, and the returned file names replace
 * imageUrls, which requestComitData sends with the form. selectPathList and imageUrls are kept
 * index-aligned, and setUI relies on yesAdapter, which initView creates.
 */
package com.quavalio.seaweedparttime.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.YesPhotoImageAdapter;
import com.quavalio.seaweedparttime.bean.PhotoBean;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.bean.TaskEndInfoBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.selectphoto.activity.PhotoSelectActivity;
import com.quavalio.seaweedparttime.selectphoto.adapter.PhotoImageAdapter;
import com.quavalio.seaweedparttime.selectphoto.bean.PhotoInfo;
import com.quavalio.seaweedparttime.selectphoto.photoHttp.PhotoClient;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.PermissionUtils;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;
import com.quavalio.seaweedparttime.utils.Validator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 任务手机上传状态
 */

public class TaskStateActivity extends BaseActivity implements PhotoImageAdapter.OnItemDelectClickListener {

    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.store_photo_add)
    ImageView store_photo_add;
    @BindView(R.id.ed_phone)
    EditText etPhone;
    @BindView(R.id.et_bz)
    EditText etBZ;
    @BindView(R.id.tv_task_comit)
    TextView tvTaskComit;
    /**
     * Form container for an unfinished task; setUI shows it only for type 1 and shows llYes
     * otherwise.
     */
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.ll_yes)
    LinearLayout llYes;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    /**
     * Label text chosen by setUI from appTaskTag; for tags 0 to 2 it is also copied into the note
     * field's hint.
     */
    @BindView(R.id.tv_taks_tag)
    TextView tv_taks_tag;
    @BindView(R.id.tv_yes_phone)
    TextView tvYesPhone;
    @BindView(R.id.tv_yes_bz)
    TextView tvYesBz;
    /**
     * Horizontal list of the image URLs of a finished task, filled from yesPathList.
     */
    @BindView(R.id.yes_recycler)
    RecyclerView yesRecycler;

    /**
     * Kept in a field so the click handlers and enterPhoto can dismiss the chooser they were
     * opened from.
     */
    private Dialog photpDialog;

    /**
     * Codes 1 and 2 come back through onActivityResult, while 4 and 5 are permission request codes
     * matched in onRequestPermissionsResult.
     */
    private final static int SELECT_PHOTO_CODE = 1;// 选择照片页面
    private final static int CAMERA_REQUEST = 2;//启动拍照
    private final static int RESULT_CODE_STARTCAMERA = 4;//启动打开相机
    private final static int RESULT_CODE_STARTSTORAGE = 5;//启动打开相册

    private YesPhotoImageAdapter yesAdapter;
    /**
     * Local file paths of the photos picked or taken, in display order; also the list uploaded on
     * each addition.
     */
    private List<String> selectPathList = new ArrayList<>();
    /**
     * Collects the non-empty image URLs of a finished task, at most four, in imgUrl to imgUrl3
     * order.
     */
    private List<String> yesPathList = new ArrayList<>();
    private PhotoImageAdapter photoAdapter;
    /**
     * Null if the starting intent has no "taskId" extra; used by both the fetch and the submit
     * call.
     */
    private String taskId;
    /**
     * File name, without directory, that the camera is told to write; onActivityResult rebuilds
     * the full path from it and skips the camera result while it is null.
     */
    private String mCameraImg;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_task_state;
    }

    @Override
    public void initView() {
        taskId = getIntent().getStringExtra("taskId");

        tvMiddle.setText("任务状态详情");
        // Photos scroll sideways; the adapter receives selectPathList again after every change.
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoImageAdapter(this, this);
        photoAdapter.setList(selectPathList);
        store_photo_recycler.setAdapter(photoAdapter);

        // Returning false lets the EditText still take the touch for focus and cursor, while
        // changeScrollView moves the page toward its bottom.
        etBZ.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                changeScrollView();
                return false;
            }
        });

        yesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Created here but attached to yesRecycler only in setUI, and only for a finished task.
        yesAdapter = new YesPhotoImageAdapter(this);


    }


    /**
     * Draws the four-step header from the task type: reached steps get the original_select_icon
     * and title_bg colour, the current step gets the attention icon, and the rest stay grey. Type
     * 1 or 4 marks step one reached and step two current; type 2 marks steps one and two reached
     * and step three current; type 3 marks all four reached. Any other value changes nothing, so
     * the layout's own defaults remain.
     */
    private void initStepView(int type) {
        if (type == 1 || type == 4) {
            ivOne.setImageResource(R.drawable.original_select_icon);
            ivTwo.setImageResource(R.drawable.attention);
            ivThree.setImageResource(R.drawable.default_icon);
            ivFour.setImageResource(R.drawable.default_icon);
            tvOne.setTextColor(getResources().getColor(R.color.title_bg));
            tvTwo.setTextColor(getResources().getColor(R.color.color_999999));
            tvThree.setTextColor(getResources().getColor(R.color.color_999999));
            tvFour.setTextColor(getResources().getColor(R.color.color_999999));
        }
        if (type == 2) {
            ivOne.setImageResource(R.drawable.original_select_icon);
            ivTwo.setImageResource(R.drawable.original_select_icon);
            ivThree.setImageResource(R.drawable.attention);
            ivFour.setImageResource(R.drawable.default_icon);
            tvOne.setTextColor(getResources().getColor(R.color.title_bg));
            tvTwo.setTextColor(getResources().getColor(R.color.title_bg));
            tvThree.setTextColor(getResources().getColor(R.color.color_999999));
            tvFour.setTextColor(getResources().getColor(R.color.color_999999));
        }
        if (type == 3) {
            ivOne.setImageResource(R.drawable.original_select_icon);
            ivTwo.setImageResource(R.drawable.original_select_icon);
            ivThree.setImageResource(R.drawable.original_select_icon);
            ivFour.setImageResource(R.drawable.original_select_icon);
            tvOne.setTextColor(getResources().getColor(R.color.title_bg));
            tvTwo.setTextColor(getResources().getColor(R.color.title_bg));
            tvThree.setTextColor(getResources().getColor(R.color.title_bg));
            tvFour.setTextColor(getResources().getColor(R.color.title_bg));
        }
    }


    @Override
    public void requestData() {
        // The response is logged as JSON before its code is checked, so failed lookups also appear
        // in the log.
        ServiceClient.getInstance(this).getTaskEndInfo(this, taskId, new ServiceClient.MyCallBack<TaskEndInfoBean>() {
            @Override
            public void onSuccess(TaskEndInfoBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // Only code 0 updates the UI. Any other code leaves the screen blank and shows
                // the server's message.
                if (response.code == 0) {
                    setUI(response);
                } else {
                    ToastUtil.show(response.msg);
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                // A network failure is only logged; no toast is shown and the screen stays as laid
                // out.
                Log.e("http==", msg);
            }
        });
    }

    /**
     * Type 1 counts as unfinished and every other type as finished. In the finished branch
     * appUserTask is read without a null check, so the response must carry it. An appTaskTag
     * outside 0 to 6 leaves the label as the layout set it.
     */
    public void setUI(TaskEndInfoBean data) {
        if (data.type == 1) {//未完成
            tvTaskComit.setVisibility(View.VISIBLE);
            llNo.setVisibility(View.VISIBLE);
            llYes.setVisibility(View.GONE);
            if ("0".equals(data.appTaskTag)) {//标签 0备注
                tv_taks_tag.setText("备注");
               
                // The hint is taken back from the label just set, so label and hint always match
                // for these tags.
                etBZ.setHint(tv_taks_tag.getText().toString().trim()); 
            } else if ("1".equals(data.appTaskTag)) {//标签 1姓名+身份证号
                tv_taks_tag.setText("姓名+身份证号");
                 
                etBZ.setHint(tv_taks_tag.getText().toString().trim());
                
            } else if ("2".equals(data.appTaskTag)) {//标签2 用户ID 
                tv_taks_tag.setText("用户ID");
               
                etBZ.setHint(tv_taks_tag.getText().toString().trim());
               
            } else if ("3".equals(data.appTaskTag)) {//标签3 手机号+姓名
                tv_taks_tag.setText("手机号+姓名");
            } else if ("4".equals(data.appTaskTag)) {//标签 4 手机号+身份证号
                tv_taks_tag.setText("手机号+身份证号");
            } else if ("5".equals(data.appTaskTag)) {//标签 5 姓名
                tv_taks_tag.setText("姓名");
            } else if ("6".equals(data.appTaskTag)) {//标签 6 身份证号
                tv_taks_tag.setText("身份证号");
            }
        } else {//已完成
            tvTaskComit.setVisibility(View.GONE);
            llNo.setVisibility(View.GONE);
            llYes.setVisibility(View.VISIBLE);
            Log.i("http", "http--url" + data.appUserTask.imgUrl);
            // Null and empty URLs are skipped, so gaps close up: with only imgUrl and imgUrl2 set,
            // the list holds two entries in that order.
            if (!TextUtils.isEmpty(data.appUserTask.imgUrl)) {
                yesPathList.add(data.appUserTask.imgUrl);
            }
            if (!TextUtils.isEmpty(data.appUserTask.imgUrl1)) {
                yesPathList.add(data.appUserTask.imgUrl1);
            }
            if (!TextUtils.isEmpty(data.appUserTask.imgUrl2)) {
                yesPathList.add(data.appUserTask.imgUrl2);
            }
            if (!TextUtils.isEmpty(data.appUserTask.imgUrl3)) {
                yesPathList.add(data.appUserTask.imgUrl3);
            }
            tvYesPhone.setText(data.appUserTask.number);
            tvYesBz.setText(data.appUserTask.note);
            // The adapter is attached only here, so an unfinished task never fills yesRecycler.
            yesAdapter.setList(yesPathList);
            yesRecycler.setAdapter(yesAdapter);
        }
        //初始化头部任务状态
        initStepView(data.type);
    }

    /**
     * Waits 300 ms so the touch is handled first, then asks for a y past the content; ScrollView
     * clamps scrollTo to its range, so the page lands at its bottom.
     */
    private void changeScrollView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, scrollView.getHeight() + 400);
            }
        }, 300);
    }


    /**
     * Called by PhotoImageAdapter with the index of the photo being removed. The same index is
     * removed from both lists so they stay aligned, and the add button is hidden only when exactly
     * four photos remain, the same limit enterPhoto uses.
     */
    @Override
    public void OnItemImageViewDelect(int position) {
        selectPathList.remove(position);
        // The uploaded URLs are in the same order as the photos; one not uploaded yet has none.
        if (position < imageUrls.size()) {
            imageUrls.remove(position);
        }
        if (photoAdapter.getItemCount() == 4) {
            store_photo_add.setVisibility(View.GONE);
        } else {
            store_photo_add.setVisibility(View.VISIBLE);
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * ButterKnife routes the submit, back and add-photo views here by id.
     */
    @OnClick({R.id.tv_task_comit, R.id.ll_left_back, R.id.store_photo_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_task_comit:
                //提交任务
                requestComitData();
                break;
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.store_photo_add:
                showPhotoDialog();
                break;
        }
    }

    /**
     * In the chooser, tv_gaode leads to the camera and tv_baidu to the album; tv_cancelr only
     * closes it.
     */
    private void showPhotoDialog() {
        photpDialog = DialogUtils.createNavigationDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancelr:
                        photpDialog.dismiss();
                        break;
                    case R.id.tv_gaode:
                        // When this returns true, the camera is not started and the user is asked
                        // to enable album access instead.
                        boolean b = PermissionUtils.checkStoragePermission(TaskStateActivity.this);//如果拒绝过或者不管
                        if (b) {
                            ToastUtil.show("请开启访问相册权限");
                            photpDialog.dismiss();
                        } else {
                            // With the camera already allowed the camera opens at once; otherwise
                            // the request goes out with code 4, and onRequestPermissionsResult
                            // continues it on a grant.
                            if (ContextCompat.checkSelfPermission(TaskStateActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                enterCamera();
                            } else {//申请权限
                                String perms[] = {Manifest.permission.CAMERA};
                                ActivityCompat.requestPermissions(TaskStateActivity.this, perms, RESULT_CODE_STARTCAMERA);
                            }
                            photpDialog.dismiss();
                            
                        }
                        break;
                    case R.id.tv_baidu: //打开相册
                        // Same pattern for the album, checking the external storage write
                        // permission and requesting with code 5.
                        if (ContextCompat.checkSelfPermission(TaskStateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {//直接执行
                            enterPhoto();
                        } else {//申请权限
                            String perms[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            ActivityCompat.requestPermissions(TaskStateActivity.this, perms, RESULT_CODE_STARTSTORAGE);
                        }
                        photpDialog.dismiss();
                        break;
                }
            }
        });
        photpDialog.show();
    }

    /**
     * Lets the picker choose only the free slots: with one photo already shown, maxSize is 4 - 1 =
     * 3. The picks arrive in onActivityResult under SELECT_PHOTO_CODE.
     */
    private void enterPhoto() {//去选择照片
        Intent intent = new Intent(this, PhotoSelectActivity.class);
        int maxSize = 4 - photoAdapter.getItemCount();
        intent.putExtra("photo_max_size", maxSize);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
        photpDialog.dismiss();
    }

    /**
     * Creates the DCIM/Camera folder under external storage if needed and names the file IMG_ plus
     * a second-resolution timestamp and .jpg. On API 24 and later the camera receives a
     * FileProvider content URI, whose authority must match a provider declared for the app;
     * earlier versions get a plain file URI. The camera writes the picture to that URI, and
     * onActivityResult finds it again by mCameraImg.
     */
    private void enterCamera() {
        mCameraImg = null;
        String savePath = "";
        Intent intent;
        savePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/DCIM/Camera/";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        mCameraImg = "IMG_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                + ".jpg";
        File out = new File(savePath, mCameraImg);
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= 24) {
             uri = FileProvider.getUriForFile(this, "com.quavalio.seaweedparttime.fileprovider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }


    /**
     * If the permission is denied or the result is empty, nothing happens, and the user must tap
     * the add button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant carries on to what was asked for: the camera or the album.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == RESULT_CODE_STARTCAMERA) {
                enterCamera();
            } else if (requestCode == RESULT_CODE_STARTSTORAGE) {
                enterPhoto();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or picker, are ignored and
        // leave both lists unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    // The picker returns a serializable list of PhotoInfo under
                    // "photo_select_result"; a null or empty list returns without any change.
                    if (data.getExtras() != null) {
                        List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().getSerializable("photo_select_result");
                        if (selectPhotoList == null || selectPhotoList.size() == 0) {
                            return;
                        }
                        for (PhotoInfo photoInfo : selectPhotoList) {
                            selectPathList.add(photoInfo.getPhotoPath());
                        }
                        for (int i = 0; i < selectPathList.size(); i++) {
                            Log.i("photo", "photo==" + selectPathList.get(i));
                        }
                        // The whole list, old and new photos together, is uploaded, so the
                        // server's answer covers every photo shown, in order.
                        upLoad2Server(selectPathList);
                        photoAdapter.setList(selectPathList);
                        photoAdapter.notifyDataSetChanged();
                        // After this addition the add button hides only when the count has reached
                        // exactly four.
                        if (photoAdapter.getItemCount() == 4) {
                            store_photo_add.setVisibility(View.GONE);
                        } else {
                            store_photo_add.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case CAMERA_REQUEST:
                    if (mCameraImg != null) {
                        String cameraPath = Environment
                                .getExternalStorageDirectory().getAbsolutePath()
                                + "/DCIM/Camera/";
                        // The path is rebuilt from the same directory enterCamera used, so both
                        // must stay in step.
                        Uri localUri = Uri.fromFile(new File(cameraPath+mCameraImg));
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        // The media scanner broadcast lets the new picture appear in the device
                        // gallery.
                        sendBroadcast(localIntent);
                        // Uri.getPath turns the file URI back into a plain path, so camera shots
                        // and picked photos are stored alike.
                        selectPathList.add(localUri.getPath());
                        for (int i = 0; i < selectPathList.size(); i++) {
                            Log.i("photo", "photo==" + selectPathList.get(i));
                        }
                        upLoad2Server(selectPathList);
                        photoAdapter.setList(selectPathList);
                        photoAdapter.notifyDataSetChanged();
                        if (photoAdapter.getItemCount() == 4) {
                            store_photo_add.setVisibility(View.GONE);
                        } else {
                            store_photo_add.setVisibility(View.VISIBLE);
                        }
                    }

                    break;

                default:
                    break;
            }
        }
    }



    /**
     * Builds one multipart form with a "files" part per path, named by the file's name, and sends
     * only its parts through PhotoClient. On success upLoadAddImageUrl rebuilds imageUrls from the
     * answer; on failure a toast is shown and imageUrls keeps its earlier contents. The parameter
     * shadows the field of the same name, and every caller passes that field.
     */
    private void upLoad2Server(List<String> selectPathList) {
        /**
         * 以下操作仅仅是将图片文件传到服务器而已
         */

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < selectPathList.size(); i++) {
            File file = new File(selectPathList.get(i));
            //构建对应的请求体
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("files", file.getName(), imageBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        PhotoClient.getInstance(this).uploadImage(this, parts, new PhotoClient.PhotoMyCallBack<PhotoBean>() {
            @Override
            public void onSuccess(PhotoBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                upLoadAddImageUrl(response);

            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                ToastUtil.show("网络异常!请稍后重试");
            }
        });
    }

    /**
     * Read by requestComitData, which needs at least one entry; OnItemImageViewDelect removes from
     * it by the same index as selectPathList.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Holds one full URL per file name the server returns, in the order returned. Each upload
     * sends every photo chosen so far, so its answer replaces the URLs of the one before.
     */
    private void upLoadAddImageUrl(PhotoBean response) {
        imageUrls.clear();
        for (int i = 0; i < response.files.size(); i++) {
            // The server returns bare file names, so each one gets the image host prefix
            // before it is stored.
            imageUrls.add(System.getProperty("seaweed.server", "http://203.0.113.10:8082/") + "imageUpload/" + response.files.get(i));
        }

    }

    /**
     * The four URL slots passed to the submit call, filled in imageUrls order; slots beyond the
     * current count are not assigned.
     */
    private String image1;
    private String image11;
    private String image12;
    private String image13;

    //任务提交
    private void requestComitData() {
        // Checks run in order: a valid phone number first, then at least one uploaded URL; each
        // failure shows a toast and stops before any request.
        if (!Validator.isPhoneNumber(etPhone.getText().toString().trim())) {
            ToastUtil.show("亲!请填写正确的手机号码");
            return;
        }
        if (imageUrls.size() == 0) {
            ToastUtil.show("亲!最少上传一张照片哦");
            return;
        }
        // Falls back to an empty string when no UserId has been saved.
        String UserId = SharedPreferencesHelper.getString("UserId", "");
        String phoneNumber = etPhone.getText().toString().trim();
        String note = etBZ.getText().toString().trim();

        // Exactly one branch runs for a size of 1 to 4: with three URLs, image1, image11 and
        // image12 take entries 0, 1 and 2, and image13 is not touched.
        if (imageUrls.size() == 1) {
            image1 = imageUrls.get(0);
            Log.i("caonimabio", "URL==1==" + image1);
        }
        if (imageUrls.size() == 2) {
            image1 = imageUrls.get(0);
            image11 = imageUrls.get(1);
            Log.i("caonimabio", "URL==2==" + image1);
        }
        if (imageUrls.size() == 3) {
            image1 = imageUrls.get(0);
            image11 = imageUrls.get(1);
            image12 = imageUrls.get(2);
            Log.i("caonimabio", "URL==3==" + image1);
        }
        if (imageUrls.size() == 4) {
            image1 = imageUrls.get(0);
            image11 = imageUrls.get(1);
            image12 = imageUrls.get(2);
            image13 = imageUrls.get(3);
            Log.i("caonimabio", "URL==4==" + image1);
        }

        // Only code 0 shows the server message and closes the screen; any other code is only
        // logged, leaving the form as it is.
        ServiceClient.getInstance(this).getTaskCommit(this, UserId, taskId, phoneNumber, image1, image11, image12, image13, note, new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    ToastUtil.show(response.msg);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                ToastUtil.show("网络异常!请稍后重试");
            }
        });
    }


}
