package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int u_push_notification_top = 2131231805;
        public static final int u_push_notification_banner_image = 2131231801;
        public static final int u_push_notification_title = 2131231804;
        public static final int u_push_notification_content = 2131231802;
        public static final int u_push_notification_icon = 2131231803;
    }

    public static final class layout {
        private layout() {
        }

        public static final int upush_notification_banner = 2131427699;
        public static final int upush_bar_image_notification = 2131427697;
    }

    public static final class style {
        private style() {
        }

        public static final int UPushNotifyActivity = 2131821081;
    }
}
