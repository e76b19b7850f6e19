// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): a listener type.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdvanceData;

import java.util.List;

public interface INativeAdvanceLoadListener {
    void onAdSuccess(List<INativeAdvanceData> dataList);

    void onAdFailed(int errCode, String errMsg);
}
