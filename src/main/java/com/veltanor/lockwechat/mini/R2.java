/*
 * Holds a fixed table of named int constants and nothing else: there are no methods, no instances
 * and no state that changes. The constants sit in nested holder classes, one per kind of entry.
 * Every holder except Styleable uses its own block of values, and no block overlaps another, so a
 * value taken from Layout can never equal one taken from Id. Callers read a constant by its
 * qualified name, such as R2.Id.seekbar. Styleable differs: it pairs int[] arrays, whose elements
 * are copied from Attr, with small index constants that pick elements out of those arrays.
 */
package com.veltanor.lockwechat.mini;

/**
 * Declared final with only nested classes, so it is never subclassed and is used only for its
 * static members. Every int field below is static final and set from a literal, which makes it a
 * compile-time constant. Java copies such a number into each class that refers to it, so a class
 * compiled against an old value keeps that value until it is itself recompiled.
 */
public final class R2 {
    /**
     * Twenty-seven entries whose values run one apart from 2130968576 to 2130968602, in the same
     * order as the names are listed. For example, add_btn_gone_translate holds the first value,
     * and shake, the twenty-fourth entry, holds 2130968576 + 23 = 2130968599.
     */
    public static final class Anim {
        public static final int add_btn_gone_translate = 2130968576;
        public static final int add_btn_visible_translate = 2130968577;
        public static final int arrow_tips_anim = 2130968578;
        public static final int btn_check_scale = 2130968579;
        public static final int cycle_7 = 2130968580;
        public static final int dialog_rotate = 2130968581;
        public static final int image_btn_scale = 2130968582;
        public static final int image_btn_translate = 2130968583;
        public static final int layout_translate_anim = 2130968584;
        public static final int layout_translate_anim1 = 2130968585;
        public static final int my_null_wait = 2130968586;
        public static final int my_scale_action = 2130968587;
        public static final int my_scale_exit = 2130968588;
        public static final int popmenu_in = 2130968589;
        public static final int popmenu_out = 2130968590;
        public static final int popup_enter = 2130968591;
        public static final int popup_exit = 2130968592;
        public static final int push_alpha_in = 2130968593;
        public static final int push_alpha_out = 2130968594;
        public static final int push_left_in = 2130968595;
        public static final int push_left_out = 2130968596;
        public static final int push_right_in = 2130968597;
        public static final int push_right_out = 2130968598;
        public static final int shake = 2130968599;
        public static final int user_help_close_translate = 2130968600;
        public static final int window_in = 2130968601;
        public static final int window_out = 2130968602;
    }

    /**
     * Twenty-three entries that use each value from 2130771968 to 2130771990 exactly once, listed
     * by name rather than by value. Each value is copied as a literal into one Styleable array:
     * twenty-one go into SwitchButton and one each into bgbutton and dashedline. The arrays do not
     * refer back to these fields, so a value changed here must also be changed in its array.
     */
    public static final class Attr {
        /**
         * Appears in Styleable.SwitchButton at index 14, the position held by
         * Styleable.SwitchButton_animationVelocity.
         */
        public static final int animationVelocity = 2130771984;
        /**
         * The only element of Styleable.bgbutton, reached through Styleable.bgbutton_bgBtnColor,
         * which is 0.
         */
        public static final int bgBtnColor = 2130771969;
        /**
         * The four inset entries take consecutive values in the order left, right, top, bottom,
         * which is not the order they are listed in here. Their SwitchButton indices therefore run
         * 17, 18, 19 and 20 for left, right, top and bottom.
         */
        public static final int insetBottom = 2130771990;
        public static final int insetLeft = 2130771987;
        public static final int insetRight = 2130771988;
        public static final int insetTop = 2130771989;
        /**
         * Holds the smallest value in this holder and is the only element of Styleable.dashedline,
         * at index 0.
         */
        public static final int lineColor = 2130771968;
        public static final int measureFactor = 2130771986;
        public static final int offColor = 2130771981;
        public static final int offDrawable = 2130771971;
        public static final int onColor = 2130771980;
        /**
         * Holds the smallest value placed in Styleable.SwitchButton, so it is element 0 there,
         * matching Styleable.SwitchButton_onDrawable = 0.
         */
        public static final int onDrawable = 2130771970;
        public static final int radius = 2130771985;
        public static final int thumbColor = 2130771982;
        public static final int thumbDrawable = 2130771972;
        public static final int thumbPressedColor = 2130771983;
        public static final int thumb_height = 2130771979;
        /**
         * The thumb margin entries take consecutive values in the order all sides, top, bottom,
         * left, right, which differs from the inset order above.
         * Styleable.SwitchButton_thumb_margin is 3, and the four single sides follow at 4 to 7 in
         * that order.
         */
        public static final int thumb_margin = 2130771973;
        public static final int thumb_marginBottom = 2130771975;
        public static final int thumb_marginLeft = 2130771976;
        public static final int thumb_marginRight = 2130771977;
        public static final int thumb_marginTop = 2130771974;
        public static final int thumb_width = 2130771978;
    }

    /**
     * A single entry, whose value lies outside every other holder's block.
     */
    public static final class Bool {
        public static final int anti_uninstall_device_admin = 2131034112;
    }

    /**
     * Eighty entries that between them use each value from 2131165184 to 2131165263 exactly once,
     * listed by name rather than by value. The holder is named Color2, so qualified references
     * take the form R2.Color2.main_title.
     */
    public static final class Color2 {
        public static final int actionbar_color = 2131165248;
        public static final int activity_pwd_title_bg = 2131165193;
        public static final int all_check_txt_ischeck = 2131165251;
        public static final int all_check_txt_uncheck = 2131165250;
        public static final int app_activity_title = 2131165186;
        public static final int button_click_bg = 2131165208;
        public static final int button_frame_line = 2131165207;
        public static final int button_normal_bg = 2131165209;
        public static final int cf_text = 2131165216;
        public static final int change_lock_text_n = 2131165192;
        public static final int change_lock_text_p = 2131165191;
        public static final int change_psw_graphy_down = 2131165233;
        public static final int change_psw_graphy_up = 2131165234;
        public static final int collapse_bg_set = 2131165224;
        public static final int collapse_bg_tanchu = 2131165225;
        public static final int collapse_text = 2131165226;
        public static final int company_msg_c = 2131165221;
        public static final int company_msg_c2 = 2131165222;
        public static final int default_graphy_c = 2131165235;
        public static final int default_psw_graphy_up = 2131165236;
        public static final int delete_color = 2131165242;
        public static final int dia_text_n = 2131165194;
        public static final int dia_text_p = 2131165195;
        public static final int dia_text_tips = 2131165232;
        public static final int drawer_arrow_second_color = 2131165249;
        public static final int edit_content_bg = 2131165205;
        public static final int edit_content_frame_line = 2131165206;
        public static final int editor_titlelayout_bg = 2131165238;
        public static final int edittext_hint_n = 2131165201;
        public static final int guid_rom_bg = 2131165237;
        public static final int guide_bg = 2131165253;
        public static final int guide_black_text = 2131165256;
        public static final int guide_content_bg = 2131165259;
        public static final int guide_error_tips = 2131165261;
        public static final int guide_foot_bg = 2131165260;
        public static final int guide_line = 2131165258;
        public static final int guide_normal_a_text = 2131165257;
        public static final int guide_normal_disclick_text = 2131165255;
        public static final int guide_normal_text = 2131165254;
        public static final int important_text_color = 2131165210;
        public static final int ldrawer_color = 2131165247;
        public static final int list_item_click_bg = 2131165213;
        public static final int listview_bg = 2131165214;
        public static final int lock_char_tips = 2131165246;
        public static final int lockwebchat_bg = 2131165188;
        public static final int lockwebchat_bg_menu = 2131165189;
        public static final int main_button_txt = 2131165199;
        public static final int main_enable_false = 2131165200;
        /**
         * Drawable2 also declares main_layout_bg_1, with the different value 2130837660. The two
         * must always be qualified by their holder, because statically importing the members of
         * both holders would make the bare name ambiguous.
         */
        public static final int main_layout_bg_1 = 2131165263;
        public static final int main_tab_bg_n = 2131165202;
        public static final int main_tab_line = 2131165252;
        public static final int main_text_color = 2131165212;
        public static final int main_text_tishi = 2131165219;
        public static final int main_text_title = 2131165218;
        public static final int main_title = 2131165217;
        public static final int main_title_txt = 2131165198;
        public static final int offer_txt_tips = 2131165262;
        public static final int photo_gvitem_bg = 2131165239;
        public static final int photo_select_bg = 2131165240;
        public static final int pop_dialog_n = 2131165215;
        public static final int prgs_bg = 2131165245;
        public static final int prgs_progress = 2131165244;
        public static final int pwd_pro_activity_text = 2131165197;
        public static final int pwd_pro_wrong = 2131165196;
        public static final int remove_color = 2131165241;
        /**
         * Drawable2.remove_delete_btn_press has the same name but the value 2130837614, so only
         * the holder prefix tells the two apart.
         */
        public static final int remove_delete_btn_press = 2131165243;
        public static final int secondary_text_color = 2131165211;
        /**
         * Dimen.seek_bar_text_select has the same name with the value 2131099787.
         */
        public static final int seek_bar_text_select = 2131165220;
        public static final int setting_lien = 2131165227;
        public static final int setting_text_tishi = 2131165229;
        public static final int setting_text_title = 2131165228;
        public static final int setting_window_n = 2131165230;
        public static final int setting_window_p = 2131165231;
        public static final int social_title_bg = 2131165190;
        public static final int text_open_collapse = 2131165223;
        public static final int transpant_white = 2131165187;
        public static final int umeng_fb_color_btn_normal = 2131165184;
        public static final int umeng_fb_color_btn_pressed = 2131165185;
        public static final int unins_list_app = 2131165203;
        public static final int unins_list_brif = 2131165204;
    }

