package com.ym.privacy;

/**
 * Told of the player's answer to the privacy dialog.
 */
public interface IEnterCallback {
    /** The privacy policy is agreed to, now or before. */
    void enter();

    /** The privacy policy is declined. */
    void close();
}
