/*
 * Defers building the content view and loading data until the fragment first resumes. The public
 * dataLoaded flag turns later resumes into no-ops, and resetting it to false repeats both steps on
 * the next resume.
 */
package com.dorrolia.framework.core.fragment;

public abstract class LazyFragment extends BaseFragment {
    public boolean dataLoaded = false;

    /**
     * 首次回调时初始化内容并加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        if(dataLoaded) return;
        dataLoaded = true;
        initContentView();
        loadData();
    }

    /**
     * 提供懒加载数据的处理接口
     */
    public abstract void loadData();

    /**
     * 内容层布局是否延迟加载
     */
    @Override
    public boolean isContentDeferred() {
        return true;
    }
}
