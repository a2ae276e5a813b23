/*
 * Inflates its own view and shows a loading, error or finished state for a given content view.
 */
package com.yj.cityservice.loading;

import android.view.View;

public interface ILoadView {

	public View inflate();

	public void showLoadingView(View contentView);

	public void showErrorView(View contentView);

	public void showFinishView(View contentView);
	
}
