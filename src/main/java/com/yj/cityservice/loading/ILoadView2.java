/*
 * Same states as ILoadView, but the methods take no content view argument.
 */
package com.yj.cityservice.loading;

import android.view.View;

public interface ILoadView2 {

	public View inflate();

	public void showLoadingView();

	public void showErrorView();

	public void showFinishView();
	
}