    /**
     * One hundred eighty-eight entries whose values fall between 2131099648, held by
     * lockchat_title, and 2131099835, held by guide_welcom_select_txt_size. The stored numbers are
     * not the sizes the names mention, as the sp_ entries below show.
     */
    public static final class Dimen {
        public static final int about_btn = 2131099788;
        public static final int about_btn_left = 2131099789;
        public static final int about_title_sp = 2131099784;
        /**
         * The five aboutme_part_ entries take consecutive values in the order body, bottom,
         * blank1, blank2, blank3, from 2131099696 to 2131099700. That is not the order they are
         * listed in.
         */
        public static final int aboutme_part_blank1_weight = 2131099698;
        public static final int aboutme_part_blank2_weight = 2131099699;
        public static final int aboutme_part_blank3_weight = 2131099700;
        public static final int aboutme_part_body_weight = 2131099696;
        public static final int aboutme_part_bottom_weight = 2131099697;
        public static final int activity_horizontal_margin = 2131099650;
        public static final int activity_vertical_margin = 2131099651;
        public static final int addpic_item_w = 2131099830;
        public static final int advertisement_hei_big = 2131099723;
        public static final int advertisement_height = 2131099722;
        public static final int app_main_title_txt_sp = 2131099764;
        public static final int arrow_img_r = 2131099825;
        public static final int btn_collapse_height = 2131099772;
        public static final int btn_collapse_top = 2131099773;
        public static final int btn_collapse_width = 2131099771;
        public static final int button_item_corner_radius = 2131099691;
        public static final int button_item_line_width = 2131099690;
        public static final int camouflage_select_icon_marginbottom = 2131099743;
        public static final int camouflage_select_icon_marginbottom_1 = 2131099815;
        public static final int camouflage_select_icon_marginright = 2131099744;
        public static final int cf_height = 2131099812;
        public static final int cf_img_left = 2131099718;
        public static final int cf_ing_height = 2131099814;
        public static final int cf_left = 2131099710;
        public static final int cf_open_close_h = 2131099807;
        public static final int cf_set_left = 2131099711;
        public static final int cf_size = 2131099666;
        public static final int cf_text_height = 2131099813;
        public static final int cf_text_widht = 2131099717;
        public static final int cf_txt_size = 2131099716;
        public static final int collapse_btn_height = 2131099776;
        public static final int collapse_left = 2131099774;
        public static final int collapse_text_height = 2131099775;
        public static final int collapse_top = 2131099777;
        public static final int create_short_btn_h = 2131099824;
        public static final int dailog_pro_height = 2131099664;
        public static final int dailog_pro_width = 2131099663;
        public static final int default_content_padding_dis = 2131099687;
        public static final int dialogtips_margin_top = 2131099659;
        public static final int duccess_view = 2131099712;
        public static final int edit_frame_line_height = 2131099689;
        public static final int edit_frame_line_width = 2131099688;
        public static final int errortime_size = 2131099829;
        public static final int errortxt_margin_left = 2131099827;
        public static final int errortxt_margin_top = 2131099826;
        public static final int errortxt_size = 2131099828;
        public static final int fp_btn_widht = 2131099720;
        public static final int fp_text_heigth = 2131099721;
        public static final int fp_text_top = 2131099719;
        public static final int frozen_btn = 2131099665;
        public static final int guide_foot_height = 2131099751;
        public static final int guide_guide_pw_txt_margin_top = 2131099755;
        public static final int guide_guide_pw_txt_size = 2131099756;
        public static final int guide_icon_name_margin_top = 2131099753;
        public static final int guide_margin_bottom_1 = 2131099750;
        public static final int guide_margin_top_1 = 2131099746;
        public static final int guide_margin_top_2 = 2131099747;
        public static final int guide_margin_top_3 = 2131099748;
        public static final int guide_margin_top_4 = 2131099749;
        public static final int guide_occupying_layout_height = 2131099752;
        public static final int guide_shortcut_icon_size = 2131099754;
        public static final int guide_shortcutbtn_margin_bottom = 2131099757;
        public static final int guide_title_height = 2131099745;
        public static final int guide_title_main_txt_size = 2131099832;
        public static final int guide_title_txt_size = 2131099833;
        public static final int guide_title_txt_size_tips = 2131099834;
        public static final int guide_welcom_select_txt_size = 2131099835;
        public static final int layout_text_collapse_h = 2131099768;
        /**
         * The six ldrawer_ entries use 2131099702 to 2131099707 in the order drawableSize,
         * barSize, topBottomBarArrowSize, thickness, gapBetweenBars, middleBarArrowSize.
         */
        public static final int ldrawer_barSize = 2131099703;
        public static final int ldrawer_drawableSize = 2131099702;
        public static final int ldrawer_gapBetweenBars = 2131099706;
        public static final int ldrawer_middleBarArrowSize = 2131099707;
        public static final int ldrawer_thickness = 2131099705;
        public static final int ldrawer_topBottomBarArrowSize = 2131099704;
        /**
         * Id also has a field named line, with the value 2131493025, so the holder prefix is what
         * tells them apart.
         */
        public static final int line = 2131099653;
        public static final int line_layout_to_left = 2131099795;
        public static final int list_item_height = 2131099692;
        public static final int lock_text_sp = 2131099786;
        public static final int lockchat_digital_height = 2131099767;
        public static final int lockchat_logo_top = 2131099778;
        public static final int lockchat_main_buttom = 2131099766;
        public static final int lockchat_main_top = 2131099725;
        public static final int lockchat_title = 2131099648;
        public static final int lockchat_title_text_marginleft = 2131099652;
        public static final int main_button_height = 2131099657;
        public static final int main_button_padding_dist = 2131099656;
        public static final int main_delay_layout_h = 2131099800;
        public static final int main_layout_to_left = 2131099794;
        public static final int main_line = 2131099655;
        public static final int main_line_px = 2131099654;
        public static final int main_lock_iocn = 2131099793;
        public static final int main_lock_layout_h = 2131099792;
        public static final int main_menu_dialg_left = 2131099694;
        public static final int main_menu_dialg_txleft = 2131099695;
        public static final int main_menu_dialg_txsize = 2131099693;
        public static final int main_protection_layout_h = 2131099799;
        public static final int main_protection_top = 2131099798;
        public static final int main_tab_main_title = 2131099658;
        public static final int main_text_l = 2131099803;
        public static final int main_text_r = 2131099801;
        public static final int main_text_to_left = 2131099796;
        public static final int main_text_top = 2131099797;
        public static final int main_text_wx_sp = 2131099783;
        public static final int main_tishi_sp = 2131099742;
        public static final int main_title_h = 2131099791;
        public static final int main_title_left = 2131099790;
        public static final int menu_rl_width = 2131099709;
        public static final int navdrawer_width = 2131099708;
        public static final int ptn_answer_sp = 2131099785;
        public static final int pwd_bottom = 2131099727;
        public static final int pwd_left = 2131099726;
        public static final int remove_ad_btn_layout_height = 2131099728;
        public static final int remove_ad_btn_layout_margintop = 2131099729;
        public static final int remove_ad_btn_layout_text_size = 2131099730;
        public static final int remove_ad_current_offer_txt_sp = 2131099759;
        public static final int remove_ad_layout_closebtn_margintop = 2131099731;
        public static final int remove_ad_layout_current_integral_txt_marginLeft = 2131099741;
        public static final int remove_ad_layout_gain_integral_remove_ad_txt = 2131099732;
        public static final int remove_ad_layout_gain_integral_remove_ad_txt_marginLeft = 2131099733;
        public static final int remove_ad_layout_gain_integral_remove_ad_txt_marginTop = 2131099740;
        public static final int remove_ad_layout_pay_mode_layout_tmargintop = 2131099739;
        public static final int remove_ad_layout_remove_ad_banner_height = 2131099734;
        public static final int remove_ad_layout_remove_ad_surebtn_height = 2131099735;
        public static final int remove_ad_layout_title_layout_height = 2131099736;
        public static final int remove_ad_layout_weixin_pay_select_layout_height = 2131099737;
        public static final int remove_ad_layout_zhifubao_pay_select_layout_height = 2131099738;
        public static final int remove_ad_payment_item_txt_sp = 2131099761;
        public static final int remove_ad_sure_pay_btn_margin_bottom = 2131099763;
        public static final int remove_ad_sure_pay_txt_sp = 2131099762;
        public static final int remove_ad_title_1_txt_sp = 2131099760;
        public static final int remove_ad_title_txt_sp = 2131099758;
        /**
         * Shares its name with Color2.seek_bar_text_select, whose value is 2131165220.
         */
        public static final int seek_bar_text_select = 2131099787;
        public static final int seekbar_text_15s = 2131099811;
        public static final int setting_btn = 2131099809;
        public static final int setting_left = 2131099808;
        public static final int setting_text_btn = 2131099810;
        public static final int setting_text_sp = 2131099686;
        public static final int shortcut_black_circle_wh = 2131099816;
        public static final int shortcut_icon_wh = 2131099817;
        public static final int shortcut_instructions_title_size = 2131099822;
        public static final int shortcut_instructions_txt_size = 2131099823;
        public static final int sliding_item_height = 2131099821;
        public static final int sliding_menu = 2131099780;
        public static final int sliding_menu_btn = 2131099781;
        public static final int sliding_menu_left = 2131099779;
        public static final int sliding_menu_logo = 2131099714;
        public static final int sliding_menu_logo_top = 2131099715;
        public static final int sliding_menu_text_sp = 2131099765;
        /**
         * In the sp_ run the value falls by one as the number in the name rises: sp_11_size is
         * 2131099685, sp_20_size is 2131099676 and sp_44_size is 2131099667. The names skip
         * numbers such as 23, 27 and 31, yet the values stay consecutive, so the digits in a name
         * cannot be worked out from its value.
         */
        public static final int sp_11_size = 2131099685;
        public static final int sp_12_size = 2131099684;
        public static final int sp_13_size = 2131099683;
        public static final int sp_14_size = 2131099682;
        public static final int sp_15_size = 2131099681;
        public static final int sp_16_size = 2131099680;
        public static final int sp_17_size = 2131099679;
        public static final int sp_18_size = 2131099678;
        public static final int sp_19_size = 2131099677;
        public static final int sp_20_size = 2131099676;
        public static final int sp_21_size = 2131099675;
        public static final int sp_22_size = 2131099674;
        public static final int sp_24_size = 2131099673;
        public static final int sp_25_size = 2131099672;
        public static final int sp_26_size = 2131099671;
        public static final int sp_30_size = 2131099670;
        public static final int sp_32_size = 2131099669;
        public static final int sp_40_size = 2131099668;
        public static final int sp_44_size = 2131099667;
        public static final int splash_logo_layout_height = 2131099701;
        public static final int success_btn = 2131099724;
        public static final int success_text_h = 2131099805;
        public static final int success_text_top = 2131099713;
        public static final int success_text_w = 2131099806;
        public static final int success_top = 2131099804;
        public static final int switch_btn_margin_right = 2131099802;
        public static final int switchbutton_padding = 2131099831;
        public static final int text_collapse_left = 2131099769;
        public static final int text_collapse_top = 2131099770;
        public static final int title_line = 2131099782;
        public static final int title_txt_size = 2131099649;
        public static final int up_icon_btn_h = 2131099819;
        public static final int up_icon_btn_txt_sp = 2131099820;
        public static final int up_icon_btn_w = 2131099818;
        public static final int upadte_dia_content_height = 2131099662;
        public static final int update_dia_top_height = 2131099661;
        public static final int update_dia_width = 2131099660;
    }

