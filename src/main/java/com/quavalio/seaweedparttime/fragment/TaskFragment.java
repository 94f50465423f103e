/*
 * Task hall screen: a rotating banner of images above a task list that can be unsorted or sorted
 * by time or commission. initView prepares the list and highlights the "all" tab, then requestData
 * loads the unsorted tasks and the banner. A tap on a sort header repaints the tab highlight with
 * showViewAndStus and fetches the matching order through requestStateData. The time and commission
 * headers each switch between two directions through a boolean flag. The price and createTime
 * fields carry the sort parameters to the server, and the loaded adapter is kept so onResume can
 * redraw it.
 */
package com.quavalio.seaweedparttime.fragment;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.CommissionAdapter;
import com.quavalio.seaweedparttime.bean.BannerBean;
import com.quavalio.seaweedparttime.bean.CommissionBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;
import com.quavalio.seaweedparttime.view.BannerImageHolderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 描述：任务大厅 <br/>
 */
public class TaskFragment extends BaseFragment {
    @BindView(R.id.fund_convenientBanner)
    ConvenientBanner fundConvenientBanner;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.taskRecyclerView)
    RecyclerView taskRecyclerView;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    Unbinder unbinder;
    @BindView(R.id.view_time)
    View viewTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.view_commission)
    View viewCommission;
    @BindView(R.id.rl_commission)
    RelativeLayout rlCommission;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.ll_commission)
    LinearLayout llCommission;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.iv_commission)
    ImageView ivCommission;
    Unbinder unbinder1;
    private String TAG = getClass().getSimpleName();


    /**
     * Banner image URLs from the last successful banner load; the banner callback clears and
     * refills it and passes it to initBanner.
     */
    private ArrayList<String> list;
    private CommissionAdapter adapter;
    /**
     * False means the next tap on the time header asks for state 1 (time descending, per the
     * javadoc below) and true means state 3; it flips after every time tap and the other headers
     * leave it unchanged.
     */
    private boolean isTimeFlag;
    /**
     * Same alternation for the commission header: false asks for state 2 (descending), true for
     * state 4 (ascending).
     */
    private boolean isCommission;
    /**
     * Sort parameters sent by getTask; requestStateData sets both before each request, with an
     * empty string for the one not in use.
     */
    private String price = "";
    private String createTime = "";
    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_task;
    }

    @Override
    public void initView() {
        // The right title text serves as the refresh button; its clicks reach onViewClicked.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("刷新任务");
        // Shows LOADING until a request sets another status.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // 底部间距
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setBottomSpace(true);
        taskRecyclerView.addItemDecoration(recyclerViewDecoration);
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // Starts with the "all" tab highlighted, which matches the type 0 request that requestData
        // sends.
        showViewAndStus(0);
        //隐藏布局返回图片
        llLeftBack.setVisibility(View.GONE);
        tvMiddle.setText("任务大厅");
        // The banner callback clears and refills this list, so it must exist before a banner
        // response arrives.
        list = new ArrayList<>();
    }

    @Override
    public void requestData() {
        // Loads the unsorted task list (type 0) and the banner; a response that carries data from
        // either one switches the loading layout to SUCCESS.
        requestStateData(0);
        requestBannerData();
    }

    //任务大厅banner
    private void requestBannerData() {
        // Requests banner data with the fixed argument "2"; a failure is only logged and does not
        // change the loading layout.
        ServiceClient.getInstance(getActivity()).getTaskBanner(getActivity(), "2", new ServiceClient.MyCallBack<BannerBean>() {
            @Override
            public void onSuccess(BannerBean response) {
                // The response is turned back into JSON only for the log line.
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean==banner=" + bean);
                // A nonzero banner code is ignored, with no status change.
                if (response.code == 0) {
                    // Image URLs replace those of the last load in the shared list. The status is set
                    // inside the loop, so an empty banner list leaves the loading status untouched.
                    list.clear();
                    for (int i = 0; i < response.bannerList.size(); i++) {
                        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        list.add(response.bannerList.get(i).imageUrl);
                    }
                    // Called even with an empty list; initBanner then leaves the banner as it was.
                    initBanner(list);
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
            }
        });
    }

    private void initBanner(List<String> banners) {
        // With no URLs the banner keeps whatever pages it had.
        if (banners != null && banners.size() > 0) {
            fundConvenientBanner.setPages(new CBViewHolderCreator<BannerImageHolderView>() {
                @Override
                public BannerImageHolderView createHolder() {
                    return new BannerImageHolderView();
                }
            }, banners)
                    .setPageIndicator(new int[]{R.drawable.b_one, R.drawable.b_two})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(new OnItemClickListener() {
                // Banner clicks are accepted but do nothing.
                @Override
                public void onItemClick(int position) {
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (fundConvenientBanner != null){
            // Pages turn every 3000 ms while the fragment is resumed, and onPause stops them; the
            // null checks skip this when the view fields are not bound.
            fundConvenientBanner.startTurning(3000);
        }
        if (adapter != null){
            // Redraws the current task list, if one was loaded, when the screen comes back.
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (fundConvenientBanner != null){
            fundConvenientBanner.stopTurning();
        }
    }


    @OnClick({R.id.rl_all, R.id.rl_time, R.id.rl_commission,R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Refresh reloads the unsorted list and puts the header back on "all"; the time and
            // commission flags keep their values.
            case R.id.tvRight:
                requestStateData(0);
                showViewAndStus(0);
                break;
            case R.id.rl_all:
                showViewAndStus(0);
                requestStateData(0);
                break;
            case R.id.rl_time:
                // Example: with isTimeFlag false, the first tap shows and requests state 1 and
                // sets the flag true; the next tap requests state 3 and sets it false again.
                if (isTimeFlag) {
                    showViewAndStus(3);
                    requestStateData(3);
                }else {
                    showViewAndStus(1);
                    requestStateData(1);
                }
                isTimeFlag = !isTimeFlag;
                break;
            case R.id.rl_commission:
                // Same alternation as the time header: state 2 first, then 4, then 2 again.
                if (isCommission) {
                    showViewAndStus(4);
                    requestStateData(4);
                }else {
                    showViewAndStus(2);
                    requestStateData(2);
                }
                isCommission = !isCommission;
                break;
        }
    }

    /**
     * @param type 0全部，1，时间降序，2，佣金降序，3，时间升序，4，佣金升序
     */
    private void requestStateData(int type) {
        // Each type sets one of price and createTime and empties the other, and type 0 empties
        // both. Per the javadoc, createTime "2" is time descending and "1" ascending, while price
        // "1" is commission descending and "2" ascending. A type outside 0–4 matches no case and
        // reuses the values from the previous call.
        switch (type){
            case 0:
                price = "";
                createTime = "";
                break;
            case 1:
                price = "";
                createTime = "2";
                break;
            case 2://佣金降序
                price = "1";
                createTime = "";
                break;
            case 3://时间升序
                price = "";
                createTime = "1";
                break;
            case 4://佣金升序
                price = "2";
                createTime = "";
                break;
        }
        // The fields are passed rather than locals, so after the call they hold the parameters of
        // the latest request.
        ServiceClient.getInstance(getActivity()).getTask(getActivity(), price,createTime, new ServiceClient.MyCallBack<CommissionBean>() {
            @Override
            public void onSuccess(CommissionBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // The list is replaced only when the code is 0 and at least one task comes back.
                // On an empty list the previous adapter and the loading status stay as they were;
                // any other code is shown as a failure.
                if (response.code == 0) {
                    if (response.appTaskList.size() > 0) {
                        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        // A new adapter replaces the old one on every non-empty load; the field
                        // keeps it so onResume can refresh it.
                        adapter = new CommissionAdapter(getActivity(), response.appTaskList);
                        taskRecyclerView.setAdapter(adapter);
                    } else if (response.appTaskList.size() == 0) {
                    }
                } else {
                    // Reuses this callback's failure path with a null Call, so a server error code
                    // shows the same error layout and retry as a network failure.
                    onFailure(null, String.valueOf(response.msg));
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                //加载错误，服务器问题或者手机本身问题
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
                loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
                    @Override
                    public void onReload(View v, int status) {
                        // Retry calls requestData, which asks for type 0 and the banner rather
                        // than the sort that failed; the header highlight stays as it was.
                        loadDataLayout.setStatus(LoadDataLayout.LOADING);
                        requestData();
                    }
                });
            }
        });
    }

    /**
     * 根据选中状态，显示不同颜色和view显示
     *
     * @param state 1，时间降序，2，佣金降序，3，时间升序，4，佣金升序
     */
    private void showViewAndStus(int state) {
        // Shows exactly one of the three underline views and gives the chosen label #96CC58 and
        // the other two #333333. The arrows follow the direction: top_gray on the chosen header
        // for states 1 and 2, bootom_gray for states 3 and 4, and not_gray on the other sort
        // header. A state outside 0–4 changes nothing.
        switch (state) {
            case 0:
                viewAll.setVisibility(View.VISIBLE);
                viewTime.setVisibility(View.GONE);
                viewCommission.setVisibility(View.GONE);
                ivAll.setImageResource(com.quavalio.seaweedparttime.R.drawable.yes_down);
                ivTime.setImageResource(com.quavalio.seaweedparttime.R.drawable.not_gray);
                ivCommission.setImageResource(com.quavalio.seaweedparttime.R.drawable.not_gray);
                tvAll.setTextColor(Color.parseColor("#96CC58"));
                tvTime.setTextColor(Color.parseColor("#333333"));
                tvCommission.setTextColor(Color.parseColor("#333333"));
                break;
            case 1: //时间降序
                viewTime.setVisibility(View.VISIBLE);
                viewCommission.setVisibility(View.GONE);
                viewAll.setVisibility(View.GONE);
                ivAll.setImageResource(com.quavalio.seaweedparttime.R.drawable.not_down);
                ivTime.setImageResource(com.quavalio.seaweedparttime.R.drawable.top_gray);
                ivCommission.setImageResource(com.quavalio.seaweedparttime.R.drawable.not_gray);
                tvTime.setTextColor(Color.parseColor("#96CC58"));
                tvAll.setTextColor(Color.parseColor("#333333"));
                tvCommission.setTextColor(Color.parseColor("#333333"));
                break;
            case 2://佣金降序
                viewCommission.setVisibility(View.VISIBLE);
                viewTime.setVisibility(View.GONE);
                viewAll.setVisibility(View.GONE);
                ivAll.setImageResource(com.quavalio.seaweedparttime.R.drawable.not_down);
                ivTime.setImageResource(com.quavalio.seaweedparttime.R.drawable.not_gray);
                ivCommission.setImageResource(com.quavalio.seaweedparttime.R.drawable.top_gray);
                tvCommission.setTextColor(Color.parseColor("#96CC58"));
                tvAll.setTextColor(Color.parseColor("#333333"));
                tvTime.setTextColor(Color.parseColor("#333333"));
                break;
            case 3: //时间升序
                viewTime.setVisibility(View.VISIBLE);
                viewCommission.setVisibility(View.GONE);
                viewAll.setVisibility(View.GONE);
                ivAll.setImageResource(com.quavalio.seaweedparttime.R.drawable.not_down);
                ivTime.setImageResource(com.quavalio.seaweedparttime.R.drawable.bootom_gray);
                ivCommission.setImageResource(com.quavalio.seaweedparttime.R.drawable.not_gray);
                tvTime.setTextColor(Color.parseColor("#96CC58"));
                tvAll.setTextColor(Color.parseColor("#333333"));
                tvCommission.setTextColor(Color.parseColor("#333333"));
                break;
            case 4://佣金升序
                viewCommission.setVisibility(View.VISIBLE);
                viewTime.setVisibility(View.GONE);
                viewAll.setVisibility(View.GONE);
                ivAll.setImageResource(com.quavalio.seaweedparttime.R.drawable.not_down);
                ivTime.setImageResource(com.quavalio.seaweedparttime.R.drawable.not_gray);
                ivCommission.setImageResource(com.quavalio.seaweedparttime.R.drawable.bootom_gray);
                tvCommission.setTextColor(Color.parseColor("#96CC58"));
                tvAll.setTextColor(Color.parseColor("#333333"));
                tvTime.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }


}
