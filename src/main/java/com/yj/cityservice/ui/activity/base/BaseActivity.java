package com.yj.cityservice.ui.activity.base;

import com.yj.cityservice.util.PreferenceUtils;

/**
 * Older base of the shop-keeper screens: BaseActivity2 plus the saved delivery address id.
 */
public abstract class BaseActivity extends BaseActivity2 {

    /** The id of the saved delivery address, "" when none is saved. */
    public String getAddressId() {
        // Read on every call, so a newly saved address is seen without recreating the screen.
        return PreferenceUtils.getPrefString(this, "address_id", "");
    }
}
