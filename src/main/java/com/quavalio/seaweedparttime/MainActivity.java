/*
 * Hosts three bottom tabs as fragments inside the R.id.main_fl container and switches between them
 * by hiding and showing rather than replacing, so a tab keeps its views and state once it has been
 * created. initView points the three radio buttons at this activity's onClick, which maps each
 * button to a position for setSelect. setSelect hides every fragment that exists through
 * hideFragment, then shows the chosen one or creates it and adds it under a fixed tag. The three
 * fragment fields are the shared state: null means the tab has not been added yet.
 */
package com.quavalio.seaweedparttime;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.quavalio.seaweedparttime.fragment.HomeFragment;
import com.quavalio.seaweedparttime.fragment.MineFragment;
import com.quavalio.seaweedparttime.fragment.TaskFragment;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Each field stays null until its tab is first selected. The tags "home", "task" and "mine"
     * used in setSelect must match the ones onCreate looks up, or a restored fragment would be
     * missed and a duplicate added.
     */
    private Fragment mHomeFragment;
    private Fragment mTaskFragment;
    private Fragment mMineFragment;
    private RadioButton tv_bottom1, tv_bottom2, tv_bottom3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        // After a rotation or a restore the fragment manager brings the tabs back; they are
        // found by their tags so that none is added a second time.
        mHomeFragment = getSupportFragmentManager().findFragmentByTag("home");
        mTaskFragment = getSupportFragmentManager().findFragmentByTag("task");
        mMineFragment = getSupportFragmentManager().findFragmentByTag("mine");
        // Runs on every creation, restored or not, so the home tab is always the one shown at
        // start.
        setSelect(0);
    }

    private void initView() {
        tv_bottom1 = findViewById(R.id.tv_bottom1);
        tv_bottom2 = findViewById(R.id.tv_bottom2);
        tv_bottom3 = findViewById(R.id.tv_bottom3);
        tv_bottom1.setOnClickListener(this);
        tv_bottom2.setOnClickListener(this);
        tv_bottom3.setOnClickListener(this);
        // setCompoundDrawables draws an icon only inside the drawable's own bounds, so each icon
        // first gets a 45 by 45 pixel box. Without setBounds the bounds stay empty and the icon
        // does not appear.
        Drawable drawable_home = getResources().getDrawable(R.drawable.widget_bar_home_bg);
        drawable_home.setBounds(0, 0, 45, 45);
        tv_bottom1.setCompoundDrawables(null, drawable_home, null, null);
        Drawable drawable_task = getResources().getDrawable(R.drawable.widget_bar_task_bg);
        drawable_task.setBounds(0, 0, 45, 45);
        tv_bottom2.setCompoundDrawables(null, drawable_task, null, null);
        Drawable drawable_mine = getResources().getDrawable(R.drawable.widget_bar_mine_bg);
        drawable_mine.setBounds(0, 0, 45, 45);
        tv_bottom3.setCompoundDrawables(null, drawable_mine, null, null);
    }



    /**
     * 底部导航的具体点击事件
     */
    public void setSelect(int position) {
        // After the commit only the chosen tab is visible. For example, the first setSelect(1)
        // hides home and adds a new TaskFragment tagged "task". A later setSelect(0) hides both
        // and shows the existing home fragment. A position outside 0 to 2 matches no case, so that
        // commit only hides every tab.
        FragmentManager fm = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        //将所有的Fragment都隐藏起来，不显示
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.main_fl, mHomeFragment, "home");
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                if(mTaskFragment==null){
                    mTaskFragment = new TaskFragment();
                    transaction.add(R.id.main_fl,mTaskFragment, "task");
                }else {
                    transaction.show(mTaskFragment);
                }

                break;
            case 2:
                if (mMineFragment == null){
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.main_fl, mMineFragment, "mine");
                }else {
                    transaction.show(mMineFragment);
                }

                break;

        }
        //一定要记得提交事务
        transaction.commit();
    }

    /**
     * 将所有的Fragment都设置成隐藏
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Each null check skips a tab that has not been created yet, because hide needs a fragment
        // instance.
        if (mHomeFragment != null){
            transaction.hide(mHomeFragment);
        }
        if(mTaskFragment!=null){
            transaction.hide(mTaskFragment);
        }
        if (mMineFragment != null){
            transaction.hide(mMineFragment);
        }

    }

    @Override
    public void onClick(View v) {

        // A view id other than the three buttons matches no case and leaves the current tab in
        // place.
        switch (v.getId()) {
            case R.id.tv_bottom1:
                setSelect(0);
                break;
            case R.id.tv_bottom2:
                setSelect(1);
                break;
            case R.id.tv_bottom3:
                setSelect(2);
                break;
        }
    }
}
