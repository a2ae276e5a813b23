/*
 * Callback that receives the position of a clicked item.
 */
package com.yj.cityservice.listeners;

public interface IOnItemClick {

    void OnItemClick(int position);

}
