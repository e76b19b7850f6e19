// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): a listener type.
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener extends IAdListener {
}
