/*
 * Has a single no-argument method, so an anonymous class or lambda can implement it.
 */
package com.yj.cityservice.loading;

public interface LoadMoreClickListener {

	// 加载更多中，错误后的点击
	public void clickLoadMoreData();

}
