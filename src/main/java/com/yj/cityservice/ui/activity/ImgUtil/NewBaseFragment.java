package com.yj.cityservice.ui.activity.ImgUtil;

/**
 * Same template as BaseFragment2 (getLayoutId, initView, initData).
 */
public abstract class NewBaseFragment extends BaseFragment2 {
}
