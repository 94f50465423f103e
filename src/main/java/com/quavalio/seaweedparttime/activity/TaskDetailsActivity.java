/*
 * Shows one task's details, fetched by the id passed in the launching Intent, and lets the user
 * claim it, cancel it, view its progress, open its picture full screen or follow its external
 * link. initView reads the id and shows the loading state; requestData asks ServiceClient for the
 * task and, on code zero, setUI fills the views and picks which action row is visible. The fields
 * picture, startUrl and state are written from that response and read later by the click handler.
 * Claim and cancel each open a confirmation dialog whose confirm button sends its own request and
 * closes the activity when the server answers with code zero.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.TaskDimensionAdapter;
import com.quavalio.seaweedparttime.adapter.TaskSoloDimensionAdapter;
import com.quavalio.seaweedparttime.adapter.TextAdapter;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.bean.TaskIfnoBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TaskDetailsActivity extends BaseActivity {
    /**
     * Task link from the response; when it is empty the link text is greyed out and tapping it
     * does nothing.
     */
    private String startUrl;

    @BindView(R.id.tv_taskDetails_number)
    TextView tvDetailsNumber;
    @BindView(R.id.tv_taskDetails_currt)
    TextView tvDetailsCurrt;
    @BindView(R.id.tv_taskDetails_title)
    TextView tvDetailsTitle;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;


    @BindView(R.id.td_recyclerView)
    RecyclerView tdRecyclerView;
    @BindView(R.id.rdv_imageView)
    RoundedImageView rdvImageView;

    @BindView(R.id.bootom_recyclerView)
    RecyclerView bootom_recyclerView;
    @BindView(R.id.title_info_imageView)
    RoundedImageView titleInfoImageView;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ll_drawTask)
    LinearLayout llDrawTask;
    @BindView(R.id.tv_drawTask)
    TextView tvDrawTask;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_step1)
    TextView tvStep1;

    @BindView(R.id.textview_recyclerView)
    RecyclerView textview_recyclerView;


    @BindView(R.id.tv_jiesao)
    TextView tv_jiesao;
    @BindView(R.id.tv_jiesao1)
    TextView tv_jiesao1;

    @BindView(R.id.tv_jiesao2)
    TextView tv_jiesao2;
    @BindView(R.id.tv_desc1)
    TextView tv_desc1;
    @BindView(R.id.tv_desc2)
    TextView tv_desc2;
    @BindView(R.id.tv_desc3)
    TextView tv_desc3;
    @BindView(R.id.tv_tiaozhuan)
    TextView tv_tiaozhuan;
    @BindView(R.id.tv_clear_task)
    TextView tv_clear_task;
    @BindView(R.id.tv_lock_task)
    TextView tv_lock_task;
    /**
     * Task id from the "id" Intent extra; it is sent with the details, claim and cancel requests
     * and passed on as "taskId" to TaskStateActivity.
     */
    private String id;
    private Dialog drawTaskDialog;
    private Dialog clearTaskDialog;

    private List<String> imageUrl = new ArrayList<>();
    /**
     * Claim state read by the draw-task click: 0 allows claiming, 2 means completed; setUI writes
     * it from the response.
     */
    private int state;

    /**
     * Main picture URL, reused when the picture is tapped to open the full-screen viewer.
     */
    private String picture;
    private List<String> imageUrlList = new ArrayList<>();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_taskdetails;
    }

    @Override
    public void initView() {
        // SUCCESS is set only at the end of setUI, so a non-zero response leaves the screen at
        // LOADING, and a failed one shows ERROR.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);

        id = getIntent().getStringExtra("id");
        tvMiddle.setText("任务详情");
    }

    @Override
    public void requestData() {
        // The response is logged as JSON before its code is checked; only code 0 goes on to fill
        // the screen.
        ServiceClient.getInstance(this).getTaskInfo(this, id, new ServiceClient.MyCallBack<TaskIfnoBean>() {
            @Override
            public void onSuccess(TaskIfnoBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    picture = response.appTask.picture;
                    startUrl = response.appTask.url;
                    // Only the colour changes here; the link view stays clickable, and the click
                    // handler checks startUrl again.
                    if (TextUtils.isEmpty(startUrl)) {
                        tv_tiaozhuan.setTextColor(getResources().getColor(R.color.gray_bg));
                    }
                    setUI(response);
                } else {
                    ToastUtil.show(response.msg);
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
                // The reload listener sets the layout back to loading and repeats the same request
                // with the same id.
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

    @OnClick({R.id.tv_drawTask, R.id.ll_left_back, R.id.tv_clear_task, R.id.tv_lock_task, R.id.rdv_imageView, R.id.tv_tiaozhuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_drawTask:
                // state is 0 unless setUI found a completed task, so only a not-yet-completed task
                // opens the claim dialog.
                if (state == 0) {
                    showDrawTaskDialog();
                } else {
                    ToastUtil.show("任务已经完成！请选择别的任务");
                }

                break;
            case R.id.tv_clear_task:
                showClearTaskDialog();
                break;
            case R.id.tv_lock_task:
                Intent intent = new Intent(this, TaskStateActivity.class);
                intent.putExtra("taskId", id);
                startActivity(intent);
                break;
            case R.id.rdv_imageView:
                Intent intent1 = new Intent(this, ImageSoloActivity.class);
                // The list is rebuilt on each tap so it holds exactly one entry, the current
                // picture, before being passed as a Serializable extra.
                imageUrl.clear();
                imageUrl.add(picture);
                intent1.putExtra("imageUrlList", (Serializable) imageUrl);
                startActivity(intent1);
                break;
            case R.id.tv_tiaozhuan:
                // An empty or null link is ignored; otherwise the URL goes to ACTION_VIEW, which
                // lets the system pick an app such as a browser.
                if(!TextUtils.isEmpty(startUrl)) {
                    Intent intentWeb = new Intent();
                    intentWeb.setData(Uri.parse(startUrl));//Url 就是你要打开的网址
                    intentWeb.setAction(Intent.ACTION_VIEW);
                    startActivity(intentWeb); //启动浏览器
                }
                 break;
            default:
                break;
        }
    }

    /**
     * The dialog's confirm button sends the cancel request; the dialog is kept in a field so the
     * response callbacks can dismiss it.
     */
    private void showClearTaskDialog() {
        //取消任务dialog
        clearTaskDialog = DialogUtils.createClearTaskDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        clearTaskDialog.dismiss();
                        break;
                    case R.id.btn_sure:
                        requestCancelData();
                        break;
                    default:
                        break;
                }
            }
        });
        clearTaskDialog.show();
    }


    private void requestCancelData() {
        // On code 0 the server message is shown and the activity closes; any other code shows the
        // message and stays open.
        ServiceClient.getInstance(this).getCancerTaskInfo(this, id, new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    ToastUtil.show(response.msg);
                    finish();
                } else {
                    ToastUtil.show(response.msg);
                }
                // Runs after either branch, so the dialog closes whatever the server answered.
                clearTaskDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                ToastUtil.show("网络异常！稍后重试");
                clearTaskDialog.dismiss();
            }
        });
    }

    private void showDrawTaskDialog() {
        // Confirm sends the claim request, cancel only closes the dialog; both buttons share this
        // one listener, told apart by view id.
        drawTaskDialog = DialogUtils.createDrawTaskDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        drawTaskDialog.dismiss();
                        break;
                    case R.id.btn_sure:
                        requestSueessData();
                        break;
                    default:
                        break;
                }
            }
        });
        drawTaskDialog.show();
    }

    private void requestSueessData() {
        ServiceClient.getInstance(this).getSueessTaskInfo(this, id, new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // On a successful claim "TYPES" is stored as "0" in shared preferences before the
                // activity closes.
                if (response.code == 0) {
                    ToastUtil.show("任务领取成功！请及时完成任务");
                    SharedPreferencesHelper.putString("TYPES", "0");
                    finish();
                } else {
                    ToastUtil.show(response.msg);
                }
                // The dialog is dismissed after the toast on every server reply, and also in
                // onFailure.
                drawTaskDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                ToastUtil.show("网络异常！请稍后重试");
                Log.e("http==", msg);
                drawTaskDialog.dismiss();
            }
        });
    }


    public void setUI(TaskIfnoBean bean) {
        // Remaining count is taskCount minus buyCount, e.g. taskCount 10 and buyCount 4 shows 6.
        tvDetailsCurrt.setText("剩余次数：" + (bean.appTask.taskCount - bean.appTask.buyCount) + "次");

        tvDetailsNumber.setText("+" + bean.appTask.price);
        // Shows only the last step, prefixed with the step count: three steps "a", "b", "c" give
        // "3.c"; an empty list leaves the text unchanged.
        if (bean.stepslist.size() > 0) {
            tvStep.setText(bean.stepslist.size() + "." + bean.stepslist.get(bean.stepslist.size() - 1));
        }

        tvStep1.setText(bean.appTask.steps1);
        tvDetailsTitle.setText(bean.appTask.name);

        //上
        tdRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Spacing of 10dp to the right of each picture in the horizontal list.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration(getResources().getDimensionPixelSize(R.dimen.m10dp));
        recyclerViewDecoration.setRightSpace(true);
        // This same decoration object is later added to the bottom list too, so both picture rows
        // get the same right spacing.
        tdRecyclerView.addItemDecoration(recyclerViewDecoration);
        // Upper pictures come from pictureListUp; the lower row uses pictureListDown with a
        // different adapter.
        TaskDimensionAdapter adapter = new TaskDimensionAdapter(this, bean.pictureListUp);
        tdRecyclerView.setAdapter(adapter);

        // 图片加载
        Glide.with(this).load(bean.appTask.picture)
                .asBitmap()
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(rdvImageView);

        // The logo loads into the title image with the same placeholder for loading and for
        // errors.
        Glide.with(this).load(bean.appTask.logo)
                .asBitmap()
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(titleInfoImageView);

        // Each of the three description lines is shown only when its text is non-empty, and
        // numbered by its fixed slot, so an empty first line still leaves the others as "2." and
        // "3.".
        if (!TextUtils.isEmpty(bean.appTask.content)) {
            tv_jiesao.setVisibility(View.VISIBLE);
            tv_jiesao.setText("1." + bean.appTask.content);
        }
        if (!TextUtils.isEmpty(bean.appTask.content1)) {
            tv_jiesao1.setVisibility(View.VISIBLE);
            tv_jiesao1.setText("2." + bean.appTask.content1);

        }
        if (!TextUtils.isEmpty(bean.appTask.content2)) {
            tv_jiesao2.setVisibility(View.VISIBLE);
            tv_jiesao2.setText("3." + bean.appTask.content2);

        }


        //步骤
        textview_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The steps list runs vertically with 5dp below each entry; it shows the whole stepslist,
        // while tvStep above shows only the last step.
        RecyclerViewDecoration recyclerViewDecoration1 = new RecyclerViewDecoration(getResources().getDimensionPixelSize(R.dimen.m5dp));
        recyclerViewDecoration1.setBottomSpace(true);
        textview_recyclerView.addItemDecoration(recyclerViewDecoration1);

        TextAdapter textAdapter = new TextAdapter(this, bean.stepslist);
        textview_recyclerView.setAdapter(textAdapter);


        //下
        bootom_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Reuses the upper list's decoration instead of creating a new one.
        bootom_recyclerView.addItemDecoration(recyclerViewDecoration);
        TaskSoloDimensionAdapter bootomAdapter = new TaskSoloDimensionAdapter(this, bean.pictureListDown);
        bootom_recyclerView.setAdapter(bootomAdapter);
        // A user-task status of 2 takes priority over isavaliable: the button shows the completed
        // text, the action row is hidden and the link is hidden.
        if (2 == bean.appUserTask.status) {
            state = 2;
            tvDrawTask.setVisibility(View.VISIBLE);
            llDrawTask.setVisibility(View.GONE);
            tvDrawTask.setText("已完成");
            tv_tiaozhuan.setVisibility(View.GONE);
        } else {
            // Not yet claimed: the single claim button is shown and state 0 lets a tap open the
            // claim dialog.
            if (bean.appTask.isavaliable == 0) {//0=未领取，1=已经领取
                state = 0;
                tvDrawTask.setVisibility(View.VISIBLE);
                llDrawTask.setVisibility(View.GONE);
            } else if (1 == bean.appTask.isavaliable) {
                tvDrawTask.setVisibility(View.GONE);
                llDrawTask.setVisibility(View.VISIBLE);
            }
        }
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
    }

}
