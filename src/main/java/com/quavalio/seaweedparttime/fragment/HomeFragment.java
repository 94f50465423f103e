/*
 * Home screen of a part-time task app: it shows a loading state, fetches the home payload from the
 * server, and fills a banner carousel, a task list and a single limited-time task card with a
 * countdown. Each resume also asks the server whether a newer build exists and, if one does, shows
 * a dialog that opens the package link in a browser. Shortcut clicks open other screens, but all
 * of them go to login while the cached first-open flag is still set. The hours, minutes and
 * seconds of the countdown are fields: setDataTime writes them and setUI reads them right after.
 */
package com.quavalio.seaweedparttime.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.BananerWebViewActivity;
import com.quavalio.seaweedparttime.activity.CommissionActivity;
import com.quavalio.seaweedparttime.activity.HaiCaoGongNueActivity;
import com.quavalio.seaweedparttime.activity.LoginActivity;
import com.quavalio.seaweedparttime.activity.NewHandActivity;
import com.quavalio.seaweedparttime.activity.PeopleVipActivity;
import com.quavalio.seaweedparttime.activity.SignedActivity;
import com.quavalio.seaweedparttime.activity.TaskDetailsActivity;
import com.quavalio.seaweedparttime.adapter.HomeListAdapter;
import com.quavalio.seaweedparttime.bean.HomeBean;
import com.quavalio.seaweedparttime.bean.VersionBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.quavalio.seaweedparttime.utils.DataAndTimeUtils;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;
import com.quavalio.seaweedparttime.utils.ToastUtil;
import com.quavalio.seaweedparttime.view.BannerImageHolderView;
import com.quavalio.seaweedparttime.view.RushBuyCountDownTimerView;
import com.maning.updatelibrary.InstallUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * 海藻兼职
 */
public class HomeFragment extends BaseFragment {


    /**
     * Root of the limited-time task card; its click checks type before opening the task.
     */
    @BindView(R.id.ll_xs)
    LinearLayout llXS;//限时任务


    /**
     * Lower part of the limited-time card, hidden when the server returns no limited tasks.
     */
    @BindView(R.id.ll_xs_bootom)
    LinearLayout ll_xs_bootom;

    @BindView(R.id.ll_commission)
    LinearLayout llCommission;//分佣账户


    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;

    @BindView(R.id.tvMiddle)
    TextView tvMiddle;

    @BindView(R.id.fund_convenientBanner)
    ConvenientBanner fundConvenientBanner;
    @BindView(R.id.ll_right_top)
    LinearLayout llRightTop;//新人教程
    @BindView(R.id.ll_right_bootom)
    LinearLayout llRightBootom;//海草攻略
    @BindView(R.id.ll_register)
    LinearLayout llRegister;//收徒接单签到

    @BindView(R.id.ll_people)
    LinearLayout llPeople;

    @BindView(R.id.ll_shopcart)
    LinearLayout llShopcart;

    @BindView(R.id.ll_massage)
    LinearLayout llMassage;

    @BindView(R.id.iv_invite_people)
    ImageView ivInvitePeople;

    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;

    @BindView(R.id.tv_xs_title)
    TextView tvXsTitle;




    @BindView(R.id.tv_time_name)
    TextView tv_time_name;
    @BindView(R.id.iv_time_imageView)
    ImageView iv_time_imageView;
    @BindView(R.id.show_countdown_text)
    RushBuyCountDownTimerView countDownText;


    @BindView(R.id.tv_not_xs)
    TextView tvNotXs;