    /**
     * One hundred sixty-three entries between 2130837504 and 2130837666. Values mostly grow down
     * the list, but nineteen entries with values from 2130837648 to 2130837666, such as btn_menu_p
     * and the main_tab entries, are placed among the others by name. A value therefore cannot be
     * predicted from an entry's place in the list.
     */
    public static final class Drawable2 {
        public static final int about_btn_update = 2130837504;
        public static final int about_n = 2130837505;
        public static final int about_p = 2130837506;
        public static final int add_shortcut_bg_n = 2130837507;
        public static final int add_shortcut_bg_p = 2130837508;
        public static final int add_shortcut_select = 2130837509;
        public static final int advertisement_circle_n = 2130837510;
        public static final int advertisement_circle_p = 2130837511;
        public static final int veltanor_back_n = 2130837512;
        public static final int veltanor_back_p = 2130837513;
        public static final int veltanor_back_selector = 2130837514;
        public static final int veltanor_edit_bg = 2130837515;
        public static final int veltanor_logo = 2130837516;
        public static final int arrow = 2130837517;
        public static final int back_arrow = 2130837518;
        public static final int bt_preservation_bg = 2130837519;
        public static final int bt_preservation_bg0 = 2130837520;
        public static final int bt_preservation_bg1 = 2130837521;
        public static final int btn2_move = 2130837522;
        public static final int btn2_move_close = 2130837523;
        public static final int btn2_move_p = 2130837524;
        public static final int btn_colss_collapse_bg = 2130837525;
        public static final int btn_colss_collapse_n = 2130837526;
        public static final int btn_colss_collapse_p = 2130837527;
        public static final int btn_editor_title_bg = 2130837528;
        public static final int btn_menu_bg = 2130837529;
        public static final int btn_menu_bg_notselect = 2130837530;
        /**
         * Its value, 2130837656, lies far from btn_menu_bg at 2130837529 and btn_menu_bg_notselect
         * at 2130837530, an example of the break in value order described above.
         */
        public static final int btn_menu_p = 2130837656;
        public static final int btn_open_collapse_bg = 2130837531;
        public static final int btn_open_collapse_n = 2130837532;
        public static final int btn_open_collapse_p = 2130837533;
        public static final int btn_sliding_menu_bg = 2130837534;
        public static final int btn_sliding_menu_n = 2130837648;
        public static final int btn_sliding_menu_p = 2130837649;
        public static final int btn_wind_bg = 2130837535;
        public static final int button2_only_status = 2130837536;
        public static final int cf = 2130837537;
        public static final int cf_choice_bg = 2130837538;
        public static final int cf_choice_ing = 2130837539;
        public static final int cf_item_bg = 2130837540;
        public static final int circle_bg_layerlist = 2130837541;
        public static final int circle_nor = 2130837542;
        public static final int circle_red_layerlist = 2130837543;
        public static final int circle_select = 2130837544;
        public static final int circle_white = 2130837545;
        public static final int circle_white_layerlist = 2130837546;
        public static final int circle_wx_digital_bg_layerlist = 2130837547;
        public static final int collapse_btn_bg = 2130837548;
        public static final int collapse_btn_bg_n = 2130837665;
        public static final int collapse_btn_bg_p = 2130837666;
        public static final int cp_btn_bg_n = 2130837549;
        public static final int cp_btn_bg_p = 2130837550;
        public static final int cp_choice_bg = 2130837551;
        /**
         * delete_btn_n, delete_btn_p and delete_btn_select take the consecutive values 2130837552
         * to 2130837554.
         */
        public static final int delete_btn_n = 2130837552;
        public static final int delete_btn_p = 2130837553;
        public static final int delete_btn_select = 2130837554;
        public static final int dia_text_selector = 2130837555;
        public static final int digital_btn_one = 2130837556;
        public static final int digital_btn_selector = 2130837557;
        public static final int digital_circle_n = 2130837558;
        public static final int digital_circle_n_gray = 2130837559;
        public static final int digital_circle_p_gray = 2130837560;
        public static final int digital_circle_s = 2130837561;
        public static final int digital_num_back = 2130837562;
        public static final int digital_num_back_wx = 2130837563;
        public static final int digital_wx_btn_selector = 2130837564;
        public static final int edit_ok = 2130837565;
        public static final int edittext_shape = 2130837566;
        public static final int frame = 2130837567;
        public static final int graphic_green_circle = 2130837568;
        public static final int graphic_green_circle_small_gray_layerlist = 2130837569;
        public static final int graphic_green_circle_small_white_layerlist = 2130837570;
        public static final int graphic_red_circle = 2130837571;
        public static final int graphic_red_circle_small_gray_layerlist = 2130837572;
        public static final int graphic_red_circle_small_white_layerlist = 2130837573;
        public static final int graphic_small_gray_circle = 2130837574;
        public static final int graphic_small_white_circle = 2130837575;
        public static final int graphic_white_circle = 2130837576;
        public static final int guide_continue_icon = 2130837577;
        public static final int guide_last_icon = 2130837578;
        public static final int guide_next_disclick_icon = 2130837579;
        public static final int guide_next_icon = 2130837580;
        public static final int guide_not_select_icon = 2130837581;
        public static final int guide_select_icon = 2130837582;
        public static final int ic_drawer = 2130837583;
        public static final int ic_launcher = 2130837584;
        public static final int icom_btn_p = 2130837585;
        public static final int icom_btn_p2 = 2130837586;
        public static final int item_click_selector = 2130837587;
        public static final int listview_bg_selector = 2130837588;
        public static final int listview_n = 2130837657;
        public static final int listview_p = 2130837658;
        public static final int lock_char_tips_bg = 2130837589;
        public static final int lock_open_colss = 2130837590;
        public static final int lock_open_colss_p = 2130837591;
        public static final int lock_pwd_logo = 2130837592;
        public static final int lock_pwd_unlock_logo = 2130837593;
        public static final int main_botton_n = 2130837661;
        public static final int main_botton_p = 2130837662;
        public static final int main_layout_bg = 2130837659;
        public static final int main_layout_bg_1 = 2130837660;
        public static final int main_line_c = 2130837653;
        public static final int main_tab_bg = 2130837650;
        public static final int main_tab_n = 2130837651;
        public static final int main_tab_p = 2130837652;
        public static final int mask = 2130837594;
        public static final int md_back_off = 2130837595;
        public static final int md_back_on = 2130837596;
        public static final int md_switch_thumb_disable = 2130837597;
        public static final int md_switch_thumb_off_normal = 2130837598;
        public static final int md_switch_thumb_on_normal = 2130837599;
        public static final int md_thumb = 2130837600;
        public static final int menu_sliding = 2130837601;
        public static final int nothing = 2130837602;
        public static final int pop_menu_bg_n = 2130837663;
        public static final int pop_menu_bg_p = 2130837664;
        public static final int pop_menu_selector = 2130837603;
        public static final int progress_background = 2130837604;
        public static final int progress_progress = 2130837605;
        public static final int progressbar_horizontal_green = 2130837606;
        public static final int pwd_ptn_problem_bg = 2130837607;
        public static final int pwd_ptn_problem_bg0 = 2130837608;
        public static final int pwd_ptn_problem_bg1 = 2130837609;
        public static final int pwd_success = 2130837610;
        public static final int pwd_success_btn = 2130837611;
        public static final int pwd_success_btn_n = 2130837612;
        public static final int pwd_success_btn_p = 2130837613;
        public static final int remove_delete_btn_press = 2130837614;
        public static final int rn = 2130837615;
        public static final int rp = 2130837616;
        public static final int save_btn_n = 2130837617;
        public static final int save_btn_p = 2130837618;
        public static final int save_btn_selector = 2130837619;
        public static final int seek_auto_bg_layerlist = 2130837620;
        public static final int seek_bg_layerlist = 2130837621;
        public static final int seekbar_bg_selector = 2130837622;
        public static final int setting_item_bg = 2130837623;
        public static final int shadow = 2130837624;
        public static final int shortcut_icon1 = 2130837625;
        public static final int shortcut_icon2 = 2130837626;
        public static final int shortcut_icon3 = 2130837627;
        public static final int shortcut_icon4 = 2130837628;
        public static final int shortcut_icon5 = 2130837629;
        public static final int shortcut_icon_select = 2130837630;
        public static final int tab_setting_selector = 2130837631;
        /**
         * Id.them_set_btn has the same name with the value 2131493022.
         */
        public static final int them_set_btn = 2130837632;
        public static final int thumb_bar = 2130837633;
        public static final int transprent_shadow = 2130837634;
        public static final int up_icon_bg_n = 2130837635;
        public static final int up_icon_bg_p = 2130837636;
        public static final int up_icon_select = 2130837637;
        public static final int up_name_bg_n = 2130837638;
        public static final int up_name_bg_p = 2130837639;
        public static final int up_name_select = 2130837640;
        public static final int update_bg = 2130837641;
        /**
         * The normal and pressed entries, 2130837654 and 2130837655, are consecutive, but
         * update_btn_selector at 2130837642 is not next to them. Related entries are not always
         * adjacent in value.
         */
        public static final int update_btn_n = 2130837654;
        public static final int update_btn_p = 2130837655;
        public static final int update_btn_selector = 2130837642;
        public static final int update_pwd_bg = 2130837643;
        public static final int update_pwd_bg_0 = 2130837644;
        public static final int update_pwd_bg_1 = 2130837645;
        public static final int wechat_icon = 2130837646;
        public static final int xiaosanjiao = 2130837647;
    }

