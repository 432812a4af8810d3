/*
 * Hosts the home and mine pages in one container under a bottom navigation bar.
 * BaseActivity.onCreate calls initEventAndData, which first fills the fragment list and shows its
 * first entry, then sets up the tab listener. Each tab selection calls showFragment with a fixed
 * list index, and that index is also the fragment's tag. The loading and error callbacks do
 * nothing.
 */
package com.bellevik.logistics.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.bellevik.logistics.R;
import com.bellevik.logistics.base.BaseActivity;
import com.bellevik.logistics.base.BaseFragment;
import com.bellevik.logistics.databinding.ActivityMainBinding;
import com.bellevik.logistics.fragment.HomeFragment;
import com.bellevik.logistics.fragment.MineFragment;
import com.bellevik.logistics.mvp.MainContract;
import com.bellevik.logistics.mvp.Mainpresenter;

import java.util.ArrayList;

/**
 * Description: 主页面
 */

public class MainActivity extends BaseActivity<Mainpresenter, ActivityMainBinding>
        implements MainContract.IMainView {

    /**
     * Holds the pages in tab order. A page's index here is passed to showFragment as its tag, and
     * that tag decides the slide direction.
     */
    private ArrayList<BaseFragment> mFragmentList;


    @Override
    protected Mainpresenter getPresenter() {
        return new Mainpresenter(this);
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        // The list has to be filled before any tab selection reads it by index.
        initFragment();
        initBottomTab();
    }


    private void initFragment(){
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new MineFragment());
        // 默认进入显示首页
        showFragment(mFragmentList.get(0),0);
    }

    private void initBottomTab() {
        mBinding.bn.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.tab_one:
                        showFragment(mFragmentList.get(0),0);
                        break;
                    // The second page sits under tab_three. An item id with no case here shows no
                    // fragment but is still checked below.
                    case R.id.tab_three:
                        showFragment(mFragmentList.get(1),1);
                        break;
                }
                item.setChecked(true);
                return false;
            }
        });
    }

    @Override
    protected int setFragmentContainerResId() {
        // showFragment adds every page into this view.
        return R.id.fl_main_container;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void showViewLoading() {

    }

    @Override
    public void closeViewLoading() {

    }

    @Override
    public void showViewError(Throwable e) {

    }

}