    /**
     * Created anew on every successful home load; onResume only refreshes it once it exists.
     */
    private HomeListAdapter adapter;
    /**
     * Countdown parts written by setDataTime and passed to the countdown view; days are folded
     * into h, so h can exceed 23.
     */
    private int h;
    private int m;
    private int s;
    /**
     * Kept so a repeat version answer can see that a dialog is already showing.
     */
    private Dialog apkVersionDialog;
    private TextView btnDownload;
    private TextView tv_progress;
    private TextView tv_info;
    private InstallUtils.DownloadCallBack downloadCallBack;
    /**
     * Read from the cache on each resume, defaulting to true when no value is stored, and checked
     * by every shortcut click.
     */
    private boolean isFirstOpen;
    /**
     * Banner image URLs in the same order as bannerList, so a banner position maps to the same
     * entry's link.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * 1 while a limited-time task exists, 2 after a load returned none; the card click reads it.
     */
    private int type = 1;
    /**
     * Limited-time tasks; only the first entry is shown and opened.
     */
    private List<HomeBean.TaskListBeans> taskLists;
    private List<HomeBean.BannerListBean> bannerList;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The layout stays in the loading state until setUI marks success or the request fails.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Spacing between rows comes from the m3dp dimension, with space under the last row as
        // well.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setBottomSpace(true);
        homeRecyclerView.addItemDecoration(recyclerViewDecoration);

