package com.ym.sdk.permission;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent = 0x7f04002d;
        public static final int colorPrimary = 0x7f040032;
        public static final int colorPrimaryDark = 0x7f040033;

        private color() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0c0032;

        private string() {}
    }
}
