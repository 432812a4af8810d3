/*
 * Base for every page. onCreate sets the orientation, a translucent status bar with dark MIUI
 * text, the window transitions, the data-binding layout and the presenter, then copies the intent
 * extras into valueMap and calls the subclass's initEventAndData. Pages pass string values forward
 * with putParmToNextPage and toNextActivity, and read them with getValueFromPrePage. RxJava
 * subscriptions are kept, optionally by tag, and all are disposed in onDestroy. showFragment
 * switches fragments inside the container the subclass names, hiding the current one and animating
 * the new one in. The presenter is told of onStop and destruction.
 */
package com.bellevik.logistics.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.transition.Transition;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bellevik.logistics.R;
import com.bellevik.logistics.utils.ActivityCollector;
import com.bellevik.logistics.utils.StatusBarUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: 自定义activity，所有activity都继承此类
 *
 */

public abstract class BaseActivity<P extends BasePresenter, B extends ViewDataBinding>
        extends AppCompatActivity{

    /**
     * Set to this activity in onCreate, so inner callbacks can use it as a Context.
     */
    protected Activity mContext;
    /**
     * Fetched lazily on the first showFragment call.
     */
    protected FragmentManager fm;
    /**
     * The fragment last shown by showFragment; null until the first call.
     */
    protected BaseFragment currentFragment;

    /**
     * Created on the first addSubscription and set back to null by onUnsubscribe, so a later
     * addition starts a fresh container instead of one already disposed.
     */
    protected CompositeDisposable compositeDisposable;//RXJAVA订阅管理容器
    /**
     * Maps a tag to a disposable that is also held in compositeDisposable. A reused tag replaces
     * the map entry, while the earlier disposable stays in the container until onUnsubscribe.
     */
    protected ArrayMap<String, Disposable> disposableMap;//RXJAVA订阅引用Map
    //用来管理各个tab的主题色
    protected ArrayMap<String, Integer> mThemeColorMap;
    /**
     * This map is static and shared by every activity. toNextActivity hands its entries to the
     * next page and then clears it.
     */
    protected static ConcurrentHashMap<String, String> paramMap = new ConcurrentHashMap<>();
    /**
     * Filled by initValueFromPrePage with this page's intent extras, each read as a String.
     */
    protected HashMap<String, String> valueMap = new HashMap<>();

    /**
     * Stays null when getLayoutID returns 0, since no layout is inflated then.
     */
    protected B mBinding;

    /**
     * DataBinding
     */
    protected abstract int getLayoutID();

    /**
     * Id of the view that showFragment adds fragments into. Pages that never call showFragment
     * return 0.
     */
    protected abstract int setFragmentContainerResId();

    //设置Presenter,如果没有请返回null
    protected abstract P getPresenter();

    /**
     * Set in onCreate from getPresenter after the binding exists. It may be null, which onStop and
     * onDestroy check for.
     */
    protected P mPresenter;

    //初始化事件
    protected abstract void initEventAndData(@Nullable Bundle savedInstanceState);

    /**
     * Applied before super.onCreate, so the page starts in this orientation. Subclasses override
     * it to allow another one.
     */
    protected int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate. finish() or onDestroy() removes it again.
        ActivityCollector.addActivity(this);
        setRequestedOrientation(getOrientation());
        super.onCreate(savedInstanceState);
        this.mContext = this;
        // The translucent flag needs KitKat. The MIUI call returns false on other systems without
        // throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏，MIUI上状态栏使用深色字体
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            MIUISetStatusBarLightMode(mContext, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initWindowTransition(getWindowTransition());
        }


        // A layout id of 0 skips DataBindingUtil.
        int layout = getLayoutID();
        if (layout != 0) {
            mBinding = DataBindingUtil.setContentView(mContext, layout);
        }
        mPresenter = getPresenter();
        // Extras are copied before initEventAndData, so subclasses can call getValueFromPrePage
        // there.
        initValueFromPrePage();
        initEventAndData(savedInstanceState);
    }

    /**
     * MIUI
     *
     * @param activity
     * @param isFontColorDark true：表示黑色的字体
     * @return 是否设置成功
     */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean isFontColorDark) {
        // Stays false unless the MIUI flag was found and set through reflection. Any exception
        // along the way is caught and leaves it false.
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Class.forName throws when this class is absent, which ends the attempt with
                // false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (isFontColorDark) {
                    // Passing the flag as both value and mask sets it. The else branch passes 0
                    // with the same mask to clear it.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
                // 同时通过系统API设置状态栏字体颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (StatusBarUtils.isMiUIV6OrAbove()) {
                        if (isFontColorDark) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return result;
    }


    /**
     * 设置过渡动画类型
     *
     * @return 过渡动画
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    protected Transition getWindowTransition() {
        // The same Fade is used for enter, exit, return and reenter unless a subclass overrides
        // this.
        return new Fade();
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void initWindowTransition(Transition transition) {
        getWindow().setReturnTransition(transition);
        getWindow().setExitTransition(transition);
        getWindow().setEnterTransition(transition);
        getWindow().setReenterTransition(transition);
    }

    public void initValueFromPrePage() {
        // If either check fails, valueMap stays empty.
        if (getIntent() == null) {
            return;
        }
        if (getIntent().getExtras() == null) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (key == null) {
                    continue;
                }
                // Bundle.getString returns null for a value that is not a String, so such keys map
                // to null.
                valueMap.put(key, extras.getString(key));
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        onUnsubscribe();
        ActivityCollector.finishActivity(this);
    }

    /**
     * Both tags must parse as integers, which holds for fragments added here with their index as
     * tag. With "0" shown, showing "1" gives 0 >= 1 false, so push_right_in and push_left_out are
     * used. Going back from "1" to "0" gives 1 >= 0, so push_left_in and push_right_out are used.
     */
    protected void showFragment(BaseFragment fragment, int intTag) {
        if (fm == null) {
            fm = getSupportFragmentManager();
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (!fragment.isAdded()) {
            // A fragment that is already added keeps its first tag and is only hidden or shown.
            ft.add(setFragmentContainerResId(), fragment, "" + intTag);
        }
        if (currentFragment == null) {
            // On the first call the current and new fragment are the same. Equal tags pick the
            // first animation, and the hide and show both apply to that one fragment.
            currentFragment = fragment;
        }
        if (Integer.parseInt(currentFragment.getTag())
                >= Integer.parseInt(fragment.getTag())) {
            ft.setCustomAnimations(R.anim.fragment_push_left_in, R.anim.fragment_push_right_out);
        } else {
            ft.setCustomAnimations(R.anim.fragment_push_right_in, R.anim.fragment_push_left_out);
        }
        ft.hide(currentFragment).show(fragment);
        ft.commit();
        // Updated after commit so that the next call hides this fragment.
        currentFragment = fragment;
    }

    protected void addSubscription(Disposable subscription) {
        if (this.compositeDisposable == null) {
            this.compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    protected void addSubscription(String disposableTag, Disposable subscription) {
        if (this.compositeDisposable == null) {
            this.compositeDisposable = new CompositeDisposable();
        }
        if (disposableMap == null) {
            disposableMap = new ArrayMap<>();
        }
        disposableMap.put(disposableTag, subscription);
        compositeDisposable.add(subscription);
    }

    protected void onUnsubscribe() {
        if (compositeDisposable != null) {
            // This also cancels every tagged subscription, since each one was added to the
            // container too.
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        if (disposableMap != null && disposableMap.size() > 0) {
            disposableMap.clear();
        }
    }

    /**
     * CompositeDisposable.remove also disposes the removed item, so this cancels those
     * subscriptions. Unknown tags are skipped.
     */
    protected void removeDisposableByTag(String... disposableTags) {
        if (disposableMap != null && disposableMap.size() > 0) {
            for (String disposableTag : disposableTags) {
                if (disposableMap.containsKey(disposableTag)) {
                    compositeDisposable.remove(disposableMap.get(disposableTag));
                    disposableMap.remove(disposableTag);
                }
            }
        }
    }

    /**
     * The value waits in the shared static map until the next toNextActivity call, whichever page
     * makes it.
     */
    public static void putParmToNextPage(String key, String value) {
        paramMap.put(key, value);
    }

    public String getValueFromPrePage(String key) {
        return valueMap.get(key);
    }

    public static void toNextActivity(Context packageContext, Class<? extends Activity> cls, Activity mContext) {
        // Every entry of the shared paramMap is copied as a String extra, then the map is cleared.
        Intent intent = new Intent(packageContext, cls);
        Bundle bundle = new Bundle();
        for (String key : paramMap.keySet()) {
            bundle.putString(key, paramMap.get(key));
        }
        intent.putExtras(bundle);
        paramMap.clear();
        packageContext.startActivity(intent);
    }

    @Override
    public void finish() {
        // onDestroy later calls ActivityCollector.finishActivity for this page as well.
        super.finish();
        ActivityCollector.finishActivity(this);
    }
}
