package com.valnelin.obapufight;

public final class R {
    public static final class anim {
        public static final int al_alpha_sine=0x7f040000;
        public static final int left_to_right=0x7f040001;
        public static final int right_to_left=0x7f040002;
    }
    public static final class array {
        public static final int game_tips=0x7f0d0001;
        public static final int share_names=0x7f0d0000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int confirm_logout=0x7f01001d;
        public static final int done_button_background=0x7f010017;
        public static final int done_button_text=0x7f010015;
        public static final int extra_fields=0x7f010012;
        public static final int fetch_user_info=0x7f01001e;
        public static final int is_cropped=0x7f010022;
        public static final int login_text=0x7f01001f;
        public static final int logout_text=0x7f010020;
        public static final int mapType=0x7f010003;
        public static final int multi_select=0x7f010018;
        public static final int preset_size=0x7f010021;
        public static final int radius_in_meters=0x7f010019;
        public static final int results_limit=0x7f01001a;
        public static final int search_text=0x7f01001b;
        public static final int show_pictures=0x7f010011;
        public static final int show_search_box=0x7f01001c;
        public static final int show_title_bar=0x7f010013;
        public static final int title_bar_background=0x7f010016;
        public static final int title_text=0x7f010014;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f0b0002;
        public static final int ga_reportUncaughtExceptions=0x7f0b0003;
        public static final int seven_inch=0x7f0b0000;
        public static final int ten_inch=0x7f0b0001;
    }
    public static final class color {
        public static final int al_background=0x7f070010;
        public static final int al_btn_green_end=0x7f070013;
        public static final int al_game_list_new_ribbon_bg=0x7f070014;
        public static final int al_global_black=0x7f07000c;
        public static final int al_global_dark_grey=0x7f07000f;
        public static final int al_global_light_grey=0x7f07000d;
        public static final int al_global_orange=0x7f07000a;
        public static final int al_global_white=0x7f07000b;
        public static final int al_global_white_transparent=0x7f07000e;
        public static final int al_shadow_dark=0x7f070012;
        public static final int al_shadow_normal=0x7f070011;
        public static final int al_slots_text_color=0x7f070015;
        public static final int back_black=0x7f070027;
        public static final int back_dgray=0x7f07002a;
        public static final int back_lgray=0x7f070029;
        public static final int back_none=0x7f070026;
        public static final int back_see_more=0x7f07002b;
        public static final int back_white=0x7f070028;
        public static final int com_facebook_blue=0x7f070018;
        public static final int com_facebook_loginview_text_color=0x7f07001c;
        public static final int com_facebook_picker_search_bar_background=0x7f070016;
        public static final int com_facebook_picker_search_bar_text=0x7f070017;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f07001a;
        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f070019;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f07001b;
        public static final int common_action_bar_splitter=0x7f070009;
        public static final int common_signin_btn_dark_text_default=0x7f070000;
        public static final int common_signin_btn_dark_text_disabled=0x7f070002;
        public static final int common_signin_btn_dark_text_focused=0x7f070003;
        public static final int common_signin_btn_dark_text_pressed=0x7f070001;
        public static final int common_signin_btn_default_background=0x7f070008;
        public static final int common_signin_btn_light_text_default=0x7f070004;
        public static final int common_signin_btn_light_text_disabled=0x7f070006;
        public static final int common_signin_btn_light_text_focused=0x7f070007;
        public static final int common_signin_btn_light_text_pressed=0x7f070005;
        public static final int common_signin_btn_text_dark=0x7f07002c;
        public static final int common_signin_btn_text_light=0x7f07002d;
        public static final int text_black=0x7f070021;
        public static final int text_dgray=0x7f07001f;
        public static final int text_error=0x7f070023;
        public static final int text_link=0x7f070024;
        public static final int text_purple=0x7f070020;
        public static final int text_red=0x7f070022;
        public static final int text_see_more=0x7f070025;
        public static final int text_white=0x7f07001e;
        public static final int text_yellow=0x7f07001d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0c001b;
        public static final int activity_vertical_margin=0x7f0c001c;
        public static final int al_game_row_padding=0x7f0c000d;
        public static final int al_icon_corner_radius=0x7f0c000c;
        public static final int al_memory_cell_size=0x7f0c000b;
        public static final int al_scratch_screen_hole_radius=0x7f0c000a;
        public static final int al_slot_machine_button_bottom_margin=0x7f0c0009;
        public static final int al_slot_machine_button_height=0x7f0c0008;
        public static final int al_slot_machine_button_width=0x7f0c0007;
        public static final int al_slot_machine_icon_size=0x7f0c0005;
        public static final int al_slot_machine_icon_spacing=0x7f0c0006;
        public static final int al_slot_machine_side_margin=0x7f0c0001;
        public static final int al_slot_machine_title_width=0x7f0c0002;
        public static final int al_slot_machine_top_margin=0x7f0c0000;
        public static final int al_slot_machine_wheel_spacing=0x7f0c0004;
        public static final int al_slot_machine_wheels_top_margin=0x7f0c0003;
        public static final int com_facebook_loginview_compound_drawable_padding=0x7f0c0016;
        public static final int com_facebook_loginview_padding_bottom=0x7f0c0015;
        public static final int com_facebook_loginview_padding_left=0x7f0c0012;
        public static final int com_facebook_loginview_padding_right=0x7f0c0013;
        public static final int com_facebook_loginview_padding_top=0x7f0c0014;
        public static final int com_facebook_loginview_text_size=0x7f0c0017;
        public static final int com_facebook_picker_divider_width=0x7f0c000f;
        public static final int com_facebook_picker_place_image_size=0x7f0c000e;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f0c001a;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f0c0019;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f0c0018;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f0c0011;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f0c0010;
    }
    public static final class drawable {
        public static final int al_btn_close=0x7f020000;
        public static final int al_btn_rounded=0x7f020001;
        public static final int al_btn_rounded_default=0x7f020002;
        public static final int al_btn_rounded_pressed=0x7f020003;
        public static final int al_bulb=0x7f020004;
        public static final int al_bulb_off=0x7f020005;
        public static final int al_bulb_on=0x7f020006;
        public static final int al_daily_footer=0x7f020007;
        public static final int al_daily_info_button=0x7f020008;
        public static final int al_dark_grey_box=0x7f020009;
        public static final int al_game_name_shape=0x7f02000a;
        public static final int al_light_grey_box=0x7f02000b;
        public static final int al_memory_backgrnd=0x7f02000c;
        public static final int al_play_store_icon_small=0x7f02000d;
        public static final int al_rectangular_background=0x7f02000e;
        public static final int al_shadow_box=0x7f02000f;
        public static final int al_shape_tag=0x7f020010;
        public static final int al_slot_bckg_tile=0x7f020011;
        public static final int al_slot_machine_background=0x7f020012;
        public static final int al_slots_banana=0x7f020013;
        public static final int al_slots_cherry=0x7f020014;
        public static final int al_slots_frame=0x7f020015;
        public static final int al_slots_seven=0x7f020016;
        public static final int al_slots_status_shape=0x7f020017;
        public static final int al_wheel_bg=0x7f020018;
        public static final int al_wheel_val=0x7f020019;
        public static final int anim_intro=0x7f02001a;
        public static final int base=0x7f02001b;
        public static final int bet_non=0x7f02001c;
        public static final int bet_up=0x7f02001d;
        public static final int bg=0x7f02001e;
        public static final int bg_game_1=0x7f02001f;
        public static final int bg_game_2=0x7f020020;
        public static final int butt_appdown=0x7f020021;
        public static final int butt_appdown_non=0x7f020022;
        public static final int butt_appdown_up=0x7f020023;
        public static final int butt_back=0x7f020024;
        public static final int butt_back_non=0x7f020025;
        public static final int butt_back_up=0x7f020026;
        public static final int butt_band=0x7f020027;
        public static final int butt_band_non=0x7f020028;
        public static final int butt_band_up=0x7f020029;
        public static final int butt_buy_point=0x7f02002a;
        public static final int butt_buy_point_non=0x7f02002b;
        public static final int butt_buy_point_up=0x7f02002c;
        public static final int butt_close=0x7f02002d;
        public static final int butt_down_non=0x7f02002e;
        public static final int butt_down_up=0x7f02002f;
        public static final int butt_facebook=0x7f020030;
        public static final int butt_facebook_non=0x7f020031;
        public static final int butt_facebook_up=0x7f020032;
        public static final int butt_hangout=0x7f020033;
        public static final int butt_hangout_non=0x7f020034;
        public static final int butt_hangout_up=0x7f020035;
        public static final int butt_help=0x7f020036;
        public static final int butt_help_non=0x7f020037;
        public static final int butt_help_up=0x7f020038;
        public static final int butt_install=0x7f020039;
        public static final int butt_kas=0x7f02003a;
        public static final int butt_kas_non=0x7f02003b;
        public static final int butt_kas_up=0x7f02003c;
        public static final int butt_katok=0x7f02003d;
        public static final int butt_katok_non=0x7f02003e;
        public static final int butt_katok_up=0x7f02003f;
        public static final int butt_line=0x7f020040;
        public static final int butt_line_non=0x7f020041;
        public static final int butt_line_up=0x7f020042;
        public static final int butt_link=0x7f020043;
        public static final int butt_link_down=0x7f020044;
        public static final int butt_link_non=0x7f020045;
        public static final int butt_logout=0x7f020046;
        public static final int butt_logout_non=0x7f020047;
        public static final int butt_logout_up=0x7f020048;
        public static final int butt_main_ilb=0x7f020049;
        public static final int butt_main_sip=0x7f02004a;
        public static final int butt_next=0x7f02004b;
        public static final int butt_next_non=0x7f02004c;
        public static final int butt_next_up=0x7f02004d;
        public static final int butt_option=0x7f02004e;
        public static final int butt_option_non=0x7f02004f;
        public static final int butt_option_switch_off=0x7f020050;
        public static final int butt_option_switch_on=0x7f020051;
        public static final int butt_option_up=0x7f020052;
        public static final int butt_play=0x7f020053;
        public static final int butt_play_non=0x7f020054;
        public static final int butt_play_up=0x7f020055;
        public static final int butt_point=0x7f020056;
        public static final int butt_point_buy=0x7f020057;
        public static final int butt_point_buy_non=0x7f020058;
        public static final int butt_point_buy_up=0x7f020059;
        public static final int butt_point_get_non=0x7f02005a;
        public static final int butt_point_get_up=0x7f02005b;
        public static final int butt_pointback=0x7f02005c;
        public static final int butt_ranking=0x7f02005d;
        public static final int butt_ranking_non=0x7f02005e;
        public static final int butt_ranking_up=0x7f02005f;
        public static final int butt_result=0x7f020060;
        public static final int butt_result_non=0x7f020061;
        public static final int butt_result_up=0x7f020062;
        public static final int butt_return=0x7f020063;
        public static final int butt_return_non=0x7f020064;
        public static final int butt_return_up=0x7f020065;
        public static final int butt_twitter=0x7f020066;
        public static final int butt_twitter_non=0x7f020067;
        public static final int butt_twitter_up=0x7f020068;
        public static final int butt_whatsapp=0x7f020069;
        public static final int butt_whatsup_non=0x7f02006a;
        public static final int butt_whatsup_up=0x7f02006b;
        public static final int com_facebook_button_blue=0x7f02006c;
        public static final int com_facebook_button_blue_focused=0x7f02006d;
        public static final int com_facebook_button_blue_normal=0x7f02006e;
        public static final int com_facebook_button_blue_pressed=0x7f02006f;
        public static final int com_facebook_button_check=0x7f020070;
        public static final int com_facebook_button_check_off=0x7f020071;
        public static final int com_facebook_button_check_on=0x7f020072;
        public static final int com_facebook_button_grey_focused=0x7f020073;
        public static final int com_facebook_button_grey_normal=0x7f020074;
        public static final int com_facebook_button_grey_pressed=0x7f020075;
        public static final int com_facebook_close=0x7f020076;
        public static final int com_facebook_inverse_icon=0x7f020077;
        public static final int com_facebook_list_divider=0x7f020078;
        public static final int com_facebook_list_section_header_background=0x7f020079;
        public static final int com_facebook_loginbutton_silver=0x7f02007a;
        public static final int com_facebook_logo=0x7f02007b;
        public static final int com_facebook_picker_default_separator_color=0x7f0201b4;
        public static final int com_facebook_picker_item_background=0x7f02007c;
        public static final int com_facebook_picker_list_focused=0x7f02007d;
        public static final int com_facebook_picker_list_longpressed=0x7f02007e;
        public static final int com_facebook_picker_list_pressed=0x7f02007f;
        public static final int com_facebook_picker_list_selector=0x7f020080;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f020081;
        public static final int com_facebook_picker_list_selector_disabled=0x7f020082;
        public static final int com_facebook_picker_magnifier=0x7f020083;
        public static final int com_facebook_picker_top_button=0x7f020084;
        public static final int com_facebook_place_default_icon=0x7f020085;
        public static final int com_facebook_profile_default_icon=0x7f020086;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f020087;
        public static final int com_facebook_profile_picture_blank_square=0x7f020088;
        public static final int com_facebook_top_background=0x7f020089;
        public static final int com_facebook_top_button=0x7f02008a;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f02008b;
        public static final int common_signin_btn_icon_dark=0x7f02008c;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02008d;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02008e;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02008f;
        public static final int common_signin_btn_icon_disabled_light=0x7f020090;
        public static final int common_signin_btn_icon_focus_dark=0x7f020091;
        public static final int common_signin_btn_icon_focus_light=0x7f020092;
        public static final int common_signin_btn_icon_light=0x7f020093;
        public static final int common_signin_btn_icon_normal_dark=0x7f020094;
        public static final int common_signin_btn_icon_normal_light=0x7f020095;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020096;
        public static final int common_signin_btn_icon_pressed_light=0x7f020097;
        public static final int common_signin_btn_text_dark=0x7f020098;
        public static final int common_signin_btn_text_disabled_dark=0x7f020099;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02009a;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02009b;
        public static final int common_signin_btn_text_disabled_light=0x7f02009c;
        public static final int common_signin_btn_text_focus_dark=0x7f02009d;
        public static final int common_signin_btn_text_focus_light=0x7f02009e;
        public static final int common_signin_btn_text_light=0x7f02009f;
        public static final int common_signin_btn_text_normal_dark=0x7f0200a0;
        public static final int common_signin_btn_text_normal_light=0x7f0200a1;
        public static final int common_signin_btn_text_pressed_dark=0x7f0200a2;
        public static final int common_signin_btn_text_pressed_light=0x7f0200a3;
        public static final int cpu=0x7f0200a4;
        public static final int flag_abw=0x7f0200a5;
        public static final int flag_afg=0x7f0200a6;
        public static final int flag_ago=0x7f0200a7;
        public static final int flag_aia=0x7f0200a8;
        public static final int flag_ala=0x7f0200a9;
        public static final int flag_alb=0x7f0200aa;
        public static final int flag_and=0x7f0200ab;
        public static final int flag_are=0x7f0200ac;
        public static final int flag_arg=0x7f0200ad;
        public static final int flag_arm=0x7f0200ae;
        public static final int flag_asm=0x7f0200af;
        public static final int flag_ata=0x7f0200b0;
        public static final int flag_atf=0x7f0200b1;
        public static final int flag_atg=0x7f0200b2;
        public static final int flag_aus=0x7f0200b3;
        public static final int flag_aut=0x7f0200b4;
        public static final int flag_aze=0x7f0200b5;
        public static final int flag_bdi=0x7f0200b6;
        public static final int flag_bel=0x7f0200b7;
        public static final int flag_ben=0x7f0200b8;
        public static final int flag_bfa=0x7f0200b9;
        public static final int flag_bgd=0x7f0200ba;
        public static final int flag_bgr=0x7f0200bb;
        public static final int flag_bhr=0x7f0200bc;
        public static final int flag_bhs=0x7f0200bd;
        public static final int flag_bih=0x7f0200be;
        public static final int flag_blm=0x7f0200bf;
        public static final int flag_blr=0x7f0200c0;
        public static final int flag_blz=0x7f0200c1;
        public static final int flag_bmu=0x7f0200c2;
        public static final int flag_bol=0x7f0200c3;
        public static final int flag_bra=0x7f0200c4;
        public static final int flag_brb=0x7f0200c5;
        public static final int flag_brn=0x7f0200c6;
        public static final int flag_btn=0x7f0200c7;
        public static final int flag_bvt=0x7f0200c8;
        public static final int flag_bwa=0x7f0200c9;
        public static final int flag_caf=0x7f0200ca;
        public static final int flag_can=0x7f0200cb;
        public static final int flag_cck=0x7f0200cc;
        public static final int flag_che=0x7f0200cd;
        public static final int flag_chl=0x7f0200ce;
        public static final int flag_chn=0x7f0200cf;
        public static final int flag_civ=0x7f0200d0;
        public static final int flag_cmr=0x7f0200d1;
        public static final int flag_cod=0x7f0200d2;
        public static final int flag_cog=0x7f0200d3;
        public static final int flag_cok=0x7f0200d4;
        public static final int flag_col=0x7f0200d5;
        public static final int flag_com=0x7f0200d6;
        public static final int flag_cpv=0x7f0200d7;
        public static final int flag_cri=0x7f0200d8;
        public static final int flag_cub=0x7f0200d9;
        public static final int flag_cxr=0x7f0200da;
        public static final int flag_cym=0x7f0200db;
        public static final int flag_cyp=0x7f0200dc;
        public static final int flag_cze=0x7f0200dd;
        public static final int flag_deu=0x7f0200de;
        public static final int flag_dji=0x7f0200df;
        public static final int flag_dma=0x7f0200e0;
        public static final int flag_dnk=0x7f0200e1;
        public static final int flag_dom=0x7f0200e2;
        public static final int flag_dza=0x7f0200e3;
        public static final int flag_ecu=0x7f0200e4;
        public static final int flag_egy=0x7f0200e5;
        public static final int flag_eri=0x7f0200e6;
        public static final int flag_esh=0x7f0200e7;
        public static final int flag_esp=0x7f0200e8;
        public static final int flag_est=0x7f0200e9;
        public static final int flag_eth=0x7f0200ea;
        public static final int flag_fb=0x7f0200eb;
        public static final int flag_fin=0x7f0200ec;
        public static final int flag_fji=0x7f0200ed;
        public static final int flag_flk=0x7f0200ee;
        public static final int flag_fra=0x7f0200ef;
        public static final int flag_fro=0x7f0200f0;
        public static final int flag_gab=0x7f0200f1;
        public static final int flag_gbr=0x7f0200f2;
        public static final int flag_geo=0x7f0200f3;
        public static final int flag_ggy=0x7f0200f4;
        public static final int flag_gib=0x7f0200f5;
        public static final int flag_gin=0x7f0200f6;
        public static final int flag_glp=0x7f0200f7;
        public static final int flag_gmb=0x7f0200f8;
        public static final int flag_gnb=0x7f0200f9;
        public static final int flag_gnq=0x7f0200fa;
        public static final int flag_grc=0x7f0200fb;
        public static final int flag_grd=0x7f0200fc;
        public static final int flag_grl=0x7f0200fd;
        public static final int flag_gtm=0x7f0200fe;
        public static final int flag_guf=0x7f0200ff;
        public static final int flag_gum=0x7f020100;
        public static final int flag_guy=0x7f020101;
        public static final int flag_hkg=0x7f020102;
        public static final int flag_hmd=0x7f020103;
        public static final int flag_hnd=0x7f020104;
        public static final int flag_hrv=0x7f020105;
        public static final int flag_hti=0x7f020106;
        public static final int flag_hun=0x7f020107;
        public static final int flag_idn=0x7f020108;
        public static final int flag_imn=0x7f020109;
        public static final int flag_ind=0x7f02010a;
        public static final int flag_iot=0x7f02010b;
        public static final int flag_irl=0x7f02010c;
        public static final int flag_irn=0x7f02010d;
        public static final int flag_irq=0x7f02010e;
        public static final int flag_isl=0x7f02010f;
        public static final int flag_isr=0x7f020110;
        public static final int flag_ita=0x7f020111;
        public static final int flag_jam=0x7f020112;
        public static final int flag_jey=0x7f020113;
        public static final int flag_jor=0x7f020114;
        public static final int flag_jpn=0x7f020115;
        public static final int flag_kaz=0x7f020116;
        public static final int flag_ken=0x7f020117;
        public static final int flag_kgz=0x7f020118;
        public static final int flag_khm=0x7f020119;
        public static final int flag_kir=0x7f02011a;
        public static final int flag_kna=0x7f02011b;
        public static final int flag_kor=0x7f02011c;
        public static final int flag_kwt=0x7f02011d;
        public static final int flag_lao=0x7f02011e;
        public static final int flag_lbn=0x7f02011f;
        public static final int flag_lbr=0x7f020120;
        public static final int flag_lby=0x7f020121;
        public static final int flag_lca=0x7f020122;
        public static final int flag_lie=0x7f020123;
        public static final int flag_lka=0x7f020124;
        public static final int flag_lso=0x7f020125;
        public static final int flag_ltu=0x7f020126;
        public static final int flag_lux=0x7f020127;
        public static final int flag_lva=0x7f020128;
        public static final int flag_mac=0x7f020129;
        public static final int flag_maf=0x7f02012a;
        public static final int flag_mar=0x7f02012b;
        public static final int flag_mco=0x7f02012c;
        public static final int flag_mda=0x7f02012d;
        public static final int flag_mdg=0x7f02012e;
        public static final int flag_mdv=0x7f02012f;
        public static final int flag_mex=0x7f020130;
        public static final int flag_mhl=0x7f020131;
        public static final int flag_mkd=0x7f020132;
        public static final int flag_mli=0x7f020133;
        public static final int flag_mlt=0x7f020134;
        public static final int flag_mmr=0x7f020135;
        public static final int flag_mne=0x7f020136;
        public static final int flag_mng=0x7f020137;
        public static final int flag_mnp=0x7f020138;
        public static final int flag_moz=0x7f020139;
        public static final int flag_mrt=0x7f02013a;
        public static final int flag_msr=0x7f02013b;
        public static final int flag_mtq=0x7f02013c;
        public static final int flag_mus=0x7f02013d;
        public static final int flag_mwi=0x7f02013e;
        public static final int flag_mys=0x7f02013f;
        public static final int flag_myt=0x7f020140;
        public static final int flag_nam=0x7f020141;
        public static final int flag_ncl=0x7f020142;
        public static final int flag_ner=0x7f020143;
        public static final int flag_nfk=0x7f020144;
        public static final int flag_nga=0x7f020145;
        public static final int flag_nic=0x7f020146;
        public static final int flag_niu=0x7f020147;
        public static final int flag_nld=0x7f020148;
        public static final int flag_nor=0x7f020149;
        public static final int flag_npl=0x7f02014a;
        public static final int flag_nru=0x7f02014b;
        public static final int flag_nzl=0x7f02014c;
        public static final int flag_omn=0x7f02014d;
        public static final int flag_pak=0x7f02014e;
        public static final int flag_pan=0x7f02014f;
        public static final int flag_pcn=0x7f020150;
        public static final int flag_per=0x7f020151;
        public static final int flag_phl=0x7f020152;
        public static final int flag_plw=0x7f020153;
        public static final int flag_png=0x7f020154;
        public static final int flag_pol=0x7f020155;
        public static final int flag_pri=0x7f020156;
        public static final int flag_prk=0x7f020157;
        public static final int flag_prt=0x7f020158;
        public static final int flag_pry=0x7f020159;
        public static final int flag_pse=0x7f02015a;
        public static final int flag_pyf=0x7f02015b;
        public static final int flag_qat=0x7f02015c;
        public static final int flag_reu=0x7f02015d;
        public static final int flag_rou=0x7f02015e;
        public static final int flag_rus=0x7f02015f;
        public static final int flag_rwa=0x7f020160;
        public static final int flag_sau=0x7f020161;
        public static final int flag_sdn=0x7f020162;
        public static final int flag_sen=0x7f020163;
        public static final int flag_sgp=0x7f020164;
        public static final int flag_sgs=0x7f020165;
        public static final int flag_shn=0x7f020166;
        public static final int flag_sjm=0x7f020167;
        public static final int flag_slb=0x7f020168;
        public static final int flag_sle=0x7f020169;
        public static final int flag_slv=0x7f02016a;
        public static final int flag_smr=0x7f02016b;
        public static final int flag_som=0x7f02016c;
        public static final int flag_spm=0x7f02016d;
        public static final int flag_srb=0x7f02016e;
        public static final int flag_stp=0x7f02016f;
        public static final int flag_sur=0x7f020170;
        public static final int flag_svn=0x7f020171;
        public static final int flag_swe=0x7f020172;
        public static final int flag_swz=0x7f020173;
        public static final int flag_syr=0x7f020174;
        public static final int flag_tca=0x7f020175;
        public static final int flag_tcd=0x7f020176;
        public static final int flag_tgo=0x7f020177;
        public static final int flag_tha=0x7f020178;
        public static final int flag_tjk=0x7f020179;
        public static final int flag_tkl=0x7f02017a;
        public static final int flag_tkm=0x7f02017b;
        public static final int flag_tls=0x7f02017c;
        public static final int flag_ton=0x7f02017d;
        public static final int flag_tto=0x7f02017e;
        public static final int flag_tun=0x7f02017f;
        public static final int flag_tur=0x7f020180;
        public static final int flag_tuv=0x7f020181;
        public static final int flag_twn=0x7f020182;
        public static final int flag_tza=0x7f020183;
        public static final int flag_uga=0x7f020184;
        public static final int flag_ukr=0x7f020185;
        public static final int flag_umi=0x7f020186;
        public static final int flag_ury=0x7f020187;
        public static final int flag_usa=0x7f020188;
        public static final int flag_uzb=0x7f020189;
        public static final int flag_vat=0x7f02018a;
        public static final int flag_vct=0x7f02018b;
        public static final int flag_ven=0x7f02018c;
        public static final int flag_vgb=0x7f02018d;
        public static final int flag_vir=0x7f02018e;
        public static final int flag_vnm=0x7f02018f;
        public static final int flag_vut=0x7f020190;
        public static final int flag_wlf=0x7f020191;
        public static final int flag_wsm=0x7f020192;
        public static final int flag_yem=0x7f020193;
        public static final int flag_zaf=0x7f020194;
        public static final int flag_zmb=0x7f020195;
        public static final int flag_zwe=0x7f020196;
        public static final int gc_overlay_spinner=0x7f020197;
        public static final int help=0x7f020198;
        public static final int ic_launcher=0x7f020199;
        public static final int ic_plusone_medium_off_client=0x7f02019a;
        public static final int ic_plusone_small_off_client=0x7f02019b;
        public static final int ic_plusone_standard_off_client=0x7f02019c;
        public static final int ic_plusone_tall_off_client=0x7f02019d;
        public static final int main_1=0x7f02019e;
        public static final int main_2=0x7f02019f;
        public static final int opening_logo=0x7f0201a0;
        public static final int rating_all=0x7f0201a1;
        public static final int rounded_corners=0x7f0201a2;
        public static final int selected_img=0x7f0201a3;
        public static final int spinner_1=0x7f0201a4;
        public static final int spinner_10=0x7f0201a5;
        public static final int spinner_11=0x7f0201a6;
        public static final int spinner_12=0x7f0201a7;
        public static final int spinner_2=0x7f0201a8;
        public static final int spinner_3=0x7f0201a9;
        public static final int spinner_4=0x7f0201aa;
        public static final int spinner_5=0x7f0201ab;
        public static final int spinner_6=0x7f0201ac;
        public static final int spinner_7=0x7f0201ad;
        public static final int spinner_8=0x7f0201ae;
        public static final int spinner_9=0x7f0201af;
        public static final int sunby_non=0x7f0201b0;
        public static final int sunby_up=0x7f0201b1;
        public static final int versioning_indicator=0x7f0201b2;
        public static final int versioning_indicator_stretch=0x7f0201b3;
    }
    public static final class id {
        public static final int ImageView1=0x7f08008c;
        public static final int al_memory_center_text=0x7f08006e;
        public static final int al_memory_game_grid=0x7f08006d;
        public static final int al_view_back=0x7f080080;
        public static final int al_view_flipper=0x7f08007f;
        public static final int al_view_front=0x7f080081;
        public static final int al_view_overlay=0x7f080082;
        public static final int btn_achievement=0x7f080037;
        public static final int btn_android_talk=0x7f0800bd;
        public static final int btn_apps=0x7f0800be;
        public static final int btn_back=0x7f080007;
        public static final int btn_bgmusic=0x7f080039;
        public static final int btn_cancel=0x7f08001f;
        public static final int btn_close=0x7f080012;
        public static final int btn_confirm=0x7f0800b1;
        public static final int btn_dropout=0x7f080041;
        public static final int btn_event=0x7f0800b4;
        public static final int btn_facebook=0x7f0800b5;
        public static final int btn_game_info=0x7f080096;
        public static final int btn_help=0x7f08002c;
        public static final int btn_ilb=0x7f080026;
        public static final int btn_install=0x7f0800c1;
        public static final int btn_join=0x7f08001d;
        public static final int btn_kakaostory=0x7f0800b8;
        public static final int btn_kakaotalk=0x7f0800b7;
        public static final int btn_line=0x7f0800bb;
        public static final int btn_logout=0x7f080035;
        public static final int btn_nation=0x7f080045;
        public static final int btn_nband=0x7f0800bc;
        public static final int btn_option=0x7f08002d;
        public static final int btn_play=0x7f0800d1;
        public static final int btn_point=0x7f08004c;
        public static final int btn_pointback=0x7f0800c2;
        public static final int btn_purchase=0x7f0800bf;
        public static final int btn_purchase_100=0x7f080042;
        public static final int btn_purchase_1000=0x7f080044;
        public static final int btn_purchase_500=0x7f080043;
        public static final int btn_ranking=0x7f080036;
        public static final int btn_return=0x7f080058;
        public static final int btn_sip=0x7f08002f;
        public static final int btn_sound=0x7f08003b;
        public static final int btn_spin=0x7f08007d;
        public static final int btn_start=0x7f080059;
        public static final int btn_terms=0x7f08001b;
        public static final int btn_twitter=0x7f0800b9;
        public static final int btn_update=0x7f08001e;
        public static final int btn_version=0x7f08008b;
        public static final int btn_vibration=0x7f08003d;
        public static final int btn_whatsapp=0x7f0800ba;
        public static final int btn_world=0x7f080046;
        public static final int chk_agree=0x7f08001c;
        public static final int chk_week=0x7f0800ae;
        public static final int com_facebook_login_activity_progress_bar=0x7f08009b;
        public static final int com_facebook_picker_activity_circle=0x7f08009a;
        public static final int com_facebook_picker_checkbox=0x7f08009d;
        public static final int com_facebook_picker_checkbox_stub=0x7f0800a1;
        public static final int com_facebook_picker_divider=0x7f0800a5;
        public static final int com_facebook_picker_done_button=0x7f0800a4;
        public static final int com_facebook_picker_image=0x7f08009e;
        public static final int com_facebook_picker_list_section_header=0x7f0800a2;
        public static final int com_facebook_picker_list_view=0x7f080099;
        public static final int com_facebook_picker_profile_pic_stub=0x7f08009f;
        public static final int com_facebook_picker_row_activity_circle=0x7f08009c;
        public static final int com_facebook_picker_search_text=0x7f0800aa;
        public static final int com_facebook_picker_title=0x7f0800a0;
        public static final int com_facebook_picker_title_bar=0x7f0800a7;
        public static final int com_facebook_picker_title_bar_stub=0x7f0800a6;
        public static final int com_facebook_picker_top_bar=0x7f0800a3;
        public static final int com_facebook_search_bar_view=0x7f0800a9;
        public static final int com_facebook_usersettingsfragment_login_button=0x7f0800ad;
        public static final int com_facebook_usersettingsfragment_logo_image=0x7f0800ab;
        public static final int com_facebook_usersettingsfragment_profile_name=0x7f0800ac;
        public static final int cover_gallery=0x7f080060;
        public static final int daily_free_label=0x7f080093;
        public static final int daily_game_image=0x7f08008d;
        public static final int daily_info_bot=0x7f080091;
        public static final int daily_info_top=0x7f080090;
        public static final int daily_name=0x7f080092;
        public static final int daily_price=0x7f080095;
        public static final int daily_store_btn=0x7f08008e;
        public static final int daily_tag=0x7f080094;
        public static final int download_btn=0x7f080063;
        public static final int edt_drop_out=0x7f0800af;
        public static final int edt_name=0x7f080016;
        public static final int edt_npw=0x7f080018;
        public static final int edt_pw=0x7f080017;
        public static final int edt_pw_confirm=0x7f080019;
        public static final int frm_content=0x7f0800c5;
        public static final int frm_prog=0x7f08000b;
        public static final int frm_row=0x7f0800c4;
        public static final int game_title=0x7f080061;
        public static final int grd_apps=0x7f08000a;
        public static final int hybrid=0x7f080004;
        public static final int img_icon=0x7f0800c0;
        public static final int img_ilb=0x7f080027;
        public static final int img_intro=0x7f080022;
        public static final int img_opening=0x7f080024;
        public static final int img_rating=0x7f080023;
        public static final int img_sip=0x7f080030;
        public static final int large=0x7f080006;
        public static final int lay_ad=0x7f080011;
        public static final int lay_game=0x7f08000e;
        public static final int lay_icon=0x7f0800c9;
        public static final int lay_ilb=0x7f080025;
        public static final int lay_intro=0x7f080021;
        public static final int lay_loading=0x7f080010;
        public static final int lay_main=0x7f08000d;
        public static final int lay_nation=0x7f0800ca;
        public static final int lay_prog=0x7f08000f;
        public static final int lay_property_ilb=0x7f080028;
        public static final int lay_sip=0x7f08002e;
        public static final int lay_terms=0x7f08001a;
        public static final int lay_user1=0x7f08003e;
        public static final int lay_user2=0x7f080040;
        public static final int list=0x7f08006a;
        public static final int lst_ranking=0x7f08004a;
        public static final int lst_stages=0x7f08005c;
        public static final int modal_alert_container=0x7f0800d2;
        public static final int modal_overlay_container=0x7f0800d3;
        public static final int none=0x7f080000;
        public static final int normal=0x7f080001;
        public static final int picker_subtitle=0x7f0800a8;
        public static final int presents_background=0x7f08006b;
        public static final int progcircle=0x7f08000c;
        public static final int row_game_image=0x7f080084;
        public static final int row_game_name=0x7f080085;
        public static final int row_game_price=0x7f080086;
        public static final int row_game_root=0x7f080083;
        public static final int satellite=0x7f080002;
        public static final int scr_join=0x7f080014;
        public static final int shadow=0x7f08008f;
        public static final int shape_game_name=0x7f0800d4;
        public static final int sign_in_button=0x7f080034;
        public static final int slots_info_bar=0x7f080071;
        public static final int small=0x7f080005;
        public static final int spn_nation=0x7f080015;
        public static final int terrain=0x7f080003;
        public static final int txt_agreement=0x7f080020;
        public static final int txt_bgmusic=0x7f080038;
        public static final int txt_character=0x7f0800c8;
        public static final int txt_clear=0x7f0800ce;
        public static final int txt_content=0x7f0800d0;
        public static final int txt_error=0x7f0800b0;
        public static final int txt_health_ilb=0x7f080029;
        public static final int txt_health_sip=0x7f080031;
        public static final int txt_message=0x7f080013;
        public static final int txt_message_1=0x7f0800b2;
        public static final int txt_message_2=0x7f0800b3;
        public static final int txt_myrank_0=0x7f080047;
        public static final int txt_myrank_1=0x7f080048;
        public static final int txt_myrank_2=0x7f080049;
        public static final int txt_nation=0x7f0800cb;
        public static final int txt_point=0x7f080009;
        public static final int txt_pointback=0x7f0800c3;
        public static final int txt_power_ilb=0x7f08002a;
        public static final int txt_power_sip=0x7f080032;
        public static final int txt_property=0x7f080056;
        public static final int txt_property_title=0x7f080055;
        public static final int txt_rank=0x7f0800c6;
        public static final int txt_score=0x7f08005b;
        public static final int txt_score_basic=0x7f08004e;
        public static final int txt_score_basic_title=0x7f08004d;
        public static final int txt_score_bomb=0x7f080057;
        public static final int txt_score_hp=0x7f080050;
        public static final int txt_score_hp_title=0x7f08004f;
        public static final int txt_score_sp=0x7f080052;
        public static final int txt_score_sp_title=0x7f080051;
        public static final int txt_score_sum=0x7f080054;
        public static final int txt_score_sum_title=0x7f080053;
        public static final int txt_see_more=0x7f0800cd;
        public static final int txt_shage_message=0x7f0800b6;
        public static final int txt_sound=0x7f08003a;
        public static final int txt_speed_ilb=0x7f08002b;
        public static final int txt_speed_sip=0x7f080033;
        public static final int txt_stage=0x7f0800cc;
        public static final int txt_stage_no=0x7f08004b;
        public static final int txt_start=0x7f08005a;
        public static final int txt_title=0x7f080008;
        public static final int txt_usage_fee=0x7f0800cf;
        public static final int txt_username=0x7f08003f;
        public static final int txt_usrnm=0x7f0800c7;
        public static final int txt_vibration=0x7f08003c;
        public static final int view_background=0x7f08005d;
        public static final int view_bg=0x7f08005f;
        public static final int view_branding=0x7f080089;
        public static final int view_bulb_1=0x7f080075;
        public static final int view_bulb_2=0x7f080076;
        public static final int view_bulb_3=0x7f080077;
        public static final int view_bulb_4=0x7f080078;
        public static final int view_bulb_5=0x7f080079;
        public static final int view_bulb_6=0x7f08007a;
        public static final int view_bulb_7=0x7f08007b;
        public static final int view_bulb_8=0x7f08007c;
        public static final int view_column_1=0x7f080087;
        public static final int view_column_2=0x7f080088;
        public static final int view_content=0x7f08005e;
        public static final int view_game_description=0x7f080062;
        public static final int view_game_info_box=0x7f080097;
        public static final int view_header_banner_center=0x7f080068;
        public static final int view_header_banner_left=0x7f080067;
        public static final int view_header_banner_right=0x7f080069;
        public static final int view_header_bar=0x7f080064;
        public static final int view_header_bar_image=0x7f080065;
        public static final int view_header_bar_tablet=0x7f080066;
        public static final int view_image=0x7f08006c;
        public static final int view_img=0x7f080098;
        public static final int view_progress=0x7f08007e;
        public static final int view_scratch=0x7f080070;
        public static final int view_scratch_back=0x7f08006f;
        public static final int view_version=0x7f08008a;
        public static final int view_wheel_1=0x7f080072;
        public static final int view_wheel_2=0x7f080073;
        public static final int view_wheel_3=0x7f080074;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0a0000;
    }
    public static final class layout {
        public static final int activity_apps=0x7f030000;
        public static final int activity_game_no_ad=0x7f030001;
        public static final int activity_game_with_ad=0x7f030002;
        public static final int activity_help=0x7f030003;
        public static final int activity_join=0x7f030004;
        public static final int activity_main=0x7f030005;
        public static final int activity_option=0x7f030006;
        public static final int activity_purchase=0x7f030007;
        public static final int activity_purchase_lg=0x7f030008;
        public static final int activity_rankings=0x7f030009;
        public static final int activity_result=0x7f03000a;
        public static final int activity_stages=0x7f03000b;
        public static final int activity_terms=0x7f03000c;
        public static final int al_activity_cover_flow=0x7f03000d;
        public static final int al_activity_game_list=0x7f03000e;
        public static final int al_activity_gift_screen=0x7f03000f;
        public static final int al_activity_light_weight=0x7f030010;
        public static final int al_activity_memory_game=0x7f030011;
        public static final int al_activity_scratch_screen=0x7f030012;
        public static final int al_activity_slot_machine=0x7f030013;
        public static final int al_dialog_loading=0x7f030014;
        public static final int al_memory_game_cell=0x7f030015;
        public static final int al_row_game=0x7f030016;
        public static final int al_row_game_2=0x7f030017;
        public static final int al_view_activity_overlay=0x7f030018;
        public static final int al_view_branding=0x7f030019;
        public static final int al_view_scratch_back=0x7f03001a;
        public static final int al_view_slot_img=0x7f03001b;
        public static final int com_facebook_friendpickerfragment=0x7f03001c;
        public static final int com_facebook_login_activity_layout=0x7f03001d;
        public static final int com_facebook_picker_activity_circle_row=0x7f03001e;
        public static final int com_facebook_picker_checkbox=0x7f03001f;
        public static final int com_facebook_picker_image=0x7f030020;
        public static final int com_facebook_picker_list_row=0x7f030021;
        public static final int com_facebook_picker_list_section_header=0x7f030022;
        public static final int com_facebook_picker_search_box=0x7f030023;
        public static final int com_facebook_picker_title_bar=0x7f030024;
        public static final int com_facebook_picker_title_bar_stub=0x7f030025;
        public static final int com_facebook_placepickerfragment=0x7f030026;
        public static final int com_facebook_placepickerfragment_list_row=0x7f030027;
        public static final int com_facebook_search_bar_layout=0x7f030028;
        public static final int com_facebook_usersettingsfragment=0x7f030029;
        public static final int dialog_apps=0x7f03002a;
        public static final int dialog_drop_out=0x7f03002b;
        public static final int dialog_event=0x7f03002c;
        public static final int dialog_login=0x7f03002d;
        public static final int dialog_share=0x7f03002e;
        public static final int item_apps=0x7f03002f;
        public static final int item_apps_d=0x7f030030;
        public static final int item_point_apps=0x7f030031;
        public static final int item_ranking=0x7f030032;
        public static final int item_stage=0x7f030033;
        public static final int modal_alert_container=0x7f030034;
        public static final int modal_overlay_container=0x7f030035;
        public static final int nation_list_item=0x7f030036;
    }
    public static final class raw {
        public static final int agreement=0x7f050000;
        public static final int amazon_gc_prototype=0x7f050001;
        public static final int apps=0x7f050002;
        public static final int nations=0x7f050003;
        public static final int stages=0x7f050004;
    }
    public static final class string {
        public static final int achievement_boss_hunter_obama=0x7f090042;
        public static final int achievement_boss_hunter_putin=0x7f09004c;
        public static final int achievement_collection_obama=0x7f090043;
        public static final int achievement_collection_putin=0x7f09004d;
        public static final int achievement_health_obama=0x7f09003b;
        public static final int achievement_health_putin=0x7f090045;
        public static final int achievement_hunter_obama=0x7f090041;
        public static final int achievement_hunter_putin=0x7f09004b;
        public static final int achievement_lethal_obama=0x7f09003f;
        public static final int achievement_lethal_putin=0x7f090049;
        public static final int achievement_master_obama=0x7f09003a;
        public static final int achievement_master_putin=0x7f090044;
        public static final int achievement_power_obama=0x7f09003c;
        public static final int achievement_power_putin=0x7f090046;
        public static final int achievement_property_obama=0x7f09003e;
        public static final int achievement_property_putin=0x7f090048;
        public static final int achievement_speed_obama=0x7f09003d;
        public static final int achievement_speed_putin=0x7f090047;
        public static final int achievement_weapon_obama=0x7f090040;
        public static final int achievement_weapon_putin=0x7f09004a;
        public static final int achievements_not_available=0x7f0900ff;
        public static final int app_company=0x7f090052;
        public static final int app_id=0x7f090039;
        public static final int app_name=0x7f090051;
        public static final int auth_client_needs_enabling_title=0x7f090015;
        public static final int auth_client_needs_installation_title=0x7f090016;
        public static final int auth_client_needs_update_title=0x7f090017;
        public static final int auth_client_play_services_err_notification_msg=0x7f090018;
        public static final int auth_client_requested_by_msg=0x7f090019;
        public static final int auth_client_using_bad_version_title=0x7f090014;
        public static final int button_achievement=0x7f090101;
        public static final int button_back=0x7f09005f;
        public static final int button_cancel=0x7f09005e;
        public static final int button_complete_point=0x7f09009b;
        public static final int button_confirm=0x7f09005d;
        public static final int button_download=0x7f090081;
        public static final int button_dropout=0x7f0900fd;
        public static final int button_event=0x7f0900a9;
        public static final int button_facebook=0x7f09007b;
        public static final int button_facebook_login=0x7f0900e9;
        public static final int button_finish=0x7f090064;
        public static final int button_hangouts=0x7f090080;
        public static final int button_ilb=0x7f090055;
        public static final int button_install=0x7f090082;
        public static final int button_join=0x7f0900cc;
        public static final int button_kakaostory=0x7f09007a;
        public static final int button_kakaotalk=0x7f090079;
        public static final int button_line=0x7f09007d;
        public static final int button_login=0x7f0900fa;
        public static final int button_logout=0x7f0900fb;
        public static final int button_nation_ranking=0x7f0900ec;
        public static final int button_nband=0x7f09007c;
        public static final int button_play=0x7f090103;
        public static final int button_pointback=0x7f090083;
        public static final int button_purchase=0x7f0900b1;
        public static final int button_purchase_100=0x7f0900b3;
        public static final int button_purchase_1000=0x7f0900b5;
        public static final int button_purchase_500=0x7f0900b4;
        public static final int button_ranking=0x7f0900e8;
        public static final int button_sip=0x7f090056;
        public static final int button_terms=0x7f0900ca;
        public static final int button_twitter=0x7f09007e;
        public static final int button_userinfo_update=0x7f0900fc;
        public static final int button_whatsapp=0x7f09007f;
        public static final int button_world_ranking=0x7f0900ed;
        public static final int checkbox_event_week=0x7f0900aa;
        public static final int com_facebook_choose_friends=0x7f09002e;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f09001f;
        public static final int com_facebook_internet_permission_error_message=0x7f090032;
        public static final int com_facebook_internet_permission_error_title=0x7f090031;
        public static final int com_facebook_loading=0x7f090030;
        public static final int com_facebook_loginview_cancel_action=0x7f090025;
        public static final int com_facebook_loginview_log_in_button=0x7f090021;
        public static final int com_facebook_loginview_log_out_action=0x7f090024;
        public static final int com_facebook_loginview_log_out_button=0x7f090020;
        public static final int com_facebook_loginview_logged_in_as=0x7f090022;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f090023;
        public static final int com_facebook_logo_content_description=0x7f090026;
        public static final int com_facebook_nearby=0x7f09002f;
        public static final int com_facebook_picker_done_button_text=0x7f09002d;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f09002b;
        public static final int com_facebook_placepicker_subtitle_format=0x7f09002a;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f09002c;
        public static final int com_facebook_requesterror_password_changed=0x7f090035;
        public static final int com_facebook_requesterror_permissions=0x7f090037;
        public static final int com_facebook_requesterror_reconnect=0x7f090036;
        public static final int com_facebook_requesterror_relogin=0x7f090034;
        public static final int com_facebook_requesterror_web_login=0x7f090033;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f090027;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f090028;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f090029;
        public static final int common_google_play_services_enable_button=0x7f090006;
        public static final int common_google_play_services_enable_text=0x7f090005;
        public static final int common_google_play_services_enable_title=0x7f090004;
        public static final int common_google_play_services_install_button=0x7f090003;
        public static final int common_google_play_services_install_text_phone=0x7f090001;
        public static final int common_google_play_services_install_text_tablet=0x7f090002;
        public static final int common_google_play_services_install_title=0x7f090000;
        public static final int common_google_play_services_invalid_account_text=0x7f09000c;
        public static final int common_google_play_services_invalid_account_title=0x7f09000b;
        public static final int common_google_play_services_network_error_text=0x7f09000a;
        public static final int common_google_play_services_network_error_title=0x7f090009;
        public static final int common_google_play_services_unknown_issue=0x7f09000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f090010;
        public static final int common_google_play_services_unsupported_text=0x7f09000f;
        public static final int common_google_play_services_unsupported_title=0x7f09000e;
        public static final int common_google_play_services_update_button=0x7f090011;
        public static final int common_google_play_services_update_text=0x7f090008;
        public static final int common_google_play_services_update_title=0x7f090007;
        public static final int common_signin_button_text=0x7f090012;
        public static final int common_signin_button_text_long=0x7f090013;
        public static final int content_description=0x7f090053;
        public static final int edit_add_health=0x7f0900ac;
        public static final int edit_add_power=0x7f0900ad;
        public static final int edit_add_speed=0x7f0900ae;
        public static final int edit_button_paid_point=0x7f09009a;
        public static final int edit_button_remain_point=0x7f090099;
        public static final int edit_dialog_stage_no=0x7f090097;
        public static final int edit_dialog_usage_fee=0x7f090098;
        public static final int edit_health=0x7f09009c;
        public static final int edit_point_aday=0x7f0900b0;
        public static final int edit_power=0x7f09009d;
        public static final int edit_ranking_list_score=0x7f0900f8;
        public static final int edit_ranking_list_stage=0x7f0900f9;
        public static final int edit_result_score_bomb=0x7f090093;
        public static final int edit_result_warning_bomb=0x7f090095;
        public static final int edit_score=0x7f0900f7;
        public static final int edit_speed=0x7f09009e;
        public static final int edit_stages_content1=0x7f0900a3;
        public static final int edit_stages_content2=0x7f0900a4;
        public static final int edit_stages_score=0x7f0900a5;
        public static final int edit_stages_stage_no=0x7f0900a2;
        public static final int edit_stages_total_score=0x7f09009f;
        public static final int edit_stages_usage_fee=0x7f0900a6;
        public static final int error_agree_required=0x7f0900d3;
        public static final int error_button=0x7f090058;
        public static final int error_cs_id_required=0x7f0900cd;
        public static final int error_drop_out_required=0x7f0900da;
        public static final int error_email_required=0x7f0900d0;
        public static final int error_facebook_user_dropout=0x7f0900f5;
        public static final int error_facebook_user_update=0x7f0900f4;
        public static final int error_fail_drop_out=0x7f0900db;
        public static final int error_fail_facebook_send=0x7f09006f;
        public static final int error_fail_hangouts_send=0x7f090077;
        public static final int error_fail_join=0x7f0900d4;
        public static final int error_fail_kakaostory=0x7f09006b;
        public static final int error_fail_kakaotalk_send=0x7f090069;
        public static final int error_fail_line_send=0x7f090073;
        public static final int error_fail_login=0x7f0900cf;
        public static final int error_fail_nband_send=0x7f09006d;
        public static final int error_fail_ranking_list=0x7f0900de;
        public static final int error_fail_ranking_upload=0x7f0900ef;
        public static final int error_fail_transmission=0x7f09005a;
        public static final int error_fail_twitter_send=0x7f090071;
        public static final int error_fail_whatsapp_send=0x7f090075;
        public static final int error_id_required=0x7f0900d1;
        public static final int error_name_required=0x7f0900e1;
        public static final int error_nation_required=0x7f0900d2;
        public static final int error_network=0x7f090059;
        public static final int error_network_kt=0x7f0900e5;
        public static final int error_not_installed_facebook=0x7f090070;
        public static final int error_not_installed_hangouts=0x7f090078;
        public static final int error_not_installed_kakaostory=0x7f09006c;
        public static final int error_not_installed_kakaotalk=0x7f09006a;
        public static final int error_not_installed_line=0x7f090074;
        public static final int error_not_installed_nband=0x7f09006e;
        public static final int error_not_installed_twitter=0x7f090072;
        public static final int error_not_installed_whatsapp=0x7f090076;
        public static final int error_npw_not_equals_confirm=0x7f0900e4;
        public static final int error_pw_confirm_required=0x7f0900e2;
        public static final int error_pw_not_equals_confirm=0x7f0900e3;
        public static final int error_pw_required=0x7f0900ce;
        public static final int error_screen=0x7f09005b;
        public static final int error_title=0x7f090057;
        public static final int facebook_app_id=0x7f090054;
        public static final int facebook_loading=0x7f090060;
        public static final int ga_trackingId=0x7f090038;
        public static final int gamehelper_app_misconfigured=0x7f09001c;
        public static final int gamehelper_license_failed=0x7f09001d;
        public static final int gamehelper_sign_in_failed=0x7f09001b;
        public static final int gamehelper_unknown_error=0x7f09001e;
        public static final int hint_drop_out=0x7f0900d9;
        public static final int hint_email=0x7f0900c6;
        public static final int hint_id=0x7f0900c7;
        public static final int hint_id_or_email=0x7f0900c0;
        public static final int hint_name=0x7f0900c9;
        public static final int hint_nation=0x7f0900c8;
        public static final int hint_npw=0x7f0900c4;
        public static final int hint_opw=0x7f0900c3;
        public static final int hint_pw=0x7f0900c2;
        public static final int hint_pw_confirm=0x7f0900c5;
        public static final int lang_cd=0x7f090050;
        public static final int leaderboard_obama=0x7f09004e;
        public static final int leaderboard_putin=0x7f09004f;
        public static final int leaderboards_not_available=0x7f090100;
        public static final int location_client_powered_by_google=0x7f09001a;
        public static final int mark_stages_clear=0x7f0900a0;
        public static final int mark_stages_new=0x7f0900a1;
        public static final int message_agreement=0x7f0900bf;
        public static final int message_dialog_drop_out=0x7f0900d8;
        public static final int message_dialog_share_normal=0x7f090067;
        public static final int message_dialog_share_not_enough=0x7f090066;
        public static final int message_event_1=0x7f0900a7;
        public static final int message_event_2=0x7f0900a8;
        public static final int message_gameover=0x7f0900ab;
        public static final int message_result_bomb=0x7f090094;
        public static final int message_share=0x7f090068;
        public static final int message_signup=0x7f0900be;
        public static final int purchase_already_message=0x7f0900bd;
        public static final int purchase_error_authenticity=0x7f0900ba;
        public static final int purchase_error_purchasing=0x7f0900b9;
        public static final int purchase_error_query_inventory=0x7f0900b7;
        public static final int purchase_error_setting=0x7f0900b8;
        public static final int purchase_error_title=0x7f0900b6;
        public static final int purchase_thanks_message=0x7f0900bc;
        public static final int purchase_thanks_title=0x7f0900bb;
        public static final int success_drop_out=0x7f0900dc;
        public static final int success_join=0x7f0900d5;
        public static final int success_logout=0x7f0900e0;
        public static final int success_ranking_upload=0x7f0900ee;
        public static final int success_send_facebook=0x7f090061;
        public static final int success_update=0x7f0900d6;
        public static final int text_agree=0x7f0900cb;
        public static final int text_coming_soon=0x7f090096;
        public static final int text_domestic=0x7f0900f2;
        public static final int text_pointback=0x7f090084;
        public static final int text_pointback_complete=0x7f090087;
        public static final int text_rank=0x7f0900f6;
        public static final int text_ranking=0x7f0900f3;
        public static final int text_world=0x7f0900f1;
        public static final int title_achievement=0x7f090102;
        public static final int title_activity_option=0x7f090088;
        public static final int title_apps_1=0x7f090085;
        public static final int title_apps_2=0x7f090086;
        public static final int title_apps_week=0x7f090063;
        public static final int title_dialog_drop_out=0x7f0900d7;
        public static final int title_dialog_finish=0x7f090062;
        public static final int title_dialog_game=0x7f09008d;
        public static final int title_dialog_joined=0x7f0900fe;
        public static final int title_dialog_share=0x7f090065;
        public static final int title_game_finish=0x7f09005c;
        public static final int title_login=0x7f0900c1;
        public static final int title_logout=0x7f0900df;
        public static final int title_nation_ranking=0x7f0900ea;
        public static final int title_option_bgmusic=0x7f090089;
        public static final int title_option_notification=0x7f09008c;
        public static final int title_option_sound=0x7f09008a;
        public static final int title_option_vibration=0x7f09008b;
        public static final int title_point_aday=0x7f0900af;
        public static final int title_purchase=0x7f0900b2;
        public static final int title_result_property=0x7f090092;
        public static final int title_result_score_basic=0x7f09008e;
        public static final int title_result_score_hp=0x7f09008f;
        public static final int title_result_score_sp=0x7f090090;
        public static final int title_result_score_sum=0x7f090091;
        public static final int title_see_more_list=0x7f0900dd;
        public static final int title_terms=0x7f0900e6;
        public static final int title_update_user_info=0x7f0900e7;
        public static final int title_world_ranking=0x7f0900eb;
        public static final int title_your_new_record=0x7f0900f0;
    }
    public static final class style {
        public static final int AL_CurrentPriceStyle=0x7f060005;
        public static final int AL_DailyButtonStyle=0x7f060009;
        public static final int AL_DailyCurrentPrice=0x7f060006;
        public static final int AL_DailyInfoBox=0x7f06000a;
        public static final int AL_DailyTileText=0x7f060007;
        public static final int AL_TagTextStyle=0x7f060008;
        public static final int AppBaseTheme=0x7f06000d;
        public static final int AppTheme=0x7f06000e;
        public static final int GCAlert=0x7f060001;
        public static final int GCOverlay=0x7f060000;
        public static final int Theme_PlayAds=0x7f060002;
        public static final int _AL_DarkShadedTextStyle=0x7f060003;
        public static final int _AL_ShadedTextStyle=0x7f060004;
        public static final int com_facebook_loginview_default_style=0x7f06000b;
        public static final int com_facebook_loginview_silver_style=0x7f06000c;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#adSize}
           attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSize = 0;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#adSizes}
           attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#adUnitId}
           attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#cameraBearing}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#cameraTargetLat}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#cameraTargetLng}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#cameraTilt}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#cameraZoom}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#mapType}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_mapType = 0;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#uiCompass}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#uiRotateGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#uiScrollGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#uiTiltGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#uiZoomControls}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#uiZoomGestures}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#useViewLifecycle}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#zOrderOnTop}
           attribute's value can be found in the {@link #MapAttrs} array.
        */
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010018
        };
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#multi_select}
           attribute's value can be found in the {@link #com_facebook_friend_picker_fragment} array.
        */
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
        public static final int[] com_facebook_login_view = {
            0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020
        };
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#confirm_logout}
           attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_confirm_logout = 0;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#fetch_user_info}
           attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_fetch_user_info = 1;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#login_text}
           attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_login_text = 2;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#logout_text}
           attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_logout_text = 3;
        public static final int[] com_facebook_picker_fragment = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016, 0x7f010017
        };
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#done_button_background}
           attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#done_button_text}
           attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#extra_fields}
           attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#show_pictures}
           attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#show_title_bar}
           attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#title_text}
           attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_title_text = 3;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#title_bar_background}
           attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c
        };
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#radius_in_meters}
           attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#results_limit}
           attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#search_text}
           attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#show_search_box}
           attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010021, 0x7f010022
        };
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#is_cropped}
           attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
        */
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        /**
           <p>This symbol is the offset where the {@link com.valnelin.obapufight.R.attr#preset_size}
           attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
        */
        public static final int com_facebook_profile_picture_view_preset_size = 0;
    };
}