    /**
     * One hundred eighty-five entries between 2131492864, held by sociallayout, and 2131493048,
     * held by action_settings. Names that share a stem and a number often take consecutive values,
     * but not in every family, so each entry is best looked up by name rather than computed from a
     * neighbour.
     */
    public static final class Id {
        public static final int Get = 2131492923;
        public static final int GetFTP = 2131492925;
        public static final int Post = 2131492924;
        public static final int RelativeLayout1 = 2131492987;
        public static final int RelativeLayout2 = 2131492989;
        public static final int TextView1 = 2131492988;
        /**
         * Strings.action_settings has the same name with the value 2131230735.
         */
        public static final int action_settings = 2131493048;
        public static final int adLayout = 2131492890;
        public static final int ad_parent_layout = 2131492889;
        public static final int add_shortcut = 2131492936;
        public static final int add_shortcut_btn = 2131492884;
        public static final int advertisement = 2131492888;
        public static final int advertisement_top = 2131492887;
        public static final int anti_uninstall_btn = 2131492982;
        public static final int appinfo = 2131493037;
        public static final int appsize = 2131493041;
        public static final int baseListView = 2131492932;
        public static final int bg_img = 2131492885;
        public static final int brief = 2131493043;
        /**
         * Each bt_icomN is followed by its _ing partner at one higher value, and the pairs climb
         * by two. For example, bt_icom1 is 2131492947, bt_icom1_ing is 2131492948, and bt_icom3 is
         * 2131492947 + 4 = 2131492951.
         */
        public static final int bt_icom1 = 2131492947;
        public static final int bt_icom1_ing = 2131492948;
        public static final int bt_icom2 = 2131492949;
        public static final int bt_icom2_ing = 2131492950;
        public static final int bt_icom3 = 2131492951;
        public static final int bt_icom3_ing = 2131492952;
        public static final int bt_icom4 = 2131492953;
        public static final int bt_icom4_ing = 2131492954;
        public static final int btn_no = 2131492871;
        public static final int btn_share_layout = 2131493032;
        public static final int btn_sliding_menu = 2131493027;
        public static final int btn_sliding_menu0 = 2131493028;
        public static final int btn_sliding_menu23 = 2131493031;
        public static final int cancle_text = 2131492960;
        public static final int cancle_text_layout = 2131492959;
        public static final int change_lock_text = 2131492928;
        public static final int change_lock_text_layout = 2131492927;
        public static final int check_update = 2131493003;
        /**
         * circle_0 to circle_8 are consecutive, so circle_0 + 4 gives 2131493016, which is
         * circle_4.
         */
        public static final int circle_0 = 2131493012;
        public static final int circle_1 = 2131493013;
        public static final int circle_2 = 2131493014;
        public static final int circle_3 = 2131493015;
        public static final int circle_4 = 2131493016;
        public static final int circle_5 = 2131493017;
        public static final int circle_6 = 2131493018;
        public static final int circle_7 = 2131493019;
        public static final int circle_8 = 2131493020;
        public static final int content_layout = 2131492865;
        public static final int del_layout = 2131493038;
        public static final int delay_btn_layout = 2131492983;
        public static final int delay_lock_line = 2131492985;
        public static final int delay_settings = 2131492984;
        public static final int detail_layout = 2131493039;
        public static final int dialog_gv = 2131492916;
        public static final int dialog_title = 2131492915;
        public static final int digitalPwdView = 2131493005;
        public static final int digital_num_layout = 2131493006;
        public static final int digital_unlock_layout = 2131492920;
        public static final int drawer_layout = 2131492930;
        public static final int first_graphic_img = 2131492903;
        public static final int first_tip_text = 2131492929;
        public static final int forget_pwd_layout = 2131493024;
        public static final int forget_pwd_text = 2131493026;
        public static final int frist_change_tip_text = 2131492866;
        public static final int frist_secret_layout = 2131492868;
        public static final int graph_unlock_layout = 2131492918;
        public static final int graphic_display_btn = 2131492943;
        public static final int graphic_display_img = 2131492944;
        public static final int graphic_img = 2131492870;
        public static final int graphic_vibration_btn = 2131492945;
        public static final int graphic_vibration_img = 2131492946;
        public static final int graphicalPwdView = 2131493011;
        public static final int guide_complete_btn = 2131492899;
        public static final int guide_continue_btn = 2131492922;
        public static final int guide_empty_layout = 2131492907;
        public static final int guide_first_layout = 2131492901;
        public static final int guide_first_secret_layout = 2131492902;
        public static final int guide_last_btn = 2131492909;
        public static final int guide_last_layout = 2131492908;
        public static final int guide_make_shortcut_layout = 2131492917;
        public static final int guide_next_btn = 2131492911;
        public static final int guide_next_layout = 2131492910;
        public static final int guide_next_txt_btn = 2131492912;
        public static final int guide_repeat_layout = 2131492904;
        public static final int guide_repeat_secret_layout = 2131492905;
        public static final int guide_select_digital_image = 2131492921;
        public static final int guide_select_graph_image = 2131492919;
        public static final int guide_set_pd_tip = 2131492900;
        public static final int guide_use_tips_txt = 2131492914;
        public static final int icon = 2131493040;
        public static final int icon_name = 2131492964;
        public static final int icon_select = 2131492963;
        public static final int icon_style = 2131492962;
        public static final int imageView1 = 2131492978;
        public static final int imgView = 2131493021;
        public static final int img_arrow = 2131492938;
        public static final int itemLayout = 2131493034;
        public static final int iv2 = 2131492878;
        /**
         * iv_0 to iv_3 are consecutive from 2131493007.
         */
        public static final int iv_0 = 2131493007;
        public static final int iv_1 = 2131493008;
        public static final int iv_2 = 2131493009;
        public static final int iv_3 = 2131493010;
        public static final int layout_graphical = 2131492931;
        public static final int layout_lock_digital = 2131493044;
        public static final int layout_lock_graphic = 2131493046;
        public static final int layout_password_update = 2131492933;
        /**
         * Dimen.line has the same name with the value 2131099653.
         */
        public static final int line = 2131493025;
        public static final int listItemLayout = 2131493036;
        public static final int list_item_title_txt = 2131493035;
        public static final int lock_digital = 2131493045;
        public static final int lock_graphic = 2131493047;
        public static final int lock_layout = 2131492891;
        public static final int lockchat_logo = 2131492892;
        public static final int lockchat_logo_top = 2131492894;
        public static final int ly_pwd = 2131492897;
        public static final int main_delay_layout = 2131492986;
        public static final int nat = 2131493023;
        public static final int pname = 2131493042;
        public static final int protect = 2131492981;
        public static final int protect_btn = 2131492977;
        public static final int protect_text = 2131492980;
        public static final int pwdProtectLayout = 2131492955;
        public static final int remenber_password_txt = 2131492896;
        public static final int remove_ad_vip_layout = 2131493033;
        public static final int repeat_graphic_img = 2131492906;
        public static final int rl1 = 2131492873;
        public static final int rl2 = 2131492876;
        public static final int rl3 = 2131492883;
        public static final int secret_layout = 2131492895;
        public static final int seekbar = 2131493000;
        public static final int set_lock = 2131492937;
        public static final int set_lock_time = 2131492939;
        public static final int setting_lock_time_img = 2131492940;
        public static final int shadowlayout = 2131493004;
        public static final int shortcut_icon = 2131492879;
        public static final int shortcut_layout = 2131492877;
        public static final int shortcut_name = 2131492880;
        public static final int sociallayout = 2131492864;
        public static final int surce_text = 2131492958;
        public static final int surce_text_layout = 2131492957;
        public static final int sure_change_tip_text = 2131492867;
        public static final int sure_secret_layout = 2131492869;
        public static final int textView1 = 2131492979;
        /**
         * Each text_ entry is one above its _layout partner; for example, text_15s is 2131492999
         * and text_15s_layout is 2131492998. Ordered by value, the five pairs run 5s, 5min, 30s,
         * 1min, 15s, so the values do not follow the durations in the names.
         */
        public static final int text_15s = 2131492999;
        public static final int text_15s_layout = 2131492998;
        public static final int text_1min = 2131492997;
        public static final int text_1min_layout = 2131492996;
        public static final int text_30s = 2131492995;
        public static final int text_30s_layout = 2131492994;
        public static final int text_5min = 2131492993;
        public static final int text_5min_layout = 2131492992;
        public static final int text_5s = 2131492991;
        public static final int text_5s_layout = 2131492990;
        public static final int text_title = 2131492913;
        public static final int them_set_btn = 2131493022;
        public static final int tips_text_tip = 2131492956;
        public static final int titleLayout = 2131492872;
        public static final int title_img = 2131493029;
        public static final int title_layout = 2131492886;
        public static final int toptext = 2131493030;
        public static final int tv = 2131492926;
        public static final int tv1 = 2131492874;
        public static final int tv2 = 2131492875;
        /**
         * tv_1 to tv_9 are consecutive from 2131492965, but tv_0 is 2131492975, after tv_fh at
         * 2131492974. Adding a digit to tv_0 therefore never gives the matching entry: tv_0 + 1 is
         * 2131492976, which is tv_ht.
         */
        public static final int tv_0 = 2131492975;
        public static final int tv_1 = 2131492965;
        public static final int tv_2 = 2131492966;
        public static final int tv_3 = 2131492967;
        public static final int tv_4 = 2131492968;
        public static final int tv_5 = 2131492969;
        public static final int tv_6 = 2131492970;
        public static final int tv_7 = 2131492971;
        public static final int tv_8 = 2131492972;
        public static final int tv_9 = 2131492973;
        public static final int tv_fh = 2131492974;
        public static final int tv_ht = 2131492976;
        public static final int tv_pwd = 2131492898;
        public static final int unlock_mode_modify_txt = 2131493002;
        public static final int unlock_mode_txt = 2131493001;
        public static final int unlock_pwd_logo = 2131492893;
        public static final int up_icon_btn = 2131492934;
        public static final int up_icon_text = 2131492935;
        public static final int up_pet_pwd_btn = 2131492942;
        public static final int up_pwd_btn = 2131492941;
        public static final int updatebtn = 2131492961;
        public static final int upicon_btn = 2131492881;
        public static final int upname_btn = 2131492882;
    }

