// Stand-in for the OPPO ad SDK (an ad service is not rebuilt): one image of a native ad.
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
