/*
 * Base for MVP view fragments. onCreateView inflates the subclass layout, binds ButterKnife views,
 * then calls initView, initMapView and setClickListener in order. The presenter arrives through
 * setPresenter and is kept in mPresenter. onDestroy unregisters EventBus and releases the view
 * bindings. When the presenter is Unsubscribable, it also invokes the presenter's unSubscrible2 by
 * reflection to drop pending requests.
 */
package com.solbenix.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

public abstract class BaseFragment<T> extends Fragment implements BaseView<T> {
    protected T mPresenter;
    private Unbinder unbinder;

    /**
     * Set in onAttach only when the host is a BaseActivity; otherwise it stays null.
     */
    protected BaseActivity mActivity;

    protected abstract int getLayoutId();

    protected void initView(View view) {

    }

    /**
     * 初始化控件
     */
    protected void initMapView(Bundle savedInstanceState) {

    }

    protected void setClickListener() {

    }

    /**
     * 初始化ButterKnife
     */
    private void initButterKnife(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * 获取string.xml定义的文字
     */
    protected String getResString(@StringRes int resId) {
        // Returns null while the fragment is not attached, since getResources needs a host;
        // callers must tolerate null.
        return isAdded() ? getResources().getString(resId) : null;
    }

    protected String getResString(@StringRes int resId, Object... formatArgs) {
        return isAdded() ? getResources().getString(resId, formatArgs) : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        //布局加载后再执行操作
        initButterKnife(view);
        initView(view);
        initMapView(savedInstanceState);
        setClickListener();
        return view;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // unbinder is null if onCreateView never ran, for example when the fragment is destroyed
        // before it was shown.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unSubscrible();
        super.onDestroy();
    }

    private void unSubscrible() {
        try {
            if (mPresenter != null && mPresenter instanceof Unsubscribable) {
                // Looks the method up by the name "unSubscrible2"; getMethod finds only public
                // methods, and a missing one throws NoSuchMethodException, which is caught below.
                Method unSubscrible = mPresenter.getClass().getMethod("unSubscrible2");
                unSubscrible.setAccessible(true);
                unSubscrible.invoke(mPresenter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(T presenter) {
        mPresenter = presenter;
    }

}
