/*
 * Single-method callback that takes an int position and is named for a group click.
 */
package com.yj.cityservice.listeners;

public interface OnGroupClickListener {

	public void onClick(int position);
}