    /**
     * Two entries: activity_move_shortAnimTime holds the lower value, 2131361792, and
     * activity_move_fastAnimTime holds the next one.
     */
    public static final class Integers {
        public static final int activity_move_fastAnimTime = 2131361793;
        public static final int activity_move_shortAnimTime = 2131361792;
    }

    /**
     * Thirty-nine entries with values one apart from 2130903040 to 2130903078, in listing order.
     * The nth entry from the top holds 2130903040 + (n - 1); for example, activity_main, the
     * fourteenth, is 2130903053.
     */
    public static final class Layout {
        public static final int activity_blank = 2130903040;
        public static final int activity_change_psw = 2130903041;
        public static final int activity_create_shortcut = 2130903042;
        public static final int activity_data_base = 2130903043;
        public static final int activity_digital_pwd = 2130903044;
        public static final int activity_guide_complete = 2130903045;
        public static final int activity_guide_set_digital_password = 2130903046;
        public static final int activity_guide_set_graphic_password = 2130903047;
        public static final int activity_guide_shortcut = 2130903048;
        public static final int activity_guide_welcom = 2130903049;
        public static final int activity_http = 2130903050;
        public static final int activity_lock = 2130903051;
        public static final int activity_lock_chat_main = 2130903052;
        public static final int activity_main = 2130903053;
        public static final int activity_pinned = 2130903054;
        public static final int activity_setting_digital = 2130903055;
        public static final int activity_setting_graphic = 2130903056;
        public static final int activity_upicon = 2130903057;
        public static final int dialog_program_tips = 2130903058;
        public static final int dialog_up_icon = 2130903059;
        public static final int dialog_up_name = 2130903060;
        public static final int dialog_update = 2130903061;
        public static final int dialog_upicon_item = 2130903062;
        public static final int guide_up_icon_item = 2130903063;
        public static final int layout_digital_pwd_wx_num = 2130903064;
        public static final int layout_digital_pwd_wx_num_black = 2130903065;
        public static final int layout_lock_chat_main_content = 2130903066;
        public static final int layout_passwordl_digital = 2130903067;
        public static final int layout_passwordl_digital_change = 2130903068;
        public static final int layout_passwordl_digital_gray = 2130903069;
        public static final int layout_passwordl_digital_num = 2130903070;
        public static final int layout_passwordl_graphical = 2130903071;
        public static final int layout_pwd_title = 2130903072;
        public static final int layout_social_title = 2130903073;
        public static final int shadow_layout = 2130903074;
        public static final int testpinned_list_item_title = 2130903075;
        public static final int testpinned_listview_item_uninstall = 2130903076;
        public static final int unlock_meth_wind_view = 2130903077;
        public static final int update_bg_dialog = 2130903078;
    }