        llLeftBack.setVisibility(View.GONE);
        tvMiddle.setText("首页");
        // Nested scrolling is off, so the list does not handle nested scroll events itself.
        homeRecyclerView.setNestedScrollingEnabled(false);
        initCallBack();
    }

    @Override
    public void requestData() {
        // A reply whose code is not 0 is sent through onFailure with the server message, so both
        // paths end in the error state.
        ServiceClient.getInstance(getActivity()).getHome(getActivity(), "home", new ServiceClient.MyCallBack<HomeBean>() {
            @Override
            public void onSuccess(HomeBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    setUI(response);
                } else {
                    onFailure(null, String.valueOf(response.msg));
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                // The error state gets a reload handler that returns to loading and repeats the
                // same request.
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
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

    /**
     * A null or empty list leaves the banner without pages.
     */
    private void initBanner(List<String> banners) {
        if (banners != null) {
            if (banners.size() > 0) {
                fundConvenientBanner.setPages(new CBViewHolderCreator<BannerImageHolderView>() {
                    @Override
                    public BannerImageHolderView createHolder() {
                        return new BannerImageHolderView();
                    }
                }, banners)
                        //设置指示器图片和位置
                        .setPageIndicator(new int[]{R.drawable.b_one, R.drawable.b_two})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(getActivity(), BananerWebViewActivity.class);
                                // The position indexes bannerList, which relies on the URL list
                                // having been built from it in the same order.
                                intent.putExtra("webUrl", bannerList.get(position).toUrl);

                                startActivity(intent);
                            }
                        });
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (fundConvenientBanner != null) {
            // Pages turn every 3000 ms while visible; onPause stops the turning.
            fundConvenientBanner.startTurning(3000);
        }

        //获取第一次打开的标记
        isFirstOpen = CacheUtils.getBoolean(getActivity(), "is_app_first_open", true);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The version check runs on every resume, so returning to this screen can raise the dialog
        // again.
        requestVersionData();
    }


    private void checkAndUpdate() {
        if (Build.VERSION.SDK_INT < 23) {
            //版本在6.0之下，不需要动态授权
            requestVersionData();
        } else {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //版本在6.0之上，已有权限
                requestVersionData();
            } else {
                //版本在6.0之上，没有权限，去动态申请
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    private void requestVersionData() {
        //获取当前版本号
        String appVersionCode = CacheUtils.getAppVersionCode(getActivity());
        // Only the part before the first dot is used, times ten; for "2.3.1" i is 2 and the server
        // receives "20".
        int i = Integer.parseInt(appVersionCode.substring(0, appVersionCode.indexOf(".")));
        int versionCode = (i * 10);
        Log.i("appVersionCode", i + "");
        ServiceClient.getInstance(getActivity()).getApkVersion(getActivity(), versionCode + "", new ServiceClient.MyCallBack<VersionBean>() {
            @Override
            public void onSuccess(VersionBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // A fragment gone with a rotation before the answer has no activity for the dialog.
                if (response.code == 0 && response.status == 0 && isAdded()) {
                    showApkDowanLoadDialog(response.versions, response.address);
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
            }
        });
    }

    /**
     * The versions argument is not read; only the package link is used.
     */
    private void showApkDowanLoadDialog(int versions, final String apkPath) {
        // onResume asks again each time; one dialog at a time is shown.
        if (apkVersionDialog != null && apkVersionDialog.isShowing()) {
            return;
        }
        // Only the cancel button is handled in this listener; the confirm button gets its own
        // listener below.
        apkVersionDialog = DialogUtils.createApkVersion(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        apkVersionDialog.dismiss();
                        break;
                }
            }
        }, "发现最新版本，是否下载更新");
        // These views belong to the dialog's layout, so they exist only after the dialog is
        // created.
        tv_progress = apkVersionDialog.findViewById(R.id.tv_progress);
        tv_info = apkVersionDialog.findViewById(R.id.tv_phone_title);
        btnDownload = apkVersionDialog.findViewById(R.id.btn_sure);

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser opens the package link, and the dialog closes right away without
                // waiting for a download.
                InstallUtils.installAPKWithBrower(getActivity(), apkPath);
                apkVersionDialog.dismiss();
            }
        });
        apkVersionDialog.show();
    }

    private void startApkData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getActivity().getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 1000);
                return;
            }
        }
        InstallUtils.with(getActivity())
                //必须-下载地址
                .setApkUrl("http://203.0.113.10:8082/apk/hico.apk")
                //非必须-下载保存的文件名
                .setApkName("update")
                //非必须-下载回调
                .setCallBack(downloadCallBack)
                //开始下载
                .startDownload();
    }


    private void initCallBack() {
        downloadCallBack = new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                tv_progress.setText("0%");
                tv_info.setText("正在下载...");
                btnDownload.setClickable(false);
            }

            @Override
            public void onComplete(String path) {
                InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {
                    @Override
                    public void onSuccess() {
                        //onSuccess：表示系统的安装界面被打开
                        Toast.makeText(getActivity(), "正在安装程序", Toast.LENGTH_SHORT).show();
                        apkVersionDialog.dismiss();

                    }

                    @Override
                    public void onFail(Exception e) {
                        tv_info.setText("安装失败:" + e.toString());
                        apkVersionDialog.dismiss();
                    }
                });
                tv_progress.setText("100%");
                tv_info.setText("下载成功");
                btnDownload.setClickable(true);
                apkVersionDialog.dismiss();
            }

            @Override
            public void onLoading(long total, long current) {
                int progress = (int) (current * 100 / total);
                tv_progress.setText(progress + "%");
            }

            @Override
            public void onFail(Exception e) {
                tv_info.setText("下载失败:" + e.toString());
                btnDownload.setClickable(true);
                apkVersionDialog.dismiss();
            }

            @Override
            public void cancle() {

            }
        };
    }


    @Override
    public void onPause() {
        // Stopping here pairs with the start in onResume, so the banner does not turn while the
        // fragment is paused.
        super.onPause();
        //停止翻页
        if (fundConvenientBanner != null) {
            fundConvenientBanner.stopTurning();
        }
    }


    @OnClick({
            R.id.ll_register, R.id.ll_people, R.id.ll_commission, R.id.ll_shopcart,
            R.id.ll_massage, R.id.ll_xs, R.id.iv_invite_people,
            R.id.ll_right_top,R.id.ll_right_bootom})
    public void onViewClicked(View view) {

        //判断是否是第一次打开app.
        if (isFirstOpen) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtil.show("亲!请先登录哦");
        } else {
            switch (view.getId()) {
                case R.id.ll_register:
                    startActivity(new Intent(getActivity(), SignedActivity.class));
                    break;
                case R.id.ll_people://师徒收益
                    startActivity(new Intent(getActivity(), PeopleVipActivity.class));
                    break;
                case R.id.ll_commission://分佣账单
                    startActivity(new Intent(getActivity(), CommissionActivity.class));
                    break;
                case R.id.ll_shopcart:
                    // The cart and invite views only show a notice.
                    ToastUtil.show("此功能正在暂未开放!敬请期待");
                    break;
                case R.id.ll_massage:
                    ToastUtil.show("暂无任何消息");
                    break;
                case R.id.ll_xs://限时任务
                    // type 1 means setUI stored a non-empty limited list, so the first entry's id
                    // is the one opened.
                    if (type == 1) {
                        Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                        intent.putExtra("id", taskLists.get(0).id);
                        startActivity(intent);
                    } else {
                        ToastUtil.show("限时任务已抢完");
                    }
                    break;
                case R.id.iv_invite_people:
                    ToastUtil.show("此功能正在暂未开放!敬请期待");
                    break;
                case R.id.ll_right_top://新人教程
                    startActivity(new Intent(getActivity(), NewHandActivity.class));
                    break;
                case R.id.ll_right_bootom://海草攻略
                    startActivity(new Intent(getActivity(), HaiCaoGongNueActivity.class));
                    break;

            }
        }
    }

    /**
     * Stores the banner entries for later clicks, builds the list adapter from the regular tasks,
     * then fills the limited-time card from the first limited task.
     */
    public void setUI(HomeBean bean) {
        List<HomeBean.TaskListBean> taskList = bean.taskList;
        bannerList = bean.bannerList;
        // Collects image URLs in bannerList order, which keeps banner click positions in step with
        // bannerList.
        for (int i = 0; i < bean.bannerList.size(); i++) {
            list.add(bean.bannerList.get(i).imageUrl);
        }
        initBanner(list);
        // The regular task list and the limited-time list are separate fields of the payload; only
        // the regular one goes to the adapter.
        adapter = new HomeListAdapter(getActivity(), taskList);
        homeRecyclerView.setAdapter(adapter);


        if (bean.taskLists.size() > 0) {
            type = 1;
            taskLists = bean.taskLists;
            llXS.setVisibility(View.VISIBLE);

            // Loads the task logo as a bitmap, with the same drawable used as placeholder and on
            // error.
            Glide.with(mContext)
                    .load(bean.taskLists.get(0).logo)
                    .asBitmap()
                    .placeholder(R.drawable.play_hide)
                    .error(R.drawable.play_hide)
                    .into(iv_time_imageView);
            tv_time_name.setText(bean.taskLists.get(0).name);


            // The countdown runs from the current time to the task's end time; both strings are
            // parsed with the pattern in setDataTime, so they must match it.
            String dataTime = DataAndTimeUtils.getDataTime();
            setDataTime(dataTime, bean.taskLists.get(0).endTime);
            // h, m and s were just set by setDataTime; if parsing failed they keep their earlier
            // values, starting at 0.
            countDownText.setTime(h, m, s);
            countDownText.start();
        } else {
            // With no limited task the card title changes, the lower part is hidden and the
            // countdown is set to zero.
            type = 2;
            tvXsTitle.setText("限时任务已抢完 ！");
            ll_xs_bootom.setVisibility(View.GONE);
            countDownText.setTime(0, 0, 0);

        }
        // Success is set only after the banner, list and card are filled.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
    }

    /**
     * Splits the gap between two time strings into hours, minutes and seconds; a gap of 90,061,000
     * ms gives day 1, hour 1, min 1, s 1, stored as h 25, m 1, s 1.
     */
    private void setDataTime(String startTime, String endTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        Date d1;
        Date d2;
        try {
            // The end time is d1 and the start time is d2, so a later end gives a positive
            // difference.
            d1 = df.parse(endTime);
            d2 = df.parse(startTime);
            //获得两个时间的毫秒时间差异
            long diff = d1.getTime() - d2.getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            // Each step subtracts the whole units already taken, leaving only the remainder for
            // the next smaller unit.
            long hour = (diff - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long min = ((diff - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000));
            // The local s hides the field s, so the field is written through this.s below.
            long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            // Days are turned into hours here because the countdown view is given hours, minutes
            // and seconds.
            h = Integer.parseInt(String.valueOf(day * 24 + hour));
            m = Integer.parseInt(String.valueOf(min));
            this.s = Integer.parseInt(String.valueOf(s));

            Log.i("CountDown", "===时间戳==" + day + "天" + hour + "小时" + min + "分" + s + "秒");
        } catch (Exception e) {
        }


    }


}
