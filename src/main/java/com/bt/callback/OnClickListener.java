/*
 * Callback the result list calls with the tapped row's result.
 */
package com.bt.callback;

import com.bt.bean.MagnetInfo;

public interface OnClickListener {
    void onClick(MagnetInfo magnetInfo);
}
