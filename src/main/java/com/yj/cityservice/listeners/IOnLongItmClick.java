/*
 * Adds a long-press callback to IOnItemClick, so implementers handle both by position.
 */
package com.yj.cityservice.listeners;

public interface IOnLongItmClick extends IOnItemClick {

    void OnLongItmClick(int position);
}
