/*
 * Income-and-expense details screen with three segment buttons (all, out, take) that switch
 * between three fragments in the expenses_fl container. A tap goes to showState, which restyles
 * the buttons so only the chosen one has the filled background and white text, and then to
 * setSelect, which runs one fragment transaction. Each fragment is created the first time its tab
 * is chosen and afterwards is only hidden and shown, so it keeps its view and state while the
 * activity lives. initView opens on state 0.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.fragment.AllFragment;
import com.quavalio.seaweedparttime.fragment.ShouRuFragment;
import com.quavalio.seaweedparttime.fragment.ZhiChuFragment;

public class ExpensesActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tv_all)
    TextView tvALL;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_take)
    TextView tvTake;
    /**
     * Null until its tab is first chosen; setSelect and hideFragment both check these three fields
     * for null.
     */
    private Fragment mALLFragment;
    private Fragment mZhiChuFragment;
    private Fragment mShouruFragment;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_expenses;
    }

    @Override
    public void initView() {
        // Selects "all" first, so the first transaction adds AllFragment.
        showState(0);
        tvMiddle.setText("收支明细");
    }

    @Override
    public void requestData() {
    }

    @OnClick({R.id.ll_left_back, R.id.tv_all, R.id.tv_out, R.id.tv_take})
    public void onViewClicked(View view) {
        // The back arrow finishes the activity; the other three ids map to states 0, 1 and 2 from
        // left to right.
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_all:
                showState(0);
                break;
            case R.id.tv_out:
                showState(1);
                break;
            case R.id.tv_take:
                showState(2);
                break;
        }
    }

    /**
     * state must be 0, 1 or 2; any other value matches no case and changes neither the styles nor
     * the fragments.
     */
    private void showState(int state) {
        switch (state) {
            case 0:
                // In each case the selected button gets its plain drawable and white text, and
                // each unselected button gets its "_no" drawable and title_bg text; left, middle
                // and right each use their own shape.
                tvALL.setBackgroundResource(R.drawable.bg_left);
                tvALL.setTextColor(getResources().getColor(R.color.white));

                tvOut.setBackgroundResource(R.drawable.bg_middle_no);
                tvOut.setTextColor(getResources().getColor(R.color.title_bg));

                tvTake.setBackgroundResource(R.drawable.bg_right_no);
                tvTake.setTextColor(getResources().getColor(R.color.title_bg));
                setSelect(0);
                break;
            case 1:
                tvOut.setBackgroundResource(R.drawable.bg_middle);
                tvOut.setTextColor(getResources().getColor(R.color.white));

                tvALL.setBackgroundResource(R.drawable.bg_left_no);
                tvALL.setTextColor(getResources().getColor(R.color.title_bg));

                tvTake.setBackgroundResource(R.drawable.bg_right_no);
                tvTake.setTextColor(getResources().getColor(R.color.title_bg));
                setSelect(1);
                break;
            case 2:
                tvALL.setBackgroundResource(R.drawable.bg_left_no);
                tvALL.setTextColor(getResources().getColor(R.color.title_bg));

                tvOut.setBackgroundResource(R.drawable.bg_middle_no);
                tvOut.setTextColor(getResources().getColor(R.color.title_bg));

                tvTake.setBackgroundResource(R.drawable.bg_right);
                tvTake.setTextColor(getResources().getColor(R.color.white));
                setSelect(2);
                break;
        }
    }

    /**
     * Hides every fragment created so far and then adds or shows the chosen one, all in one
     * transaction so the switch appears as a single step.
     */
    public void setSelect(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                // Example: the first tap on "out" finds mZhiChuFragment null, so it creates a
                // ZhiChuFragment and adds it; a later tap on "out" only shows the existing
                // instance.
                if (mALLFragment == null) {
                    mALLFragment = new AllFragment();
                    transaction.add(R.id.expenses_fl, mALLFragment);
                } else {
                    transaction.show(mALLFragment);
                }
                break;
            case 1:
                if (mZhiChuFragment == null) {
                    mZhiChuFragment = new ZhiChuFragment();
                    transaction.add(R.id.expenses_fl, mZhiChuFragment);
                } else {
                    transaction.show(mZhiChuFragment);
                }
                break;
            case 2:
                if (mShouruFragment == null) {
                    mShouruFragment = new ShouRuFragment();
                    transaction.add(R.id.expenses_fl, mShouruFragment);
                } else {
                    transaction.show(mShouruFragment);
                }
                break;

        }
        // A position outside 0 to 2 still commits, which leaves every created fragment hidden.
        transaction.commit();
    }

    /**
     * Only fragments that already exist are hidden; setSelect then adds or shows the chosen one
     * within the same transaction.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mALLFragment != null) {
            transaction.hide(mALLFragment);
        }
        if (mZhiChuFragment != null) {
            transaction.hide(mZhiChuFragment);
        }
        if (mShouruFragment != null) {
            transaction.hide(mShouruFragment);
        }
    }
}
