// Replacement of the framework core's array helper.
package com.ym.sdk.utils;

public final class Arrays {
    private Arrays() {
    }

    public static boolean contain(String[] array, String value) {
        return java.util.Arrays.asList(array).contains(value);
    }
}
