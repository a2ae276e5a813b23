package com.yj.cityservice.ui.activity.Interface;

/**
 * Reports a tapped child row together with the position of its group.
 */
public interface OnItemChildListener {
    /**
     * The group position comes first, then the child's position.
     */
    void onChildClick(int groupPosition, int childPosition);
}
