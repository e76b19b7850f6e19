package com.ym.sdk.permission;

/**
 * Told of the result of a PermissionUtil request.
 */
public interface IPermission {
    /** grantResults is 1 when all permissions asked for are granted, else 0. */
    void requestPermissionResult(int code, String[] permissions, int grantResults);

    /**
     * Called instead of a result when the request cannot be made, with the exception's message.
     */
    void requestErrorCallback(int code, String errorMsg);
}
