package com.sybelix.ui.res;

public final class R {

    public static final class color {
        public static final int app_activity_title = 2131165186;
        public static final int umeng_fb_color_btn_normal = 2131165184;
        public static final int umeng_fb_color_btn_pressed = 2131165185;
    }

    public static final class drawable {
        public static final int veltanor_back_n = 2130837512;
        public static final int veltanor_back_p = 2130837513;
        public static final int veltanor_back_selector = 2130837514;
        public static final int veltanor_edit_bg = 2130837515;
        public static final int veltanor_logo = 2130837516;
        public static final int btn_sliding_menu_bg = 2130837534;
        public static final int btn_sliding_menu_n = 2130837648;
        public static final int btn_sliding_menu_p = 2130837649;
        public static final int menu_sliding = 2130837601;
    }

    public static final class string {
        public static final int umeng_fb_back = 2131230720;
        public static final int umeng_fb_contact_info = 2131230721;
        public static final int umeng_fb_contact_info_hint = 2131230722;
        public static final int umeng_fb_contact_title = 2131230723;
        public static final int umeng_fb_contact_update_at = 2131230724;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131230725;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131230730;
        public static final int umeng_fb_notification_ticker_text = 2131230731;
        public static final int umeng_fb_reply_content_default = 2131230726;
        public static final int umeng_fb_reply_content_hint = 2131230727;
        public static final int umeng_fb_reply_date_default = 2131230728;
        public static final int umeng_fb_send = 2131230729;
        public static final int umeng_fb_title = 2131230732;
        public static final int veltanor_app_tips = 2131230733;
    }

    public static final class dimen {
        public static final int lockchat_title = 2131099648;
        public static final int title_txt_size = 2131099649;
    }
}
