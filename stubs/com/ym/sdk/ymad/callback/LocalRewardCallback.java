// Replacement of the ymad ad module's reward callback type.
package com.ym.sdk.ymad.callback;

public interface LocalRewardCallback {
    void rewardFailed();

    void getReward();

    void adStatistics(String source, String event, String id, String value);
}