    /**
     * Four consecutive entries from 2131427328, in listing order.
     */
    public static final class Menu {
        public static final int data_base = 2131427328;
        public static final int http = 2131427329;
        public static final int main = 2131427330;
        public static final int pinned = 2131427331;
    }

    /**
     * Two hundred eighty-four entries between 2131230720 and 2131231003. Some numbered families
     * are consecutive and ordered by their numbers, but the holder as a whole is listed by name,
     * not by value.
     */
    public static final class Strings {
        public static final int Setting_lock_time = 2131230805;
        public static final int Setting_lock_time_tishi = 2131230806;
        public static final int String_null = 2131230922;
        public static final int about = 2131230799;
        public static final int about_check_update = 2131230759;
        public static final int about_check_ver_new = 2131230760;
        public static final int about_have_ver_new = 2131230762;
        public static final int about_ver_fail = 2131230763;
        public static final int about_ver_fail_net = 2131230766;
        public static final int about_ver_is_new = 2131230761;
        public static final int action_settings = 2131230735;
        public static final int add = 2131230906;
        public static final int add_photo = 2131230908;
        public static final int add_photo_tips = 2131230909;
        public static final int add_text = 2131230903;
        public static final int add_tips = 2131230900;
        /**
         * The anti_uninstall_ entries form two separate runs: text and tishi at 2131230780 and
         * 2131230781, and the close and open variants at 2131230951 to 2131230954.
         */
        public static final int anti_uninstall_text = 2131230780;
        public static final int anti_uninstall_text_close = 2131230951;
        public static final int anti_uninstall_text_open = 2131230953;
        public static final int anti_uninstall_tishi = 2131230781;
        public static final int anti_uninstall_tishi_close = 2131230952;
        public static final int anti_uninstall_tishi_open = 2131230954;
        public static final int apk_down = 2131230889;
        public static final int apk_downing = 2131230888;
        /**
         * Holds 2131230733, directly after the prefixed block at the bottom of this holder, and
         * app_name follows at 2131230734.
         */
        public static final int veltanor_app_tips = 2131230733;
        public static final int app_name = 2131230734;
        public static final int app_title_txt = 2131231002;
        public static final int back_lock_digital = 2131230740;
        public static final int back_lock_graphic = 2131230741;
        public static final int back_up_pwd = 2131230887;
        public static final int buy_forever_member = 2131230924;
        public static final int buy_one_month_member = 2131230925;
        public static final int cancel_login = 2131230943;
        public static final int cancle = 2131230773;
        public static final int cf_collapse = 2131230824;
        public static final int cf_collapse_yd = 2131230831;
        public static final int cf_collprint_text = 2131230825;
        public static final int cf_collprint_text1 = 2131230826;
        public static final int cf_figprint = 2131230827;
        public static final int cf_figprint_text = 2131230828;
        public static final int cf_no_pwd_lock_text = 2131230829;
        public static final int cf_none = 2131230818;
        public static final int cf_none_text = 2131230819;
        public static final int cf_password = 2131230820;
        public static final int cf_password_text1 = 2131230821;
        public static final int cf_password_text2 = 2131230822;
        public static final int cf_password_text3 = 2131230823;
        public static final int cfpwd_no_is_lockpwd = 2131230848;
        public static final int cfpwd_no_xiaoguo = 2131230777;
        public static final int change_graphic_pwd_success = 2131230991;
        public static final int change_lock_digital = 2131230742;
        public static final int change_lock_graphic = 2131230743;
        public static final int check_psw_protection = 2131230854;
        public static final int collapse_btn_text = 2131230833;
        public static final int collapse_btn_tishi = 2131230832;
        public static final int collapse_qr_digital = 2131230847;
        public static final int collapse_qr_graphic = 2131230846;
        public static final int collapse_to_digital = 2131230845;
        public static final int collapse_to_graphic = 2131230844;
        public static final int collapse_yindao = 2131230830;
        public static final int common_setting = 2131230985;
        public static final int company = 2131230883;
        public static final int company_web = 2131230884;
        public static final int company_web_1 = 2131230885;
        public static final int contact_qq = 2131230886;
        public static final int create_shortcut = 2131230959;
        public static final int create_shortcut_mode = 2131230814;
        public static final int create_shortcut_mode_tishi = 2131230815;
        public static final int defualt_app_lock = 2131231003;
        /**
         * The five delay_ entries are consecutive and ordered by the duration in their names:
         * delay_5_s is 2131230790, followed by 15 s, 30 s and 1 min, with delay_5_min at
         * 2131230794. The similarly named Id entries text_5s to text_15s do not keep that order.
         */
        public static final int delay_15_s = 2131230791;
        public static final int delay_1_min = 2131230793;
        public static final int delay_30_s = 2131230792;
        public static final int delay_5_min = 2131230794;
        public static final int delay_5_s = 2131230790;
        public static final int delay_button_text = 2131230785;
        public static final int delay_detail_text = 2131230787;
        public static final int delay_set = 2131230784;
        public static final int delay_time_set = 2131230789;
        public static final int delete = 2131230907;
        public static final int delete_photo_tips = 2131230911;
        public static final int delete_text = 2131230904;
        public static final int delete_tips = 2131230901;
        public static final int dialog_up_icon = 2131230963;
        public static final int dialog_up_name = 2131230964;
        public static final int digittal_modify = 2131230807;
        public static final int drawer_close = 2131230956;
        public static final int drawer_open = 2131230955;
        public static final int enter_psw_ptn_and_save = 2131230858;
        public static final int enter_psw_ptn_answer = 2131230853;
        public static final int enter_to_setting = 2131230758;
        public static final int enter_to_wx = 2131230757;
        /**
         * error_num_txt1, error_num_txt2, error_time_txt1 and error_time_txt2 take the four
         * consecutive values 2131230998 to 2131231001, in that order.
         */
        public static final int error_num_txt1 = 2131230998;
        public static final int error_num_txt2 = 2131230999;
        public static final int error_time_txt1 = 2131231000;
        public static final int error_time_txt2 = 2131231001;
        public static final int fb_welcome_text1 = 2131230918;
        public static final int fb_welcome_text2 = 2131230919;
        public static final int firt_to_digital = 2131230744;
        public static final int firt_to_graphic = 2131230745;
        public static final int forget_password_title = 2131230774;
        /**
         * fp_btn_1 to fp_btn_4 run from 2131230840 to 2131230843, directly after fp_text_yd_1 to
         * fp_text_yd_5 at 2131230835 to 2131230839.
         */
        public static final int fp_btn_1 = 2131230840;
        public static final int fp_btn_2 = 2131230841;
        public static final int fp_btn_3 = 2131230842;
        public static final int fp_btn_4 = 2131230843;
        public static final int fp_no_open = 2131230817;
        public static final int fp_open = 2131230816;
        public static final int fp_text_yd_1 = 2131230835;
        public static final int fp_text_yd_2 = 2131230836;
        public static final int fp_text_yd_3 = 2131230837;
        public static final int fp_text_yd_4 = 2131230838;
        public static final int fp_text_yd_5 = 2131230839;
        public static final int fp_title = 2131230834;
        public static final int gain_integral_remove_ad_txt = 2131230921;
        public static final int gain_pay_result = 2131230941;
        public static final int generate_shortcut = 2131230960;
        public static final int generate_shortcut_again = 2131230965;
        public static final int generate_shortcut_complete = 2131230966;
        public static final int get_user_info_fail = 2131230944;
        public static final int graphic_less_four_point = 2131230753;
        public static final int graphic_less_four_point_1 = 2131230754;
        public static final int graphic_modify = 2131230809;
        public static final int graphic_success_move_hand = 2131230752;
        public static final int guide_rom_explain = 2131230874;
        public static final int guide_rom_protect_one = 2131230877;
        public static final int guide_rom_protect_text = 2131230879;
        public static final int guide_rom_protect_text_miui = 2131230880;
        public static final int guide_rom_protect_two = 2131230878;
        public static final int guide_rom_selfstat_text = 2131230881;
        public static final int guide_rom_selfstat_text_miui = 2131230882;
        public static final int guide_rom_top = 2131230875;
        public static final int guide_rom_top_miui = 2131230876;
        public static final int guide_txt_next = 2131230978;
        public static final int guide_txt_remenber_password = 2131230969;
        public static final int guide_txt_set_digital_password = 2131230972;
        public static final int guide_txt_set_graphic_password = 2131230973;
        public static final int guide_txt_set_password_protect = 2131230976;
        public static final int guide_txt_setting_complete = 2131230968;
        public static final int guide_txt_shortcut_instruction = 2131230977;
        public static final int guide_txt_shuzi_unlock = 2131230971;
        public static final int guide_txt_skip = 2131230979;
        public static final int guide_txt_sure_digital_password = 2131230974;
        public static final int guide_txt_sure_graphic_password = 2131230975;
        public static final int guide_txt_title_miui = 2131230980;
        public static final int guide_txt_title_miui_tips = 2131230981;
        public static final int guide_txt_tuan_unlock = 2131230970;
        public static final int guide_txt_use_tips = 2131230982;
        public static final int guide_txt_welcom_use = 2131230967;
        public static final int have_no_market = 2131230915;
        public static final int hello_world = 2131230736;
        /**
         * icom1_txt to icom4_txt are consecutive from 2131230849, so icomN_txt equals 2131230848 +
         * N. The value 2131230848 itself belongs to cfpwd_no_is_lockpwd, not to an icom entry.
         */
        public static final int icom1_txt = 2131230849;
        public static final int icom2_txt = 2131230850;
        public static final int icom3_txt = 2131230851;
        public static final int icom4_txt = 2131230852;
        public static final int instructions = 2131230961;
        public static final int instructions_txt = 2131230962;
        public static final int is_the_login = 2131230942;
        public static final int is_vip_user = 2131230948;
        public static final int lock_save = 2131230871;
        public static final int locktheme = 2131230958;
        public static final int login_success = 2131230945;
        public static final int look_open_colss = 2131230767;
        public static final int menu_collapse = 2131230797;
        public static final int menu_feedback = 2131230798;
        public static final int menu_photoprotect = 2131230893;
        public static final int menu_setup = 2131230796;
        public static final int menu_share = 2131230890;
        public static final int menu_thank = 2131230795;
        public static final int menu_vip = 2131230957;
        public static final int net_exception = 2131230994;
        public static final int net_problem_share = 2131230891;
        public static final int network_disable = 2131230947;
        public static final int never_add_pic = 2131230917;
        public static final int no = 2131230937;
        public static final int no_pwd_pro_que = 2131230869;
        public static final int no_pwd_pro_text = 2131230868;
        public static final int no_pwd_pro_text_kong = 2131230867;
        public static final int offer_1000_payment = 2131230929;
        public static final int offer_200_payment = 2131230928;
        public static final int offer_payment_fail = 2131230993;
        public static final int offer_payment_success = 2131230992;
        public static final int ok = 2131230771;
        public static final int open_pet_lock = 2131230755;
        public static final int open_protect_app = 2131230775;
        public static final int open_settings_text = 2131230782;
        public static final int open_settings_tishi = 2131230783;
        public static final int password_modify = 2131230808;
        public static final int pay_fail = 2131230939;
        public static final int pay_result_Confirmation = 2131230940;
        public static final int pay_success = 2131230938;
        public static final int payment_cancel = 2131230932;
        public static final int payment_content_txt = 2131230895;
        public static final int payment_content_txt1 = 2131230896;
        public static final int payment_error = 2131230933;
        public static final int payment_fail = 2131230931;
        public static final int payment_get_offer = 2131230898;
        public static final int payment_mode = 2131230923;
        public static final int payment_tips = 2131230897;
        public static final int payment_with_offer = 2131230899;
        public static final int protection_set = 2131230779;
        /**
         * The eight question entries run from 2131230859 to 2131230866 in index order, so
         * question_0 + 3 gives 2131230862, which is psw_protection_question_3. Index 8 would land
         * on 2131230867, which is no_pwd_pro_text_kong, so the family cannot be extended by
         * arithmetic alone.
         */
        public static final int psw_protection_question_0 = 2131230859;
        public static final int psw_protection_question_1 = 2131230860;
        public static final int psw_protection_question_2 = 2131230861;
        public static final int psw_protection_question_3 = 2131230862;
        public static final int psw_protection_question_4 = 2131230863;
        public static final int psw_protection_question_5 = 2131230864;
        public static final int psw_protection_question_6 = 2131230865;
        public static final int psw_protection_question_7 = 2131230866;
        public static final int pwd_need_match = 2131230749;
        public static final int pwd_need_match_1 = 2131230751;
        public static final int pwd_need_match_2 = 2131230750;
        public static final int pwd_pro_cg = 2131230870;
        public static final int pwd_protect_wrong = 2131230856;
        public static final int pwd_set_success = 2131230748;
        public static final int pwd_success_pwd_tips = 2131230756;
        public static final int pwsprotect_dialog_no = 2131230997;
        public static final int pwsprotect_dialog_ok = 2131230996;
        public static final int question_psw_protection = 2131230855;
        public static final int remove = 2131230905;
        public static final int remove_ad_txt = 2131230920;
        public static final int remove_photo_tips = 2131230910;
        public static final int remove_text = 2131230902;
        public static final int remove_tips = 2131230894;
        public static final int repeat_to_digital = 2131230746;
        public static final int repeat_to_graphic = 2131230747;
        public static final int select_pay_mode = 2131230934;
        public static final int self_start_button_text = 2131230786;
        public static final int self_start_detail_text = 2131230788;
        public static final int set_digittal_pwd = 2131230988;
        public static final int set_graphic_pwd = 2131230989;
        public static final int set_password_protection = 2131230857;
        public static final int set_pwsprotecet_dialog_txt = 2131230995;
        public static final int set_time_pwd = 2131230990;
        public static final int setting_graphic_kejian = 2131230803;
        public static final int setting_graphic_vibration = 2131230804;
        public static final int setting_icon_tishi = 2131230813;
        public static final int setting_lock = 2131230800;
        public static final int setting_lock_digital = 2131230801;
        public static final int setting_lock_graphic = 2131230802;
        public static final int setting_time_lock = 2131230986;
        public static final int setting_time_lock_tips = 2131230987;
        public static final int setting_up_icon = 2131230812;
        public static final int setting_up_pwd_pet = 2131230810;
        public static final int setting_up_tishi = 2131230811;
        public static final int submit_order = 2131230946;
        public static final int sure = 2131230772;
        public static final int sure_payment = 2131230930;
        public static final int text_protect_colss = 2131230770;
        public static final int text_protect_open = 2131230769;
        public static final int text_wx = 2131230768;
        public static final int tips_use = 2131230873;
        public static final int tips_use_pingfen = 2131230916;
        public static final int title_activity_data_base = 2131230737;
        public static final int title_activity_http = 2131230738;
        public static final int title_activity_pinned = 2131230739;
        public static final int touchmove_tips = 2131230983;
        public static final int uesr_closs = 2131230950;
        public static final int uesr_help = 2131230949;
        public static final int uesr_market = 2131230913;
        public static final int uesr_problem = 2131230914;
        public static final int uesr_zhichi = 2131230912;
        /**
         * These thirteen entries with a shared prefix hold the lowest values in the holder,
         * 2131230720 to 2131230732, but not in listing order. For example, the single-message
         * formatter is 2131230730, while the multiple-message one is 2131230725.
         */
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
        public static final int unlock_mode = 2131230984;
        public static final int update_btn = 2131230765;
        public static final int update_lock_device_text = 2131230778;
        public static final int update_title = 2131230764;
        public static final int use_weixin_login = 2131230935;
        public static final int user_help = 2131230892;
        public static final int warming_tips = 2131230872;
        public static final int weixin_payment = 2131230927;
        public static final int wx_not_install = 2131230776;
        public static final int yes = 2131230936;
        public static final int zhifubao_payment = 2131230926;
    }

