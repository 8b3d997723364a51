package cn.mibetia.supersdk;

/** Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class color {
        public static final int ewan_supersdk_background=0x7f05002b;
        public static final int ewan_supersdk_black=0x7f050028;
        public static final int ewan_supersdk_blue=0x7f05002a;
        public static final int ewan_supersdk_blue_shadow=0x7f050026;
        public static final int ewan_supersdk_grey=0x7f050029;
        public static final int ewan_supersdk_white=0x7f050027;
    }
    public static final class drawable {
        public static final int ewan_supersdk_back_nor=0x7f020015;
        public static final int ewan_supersdk_back_sel=0x7f020016;
        public static final int ewan_supersdk_bindrole_bind_phone_no_tips=0x7f020017;
        public static final int ewan_supersdk_bindrole_bindphone_btn_nor=0x7f020018;
        public static final int ewan_supersdk_bindrole_bindphone_btn_sel=0x7f020019;
        public static final int ewan_supersdk_bindrole_bottomtips_bg=0x7f02001a;
        public static final int ewan_supersdk_bindrole_button_nor=0x7f02001b;
        public static final int ewan_supersdk_bindrole_button_sel=0x7f02001c;
        public static final int ewan_supersdk_bindrole_close_btn=0x7f02001d;
        public static final int ewan_supersdk_bindrole_dialog_bg=0x7f02001e;
        public static final int ewan_supersdk_bindrole_et_input_bg=0x7f02001f;
        public static final int ewan_supersdk_bindrole_get_code_again_nor=0x7f020020;
        public static final int ewan_supersdk_bindrole_get_code_again_sel=0x7f020021;
        public static final int ewan_supersdk_bindrole_get_code_nor=0x7f020022;
        public static final int ewan_supersdk_bindrole_get_code_sel=0x7f020023;
        public static final int ewan_supersdk_bindrole_getgift_btn_nor=0x7f020024;
        public static final int ewan_supersdk_bindrole_getgift_btn_sel=0x7f020025;
        public static final int ewan_supersdk_bindrole_input_code=0x7f020026;
        public static final int ewan_supersdk_bindrole_input_new_phone_no=0x7f020027;
        public static final int ewan_supersdk_bindrole_input_old_phone_no=0x7f020028;
        public static final int ewan_supersdk_bindrole_input_phone_no=0x7f020029;
        public static final int ewan_supersdk_bindrole_main_bg=0x7f02002a;
        public static final int ewan_supersdk_bindrole_main_title=0x7f02002b;
        public static final int ewan_supersdk_bindrole_make_sure_bind_nor=0x7f02002c;
        public static final int ewan_supersdk_bindrole_make_sure_bind_sel=0x7f02002d;
        public static final int ewan_supersdk_bindrole_modify_phone_no_tips=0x7f02002e;
        public static final int ewan_supersdk_bindrole_modifyphone_btn_nor=0x7f02002f;
        public static final int ewan_supersdk_bindrole_modifyphone_btn_sel=0x7f020030;
        public static final int ewan_supersdk_bindrole_verity_fail=0x7f020031;
        public static final int ewan_supersdk_bindrole_verity_pass=0x7f020032;
        public static final int ewan_supersdk_check_chk=0x7f020033;
        public static final int ewan_supersdk_close_nor=0x7f020034;
        public static final int ewan_supersdk_close_sel=0x7f020035;
        public static final int ewan_supersdk_cw_account_tip=0x7f020036;
        public static final int ewan_supersdk_cw_card_tip_dialog_bg=0x7f020037;
        public static final int ewan_supersdk_cw_chk_click=0x7f020038;
        public static final int ewan_supersdk_cw_chk_unclick=0x7f020039;
        public static final int ewan_supersdk_cw_game_center_nor=0x7f02003a;
        public static final int ewan_supersdk_cw_input_et=0x7f02003b;
        public static final int ewan_supersdk_cw_platform_bg=0x7f02003c;
        public static final int ewan_supersdk_cw_pwd_tip=0x7f02003d;
        public static final int ewan_supersdk_cw_red_nor=0x7f02003e;
        public static final int ewan_supersdk_cw_red_sel=0x7f02003f;
        public static final int ewan_supersdk_cw_tip_dialog_btn_nor=0x7f020040;
        public static final int ewan_supersdk_cw_tip_dialog_btn_sel=0x7f020041;
        public static final int ewan_supersdk_cw_title_tip_bg=0x7f020042;
        public static final int ewan_supersdk_cw_yellow_nor=0x7f020043;
        public static final int ewan_supersdk_cw_yellow_sel=0x7f020044;
        public static final int ewan_supersdk_newupdate_bg=0x7f020045;
        public static final int ewan_supersdk_notice_frame=0x7f020046;
        public static final int ewan_supersdk_progress_icon_1=0x7f020047;
        public static final int ewan_supersdk_progress_icon_2=0x7f020048;
        public static final int ewan_supersdk_progress_icon_3=0x7f020049;
        public static final int ewan_supersdk_progress_icon_4=0x7f02004a;
        public static final int ewan_supersdk_progress_icon_5=0x7f02004b;
        public static final int ewan_supersdk_progress_icon_6=0x7f02004c;
        public static final int ewan_supersdk_progress_icon_7=0x7f02004d;
        public static final int ewan_supersdk_progress_icon_8=0x7f02004e;
        public static final int ewan_supersdk_progressdialog=0x7f02004f;
        public static final int ewan_supersdk_suspension_left_window_nor=0x7f020050;
        public static final int ewan_supersdk_suspension_right_window_nor=0x7f020051;
        public static final int ewan_supersdk_third_platfom_nor=0x7f020052;
        public static final int ewan_supersdk_third_platform_btn=0x7f020053;
        public static final int ewan_supersdk_third_switch_account_btn=0x7f020054;
        public static final int ewan_supersdk_third_switch_account_nor=0x7f020055;
        public static final int ewan_supersdk_window_bg_left=0x7f020056;
        public static final int ewan_supersdk_window_bg_right=0x7f020057;
    }
    public static final class id {
        public static final int ewan_layout_suspension_menu_left=0x7f0a0028;
        public static final int ewan_layout_suspension_menu_right=0x7f0a002f;
        public static final int ewan_layout_suspension_platform_left=0x7f0a0029;
        public static final int ewan_layout_suspension_platform_right=0x7f0a0033;
        public static final int ewan_layout_suspension_switchaccount_left=0x7f0a002c;
        public static final int ewan_layout_suspension_switchaccount_right=0x7f0a0030;
        public static final int ewan_sus_account_left_iv=0x7f0a002a;
        public static final int ewan_sus_account_right_iv=0x7f0a0034;
        public static final int ewan_sus_account_right_tv=0x7f0a0035;
        public static final int ewan_sus_account_tv=0x7f0a002b;
        public static final int ewan_sus_message_left_iv=0x7f0a002d;
        public static final int ewan_sus_message_left_tv=0x7f0a002e;
        public static final int ewan_sus_message_right_iv=0x7f0a0031;
        public static final int ewan_sus_message_right_tv=0x7f0a0032;
    }
    public static final class layout {
        public static final int ewan_supersdk_suspension_window_left_view=0x7f030008;
        public static final int ewan_supersdk_suspension_window_right_view=0x7f030009;
    }
    public static final class string {
        public static final int ewan_supersdk_cw_pl_packet=0x7f070075;
        public static final int ewan_supersdk_cw_pl_platform=0x7f070073;
        public static final int ewan_supersdk_cw_pl_switchaccount=0x7f070074;
        public static final int ewan_supersdk_cw_user_agreement_content=0x7f070076;
    }
    public static final class style {
        public static final int supersdk_dialog=0x7f08000d;
    }
}
