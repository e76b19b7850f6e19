package com.ym.customview;

public final class R {
    private R() {
    }

    /**
     * 控件属性
     *
     */
    public static final class id {
        /**
         * 关闭按钮
         */
        public static final int service_alert_bt_ok = 2131165358;
        public static final int service_alert_tv_mail = 2131165359;
        public static final int service_alert_tv_qq = 2131165360;
        public static final int service_alert_tv_title = 2131165361;

        private id() {
        }
    }

    /**
     * 界面布局
     *
     */
    public static final class layout {
        /**
         * 客服弹窗的布局
         */
        public static final int service_alert_layout = 2131296316;

        private layout() {
        }
    }

    /**
     * 图片属性
     *
     */
    public static final class drawable {
        /**
         * 更多游戏的图片
         */
        public static final int more_game = 2131099785;

        public static final int service_button = 2131099814;
        public static final int service_round_gray_bg = 2131099815;
        public static final int service_round_white_bg = 2131099816;

        private drawable() {
        }
    }

    /**
     * 值属性
     */
    public static final class string {
        public static final int APP_PROXY_NAME = 2131492864;
        public static final int GAME_SCREENORIENTATION = 2131492865;
        public static final int Game_isWuBanHao = 2131492866;
        public static final int PACKAGE_NAME = 2131492868;
        public static final int PAY_PLUGINS = 2131492869;
        public static final int SDK_EXIT = 2131492870;
        public static final int SDK_EXITWITHJIDI = 2131492871;
        public static final int STATISTICS_PLUGINS = 2131492873;
        public static final int USER_PLUGINS = 2131492874;
        public static final int app_name = 2131492914;

        /**
         * 控件内容
         */
        public static final int service_button_tv = 2131492987;
        public static final int service_mail_tv = 2131492988;
        public static final int service_qq_tv = 2131492989;
        public static final int service_title_tv = 2131492990;

        private string() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2130968621;
        public static final int colorPrimary = 2130968626;
        public static final int colorPrimaryDark = 2130968627;
        /**
         * 背景颜色
         */
        public static final int service_alert_bg_color = 2130968669;
        public static final int service_alert_button_color = 2130968670;
        public static final int service_alert_text_color = 2130968671;


        private color() {
        }
    }

    /**
     * 主题样式
     */
    public static final class style {
        /**
         * 对话框
         */
        public static final int dialog = 2131558774;

        private style() {
        }
    }
}