    /**
     * Twenty-two entries that use each value from 2131296256 to 2131296277 once. AppBaseTheme
     * holds the lowest value and PopupAnimation the highest.
     */
    public static final class Style {
        public static final int Animation = 2131296266;
        public static final int AnimationPreview = 2131296259;
        public static final int AnimationWindow = 2131296260;
        public static final int Animation_Activity_Translucent_MainStyle = 2131296268;
        public static final int Animation_Activity_Translucent_NormalStyle = 2131296270;
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int AppThemeActivity = 2131296265;
        public static final int FristActivityTheme = 2131296267;
        public static final int MD = 2131296273;
        public static final int MaterialDesignStyle = 2131296274;
        public static final int NormalActivityTheme = 2131296269;
        public static final int NotificationTitle = 2131296258;
        public static final int PopupAnimation = 2131296277;
        public static final int Transparent = 2131296271;
        public static final int circleStyle = 2131296264;
        public static final int digitalLayout = 2131296261;
        public static final int digitalPwdBtn = 2131296262;
        public static final int digitalPwdWxBtn = 2131296263;
        public static final int digitalPwdWxBtnGray = 2131296276;
        public static final int my_actionbar_style = 2131296275;
        public static final int progressbarStyle_Horizontal = 2131296272;
    }

    /**
     * Unlike every other holder, its int constants are positions rather than values from a block.
     * Each name of the form Prefix_attr is the index at which the int[] field named Prefix holds
     * the Attr value of the same attr. The three constants equal to 0 do not clash, because each
     * indexes a different array. The arrays are static final references but not compile-time
     * constants, so they are read at run time rather than copied into callers.
     */
    public static final class Styleable {
        /**
         * Index constants are listed by name. Their values 0 to 20 each appear once and follow the
         * ascending order of the array elements.
         */
        public static final int SwitchButton_animationVelocity = 14;
        public static final int SwitchButton_insetBottom = 20;
        public static final int SwitchButton_insetLeft = 17;
        public static final int SwitchButton_insetRight = 18;
        public static final int SwitchButton_insetTop = 19;
        public static final int SwitchButton_measureFactor = 16;
        public static final int SwitchButton_offColor = 11;
        public static final int SwitchButton_offDrawable = 1;
        public static final int SwitchButton_onColor = 10;
        public static final int SwitchButton_onDrawable = 0;
        /**
         * As a check, the value 15 selects SwitchButton[15], which is 2130771985, the same number
         * as Attr.radius.
         */
        public static final int SwitchButton_radius = 15;
        public static final int SwitchButton_thumbColor = 12;
        public static final int SwitchButton_thumbDrawable = 2;
        public static final int SwitchButton_thumbPressedColor = 13;
        public static final int SwitchButton_thumb_height = 9;
        public static final int SwitchButton_thumb_margin = 3;
        public static final int SwitchButton_thumb_marginBottom = 5;
        public static final int SwitchButton_thumb_marginLeft = 6;
        public static final int SwitchButton_thumb_marginRight = 7;
        public static final int SwitchButton_thumb_marginTop = 4;
        public static final int SwitchButton_thumb_width = 8;
        /**
         * Indexes the one-element bgbutton array, whose element 2130771969 equals Attr.bgBtnColor.
         */
        public static final int bgbutton_bgBtnColor = 0;
        /**
         * Indexes the one-element dashedline array, whose element 2130771968 equals
         * Attr.lineColor.
         */
        public static final int dashedline_lineColor = 0;
        /**
         * Twenty-one Attr values copied as literals in strictly ascending order, from
         * Attr.onDrawable at 2130771970 to Attr.insetBottom at 2130771990. Inserting an element
         * anywhere but at the end shifts every later position, so each index constant at or past
         * that position would need to rise by one to keep pointing at the same attr.
         */
        public static final int[] SwitchButton = {2130771970, 2130771971, 2130771972, 2130771973, 2130771974,
                2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982,
                2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990};
        /**
         * A one-element array whose only index constant is bgbutton_bgBtnColor.
         */
        public static final int[] bgbutton = {2130771969};
        /**
         * A one-element array whose only index constant is dashedline_lineColor. Any attr added
         * here would also need its own index constant.
         */
        public static final int[] dashedline = {2130771968};
    }
}
