package com.dorvimex.catlive;

/** Automatically generated file. DO NOT MODIFY
 * 
 */
public final class R {
    public static final class attr {
        public static final int OpenBgColor=2130771983;
        public static final int IsOpen=2130771982;
        public static final int MaskDrawable=2130771985;
        public static final int FirstBarBgColor=2130771986;
        public static final int MaxProgress=2130771989;
        public static final int BarHeight=2130771988;
        public static final int SecondBarBgColor=2130771987;
        public static final int progressIndeterminate=2130771990;
        public static final int barColor=2130771991;
        public static final int rimColor=2130771992;
        public static final int rimWidth=2130771993;
        public static final int spinSpeed=2130771994;
        public static final int barSpinCycleTime=2130771995;
        public static final int circleRadius=2130771996;
        public static final int fillRadius=2130771997;
        public static final int barWidth=2130771998;
        public static final int yOffsetStep=2130772009;
        public static final int bottomMarginTop=2130772008;
        public static final int sl_cornerRadius=2130771999;
        public static final int sl_shadowRadius=2130772000;
        public static final int sl_shadowColor=2130772001;
        public static final int sl_dx=2130772002;
        public static final int sl_dy=2130772003;
        public static final int fixed_width=2130772004;
        public static final int fixed_height=2130772005;
        public static final int progress_color=2130772006;
        public static final int play_progress_color=2130772007;
        public static final int initX=2130772010;
        public static final int initY=2130772011;
        public static final int xRand=2130772012;
        public static final int animLengthRand=2130772013;
        public static final int xPointFactor=2130772014;
        public static final int animLength=2130772015;
        public static final int heart_width=2130772016;
        public static final int heart_height=2130772017;
        public static final int bezierFactor=2130772018;
        public static final int anim_duration=2130772019;
        public static final int anim_type=2130772020;
        public static final int is_scale=2130772021;
        public static final int sidebuffer=2130772022;
        public static final int activeType=2130772029;
        public static final int inactiveType=2130772028;
        public static final int circleSeparation=2130772030;
        public static final int activeRadius=2130772031;
        public static final int radius=2130772025;
        public static final int centered=2130772026;
        public static final int fadeOut=2130772027;
        public static final int type=2130771970;
        public static final int circle_width=2130771971;
        public static final int border_thickness=2130771972;
        public static final int border_inside_color=2130771973;
        public static final int border_outside_color=2130771974;
        public static final int borderRadius=2130771969;
        public static final int min_adapter_stack=2130771980;
        public static final int max_visible=2130771981;
        public static final int TextColor=2130772032;
        public static final int StrokeColor=2130772033;
        public static final int StrokeWidth=2130772034;
        public static final int SwipeFlingStyle=2130771978;
        public static final int left_right_margin=2130771975;
        public static final int item_width=2130771976;
        public static final int is_show_dividing=2130771977;
        public static final int slideMenuStyle=2130771968;
        public static final int CloseBgColor=2130771984;
        public static final int activeColor=2130772023;
        public static final int inactiveColor=2130772024;
        public static final int rotation_degrees=2130771979;
    }
    public static final class drawable {
        public static final int action_bar_back_white=0x7f020000;
        public static final int action_bar_bg=0x7f020001;
        public static final int action_bar_selector=0x7f020002;
        public static final int authnum_btn_unclick_bg_color=2130838019;
        public static final int bg_press=2130837991;
        public static final int bg_press_2=2130837992;
        public static final int black_bg=2130838009;
        public static final int bottombar_home_selector=2130837507;
        public static final int bottombar_mine_selector=2130837508;
        public static final int btn_bind_phone_unable=2130837509;
        public static final int btn_cancel_concern=2130837510;
        public static final int btn_cancel_concern_bg=2130837511;
        public static final int btn_circle_pink_selector=2130837512;
        public static final int btn_concern=2130837513;
        public static final int btn_concern_bg=2130837514;
        public static final int btn_exchange_selector=2130837515;
        public static final int btn_green_selector=2130837516;
        public static final int btn_home=2130837517;
        public static final int btn_home_press=2130837518;
        public static final int btn_live_bg=2130837519;
        public static final int btn_live_bg_pressed=2130837520;
        public static final int btn_live_selector=2130837521;
        public static final int btn_mine=2130837522;
        public static final int btn_mine_press=2130837523;
        public static final int btn_orange=2130837524;
        public static final int btn_orange_pressed=2130837525;
        public static final int btn_orange_selector=2130837526;
        public static final int btn_pink_selector=2130837527;
        public static final int btn_popup_selector=2130837528;
        public static final int btn_receive_red_packet=2130837529;
        public static final int btn_receive_red_packet_selector=2130837530;
        public static final int btn_red=2130837531;
        public static final int btn_red_pressed=2130837532;
        public static final int btn_red_selector=2130837533;
        public static final int btn_report_close=2130837534;
        public static final int btn_report_close_pressed=2130837535;
        public static final int btn_round_pink_selector=2130837536;
        public static final int btn_save_selector=2130837537;
        public static final int btn_send_identify=2130837538;
        public static final int btn_send_identify_press=2130837539;
        public static final int btn_send_identiry_selector=2130837540;
        public static final int btn_send_identiry_unable=2130837541;
        public static final int btn_video_pause=2130837542;
        public static final int btn_video_play=2130837543;
        public static final int btn_white_selector=2130837544;
        public static final int buy_tool_guide=2130837545;
        public static final int car=2130837546;
        public static final int car_back=2130837547;
        public static final int chat_time_bg=2130837548;
        public static final int checkbox_normal=2130837549;
        public static final int checkbox_pressed=2130837550;
        public static final int checkbox_selector=2130837551;
        public static final int close_av_normal=2130837552;
        public static final int close_av_pressed=2130837553;
        public static final int close_av_style=2130837554;
        public static final int close_cover_normal=2130837555;
        public static final int close_cover_pressed=2130837556;
        public static final int close_release_normal=2130837557;
        public static final int close_release_pressed=2130837558;
        public static final int combo_gift_bg=2130837559;
        public static final int common_press_deep_selector=2130837560;
        public static final int common_press_selector=2130837561;
        public static final int common_problem_drawable=2130838002;
        public static final int common_problem_drawable_press=2130838003;
        public static final int continue_send_loading=2130837562;
        public static final int cursor_icon=2130837563;
        public static final int custom_msg_dlg_bg=2130837564;
        public static final int default_divider_drawable=2130837998;
        public static final int default_divider_drawable2=2130837999;
        public static final int default_photo=2130837565;
        public static final int default_red=2130838014;
        public static final int default_red_pressed=2130838015;
        public static final int default_textcursor_bg=2130838016;
        public static final int default_video_bg=2130838013;
        public static final int devote_list_no_data=2130837566;
        public static final int dialog_btn_normal=2130837567;
        public static final int dialog_btn_pressed=2130837568;
        public static final int dialog_btn_style=2130837569;
        public static final int dialog_general_btn_bg=2130838020;
        public static final int dialog_general_btn_style=2130837570;
        public static final int dialog_style=2130837571;
        public static final int discover_attention_btn=2130837572;
        public static final int discover_attention_press=2130837573;
        public static final int dm_bg_close=2130837574;
        public static final int dm_bg_open=2130837575;
        public static final int dot_sel=2130837576;
        public static final int dot_unsel=2130837577;
        public static final int edit_layer_list=2130837578;
        public static final int edit_layer_list_press=2130837579;
        public static final int edit_text_background=2130838000;
        public static final int edit_text_background_press=2130838001;
        public static final int edittext_background_selector=2130837580;
        public static final int exchange_btn=2130837581;
        public static final int exchange_btn_press=2130837582;
        public static final int exhaust_pipe_left=2130837583;
        public static final int exhaust_pipe_right=2130837584;
        public static final int gift_catear=2130837585;
        public static final int gift_crown=2130837586;
        public static final int gift_gridview_item_bg=2130837587;
        public static final int gift_gridview_item_selected_bg=2130837588;
        public static final int gift_light=2130837589;
        public static final int gift_loading=2130837590;
        public static final int green_btn_bg=2130837591;
        public static final int green_btn_bg_press=2130837592;
        public static final int ic_about=2130837593;
        public static final int ic_allincome_bg=2130837594;
        public static final int ic_back=2130837595;
        public static final int ic_back_press=2130837596;
        public static final int ic_contribution=2130837597;
        public static final int ic_devote_1=2130837598;
        public static final int ic_devote_2=2130837599;
        public static final int ic_devote_3=2130837600;
        public static final int ic_exit=2130837601;
        public static final int ic_female=2130837602;
        public static final int ic_gold=2130837603;
        public static final int ic_gold10=2130837604;
        public static final int ic_gold100=2130837605;
        public static final int ic_gold30=2130837606;
        public static final int ic_gold5=2130837607;
        public static final int ic_gold50=2130837608;
        public static final int ic_gps=2130837609;
        public static final int ic_guanzhu=2130837610;
        public static final int ic_guanzhu_ok=2130837611;
        public static final int ic_launcher=2130837612;
        public static final int ic_level=2130837613;
        public static final int ic_live_end_cc=2130837614;
        public static final int ic_live_end_likecc=2130837615;
        public static final int ic_live_statistics=2130837616;
        public static final int ic_male=2130837617;
        public static final int ic_my_gold=2130837618;
        public static final int ic_my_gold_arrow=2130837619;
        public static final int ic_my_income=2130837620;
        public static final int ic_popic_concern=2130837621;
        public static final int ic_popic_fans=2130837622;
        public static final int ic_save_bg=2130837623;
        public static final int ic_save_bg_pressed=2130837624;
        public static final int ic_setting=2130837625;
        public static final int ic_share=2130837626;
        public static final int ic_share_moment=2130837627;
        public static final int ic_share_press=2130837628;
        public static final int ic_share_qq=2130837629;
        public static final int ic_share_qzone=2130837630;
        public static final int ic_share_wechat=2130837631;
        public static final int ic_share_weibo=2130837632;
        public static final int ic_suijizan=2130837633;
        public static final int ic_umbrella=2130837634;
        public static final int ic_video_live_share=2130837635;
        public static final int ic_video_live_share_bg=2130837636;
        public static final int ic_video_live_share_pressed=2130837637;
        public static final int icon_enable_membervoice=2130837638;
        public static final int icon_param_button=2130837639;
        public static final int icon_param_default=2130837640;
        public static final int icon_param_pressed=2130837641;
        public static final int img_loading_before=2130837997;
        public static final int input_bg=2130837642;
        public static final int ld=2130837643;
        public static final int level_11_bg=2130837644;
        public static final int level_16_bg=2130837645;
        public static final int level_1_bg=2130837646;
        public static final int level_21_bg=2130837647;
        public static final int level_26_bg=2130837648;
        public static final int level_31_bg=2130837649;
        public static final int level_36_bg=2130837650;
        public static final int level_41_bg=2130837651;
        public static final int level_46_bg=2130837652;
        public static final int level_51_bg=2130837653;
        public static final int level_56_bg=2130837654;
        public static final int level_6_bg=2130837655;
        public static final int list_no1=2130837656;
        public static final int list_no2=2130837657;
        public static final int list_no3=2130837658;
        public static final int live_btn=2130837659;
        public static final int live_btn_press=2130837660;
        public static final int live_end_btn=2130837661;
        public static final int live_end_btn_press=2130837662;
        public static final int live_list_default_bg=2130837663;
        public static final int live_list_item_sign=2130837664;
        public static final int live_owner_bg=2130837665;
        public static final int loading=2130837666;
        public static final int loading_01=2130837667;
        public static final int loading_02=2130837668;
        public static final int loading_03=2130837669;
        public static final int loading_04=2130837670;
        public static final int loading_animation_cat=2130837671;
        public static final int loading_cat=2130837672;
        public static final int loading_cat_bg=2130837673;
        public static final int login_bg=2130837674;
        public static final int login_button_style=2130837675;
        public static final int login_loading=2130837676;
        public static final int login_logo=2130837677;
        public static final int login_qq=2130837678;
        public static final int login_qq_press=2130837679;
        public static final int login_title=2130837680;
        public static final int login_wechat=2130837681;
        public static final int login_wechat_press=2130837682;
        public static final int login_weibo=2130837683;
        public static final int login_weibo_press=2130837684;
        public static final int lv_round_1=2130837685;
        public static final int lv_round_11=2130837686;
        public static final int lv_round_16=2130837687;
        public static final int lv_round_21=2130837688;
        public static final int lv_round_26=2130837689;
        public static final int lv_round_31=2130837690;
        public static final int lv_round_36=2130837691;
        public static final int lv_round_41=2130837692;
        public static final int lv_round_46=2130837693;
        public static final int lv_round_51=2130837694;
        public static final int lv_round_56=2130837695;
        public static final int lv_round_6=2130837696;
        public static final int no_data_bg=2130837697;
        public static final int password=2130837698;
        public static final int pay_weixin=2130837699;
        public static final int pay_weixin_press=2130837700;
        public static final int pay_zhifubao=2130837701;
        public static final int pay_zhifubao_press=2130837702;
        public static final int person=2130837703;
        public static final int popup_btn_bg=2130837704;
        public static final int popup_btn_bg_press=2130837705;
        public static final int prize_view_bg=2130837706;
        public static final int pull_listview_arrow=2130837707;
        public static final int red_bg=2130838011;
        public static final int red_bg_press=2130838012;
        public static final int red_btn_bg=2130837708;
        public static final int red_btn_bg_fifity=2130838004;
        public static final int red_btn_bg_press=2130837709;
        public static final int red_dot=2130837710;
        public static final int redocn_back=2130837711;
        public static final int redocn_left=2130837712;
        public static final int redocn_right=2130837713;
        public static final int release_live_btn_normal=2130837714;
        public static final int release_live_btn_press=2130837715;
        public static final int release_live_close_btn=2130837716;
        public static final int release_live_close_btn_press=2130837717;
        public static final int report_view_btn_bg=2130837718;
        public static final int report_view_btn_bg_pressed=2130837719;
        public static final int seekbar_red_style_bg=2130838017;
        public static final int seekbar_red_style_pressed=2130838018;
        public static final int seekbar_thumb=2130837720;
        public static final int seekbar_thumb_press=2130837721;
        public static final int selector_btn_receive_red_packet_text=2130837722;
        public static final int selector_common_problem_text=2130837723;
        public static final int selector_discover_attention_btn=2130837724;
        public static final int selector_live_btn=2130837725;
        public static final int selector_live_end_btn=2130837726;
        public static final int selector_pay_weixin=2130837727;
        public static final int selector_pay_zhifubao=2130837728;
        public static final int selector_qq_btn=2130837729;
        public static final int selector_red_btn_bg=2130837730;
        public static final int selector_release_live_btn=2130837731;
        public static final int selector_release_live_close_btn=2130837732;
        public static final int selector_report_close_btn=2130837733;
        public static final int selector_report_view_btn=2130837734;
        public static final int selector_seekbar_thumb=2130837735;
        public static final int selector_share_moment=2130837736;
        public static final int selector_share_qq=2130837737;
        public static final int selector_share_qzone=2130837738;
        public static final int selector_share_wechat=2130837739;
        public static final int selector_share_weibo=2130837740;
        public static final int selector_tab_home=2130837741;
        public static final int selector_tab_live=2130837742;
        public static final int selector_tab_me=2130837743;
        public static final int selector_text_color=2130837744;
        public static final int selector_titlebar_btn_bg=2130837745;
        public static final int selector_wechat_btn=2130837746;
        public static final int selector_weibo_btn=2130837747;
        public static final int setting=2130837748;
        public static final int sex_bg=2130837749;
        public static final int sex_bg_selected=2130837750;
        public static final int sex_bg_selected_pressed=2130837751;
        public static final int sex_not_select=2130837752;
        public static final int sex_select=2130837753;
        public static final int shake_umeng_socialize_close=2130837754;
        public static final int shake_umeng_socialize_close_button_style=2130837755;
        public static final int shake_umeng_socialize_close_pressed=2130837756;
        public static final int shake_umeng_socialize_edittext_corner=2130837757;
        public static final int shake_umeng_socialize_imgview_border=2130837758;
        public static final int shake_umeng_socialize_preview_edit_corners_style=2130837759;
        public static final int shake_umeng_socialize_shake_layout_corner=2130837760;
        public static final int shake_umeng_socialize_share_btn_style=2130837761;
        public static final int shape_circle_4c_white_side=2130837762;
        public static final int shape_circle_line=2130837763;
        public static final int shape_circle_main_loading=2130837764;
        public static final int shape_circle_red=2130837765;
        public static final int shape_circle_red_solid=2130837766;
        public static final int shape_circle_white=2130837767;
        public static final int shape_default_photo_color_bg=2130837768;
        public static final int shape_edittext_cursor=2130837769;
        public static final int shape_titlebar_btn_bg=2130837770;
        public static final int share_moment=2130837771;
        public static final int share_moment_press=2130837772;
        public static final int share_qq=2130837773;
        public static final int share_qq_press=2130837774;
        public static final int share_qzone=2130837775;
        public static final int share_qzonn_press=2130837776;
        public static final int share_tips_bg=2130837777;
        public static final int share_wechat=2130837778;
        public static final int share_wechat_press=2130837779;
        public static final int share_weibo=2130837780;
        public static final int share_weibo_press=2130837781;
        public static final int ship=2130837782;
        public static final int sign_live=2130837783;
        public static final int sina_web_default=2130837784;
        public static final int switch_btn_close=2130837785;
        public static final int switch_btn_open=2130837786;
        public static final int switch_camera_normal=2130837787;
        public static final int switch_camera_pressed=2130837788;
        public static final int switch_camera_style=2130837789;
        public static final int switch_off=2130837790;
        public static final int switch_on=2130837791;
        public static final int tab_bg=2130837792;
        public static final int tab_home=2130837793;
        public static final int tab_home_press=2130837794;
        public static final int tab_live=2130837795;
        public static final int tab_live_press=2130837796;
        public static final int tab_me=2130837797;
        public static final int tab_me_press=2130837798;
        public static final int text_color_normal=2130838005;
        public static final int text_color_normal_2=2130838007;
        public static final int text_color_press=2130838006;
        public static final int text_color_press_2=2130838008;
        public static final int top_bar_time_bg=2130837799;
        public static final int transparent_bg=2130837993;
        public static final int transparent_bg_fifty=2130837995;
        public static final int transparent_bg_seventy=2130837996;
        public static final int transparent_bg_thirty=2130837994;
        public static final int turntable=2130837800;
        public static final int turntable_close=2130837801;
        public static final int turntable_ing=2130837802;
        public static final int turntable_start=2130837803;
        public static final int umeng_common_gradient_green=2130837804;
        public static final int umeng_common_gradient_orange=2130837805;
        public static final int umeng_common_gradient_red=2130837806;
        public static final int umeng_socialize_action_back=2130837807;
        public static final int umeng_socialize_action_back_normal=2130837808;
        public static final int umeng_socialize_action_back_selected=2130837809;
        public static final int umeng_socialize_action_like=2130837810;
        public static final int umeng_socialize_action_personal_icon=2130837811;
        public static final int umeng_socialize_action_personal_normal=2130837812;
        public static final int umeng_socialize_action_personal_selected=2130837813;
        public static final int umeng_socialize_action_share_icon=2130837814;
        public static final int umeng_socialize_action_share_normal=2130837815;
        public static final int umeng_socialize_action_share_selected=2130837816;
        public static final int umeng_socialize_action_unlike=2130837817;
        public static final int umeng_socialize_actionbar_bg=2130837818;
        public static final int umeng_socialize_at_button=2130837819;
        public static final int umeng_socialize_at_normal=2130837820;
        public static final int umeng_socialize_at_selected=2130837821;
        public static final int umeng_socialize_bind_bg=2130837822;
        public static final int umeng_socialize_button_blue=2130837823;
        public static final int umeng_socialize_button_grey=2130837824;
        public static final int umeng_socialize_button_grey_blue=2130837825;
        public static final int umeng_socialize_button_login=2130837826;
        public static final int umeng_socialize_button_login_normal=2130837827;
        public static final int umeng_socialize_button_login_pressed=2130837828;
        public static final int umeng_socialize_button_red=2130837829;
        public static final int umeng_socialize_button_red_blue=2130837830;
        public static final int umeng_socialize_button_white=2130837831;
        public static final int umeng_socialize_button_white_blue=2130837832;
        public static final int umeng_socialize_checked=2130837833;
        public static final int umeng_socialize_comment_bg=2130837834;
        public static final int umeng_socialize_comment_icon=2130837835;
        public static final int umeng_socialize_comment_item_bg_shape=2130837836;
        public static final int umeng_socialize_comment_normal=2130837837;
        public static final int umeng_socialize_comment_selected=2130837838;
        public static final int umeng_socialize_commnet_header_bg=2130837839;
        public static final int umeng_socialize_default_avatar=2130837840;
        public static final int umeng_socialize_divider_line=2130837841;
        public static final int umeng_socialize_douban_off=2130837842;
        public static final int umeng_socialize_douban_on=2130837843;
        public static final int umeng_socialize_evernote=2130837844;
        public static final int umeng_socialize_evernote_gray=2130837845;
        public static final int umeng_socialize_facebook=2130837846;
        public static final int umeng_socialize_facebook_close=2130837847;
        public static final int umeng_socialize_facebook_off=2130837848;
        public static final int umeng_socialize_fetch_image=2130837849;
        public static final int umeng_socialize_fetch_location_disabled=2130837850;
        public static final int umeng_socialize_follow_check=2130837851;
        public static final int umeng_socialize_follow_off=2130837852;
        public static final int umeng_socialize_follow_on=2130837853;
        public static final int umeng_socialize_gmail_off=2130837854;
        public static final int umeng_socialize_gmail_on=2130837855;
        public static final int umeng_socialize_google=2130837856;
        public static final int umeng_socialize_instagram_off=2130837857;
        public static final int umeng_socialize_instagram_on=2130837858;
        public static final int umeng_socialize_laiwang=2130837859;
        public static final int umeng_socialize_laiwang_dynamic=2130837860;
        public static final int umeng_socialize_laiwang_dynamic_gray=2130837861;
        public static final int umeng_socialize_laiwang_gray=2130837862;
        public static final int umeng_socialize_light_bar_bg=2130837863;
        public static final int umeng_socialize_light_bar_bg_pad=2130837864;
        public static final int umeng_socialize_linkedin=2130837865;
        public static final int umeng_socialize_linkedin_gray=2130837866;
        public static final int umeng_socialize_location_grey=2130837867;
        public static final int umeng_socialize_location_ic=2130837868;
        public static final int umeng_socialize_location_mark=2130837869;
        public static final int umeng_socialize_location_off=2130837870;
        public static final int umeng_socialize_location_on=2130837871;
        public static final int umeng_socialize_nav_bar_bg=2130837872;
        public static final int umeng_socialize_nav_bar_bg_pad=2130837873;
        public static final int umeng_socialize_oauth_check=2130837874;
        public static final int umeng_socialize_oauth_check_off=2130837875;
        public static final int umeng_socialize_oauth_check_on=2130837876;
        public static final int umeng_socialize_pinterest=2130837877;
        public static final int umeng_socialize_pinterest_gray=2130837878;
        public static final int umeng_socialize_pocket=2130837879;
        public static final int umeng_socialize_pocket_gray=2130837880;
        public static final int umeng_socialize_pulltorefresh_arrow=2130837881;
        public static final int umeng_socialize_pv=2130837882;
        public static final int umeng_socialize_qq_off=2130837883;
        public static final int umeng_socialize_qq_on=2130837884;
        public static final int umeng_socialize_qzone_off=2130837885;
        public static final int umeng_socialize_qzone_on=2130837886;
        public static final int umeng_socialize_refersh=2130837887;
        public static final int umeng_socialize_renren_off=2130837888;
        public static final int umeng_socialize_renren_on=2130837889;
        public static final int umeng_socialize_search_icon=2130837890;
        public static final int umeng_socialize_shape_solid_black=2130837891;
        public static final int umeng_socialize_shape_solid_grey=2130837892;
        public static final int umeng_socialize_share_music=2130837893;
        public static final int umeng_socialize_share_pic=2130837894;
        public static final int umeng_socialize_share_to_button=2130837895;
        public static final int umeng_socialize_share_transparent_corner=2130837896;
        public static final int umeng_socialize_share_video=2130837897;
        public static final int umeng_socialize_shareboard_item_background=2130837898;
        public static final int umeng_socialize_sidebar_normal=2130837899;
        public static final int umeng_socialize_sidebar_selected=2130837900;
        public static final int umeng_socialize_sidebar_selector=2130837901;
        public static final int umeng_socialize_sina_off=2130837902;
        public static final int umeng_socialize_sina_on=2130837903;
        public static final int umeng_socialize_sms_off=2130837904;
        public static final int umeng_socialize_sms_on=2130837905;
        public static final int umeng_socialize_switchimage_choose=2130837906;
        public static final int umeng_socialize_switchimage_unchoose=2130837907;
        public static final int umeng_socialize_title_back_bt=2130837908;
        public static final int umeng_socialize_title_back_bt_normal=2130837909;
        public static final int umeng_socialize_title_back_bt_selected=2130837910;
        public static final int umeng_socialize_title_right_bt=2130837911;
        public static final int umeng_socialize_title_right_bt_normal=2130837912;
        public static final int umeng_socialize_title_right_bt_selected=2130837913;
        public static final int umeng_socialize_title_tab_button_left=2130837914;
        public static final int umeng_socialize_title_tab_button_right=2130837915;
        public static final int umeng_socialize_title_tab_left_normal=2130837916;
        public static final int umeng_socialize_title_tab_left_pressed=2130837917;
        public static final int umeng_socialize_title_tab_right_normal=2130837918;
        public static final int umeng_socialize_title_tab_right_pressed=2130837919;
        public static final int umeng_socialize_twitter=2130837920;
        public static final int umeng_socialize_tx_off=2130837921;
        public static final int umeng_socialize_tx_on=2130837922;
        public static final int umeng_socialize_wechat=2130837923;
        public static final int umeng_socialize_wechat_gray=2130837924;
        public static final int umeng_socialize_window_shadow_pad=2130837925;
        public static final int umeng_socialize_wxcircle=2130837926;
        public static final int umeng_socialize_wxcircle_gray=2130837927;
        public static final int umeng_socialize_x_button=2130837928;
        public static final int umeng_socialize_yixin=2130837929;
        public static final int umeng_socialize_yixin_circle=2130837930;
        public static final int umeng_socialize_yixin_circle_gray=2130837931;
        public static final int umeng_socialize_yixin_gray=2130837932;
        public static final int umeng_socialize_ynote=2130837933;
        public static final int umeng_socialize_ynote_gray=2130837934;
        public static final int umeng_update_btn_check_off_focused_holo_light=2130837935;
        public static final int umeng_update_btn_check_off_holo_light=2130837936;
        public static final int umeng_update_btn_check_off_pressed_holo_light=2130837937;
        public static final int umeng_update_btn_check_on_focused_holo_light=2130837938;
        public static final int umeng_update_btn_check_on_holo_light=2130837939;
        public static final int umeng_update_btn_check_on_pressed_holo_light=2130837940;
        public static final int umeng_update_button_cancel_bg_focused=2130837941;
        public static final int umeng_update_button_cancel_bg_normal=2130837942;
        public static final int umeng_update_button_cancel_bg_selector=2130837943;
        public static final int umeng_update_button_cancel_bg_tap=2130837944;
        public static final int umeng_update_button_check_selector=2130837945;
        public static final int umeng_update_button_close_bg_selector=2130837946;
        public static final int umeng_update_button_ok_bg_focused=2130837947;
        public static final int umeng_update_button_ok_bg_normal=2130837948;
        public static final int umeng_update_button_ok_bg_selector=2130837949;
        public static final int umeng_update_button_ok_bg_tap=2130837950;
        public static final int umeng_update_close_bg_normal=2130837951;
        public static final int umeng_update_close_bg_tap=2130837952;
        public static final int umeng_update_dialog_bg=2130837953;
        public static final int umeng_update_title_bg=2130837954;
        public static final int umeng_update_wifi_disable=2130837955;
        public static final int userlogo=2130837956;
        public static final int video_gift_bg=2130837957;
        public static final int video_live_camera=2130837958;
        public static final int video_live_camera_pressed=2130837959;
        public static final int video_live_camera_selector=2130837960;
        public static final int video_live_camera_switch=2130837961;
        public static final int video_live_comment=2130837962;
        public static final int video_live_comment_pressed=2130837963;
        public static final int video_live_comment_selector=2130837964;
        public static final int video_live_exit=2130837965;
        public static final int video_live_exit_pressed=2130837966;
        public static final int video_live_exit_selector=2130837967;
        public static final int video_live_light_off=2130837968;
        public static final int video_live_light_on=2130837969;
        public static final int video_live_like=2130837970;
        public static final int video_live_like_1=2130837971;
        public static final int video_live_like_2=2130837972;
        public static final int video_live_like_3=2130837973;
        public static final int video_live_like_4=2130837974;
        public static final int video_live_like_5=2130837975;
        public static final int video_live_like_6=2130837976;
        public static final int video_live_like_7=2130837977;
        public static final int video_live_like_8=2130837978;
        public static final int video_live_like_9=2130837979;
        public static final int video_live_like_pressed=2130837980;
        public static final int video_live_like_selector=2130837981;
        public static final int video_live_message_bg=2130837982;
        public static final int video_live_send_bg=2130837983;
        public static final int video_live_send_bg_pressed=2130837984;
        public static final int video_live_share_selector=2130837985;
        public static final int video_loading=2130837986;
        public static final int wave=2130837987;
        public static final int wheel=2130837988;
        public static final int white_bg=2130838010;
        public static final int white_btn_bg=2130837989;
        public static final int white_btn_bg_press=2130837990;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=2131296259;
        public static final int activity_vertical_margin=2131296260;
        public static final int umeng_socialize_pad_window_height=2131296257;
        public static final int umeng_socialize_pad_window_width=2131296258;
        public static final int alphabet_size=2131296256;
        public static final int tab_strip_selected_underline_height=2131296261;
        public static final int tab_strip_full_underline_height=2131296262;
        public static final int tab_strip_separator_thickness=2131296263;
        public static final int tab_strip_vertical_separator=2131296264;
        public static final int tab_strip_height=2131296265;
        public static final int tab_strip_title_offset=2131296266;
        public static final int tab_left_right_margin=2131296267;
        public static final int play_tab_strip_selected_underline_height=2131296269;
        public static final int play_tab_strip_full_underline_height=2131296270;
        public static final int play_tab_strip_height=2131296268;
        public static final int play_tab_strip_vertical_separator=2131296273;
        public static final int play_tab_strip_title_padding=2131296271;
        public static final int play_tab_strip_title_offset=2131296272;
        public static final int swipey_tab_gutter_width=2131296274;
        public static final int swipey_tab_text_size=2131296276;
        public static final int activity_top_label_height=2131296280;
        public static final int title_size=2131296281;
        public static final int text_size=2131296282;
        public static final int button_text_size=2131296295;
        public static final int tip_size=2131296283;
        public static final int hairline_separator_thickness=2131296275;
        public static final int label_text_size=2131296296;
        public static final int input_text_size=2131296297;
        public static final int cover_width=2131296298;
        public static final int cover_height=2131296299;
        public static final int member_width=2131296300;
        public static final int member_interval=2131296301;
        public static final int member_title=2131296302;
        public static final int line_margin_left=2131296293;
        public static final int line_margin_right=2131296294;
        public static final int qav_gaudio_grid_item_width=2131296286;
        public static final int audio_friend_imgW=2131296287;
        public static final int audio_friend_imgH=2131296288;
        public static final int qav_gaudio_member_name_margin_top=2131296289;
        public static final int qav_gaudio_member_name_width=2131296290;
        public static final int widget_margin_left=2131296291;
        public static final int widget_margin_right=2131296292;
        public static final int video_loading_percent_font_size=2131296279;
        public static final int default_corner_radius=2131296277;
        public static final int default_shadow_radius=2131296278;
        public static final int margin=2131296284;
        public static final int margin_left_right=2131296285;
        public static final int qav_title_margin_top=2131296303;
        public static final int qav_title_bar_height=2131296304;
        public static final int video_small_view_width=2131296305;
        public static final int video_small_view_height=2131296306;
        public static final int video_small_view_offsetX=2131296307;
        public static final int video_small_view_offsetY=2131296308;
        public static final int video_small_video_margin=2131296309;
        public static final int video_small_mute_margin=2131296310;
        public static final int video_msgbox_offsetX=2131296311;
        public static final int video_msgbox_offsetY=2131296312;
        public static final int video_msgbox_offset=2131296313;
        public static final int video_title_default_width=2131296314;
        public static final int small_area_margin_bottom=2131296315;
        public static final int small_area_margin_top=2131296316;
        public static final int small_area_height=2131296317;
        public static final int small_area_width=2131296318;
        public static final int small_area_marginright=2131296319;
        public static final int small_area_marginbetween=2131296320;
        public static final int video_top_toolbar_margin=2131296321;
        public static final int video_bottom_toolbar_margin=2131296322;
        public static final int video_smallview_move_thresholdX=2131296323;
        public static final int video_smallview_move_thresholdY=2131296324;
        public static final int heart_anim_bezier_x_rand=2131296325;
        public static final int heart_anim_init_x=2131296326;
        public static final int heart_anim_init_y=2131296327;
        public static final int heart_anim_length=2131296328;
        public static final int heart_anim_length_rand=2131296329;
        public static final int heart_anim_x_point_factor=2131296330;
        public static final int heart_size_width=2131296332;
        public static final int heart_size_height=2131296331;
    }
    public static final class array {
        public static final int colors=2131361792;
        public static final int emoji=2131361793;
    }
    public static final class styleable {
        /** Attributes that can be used with a RoundImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundImageView_borderRadius com.dorvimex.catlive:borderRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundImageView_type com.dorvimex.catlive:type}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundImageView_circle_width com.dorvimex.catlive:circle_width}</code></td><td></td></tr>
           </table>
           @see #RoundImageView_borderRadius
           @see #RoundImageView_circle_width
           @see #RoundImageView_type
        */
        public static final int[] RoundImageView = {
            2130771969, 2130771970, 2130771971
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#borderRadius}
          attribute's value can be found in the {@link #RoundImageView} array.
          @attr ref com.dorvimex.catlive.R.styleable#RoundImageView_borderRadius
        */
        public static final int RoundImageView_borderRadius = 0;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#circle_width}
          attribute's value can be found in the {@link #RoundImageView} array.
          @attr ref com.dorvimex.catlive.R.styleable#RoundImageView_circle_width
        */
        public static final int RoundImageView_circle_width = 2;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#type}
          attribute's value can be found in the {@link #RoundImageView} array.
          @attr ref com.dorvimex.catlive.R.styleable#RoundImageView_type
        */
        public static final int RoundImageView_type = 1;
        /** Attributes that can be used with a RoundedImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #roundedimageview_border_thickness com.dorvimex.catlive:border_thickness}</code></td><td></td></tr>
           <tr><td><code>{@link #roundedimageview_border_inside_color com.dorvimex.catlive:border_inside_color}</code></td><td></td></tr>
           <tr><td><code>{@link #roundedimageview_border_outside_color com.dorvimex.catlive:border_outside_color}</code></td><td></td></tr>
           </table>
           @see #roundedimageview_border_inside_color
           @see #roundedimageview_border_outside_color
           @see #roundedimageview_border_thickness
         */
        public static final int[] RoundedImageView = {
            2130771972, 2130771973, 2130771974
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#border_inside_color}
          attribute's value can be found in the {@link #RoundedImageView} array.
          @attr ref com.dorvimex.catlive.R.styleable#roundedimageview_border_inside_color
        */
        public static final int roundedimageview_border_inside_color = 1;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#border_outside_color}
          attribute's value can be found in the {@link #RoundedImageView} array.
          @attr ref com.dorvimex.catlive.R.styleable#roundedimageview_border_outside_color
        */
        public static final int roundedimageview_border_outside_color = 2;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#border_thickness}
          attribute's value can be found in the {@link #RoundedImageView} array.
          @attr ref com.dorvimex.catlive.R.styleable#roundedimageview_border_thickness
        */
        public static final int roundedimageview_border_thickness = 0;
        /** Attributes that can be used with a CircleFlowIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleFlowIndicator_activeColor com.dorvimex.catlive:activeColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_inactiveColor com.dorvimex.catlive:inactiveColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_radius com.dorvimex.catlive:radius}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_centered com.dorvimex.catlive:centered}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_fadeOut com.dorvimex.catlive:fadeOut}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_activeType com.dorvimex.catlive:activeType}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_inactiveType com.dorvimex.catlive:inactiveType}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_circleSeparation com.dorvimex.catlive:circleSeparation}</code></td><td></td></tr>
           <tr><td><code>{@link #CircleFlowIndicator_activeRadius com.dorvimex.catlive:activeRadius}</code></td><td></td></tr>
           </table>
           @see #CircleFlowIndicator_activeColor
           @see #CircleFlowIndicator_activeRadius
           @see #CircleFlowIndicator_activeType
           @see #CircleFlowIndicator_centered
           @see #CircleFlowIndicator_circleSeparation
           @see #CircleFlowIndicator_fadeOut
           @see #CircleFlowIndicator_inactiveColor
           @see #CircleFlowIndicator_inactiveType
           @see #CircleFlowIndicator_radius
         */
        public static final int[] CircleFlowIndicator = {
            2130772023, 2130772024, 2130772025, 2130772026,
			        2130772027, 2130772028, 2130772029,
            2130772030, 2130772031
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#activeColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr ref com.dorvimex.catlive.R.styleable#CircleFlowIndicator_activeColor
        */
        public static final int CircleFlowIndicator_activeColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#activeRadius}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr ref com.dorvimex.catlive.R.styleable#CircleFlowIndicator_activeRadius
        */
        public static final int CircleFlowIndicator_activeRadius = 8;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#activeType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr ref com.dorvimex.catlive.R.styleable#CircleFlowIndicator_activeType
        */
        public static final int CircleFlowIndicator_activeType = 6;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#centered}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr ref com.dorvimex.catlive.R.styleable#CircleFlowIndicator_centered
        */
        public static final int CircleFlowIndicator_centered = 3;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#circleSeparation}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr ref com.dorvimex.catlive.R.styleable#CircleFlowIndicator_circleSeparation
        */
        public static final int CircleFlowIndicator_circleSeparation = 7;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#fadeOut}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr ref com.dorvimex.catlive.R.styleable#CircleFlowIndicator_fadeOut
        */
        public static final int CircleFlowIndicator_fadeOut = 4;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#inactiveColor}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr ref com.dorvimex.catlive.R.styleable#CircleFlowIndicator_inactiveColor
        */
        public static final int CircleFlowIndicator_inactiveColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#inactiveType}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr ref com.dorvimex.catlive.R.styleable#CircleFlowIndicator_inactiveType
        */
        public static final int CircleFlowIndicator_inactiveType = 5;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#radius}
          attribute's value can be found in the {@link #CircleFlowIndicator} array.
          @attr ref com.dorvimex.catlive.R.styleable#CircleFlowIndicator_radius
        */
        public static final int CircleFlowIndicator_radius = 2;
        /** Attributes that can be used with a CustomProgressView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CustomProgressView_fixed_width com.dorvimex.catlive:fixed_width}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomProgressView_fixed_height com.dorvimex.catlive:fixed_height}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomProgressView_progress_color com.dorvimex.catlive:progress_color}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomProgressView_play_progress_color com.dorvimex.catlive:play_progress_color}</code></td><td></td></tr>
           </table>
           @see #CustomProgressView_fixed_height
           @see #CustomProgressView_fixed_width
           @see #CustomProgressView_play_progress_color
           @see #CustomProgressView_progress_color
         */
        public static final int[] CustomProgressView = {
            2130772004, 2130772005, 2130772006, 2130772007
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#fixed_height}
          attribute's value can be found in the {@link #CustomProgressView} array.
          @attr ref com.dorvimex.catlive.R.styleable#CustomProgressView_fixed_height
        */
        public static final int CustomProgressView_fixed_height = 1;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#fixed_width}
          attribute's value can be found in the {@link #CustomProgressView} array.
          @attr ref com.dorvimex.catlive.R.styleable#CustomProgressView_fixed_width
        */
        public static final int CustomProgressView_fixed_width = 0;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#play_progress_color}
          attribute's value can be found in the {@link #CustomProgressView} array.
          @attr ref com.dorvimex.catlive.R.styleable#CustomProgressView_play_progress_color
        */
        public static final int CustomProgressView_play_progress_color = 3;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#progress_color}
          attribute's value can be found in the {@link #CustomProgressView} array.
          @attr ref com.dorvimex.catlive.R.styleable#CustomProgressView_progress_color
        */
        public static final int CustomProgressView_progress_color = 2;
        /** Attributes that can be used with a HeartLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #HeartLayout_initX com.dorvimex.catlive:initX}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_initY com.dorvimex.catlive:initY}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_xRand com.dorvimex.catlive:xRand}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_animLengthRand com.dorvimex.catlive:animLengthRand}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_xPointFactor com.dorvimex.catlive:xPointFactor}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_animLength com.dorvimex.catlive:animLength}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_heart_width com.dorvimex.catlive:heart_width}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_heart_height com.dorvimex.catlive:heart_height}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_bezierFactor com.dorvimex.catlive:bezierFactor}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_anim_duration com.dorvimex.catlive:anim_duration}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_anim_type com.dorvimex.catlive:anim_type}</code></td><td></td></tr>
           <tr><td><code>{@link #HeartLayout_is_scale com.dorvimex.catlive:is_scale}</code></td><td></td></tr>
           </table>
           @see #HeartLayout_anim_duration
           @see #HeartLayout_anim_type
           @see #HeartLayout_animLength
           @see #HeartLayout_animLengthRand
           @see #HeartLayout_bezierFactor
           @see #HeartLayout_heart_height
           @see #HeartLayout_heart_width
           @see #HeartLayout_initX
           @see #HeartLayout_initY
           @see #HeartLayout_is_scale
           @see #HeartLayout_xPointFactor
           @see #HeartLayout_xRand
         */
        public static final int[] HeartLayout = {
            2130772010, 2130772011, 2130772012, 2130772013,
            2130772014, 2130772015, 2130772016, 2130772017,
            2130772018, 2130772019, 2130772020, 2130772021
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#anim_duration}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_anim_duration
        */
        public static final int HeartLayout_anim_duration = 9;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#anim_type}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_anim_type
        */
        public static final int HeartLayout_anim_type = 10;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#animLength}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_animLength
        */
        public static final int HeartLayout_animLength = 5;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#animLengthRand}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_animLengthRand
        */
        public static final int HeartLayout_animLengthRand = 3;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#bezierFactor}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_bezierFactor
        */
        public static final int HeartLayout_bezierFactor = 8;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#heart_height}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_heart_height
        */
        public static final int HeartLayout_heart_height = 7;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#heart_width}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_heart_width
        */
        public static final int HeartLayout_heart_width = 6;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#initX}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_initX
        */
        public static final int HeartLayout_initX = 0;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#initY}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_initY
        */
        public static final int HeartLayout_initY = 1;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#is_scale}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_is_scale
        */
        public static final int HeartLayout_is_scale = 11;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#xPointFactor}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_xPointFactor
        */
        public static final int HeartLayout_xPointFactor = 4;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#xRand}
          attribute's value can be found in the {@link #HeartLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#HeartLayout_xRand
        */
        public static final int HeartLayout_xRand = 2;
        /** Attributes that can be used with a OvonicSeekBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #OvonicSeekBar_FirstBarBgColor com.dorvimex.catlive:FirstBarBgColor}</code></td><td></td></tr>
           <tr><td><code>{@link #OvonicSeekBar_SecondBarBgColor com.dorvimex.catlive:SecondBarBgColor}</code></td><td></td></tr>
           <tr><td><code>{@link #OvonicSeekBar_BarHeight com.dorvimex.catlive:BarHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #OvonicSeekBar_MaxProgress com.dorvimex.catlive:MaxProgress}</code></td><td></td></tr>
           </table>
           @see #OvonicSeekBar_BarHeight
           @see #OvonicSeekBar_FirstBarBgColor
           @see #OvonicSeekBar_MaxProgress
           @see #OvonicSeekBar_SecondBarBgColor
         */
        public static final int[] OvonicSeekBar = {
            2130771986, 2130771987, 2130771988, 2130771989
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#BarHeight}
          attribute's value can be found in the {@link #OvonicSeekBar} array.
          @attr ref com.dorvimex.catlive.R.styleable#OvonicSeekBar_BarHeight
        */
        public static final int OvonicSeekBar_BarHeight = 2;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#FirstBarBgColor}
          attribute's value can be found in the {@link #OvonicSeekBar} array.
          @attr ref com.dorvimex.catlive.R.styleable#OvonicSeekBar_FirstBarBgColor
        */
        public static final int OvonicSeekBar_FirstBarBgColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#MaxProgress}
          attribute's value can be found in the {@link #OvonicSeekBar} array.
          @attr ref com.dorvimex.catlive.R.styleable#OvonicSeekBar_MaxProgress
        */
        public static final int OvonicSeekBar_MaxProgress = 3;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#SecondBarBgColor}
          attribute's value can be found in the {@link #OvonicSeekBar} array.
          @attr ref com.dorvimex.catlive.R.styleable#OvonicSeekBar_SecondBarBgColor
        */
        public static final int OvonicSeekBar_SecondBarBgColor = 1;
        /** Attributes that can be used with a PlayTabContainer.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PlayTabContainer_item_width com.dorvimex.catlive:item_width}</code></td><td></td></tr>
           <tr><td><code>{@link #PlayTabContainer_is_show_dividing com.dorvimex.catlive:is_show_dividing}</code></td><td></td></tr>
           </table>
           @see #PlayTabContainer_is_show_dividing
           @see #PlayTabContainer_item_width
         */
        public static final int[] PlayTabContainer = {
            2130771976, 2130771977
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#is_show_dividing}
          attribute's value can be found in the {@link #PlayTabContainer} array.
          @attr ref com.dorvimex.catlive.R.styleable#PlayTabContainer_is_show_dividing
        */
        public static final int PlayTabContainer_is_show_dividing = 1;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#item_width}
          attribute's value can be found in the {@link #PlayTabContainer} array.
          @attr ref com.dorvimex.catlive.R.styleable#PlayTabContainer_item_width
        */
        public static final int PlayTabContainer_item_width = 0;
        /** Attributes that can be used with a PlayTabStrip.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PlayTabStrip_left_right_margin com.dorvimex.catlive:left_right_margin}</code></td><td></td></tr>
           </table>
           @see #PlayTabStrip_left_right_margin
         */
        public static final int[] PlayTabStrip = {
            2130771975
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#left_right_margin}
          attribute's value can be found in the {@link #PlayTabStrip} array.
          @attr ref com.dorvimex.catlive.R.styleable#PlayTabStrip_left_right_margin
        */
        public static final int PlayTabStrip_left_right_margin = 0;
        /** Attributes that can be used with a ProgressWheel.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ProgressWheel_progressIndeterminate com.dorvimex.catlive:progressIndeterminate}</code></td><td></td></tr>
           <tr><td><code>{@link #ProgressWheel_barColor com.dorvimex.catlive:barColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ProgressWheel_rimColor com.dorvimex.catlive:rimColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ProgressWheel_rimWidth com.dorvimex.catlive:rimWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #ProgressWheel_spinSpeed com.dorvimex.catlive:spinSpeed}</code></td><td></td></tr>
           <tr><td><code>{@link #ProgressWheel_barSpinCycleTime com.dorvimex.catlive:barSpinCycleTime}</code></td><td></td></tr>
           <tr><td><code>{@link #ProgressWheel_circleRadius com.dorvimex.catlive:circleRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #ProgressWheel_fillRadius com.dorvimex.catlive:fillRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #ProgressWheel_barWidth com.dorvimex.catlive:barWidth}</code></td><td></td></tr>
           </table>
           @see #ProgressWheel_barColor
           @see #ProgressWheel_barSpinCycleTime
           @see #ProgressWheel_barWidth
           @see #ProgressWheel_circleRadius
           @see #ProgressWheel_fillRadius
           @see #ProgressWheel_progressIndeterminate
           @see #ProgressWheel_rimColor
           @see #ProgressWheel_rimWidth
           @see #ProgressWheel_spinSpeed
         */
        public static final int[] ProgressWheel = {
            2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995,
            2130771996, 2130771997, 2130771998
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#barColor}
          attribute's value can be found in the {@link #ProgressWheel} array.
          @attr ref com.dorvimex.catlive.R.styleable#ProgressWheel_barColor
        */
        public static final int ProgressWheel_barColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#barSpinCycleTime}
          attribute's value can be found in the {@link #ProgressWheel} array.
          @attr ref com.dorvimex.catlive.R.styleable#ProgressWheel_barSpinCycleTime
        */
        public static final int ProgressWheel_barSpinCycleTime = 5;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#barWidth}
          attribute's value can be found in the {@link #ProgressWheel} array.
          @attr ref com.dorvimex.catlive.R.styleable#ProgressWheel_barWidth
        */
        public static final int ProgressWheel_barWidth = 8;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#circleRadius}
          attribute's value can be found in the {@link #ProgressWheel} array.
          @attr ref com.dorvimex.catlive.R.styleable#ProgressWheel_circleRadius
        */
        public static final int ProgressWheel_circleRadius = 6;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#fillRadius}
          attribute's value can be found in the {@link #ProgressWheel} array.
          @attr ref com.dorvimex.catlive.R.styleable#ProgressWheel_fillRadius
        */
        public static final int ProgressWheel_fillRadius = 7;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#progressIndeterminate}
          attribute's value can be found in the {@link #ProgressWheel} array.
          @attr ref com.dorvimex.catlive.R.styleable#ProgressWheel_progressIndeterminate
        */
        public static final int ProgressWheel_progressIndeterminate = 0;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#rimColor}
          attribute's value can be found in the {@link #ProgressWheel} array.
          @attr ref com.dorvimex.catlive.R.styleable#ProgressWheel_rimColor
        */
        public static final int ProgressWheel_rimColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#rimWidth}
          attribute's value can be found in the {@link #ProgressWheel} array.
          @attr ref com.dorvimex.catlive.R.styleable#ProgressWheel_rimWidth
        */
        public static final int ProgressWheel_rimWidth = 3;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#spinSpeed}
          attribute's value can be found in the {@link #ProgressWheel} array.
          @attr ref com.dorvimex.catlive.R.styleable#ProgressWheel_spinSpeed
        */
        public static final int ProgressWheel_spinSpeed = 4;
        /** Attributes that can be used with a ShadowLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ShadowLayout_sl_cornerRadius com.dorvimex.catlive:sl_cornerRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #ShadowLayout_sl_shadowRadius com.dorvimex.catlive:sl_shadowRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #ShadowLayout_sl_shadowColor com.dorvimex.catlive:sl_shadowColor}</code></td><td></td></tr>
           <tr><td><code>{@link #ShadowLayout_sl_dx com.dorvimex.catlive:sl_dx}</code></td><td></td></tr>
           <tr><td><code>{@link #ShadowLayout_sl_dy com.dorvimex.catlive:sl_dy}</code></td><td></td></tr>
           </table>
           @see #ShadowLayout_sl_cornerRadius
           @see #ShadowLayout_sl_dx
           @see #ShadowLayout_sl_dy
           @see #ShadowLayout_sl_shadowColor
           @see #ShadowLayout_sl_shadowRadius
         */
        public static final int[] ShadowLayout = {
            2130771999, 2130772000, 2130772001, 2130772002, 2130772003
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#sl_cornerRadius}
          attribute's value can be found in the {@link #ShadowLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#ShadowLayout_sl_cornerRadius
        */
        public static final int ShadowLayout_sl_cornerRadius = 0;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#sl_dx}
          attribute's value can be found in the {@link #ShadowLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#ShadowLayout_sl_dx
        */
        public static final int ShadowLayout_sl_dx = 3;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#sl_dy}
          attribute's value can be found in the {@link #ShadowLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#ShadowLayout_sl_dy
        */
        public static final int ShadowLayout_sl_dy = 4;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#sl_shadowColor}
          attribute's value can be found in the {@link #ShadowLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#ShadowLayout_sl_shadowColor
        */
        public static final int ShadowLayout_sl_shadowColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#sl_shadowRadius}
          attribute's value can be found in the {@link #ShadowLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#ShadowLayout_sl_shadowRadius
        */
        public static final int ShadowLayout_sl_shadowRadius = 1;
        /** Attributes that can be used with a StrokeTextView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #StrokeTextView_TextColor com.dorvimex.catlive:TextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #StrokeTextView_StrokeColor com.dorvimex.catlive:StrokeColor}</code></td><td></td></tr>
           <tr><td><code>{@link #StrokeTextView_StrokeWidth com.dorvimex.catlive:StrokeWidth}</code></td><td></td></tr>
           </table>
           @see #StrokeTextView_StrokeColor
           @see #StrokeTextView_StrokeWidth
           @see #StrokeTextView_TextColor
         */
        public static final int[] StrokeTextView = {
            2130772032, 2130772033, 2130772034
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#StrokeColor}
          attribute's value can be found in the {@link #StrokeTextView} array.
          @attr ref com.dorvimex.catlive.R.styleable#StrokeTextView_StrokeColor
        */
        public static final int StrokeTextView_StrokeColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#StrokeWidth}
          attribute's value can be found in the {@link #StrokeTextView} array.
          @attr ref com.dorvimex.catlive.R.styleable#StrokeTextView_StrokeWidth
        */
        public static final int StrokeTextView_StrokeWidth = 2;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#TextColor}
          attribute's value can be found in the {@link #StrokeTextView} array.
          @attr ref com.dorvimex.catlive.R.styleable#StrokeTextView_TextColor
        */
        public static final int StrokeTextView_TextColor = 0;
        /** Attributes that can be used with a SwipeFlingAdapterView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SwipeFlingAdapterView_SwipeFlingStyle com.dorvimex.catlive:SwipeFlingStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #SwipeFlingAdapterView_rotation_degrees com.dorvimex.catlive:rotation_degrees}</code></td><td></td></tr>
           <tr><td><code>{@link #SwipeFlingAdapterView_min_adapter_stack com.dorvimex.catlive:min_adapter_stack}</code></td><td></td></tr>
           <tr><td><code>{@link #SwipeFlingAdapterView_max_visible com.dorvimex.catlive:max_visible}</code></td><td></td></tr>
           </table>
           @see #SwipeFlingAdapterView_SwipeFlingStyle
           @see #SwipeFlingAdapterView_max_visible
           @see #SwipeFlingAdapterView_min_adapter_stack
           @see #SwipeFlingAdapterView_rotation_degrees
         */
        public static final int[] SwipeFlingAdapterView = {
            2130771978, 2130771979, 2130771980, 2130771981
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#SwipeFlingStyle}
          attribute's value can be found in the {@link #SwipeFlingAdapterView} array.
          @attr ref com.dorvimex.catlive.R.styleable#SwipeFlingAdapterView_SwipeFlingStyle
        */
        public static final int SwipeFlingAdapterView_SwipeFlingStyle = 0;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#max_visible}
          attribute's value can be found in the {@link #SwipeFlingAdapterView} array.
          @attr ref com.dorvimex.catlive.R.styleable#SwipeFlingAdapterView_max_visible
        */
        public static final int SwipeFlingAdapterView_max_visible = 3;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#min_adapter_stack}
          attribute's value can be found in the {@link #SwipeFlingAdapterView} array.
          @attr ref com.dorvimex.catlive.R.styleable#SwipeFlingAdapterView_min_adapter_stack
        */
        public static final int SwipeFlingAdapterView_min_adapter_stack = 2;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#rotation_degrees}
          attribute's value can be found in the {@link #SwipeFlingAdapterView} array.
          @attr ref com.dorvimex.catlive.R.styleable#SwipeFlingAdapterView_rotation_degrees
        */
        public static final int SwipeFlingAdapterView_rotation_degrees = 1;
        /** Attributes that can be used with a SwitchButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SwitchButton_IsOpen com.dorvimex.catlive:IsOpen}</code></td><td></td></tr>
           <tr><td><code>{@link #SwitchButton_OpenBgColor com.dorvimex.catlive:OpenBgColor}</code></td><td></td></tr>
           <tr><td><code>{@link #SwitchButton_CloseBgColor com.dorvimex.catlive:CloseBgColor}</code></td><td></td></tr>
           </table>
           @see #SwitchButton_CloseBgColor
           @see #SwitchButton_IsOpen
           @see #SwitchButton_OpenBgColor
         */
        public static final int[] SwitchButton = {
            2130771982, 2130771983, 2130771984
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#CloseBgColor}
          attribute's value can be found in the {@link #SwitchButton} array.
          @attr ref com.dorvimex.catlive.R.styleable#SwitchButton_CloseBgColor
        */
        public static final int SwitchButton_CloseBgColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#IsOpen}
          attribute's value can be found in the {@link #SwitchButton} array.
          @attr ref com.dorvimex.catlive.R.styleable#SwitchButton_IsOpen
        */
        public static final int SwitchButton_IsOpen = 0;
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#OpenBgColor}
          attribute's value can be found in the {@link #SwitchButton} array.
          @attr ref com.dorvimex.catlive.R.styleable#SwitchButton_OpenBgColor
        */
        public static final int SwitchButton_OpenBgColor = 1;
        /** Attributes that can be used with a TouchMaskLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TouchMaskLayout_MaskDrawable com.dorvimex.catlive:MaskDrawable}</code></td><td></td></tr>
           </table>
           @see #TouchMaskLayout_MaskDrawable
         */
        public static final int[] TouchMaskLayout = {
            2130771985
        };
        /**
          <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#MaskDrawable}
          attribute's value can be found in the {@link #TouchMaskLayout} array.
          @attr ref com.dorvimex.catlive.R.styleable#TouchMaskLayout_MaskDrawable
        */
        public static final int TouchMaskLayout_MaskDrawable = 0;
       /** Attributes that can be used with a ViewFlowBanner.
   <p>Includes the following attributes:</p>
   <table>
   <colgroup align="left" />
   <colgroup align="left" />
   <tr><th>Attribute</th><th>Description</th></tr>
   <tr><td><code>{@link #ViewFlowBanner_sidebuffer com.dorvimex.catlive:sidebuffer}</code></td><td></td></tr>
   </table>
   @see #ViewFlowBanner_sidebuffer
 */
 public static final int[] ViewFlowBanner = {
 	2130772022
 };
/**
  <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#sidebuffer}
  attribute's value can be found in the {@link #ViewFlowBanner} array.
  @attr ref com.dorvimex.catlive.R.styleable#ViewFlowBanner_sidebuffer
*/
public static final int ViewFlowBanner_sidebuffer = 0;
        /** Attributes that can be used with a card.
   <p>Includes the following attributes:</p>
   <table>
   <colgroup align="left" />
   <colgroup align="left" />
   <tr><th>Attribute</th><th>Description</th></tr>
   <tr><td><code>{@link #card_bottomMarginTop com.dorvimex.catlive:bottomMarginTop}</code></td><td></td></tr>
   <tr><td><code>{@link #card_yOffsetStep com.dorvimex.catlive:yOffsetStep}</code></td><td></td></tr>
   </table>
   @see #card_bottomMarginTop
   @see #card_yOffsetStep
 */
 public static final int[] card = {
 	2130772008, 2130772009
 };
/**
  <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#bottomMarginTop}
  attribute's value can be found in the {@link #card} array.
  @attr ref com.dorvimex.catlive.R.styleable#card_bottomMarginTop
*/
public static final int card_bottomMarginTop = 0;
/**
  <p>This symbol is the offset where the {@link com.dorvimex.catlive.R.attr#yOffsetStep}
  attribute's value can be found in the {@link #card} array.
  @attr ref com.dorvimex.catlive.R.styleable#card_yOffsetStep
*/
public static final int card_yOffsetStep = 1;
    };
    public static final class integer {
        public static final int heart_anim_bezier_factor=2131492864;
        public static final int anim_duration=2131492865;
        public static final int anim_type=2131492866;
    }
    public static final class style {
        public static final int AppBaseTheme=2131099678;
		public static final int umeng_socialize_divider=2131099664;
        public static final int ContentOverlay=2131099667;
		public static final int custom_msg_dialog=2131099673;
        public static final int NotificationContent=2131099676;
        public static final int Dialog_Fullscreen=2131099652;
        public static final int NotificationTitle=2131099677;
        public static final int Notitle_Fullscreen=2131099653;
        public static final int Theme_UMDefault=2131099663;
        public static final int Theme_UMDialog=2131099662;
        public static final int activity_style=2131099668;
        public static final int activity_style2=2131099669;
        public static final int activity_style3=2131099670;
        public static final int activity_style_two=2131099671;
        public static final int default_edit_style=2131099672;
        public static final int dialog=2131099675;
        public static final int fullscreen_transparent_dialog=2131099674;
        public static final int lan_DialogWindowAnim=2131099649;
        public static final int notitleDialog=2131099651;
        public static final int scrshot_dlg_style=2131099648;
        public static final int snapshotDialogWindowAnim=2131099650;
        public static final int umeng_socialize_action_bar_item_im=2131099655;
        public static final int umeng_socialize_action_bar_item_tv=2131099656;
        public static final int umeng_socialize_action_bar_itemlayout=2131099654;
        public static final int umeng_socialize_dialog_anim_fade=2131099660;
        public static final int umeng_socialize_dialog_animations=2131099659;
        public static final int umeng_socialize_edit_padding=2131099666;
        public static final int umeng_socialize_list_item=2131099665;
        public static final int umeng_socialize_popup_dialog=2131099658;
        public static final int umeng_socialize_popup_dialog_anim=2131099657;
        public static final int umeng_socialize_shareboard_animation=2131099661;
    }
    public static final class color {
        public static final int tab_strip_fg_tabs_light=2131165205;
        public static final int action_title=2131165198;
        public static final int action_title_background=2131165200;
        public static final int action_title_white=2131165199;
        public static final int border_text=2131165197;
        public static final int bottombar_text_selector=2131165222;
        public static final int default_bg_color=2131165213;
        public static final int default_bg_color2=2131165214;
        public static final int default_bg_color3=2131165215;
        public static final int default_bg_white_4=2131165216;
        public static final int default_chat_bg=2131165219;
        public static final int default_divider_color=2131165212;
        public static final int default_img_bg_color=2131165211;
        public static final int default_item_bg_color=2131165210;
        public static final int default_shadow_color=2131165221;
        public static final int default_transparent_color=2131165208;
        public static final int discover_book_click_color=2131165217;
        public static final int discover_book_color=2131165218;
        public static final int play_fg_tabs_default=2131165207;
        public static final int tab_strip_bottom=2131165201;
        public static final int tab_strip_fg_tabs_default=2131165204;
        public static final int tab_strip_selected_indicatorr=2131165202;
        public static final int tab_strip_side=2131165203;
        public static final int tab_view_background=2131165206;
        public static final int titlebar_btn_bg_press=2131165209;
        public static final int transparent_bg_fifty_color=2131165220;
        public static final int umeng_socialize_color_group=2131165185;
        public static final int umeng_socialize_comments_bg=2131165184;
        public static final int umeng_socialize_divider=2131165188;
        public static final int umeng_socialize_edit_bg=2131165195;
        public static final int umeng_socialize_grid_divider_line=2131165196;
        public static final int umeng_socialize_list_item_bgcolor=2131165187;
        public static final int umeng_socialize_list_item_textcolor=2131165186;
        public static final int umeng_socialize_text_friends_list=2131165191;
        public static final int umeng_socialize_text_share_content=2131165192;
        public static final int umeng_socialize_text_time=2131165189;
        public static final int umeng_socialize_text_title=2131165190;
        public static final int umeng_socialize_text_ucenter=2131165194;
        public static final int umeng_socialize_ucenter_bg=2131165193;
    }
    public static final class id {
        public static final int action_bar_back=2131427743;
        public static final int action_bar_left_layout=2131427741;
        public static final int action_bar_logo=2131427744;
        public static final int action_bar_one_btn=2131427746;
        public static final int action_bar_three_btn=2131427748;
        public static final int action_bar_title=2131427745;
        public static final int action_bar_two_btn=2131427747;
        public static final int action_bar_txt_btn=2131427749;
        public static final int action_bar_txt_btn_2=2131427750;
        public static final int action_title_layout=2131427742;
        public static final int activity_loading_center=2131427349;
        public static final int activity_loading_text=2131427351;
        public static final int activity_loading_view_image=2131427350;
        public static final int activity_release_live_bottom_layout=2131427336;
        public static final int activity_release_live_close_btn=2131427339;
        public static final int activity_release_live_share_view=2131427337;
        public static final int activity_release_live_start_btn=2131427338;
        public static final int activity_release_live_title=2131427335;
        public static final int av_video_describe=2131427348;
        public static final int av_video_glview=2131427647;
        public static final int av_video_interactive_layout=2131427347;
        public static final int av_video_layer_ui=2131427342;
        public static final int av_video_loading_bg=2131427345;
        public static final int av_video_loading_view=2131427346;
        public static final int av_video_local_openglsurcase_view=2131427343;
        public static final int banner_item_img=2131427352;
        public static final int banner_point=2131427355;
        public static final int banner_view_item=2131427353;
        public static final int banner_view_item_image=2131427356;
        public static final int banner_viewpager=2131427354;
        public static final int bind_phone_view_divider=2131427358;
        public static final int bind_phone_view_identify_btn=2131427360;
        public static final int bind_phone_view_identify_code=2131427359;
        public static final int bind_phone_view_next_btn=2131427361;
        public static final int bind_phone_view_phone_num=2131427357;
        public static final int bind_weichat_view_btn=2131427364;
        public static final int bind_weichat_view_describe=2131427363;
        public static final int bind_weichat_view_title=2131427362;
        public static final int bottom_bar=2131427518;
        public static final int bottom_bar_gridview_item=2131427530;
        public static final int bottom_bar_more_sel_point=2131427524;
        public static final int bottom_bar_more_viewpager=2131427519;
        public static final int bottom_bar_navigation=2131427520;
        public static final int bottom_bar_style_one=2131427369;
        public static final int bottom_bar_viewpage=2131427534;
        public static final int bottom_bar_viewpage_gridview=2131427537;
        public static final int bottom_home_btn=2131427371;
        public static final int bottom_item_cnt=2131427365;
        public static final int bottom_item_icon=2131427366;
        public static final int bottom_item_red_dot=2131427368;
        public static final int bottom_item_text=2131427367;
        public static final int bottom_live_btn=2131427370;
        public static final int bottom_mine_btn=2131427372;
        public static final int btn_exit_cancel=2131427500;
        public static final int btn_exit_ok=2131427499;
        public static final int cancelBtn=2131427717;
        public static final int cancel_btn=2131427409;
        public static final int car=2131427374;
        public static final int car_anima=2131427517;
        public static final int car_back=2131427380;
        public static final int car_back_layout=2131427379;
        public static final int car_layout=2131427373;
        public static final int center_view=2131427900;
        public static final int circle=2131427328;
        public static final int clip_view=2131427388;
        public static final int com_facebook_login_activity_progress_bar=2131427827;
        public static final int comment_problem_loading=2131427400;
        public static final int comment_problem_webView=2131427399;
        public static final int contentBtnLayout=2131427716;
        public static final int contentEdit=2131427724;
        public static final int contentLayout=2131427715;
        public static final int content_frame=2131427611;
        public static final int content_layout=2131427403;
        public static final int custom_cnt=2131427413;
        public static final int custom_content=2131427415;
        public static final int custom_dlg_scrollview=2131427404;
        public static final int custom_icon=2131427412;
        public static final int custom_msg_dialog_operate=2131427406;
        public static final int custom_title=2131427414;
        public static final int danmu_item_1=2131427416;
        public static final int danmu_item_2=2131427417;
        public static final int danmu_user_comment=2131427419;
        public static final int danmu_user_img=2131427420;
        public static final int danmu_user_level=2131427421;
        public static final int danmu_user_name=2131427418;
        public static final int default_action_bar=2131427422;
        public static final int default_content_frame=2131427423;
        public static final int default_loading=2131427334;
        public static final int default_no_data_layout=2131427424;
        public static final int default_no_data_preview=2131427425;
        public static final int default_no_data_text=2131427426;
        public static final int default_no_title_layout_content=2131427427;
        public static final int default_pulllistview=2131427429;
        public static final int default_pulllistview_layout=2131427428;
        public static final int default_pulllistview_loading=2131427430;
        public static final int default_pulllistview_nodata=2131427431;
        public static final int default_text_view=2131427432;
        public static final int devote_list_gold=2131427437;
        public static final int devote_list_info_layout=2131427438;
        public static final int devote_list_item_gold_back_img=2131427445;
        public static final int devote_list_item_gold_img=2131427444;
        public static final int devote_list_item_gold_info_layout=2131427446;
        public static final int devote_list_item_gold_level=2131427449;
        public static final int devote_list_item_gold_name=2131427447;
        public static final int devote_list_item_gold_sex=2131427448;
        public static final int devote_list_item_gold_value=2131427450;
        public static final int devote_list_item_layout=2131427434;
        public static final int devote_list_item_layout_first=2131427433;
        public static final int devote_list_item_top_layout=2131427442;
        public static final int devote_list_item_top_text=2131427443;
        public static final int devote_list_level=2131427441;
        public static final int devote_list_loading=2131427455;
        public static final int devote_list_my_item=2131427454;
        public static final int devote_list_name=2131427439;
        public static final int devote_list_pic=2131427436;
        public static final int devote_list_pulllistview=2131427453;
        public static final int devote_list_rank=2131427435;
        public static final int devote_list_sex=2131427440;
        public static final int devote_list_top_layout=2131427451;
        public static final int devote_list_top_text=2131427452;
        public static final int dialog_buytool_cancel_btn=2131427458;
        public static final int dialog_buytool_confirm_btn=2131427457;
        public static final int dialog_buytool_content=2131427456;
        public static final int dialog_buytool_state_btn=2131427459;
        public static final int dialog_edit_text=2131427462;
        public static final int dialog_edit_text_cancel_btn=2131427464;
        public static final int dialog_edit_text_clean_btn=2131427561;
        public static final int dialog_edit_text_confirm_btn=2131427463;
        public static final int dialog_edit_text_layout=2131427461;
        public static final int dialog_edit_text_title=2131427460;
        public static final int dialog_general_view_cancel_btn=2131427468;
        public static final int dialog_general_view_confirm_btn=2131427467;
        public static final int dialog_general_view_content=2131427466;
        public static final int dialog_general_view_title=2131427465;
        public static final int dialog_improve_view_cancel_btn=2131427474;
        public static final int dialog_improve_view_tips1=2131427470;
        public static final int dialog_improve_view_tips2=2131427471;
        public static final int dialog_improve_view_tips3=2131427472;
        public static final int dialog_improve_view_tips4=2131427473;
        public static final int dialog_improve_view_title=2131427469;
        public static final int dialog_list_1_layout=2131427475;
        public static final int dialog_list_1_title=2131427476;
        public static final int dialog_list_2_layout=2131427477;
        public static final int dialog_list_2_title=2131427478;
        public static final int dialog_list_3_title=2131427479;
        public static final int dialog_list_4_title=2131427480;
        public static final int dialog_list_5_layout=2131427481;
        public static final int dialog_list_5_title=2131427482;
        public static final int dialog_share_qq_zone=2131427486;
        public static final int dialog_share_view_title=2131427483;
        public static final int dialog_share_wechat_circle=2131427484;
        public static final int dialog_share_wechat_friend=2131427485;
        public static final int dialog_share_weibo=2131427487;
        public static final int discover_item_left=2131427496;
        public static final int discover_item_right=2131427497;
        public static final int discover_item_view_attention_false=2131427493;
        public static final int discover_item_view_attention_layout=2131427492;
        public static final int discover_item_view_attention_true=2131427494;
        public static final int discover_item_view_bottom_layout=2131427491;
        public static final int discover_item_view_img=2131427490;
        public static final int discover_item_view_name=2131427495;
        public static final int edit_text=2131427903;
        public static final int exhaust_pipe_left=2131427384;
        public static final int exhaust_pipe_right=2131427385;
        public static final int fans_list_info_layout=2131427506;
        public static final int fans_list_item_layout=2131427501;
        public static final int fans_list_layout=2131427510;
        public static final int fans_list_level=2131427509;
        public static final int fans_list_loading=2131427512;
        public static final int fans_list_name=2131427507;
        public static final int fans_list_pic=2131427502;
        public static final int fans_list_pulllistview=2131427511;
        public static final int fans_list_sex=2131427508;
        public static final int fans_list_state=2131427505;
        public static final int fans_list_state_icon=2131427504;
        public static final int fans_list_state_layout=2131427503;
        public static final int feed_back_btn=2131427515;
        public static final int feed_back_edit_comment=2131427513;
        public static final int feed_back_edit_phone=2131427514;
        public static final int fill=2131427332;
        public static final int gift_bar_continue_countdown=2131427527;
        public static final int gift_bar_continue_send=2131427525;
        public static final int gift_bar_continue_send_load=2131427526;
        public static final int gift_bar_gold_arrow=2131427522;
        public static final int gift_bar_money=2131427521;
        public static final int gift_bar_send=2131427523;
        public static final int gift_bar_space_view=2131427528;
        public static final int gift_comment=2131427386;
        public static final int gift_comment_layout=2131427613;
        public static final int gift_img=2131427396;
        public static final int gift_layout_one=2131427391;
        public static final int gift_layout_two=2131427390;
        public static final int gift_light=2131427538;
        public static final int gridview_item_gold_num=2131427533;
        public static final int gridview_item_imageView=2131427531;
        public static final int gridview_item_name=2131427532;
        public static final int half_textview=2131427714;
        public static final int header=2131427826;
        public static final int help_feedback_webView=2131427333;
        public static final int host_head=2131427640;
        public static final int hot_live_tab_discover_title=2131427543;
        public static final int hot_live_tab_follow_title=2131427542;
        public static final int hot_live_tab_img=2131427540;
        public static final int hot_live_tab_live_title=2131427541;
        public static final int hot_live_tab_top_bar=2131427539;
        public static final int hot_live_tab_view_pager=2131427544;
        public static final int individual_account_balance_title=2131427549;
        public static final int individual_account_balance_value=2131427550;
        public static final int individual_account_cat_gold=2131427545;
        public static final int individual_account_cat_gold_divider=2131427548;
        public static final int individual_account_cat_gold_title=2131427546;
        public static final int individual_account_cat_gold_value=2131427547;
        public static final int individual_account_choice_divider=2131427553;
        public static final int individual_account_choice_layout=2131427551;
        public static final int individual_account_choice_pay_layout=2131427554;
        public static final int individual_account_choice_pay_title=2131427552;
        public static final int individual_account_list=2131427658;
        public static final int individual_account_recharge_title=2131427557;
        public static final int individual_account_weixin=2131427555;
        public static final int individual_account_zhifubao=2131427556;
        public static final int info_layout=2131427392;
        public static final int listView=2131427794;
        public static final int list_dialog_listview=2131427562;
        public static final int list_dialog_listview_add_custom=2131427559;
        public static final int list_dialog_listview_btnlayout=2131427560;
        public static final int list_dialog_listview_title=2131427558;
        public static final int listview_item_textview=2131427563;
        public static final int live_end_background_img=2131427564;
        public static final int live_end_view_attention=2131427578;
        public static final int live_end_view_center_layout=2131427565;
        public static final int live_end_view_end_title=2131427566;
        public static final int live_end_view_finish_btn=2131427579;
        public static final int live_end_view_level=2131427571;
        public static final int live_end_view_like_num_layout=2131427575;
        public static final int live_end_view_like_num_title=2131427577;
        public static final int live_end_view_like_num_value=2131427576;
        public static final int live_end_view_name=2131427570;
        public static final int live_end_view_name_layout=2131427569;
        public static final int live_end_view_photo=2131427568;
        public static final int live_end_view_photo_layout=2131427567;
        public static final int live_end_view_see_num_layout=2131427572;
        public static final int live_end_view_see_num_title=2131427574;
        public static final int live_end_view_see_num_value=2131427573;
        public static final int live_label=2131427641;
        public static final int live_statistics_layout=2131427925;
        public static final int loading_center_img=2131427594;
        public static final int loading_layout=2131427592;
        public static final int loading_rotate=2131427593;
        public static final int loading_view_text=2131427595;
        public static final int login_btn_img=2131427596;
        public static final int login_btn_txt=2131427597;
        public static final int login_dialog_protocol=2131427598;
        public static final int login_dialog_qq_login=2131427602;
        public static final int login_dialog_sel_btn=2131427599;
        public static final int login_dialog_title=2131427603;
        public static final int login_dialog_weibo_login=2131427600;
        public static final int login_dialog_weixin_login=2131427601;
        public static final int login_logo=2131427604;
        public static final int main_frame=2131427609;
        public static final int manage_view_close_btn=2131427686;
        public static final int manage_view_supervise_btn=2131427685;
        public static final int message=2131427498;
        public static final int mic_btn=2131427645;
        public static final int my_income_cat=2131427614;
        public static final int my_income_cat_valut=2131427615;
        public static final int my_income_common_problem=2131427617;
        public static final int my_income_exchange_btn=2131427619;
        public static final int my_income_red_packet_btn=2131427618;
        public static final int my_income_yuan_value=2131427616;
        public static final int number=2131427398;
        public static final int number_bg=2131427397;
        public static final int ok_btn=2131427408;
        public static final int one_btn=2131427411;
        public static final int one_btn_layout=2131427410;
        public static final int pager_tab_strip=2131427622;
        public static final int param_video=2131427646;
        public static final int photo_fullscreen=2131427621;
        public static final int photo_fullscreen_layout=2131427620;
        public static final int platform_btn1=2131427718;
        public static final int platform_btn2=2131427719;
        public static final int platform_btn3=2131427720;
        public static final int platform_btn4=2131427721;
        public static final int platform_btn5=2131427722;
        public static final int progress_bar_parent=2131427838;
        public static final int progress_tips=2131427488;
        public static final int progress_wheel=2131427489;
        public static final int psl_error_textview=2131427977;
        public static final int psl_percent_textview=2131427976;
        public static final int psl_play_total=2131427978;
        public static final int psl_playicon=2131427974;
        public static final int psl_progress_view=2131427975;
        public static final int pull_listview_footer_content=2131427627;
        public static final int pull_listview_footer_hint_textview=2131427631;
        public static final int pull_listview_footer_loading_cnt=2131427628;
        public static final int pull_listview_footer_loading_textview=2131427630;
        public static final int pull_listview_footer_progressbar=2131427629;
        public static final int pull_listview_header_arrow=2131427636;
        public static final int pull_listview_header_content=2131427632;
        public static final int pull_listview_header_hint_textview=2131427634;
        public static final int pull_listview_header_progressbar=2131427637;
        public static final int pull_listview_header_style_two_layout=2131427638;
        public static final int pull_listview_header_text=2131427633;
        public static final int pull_listview_header_time=2131427635;
        public static final int pull_to_refresh_image=2131427863;
        public static final int pull_to_refresh_progress=2131427862;
        public static final int pull_to_refresh_text=2131427864;
        public static final int pull_to_refresh_updated_at=2131427865;
        public static final int qav_timer=2131427642;
        public static final int qav_top_bar=2131427639;
        public static final int qav_topbar_hangup=2131427643;
        public static final int qav_topbar_switchcamera=2131427644;
        public static final int receive_detaile_list_view=2131427648;
        public static final int receive_money_detail_top_total_value=2131427652;
        public static final int receive_money_detaile_item_time=2131427649;
        public static final int receive_money_detaile_item_value=2131427650;
        public static final int receive_money_detaile_top_view_total=2131427651;
        public static final int recharge_item_coin=2131427655;
        public static final int recharge_item_fee=2131427656;
        public static final int recharge_item_handsel=2131427657;
        public static final int recharge_item_view_divider=2131427653;
        public static final int recharge_item_view_layout=2131427654;
        public static final int redocn_1=2131427377;
        public static final int redocn_2=2131427378;
        public static final int redocn_back=2131427383;
        public static final int release_live_share_qq_btn=2131427664;
        public static final int release_live_share_qzone_btn=2131427665;
        public static final int release_live_share_tips=2131427659;
        public static final int release_live_share_view=2131427660;
        public static final int release_live_share_wechat_btn=2131427662;
        public static final int release_live_share_wechat_circle_btn=2131427661;
        public static final int release_live_share_weibo_btn=2131427663;
        public static final int report_concern_btn=2131427682;
        public static final int report_concern_divider=2131427683;
        public static final int report_concern_text=2131427684;
        public static final int report_talk_btn=2131427688;
        public static final int report_user_catnum=2131427673;
        public static final int report_user_comment=2131427675;
        public static final int report_user_concern=2131427677;
        public static final int report_user_fans=2131427678;
        public static final int report_user_fans_layout=2131427676;
        public static final int report_user_gold_layout=2131427679;
        public static final int report_user_income=2131427681;
        public static final int report_user_level=2131427671;
        public static final int report_user_location=2131427674;
        public static final int report_user_location_layout=2131427672;
        public static final int report_user_name=2131427669;
        public static final int report_user_name_layout=2131427668;
        public static final int report_user_pic=2131427667;
        public static final int report_user_sex=2131427670;
        public static final int report_user_use_gold=2131427680;
        public static final int report_view_close_btn=2131427691;
        public static final int report_view_manage_view=2131427666;
        public static final int report_view_report_btn=2131427689;
        public static final int report_view_report_view=2131427687;
        public static final int report_view_supervise_btn=2131427690;
        public static final int reward_confirm_btn=2131427697;
        public static final int reward_confirm_layout=2131427696;
        public static final int reward_content=2131427692;
        public static final int reward_coupon=2131427694;
        public static final int reward_giveup_btn=2131427702;
        public static final int reward_img=2131427693;
        public static final int reward_recharge_btn=2131427699;
        public static final int reward_recharge_layout=2131427698;
        public static final int reward_tips=2131427695;
        public static final int reward_weixin_btn=2131427701;
        public static final int reward_zhifu_btn=2131427700;
        public static final int round=2131427329;
        public static final int round_up=2131427330;
        public static final int save_btn=2131427905;
        public static final int save_btn_layout=2131427906;
        public static final int save_tips=2131427904;
        public static final int screen_snapshot_imageview=2131427711;
        public static final int scrshot_previewImg=2131427712;
        public static final int search_text=2131427793;
        public static final int section=2131427790;
        public static final int sendBtn=2131427723;
        public static final int sex_boy=2131427907;
        public static final int sex_girl=2131427908;
        public static final int share_qq=2131427738;
        public static final int share_qq_img=2131427739;
        public static final int share_qq_name=2131427740;
        public static final int share_qq_room=2131427726;
        public static final int share_qq_room_img=2131427727;
        public static final int share_qq_room_name=2131427728;
        public static final int share_view_layout=2131427725;
        public static final int share_wechat=2131427735;
        public static final int share_wechat_img=2131427736;
        public static final int share_wechat_name=2131427737;
        public static final int share_wechat_room=2131427729;
        public static final int share_wechat_room_img=2131427730;
        public static final int share_wechat_room_name=2131427731;
        public static final int share_weibo=2131427732;
        public static final int share_weibo_img=2131427733;
        public static final int share_weibo_name=2131427734;
        public static final int ship=2131427991;
        public static final int show_clip_pic=2131427387;
        public static final int show_content_textview=2131427405;
        public static final int slideBar=2131427795;
        public static final int split_line_layout=2131427535;
        public static final int split_line_vertical=2131427536;
        public static final int stroke=2131427331;
        public static final int sure=2131427389;
        public static final int surfaceViewOverlap=2131427344;
        public static final int tab_dividing=2131427626;
        public static final int tab_num=2131427625;
        public static final int tab_txt=2131427624;
        public static final int tab_txt_cnt=2131427623;
        public static final int title=2131427791;
        public static final int title_bar=2131427610;
        public static final int title_textview=2131427402;
        public static final int title_view=2131427401;
        public static final int tool_guide_layout=2131427529;
        public static final int toolbar_layout=2131427713;
        public static final int turntable=2131427606;
        public static final int turntable_close=2131427608;
        public static final int turntable_root=2131427605;
        public static final int turntable_start=2131427607;
        public static final int two_btn_layout=2131427407;
        public static final int umeng_common_icon_view=2131427765;
        public static final int umeng_common_notification=2131427769;
        public static final int umeng_common_notification_controller=2131427766;
        public static final int umeng_common_progress_bar=2131427772;
        public static final int umeng_common_progress_text=2131427771;
        public static final int umeng_common_rich_notification_cancel=2131427768;
        public static final int umeng_common_rich_notification_continue=2131427767;
        public static final int umeng_common_title=2131427770;
        public static final int umeng_socialize_action_comment_im=2131427775;
        public static final int umeng_socialize_action_comment_tv=2131427776;
        public static final int umeng_socialize_action_like_tv=2131427780;
        public static final int umeng_socialize_action_pv_im=2131427788;
        public static final int umeng_socialize_action_pv_tv=2131427789;
        public static final int umeng_socialize_action_share_im=2131427783;
        public static final int umeng_socialize_action_share_tv=2131427784;
        public static final int umeng_socialize_action_user_center_im=2131427786;
        public static final int umeng_socialize_action_user_center_tv=2131427787;
        public static final int umeng_socialize_alert_body=2131427798;
        public static final int umeng_socialize_alert_button=2131427800;
        public static final int umeng_socialize_alert_footer=2131427799;
        public static final int umeng_socialize_avatar_imv=2131427756;
        public static final int umeng_socialize_bind_cancel=2131427807;
        public static final int umeng_socialize_bind_douban=2131427805;
        public static final int umeng_socialize_bind_no_tip=2131427806;
        public static final int umeng_socialize_bind_qzone=2131427801;
        public static final int umeng_socialize_bind_renren=2131427804;
        public static final int umeng_socialize_bind_sina=2131427803;
        public static final int umeng_socialize_bind_tel=2131427802;
        public static final int umeng_socialize_comment_avatar=2131427810;
        public static final int umeng_socialize_comment_bt=2131427774;
        public static final int umeng_socialize_comment_item=2131427808;
        public static final int umeng_socialize_comment_item_content=2131427812;
        public static final int umeng_socialize_comment_item_has_location=2131427814;
        public static final int umeng_socialize_comment_item_name=2131427811;
        public static final int umeng_socialize_comment_item_profile_gp=2131427809;
        public static final int umeng_socialize_comment_item_time=2131427813;
        public static final int umeng_socialize_comment_list=2131427824;
        public static final int umeng_socialize_comment_list_progress=2131427825;
        public static final int umeng_socialize_comment_more_root=2131427818;
        public static final int umeng_socialize_comment_write=2131427823;
        public static final int umeng_socialize_content=2131427819;
        public static final int umeng_socialize_divider=2131427891;
        public static final int umeng_socialize_first_area=2131427830;
        public static final int umeng_socialize_first_area_title=2131427829;
        public static final int umeng_socialize_follow=2131427835;
        public static final int umeng_socialize_follow_check=2131427836;
        public static final int umeng_socialize_follow_layout=2131427853;
        public static final int umeng_socialize_full_alert_dialog_divider=2131427833;
        public static final int umeng_socialize_full_alert_dialog_item_icon=2131427758;
        public static final int umeng_socialize_full_alert_dialog_item_status=2131427760;
        public static final int umeng_socialize_full_alert_dialog_item_text=2131427759;
        public static final int umeng_socialize_funcation_area=2131427773;
        public static final int umeng_socialize_ic=2131427879;
        public static final int umeng_socialize_icon=2131427888;
        public static final int umeng_socialize_info=2131427817;
        public static final int umeng_socialize_like_bt=2131427777;
        public static final int umeng_socialize_like_bt_progress=2131427781;
        public static final int umeng_socialize_like_bt_show=2131427778;
        public static final int umeng_socialize_like_icon=2131427779;
        public static final int umeng_socialize_line_edit=2131427822;
        public static final int umeng_socialize_line_serach=2131427792;
        public static final int umeng_socialize_list_fds=2131427753;
        public static final int umeng_socialize_list_fds_root=2131427755;
        public static final int umeng_socialize_list_progress=2131427754;
        public static final int umeng_socialize_list_recently_fds_root=2131427752;
        public static final int umeng_socialize_load_error=2131427877;
        public static final int umeng_socialize_location_ic=2131427843;
        public static final int umeng_socialize_location_progressbar=2131427844;
        public static final int umeng_socialize_loginAddr=2131427884;
        public static final int umeng_socialize_loginButton=2131427883;
        public static final int umeng_socialize_loginNm=2131427881;
        public static final int umeng_socialize_login_switch=2131427882;
        public static final int umeng_socialize_map=2131427815;
        public static final int umeng_socialize_map_invisable=2131427816;
        public static final int umeng_socialize_msg=2131427889;
        public static final int umeng_socialize_pb=2131427821;
        public static final int umeng_socialize_platforms_lv=2131427763;
        public static final int umeng_socialize_platforms_lv_second=2131427764;
        public static final int umeng_socialize_post_comment_bottom_area=2131427840;
        public static final int umeng_socialize_post_comment_edittext=2131427846;
        public static final int umeng_socialize_post_comment_fetch_img=2131427847;
        public static final int umeng_socialize_post_comment_location=2131427841;
        public static final int umeng_socialize_post_comment_previewImg=2131427842;
        public static final int umeng_socialize_post_comment_titlebar=2131427839;
        public static final int umeng_socialize_post_cws_ic=2131427848;
        public static final int umeng_socialize_post_cws_selected=2131427849;
        public static final int umeng_socialize_post_fetch_image=2131427861;
        public static final int umeng_socialize_post_ws_area=2131427845;
        public static final int umeng_socialize_progress=2131427796;
        public static final int umeng_socialize_second_area=2131427832;
        public static final int umeng_socialize_second_area_title=2131427831;
        public static final int umeng_socialize_share_area=2131427885;
        public static final int umeng_socialize_share_at=2131427855;
        public static final int umeng_socialize_share_bottom_area=2131427852;
        public static final int umeng_socialize_share_bt=2131427782;
        public static final int umeng_socialize_share_config_area=2131427887;
        public static final int umeng_socialize_share_edittext=2131427859;
        public static final int umeng_socialize_share_info=2131427762;
        public static final int umeng_socialize_share_location=2131427854;
        public static final int umeng_socialize_share_previewImg=2131427856;
        public static final int umeng_socialize_share_previewImg_progressbar=2131427858;
        public static final int umeng_socialize_share_previewImg_remove=2131427857;
        public static final int umeng_socialize_share_root=2131427850;
        public static final int umeng_socialize_share_titlebar=2131427851;
        public static final int umeng_socialize_share_tv=2131427886;
        public static final int umeng_socialize_share_word_num=2131427860;
        public static final int umeng_socialize_shareboard_image=2131427866;
        public static final int umeng_socialize_shareboard_pltform_name=2131427867;
        public static final int umeng_socialize_spinner_img=2131427868;
        public static final int umeng_socialize_spinner_txt=2131427869;
        public static final int umeng_socialize_switcher=2131427751;
        public static final int umeng_socialize_text=2131427820;
        public static final int umeng_socialize_text_view=2131427757;
        public static final int umeng_socialize_tipinfo=2131427797;
        public static final int umeng_socialize_title=2131427761;
        public static final int umeng_socialize_title_bar_leftBt=2131427870;
        public static final int umeng_socialize_title_bar_middleTv=2131427871;
        public static final int umeng_socialize_title_bar_middle_tab=2131427872;
        public static final int umeng_socialize_title_bar_rightBt=2131427875;
        public static final int umeng_socialize_title_bar_rightBt_progress=2131427876;
        public static final int umeng_socialize_title_middle_left=2131427873;
        public static final int umeng_socialize_title_middle_right=2131427874;
        public static final int umeng_socialize_title_tv=2131427880;
        public static final int umeng_socialize_titlebar=2131427834;
        public static final int umeng_socialize_toggle=2131427890;
        public static final int umeng_socialize_ucenter_info=2131427878;
        public static final int umeng_socialize_user_center_bt=2131427785;
        public static final int umeng_update_content=2131427894;
        public static final int umeng_update_id_cancel=2131427897;
        public static final int umeng_update_id_check=2131427895;
        public static final int umeng_update_id_close=2131427893;
        public static final int umeng_update_id_ignore=2131427898;
        public static final int umeng_update_id_ok=2131427896;
        public static final int umeng_update_wifi_indicator=2131427892;
        public static final int umeng_xp_ScrollView=2131427828;
        public static final int update_user_avata_album=2131427901;
        public static final int update_user_avata_avatar=2131427899;
        public static final int update_user_avatar_take_photo=2131427902;
        public static final int user_comment=2131427395;
        public static final int user_img=2131427393;
        public static final int user_info=2131427909;
        public static final int user_info_about_us=2131427709;
        public static final int user_info_catnum=2131427912;
        public static final int user_info_comment=2131427913;
        public static final int user_info_comment_layout=2131427936;
        public static final int user_info_comment_tips=2131427937;
        public static final int user_info_concern=2131427914;
        public static final int user_info_concern_num=2131427915;
        public static final int user_info_contribution=2131427920;
        public static final int user_info_fans=2131427916;
        public static final int user_info_fans_num=2131427917;
        public static final int user_info_feed_back=2131427706;
        public static final int user_info_level=2131427921;
        public static final int user_info_level_value=2131427922;
        public static final int user_info_login_out=2131427710;
        public static final int user_info_message_warn_img=2131427705;
        public static final int user_info_message_warn_layout=2131427703;
        public static final int user_info_message_warn_text=2131427704;
        public static final int user_info_my_gold=2131427923;
        public static final int user_info_my_gold_number=2131427924;
        public static final int user_info_my_income=2131427918;
        public static final int user_info_my_income_number=2131427919;
        public static final int user_info_name=2131427911;
        public static final int user_info_name_layout=2131427931;
        public static final int user_info_name_tips=2131427932;
        public static final int user_info_pic=2131427910;
        public static final int user_info_pic_layout=2131427930;
        public static final int user_info_setting=2131427927;
        public static final int user_info_setting_action_bar=2131427928;
        public static final int user_info_setting_content_frame=2131427929;
        public static final int user_info_sex=2131427935;
        public static final int user_info_sex_layout=2131427933;
        public static final int user_info_sex_tips=2131427934;
        public static final int user_info_update_version=2131427707;
        public static final int user_info_version_number=2131427708;
        public static final int user_live_statistics=2131427926;
        public static final int user_name=2131427394;
        public static final int video_live_allincome=2131427960;
        public static final int video_live_allincome_layout=2131427958;
        public static final int video_live_allincome_name=2131427959;
        public static final int video_live_big_gift_frame=2131427955;
        public static final int video_live_bottom_barrage=2131427945;
        public static final int video_live_bottom_comment=2131427939;
        public static final int video_live_bottom_exit=2131427940;
        public static final int video_live_bottom_input=2131427946;
        public static final int video_live_bottom_like=2131427941;
        public static final int video_live_bottom_send=2131427944;
        public static final int video_live_bottom_share=2131427942;
        public static final int video_live_bottom_view=2131427951;
        public static final int video_live_btn_layout=2131427938;
        public static final int video_live_camera_switch=2131427965;
        public static final int video_live_camera_switch_layout=2131427963;
        public static final int video_live_danmu_control=2131427953;
        public static final int video_live_full_exit=2131427947;
        public static final int video_live_full_view=2131427957;
        public static final int video_live_gift_anima=2131427967;
        public static final int video_live_gift_bar_frame=2131427968;
        public static final int video_live_gift_comment=2131427961;
        public static final int video_live_gift_frame=2131427954;
        public static final int video_live_group_chat_content=2131427949;
        public static final int video_live_group_chat_level=2131427948;
        public static final int video_live_group_chat_list=2131427962;
        public static final int video_live_heart_layout=2131427956;
        public static final int video_live_interactive_layout=2131427950;
        public static final int video_live_light=2131427964;
        public static final int video_live_owner_layout=2131427969;
        public static final int video_live_sendmsg_layout=2131427943;
        public static final int video_live_share_frame=2131427966;
        public static final int video_live_top_anchor_level=2131427971;
        public static final int video_live_top_anchor_pic=2131427970;
        public static final int video_live_top_audience_level=2131427341;
        public static final int video_live_top_audience_list=2131427973;
        public static final int video_live_top_audience_num=2131427972;
        public static final int video_live_top_audience_pic=2131427340;
        public static final int video_live_top_view=2131427952;
        public static final int video_pic=2131427980;
        public static final int video_play=2131427983;
        public static final int video_play_btnlayout=2131427981;
        public static final int video_play_img_loading=2131427982;
        public static final int video_surface=2131427979;
        public static final int viewstub_turntable=2131427612;
        public static final int wave_1=2131427984;
        public static final int wave_2=2131427985;
        public static final int wave_3=2131427986;
        public static final int wave_layout_1=2131427989;
        public static final int wave_layout_2=2131427990;
        public static final int webView=2131427837;
        public static final int webview_action_bar=2131427987;
        public static final int webview_browser=2131427988;
        public static final int wheel_1=2131427375;
        public static final int wheel_2=2131427376;
        public static final int wheel_front=2131427382;
        public static final int wheel_rear=2131427381;
        public static final int yacht_anima=2131427516;
        public static final int zhibo_list_card_content=2131427581;
        public static final int zhibo_list_card_img=2131427582;
        public static final int zhibo_list_card_no_data_img=2131427583;
        public static final int zhibo_list_card_something=2131427584;
        public static final int zhibo_list_card_top_bar=2131427580;
        public static final int zhibo_list_top_bar_location=2131427589;
        public static final int zhibo_list_top_bar_name=2131427588;
        public static final int zhibo_list_top_bar_pic=2131427585;
        public static final int zhibo_list_top_bar_viewer=2131427586;
        public static final int zhibo_list_top_bar_viewer_count=2131427587;
        public static final int zhibo_list_view_loading=2131427591;
        public static final int zhibo_list_view_pulllistview=2131427590;
    }
    public static final class string {
        public static final int UMAppUpdate=2131231026;
        public static final int UMBreak_Network=2131231018;
        public static final int UMDialog_InstallAPK=2131231030;
        public static final int UMGprsCondition=2131231024;
        public static final int UMIgnore=2131231028;
        public static final int UMNewVersion=2131231020;
        public static final int UMNotNow=2131231027;
        public static final int UMTargetSize=2131231023;
        public static final int UMToast_IsUpdating=2131231029;
        public static final int UMUpdateCheck=2131231031;
        public static final int UMUpdateContent=2131231021;
        public static final int UMUpdateNow=2131231025;
        public static final int UMUpdateSize=2131231022;
        public static final int UMUpdateTitle=2131231019;
        public static final int about_us_contact_us=2131230900;
        public static final int about_us_privacy_policy=2131230898;
        public static final int about_us_service_terms=2131230899;
        public static final int account_force_offline_tips=2131230923;
        public static final int acount_amount=2131230972;
        public static final int acount_cat_gold=2131230981;
        public static final int app_name=2131230817;
        public static final int app_name_long=2131230818;
        public static final int app_name_short=2131230819;
        public static final int av_mobile_net=2131230846;
        public static final int av_no_net=2131230845;
        public static final int avactivity_init_camera_fail=2131230932;
        public static final int bind_phone_send_identify_btn=2131230994;
        public static final int bind_phone_success=2131230991;
        public static final int bind_phone_title=2131230987;
        public static final int bind_weichat_tips=2131230990;
        public static final int bind_weichat_title=2131230986;
        public static final int bottombar_home=2131230840;
        public static final int bottombar_mine=2131230841;
        public static final int btn_get_sms_password=2131230922;
        public static final int buy_tool_success=2131230983;
        public static final int buy_tool_tips=2131230982;
        public static final int cat_cash=2131230963;
        public static final int cat_income=2131230962;
        public static final int channel=2131230820;
        public static final int check_cur_net_tips=2131230842;
        public static final int check_update_now=2131230893;
        public static final int check_update_nowifi=2131230896;
        public static final int check_update_timeout=2131230895;
        public static final int choice_recharge_alipay=2131230975;
        public static final int choice_recharge_amount=2131230976;
        public static final int choice_recharge_way=2131230973;
        public static final int choice_recharge_wechat=2131230974;
        public static final int close_live_tips=2131230925;
        public static final int com_facebook_choose_friends=2131230735;
        public static final int com_facebook_dialogloginactivity_ok_button=2131230720;
        public static final int com_facebook_internet_permission_error_message=2131230738;
        public static final int com_facebook_internet_permission_error_title=2131230737;
        public static final int com_facebook_loading=2131230812;
        public static final int com_facebook_loginview_cancel_action=2131230726;
        public static final int com_facebook_loginview_log_in_button=2131230722;
        public static final int com_facebook_loginview_log_out_action=2131230725;
        public static final int com_facebook_loginview_log_out_button=2131230721;
        public static final int com_facebook_loginview_logged_in_as=2131230723;
        public static final int com_facebook_loginview_logged_in_using_facebook=2131230724;
        public static final int com_facebook_logo_content_description=2131230727;
        public static final int com_facebook_nearby=2131230736;
        public static final int com_facebook_picker_done_button_text=2131230734;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=2131230732;
        public static final int com_facebook_placepicker_subtitle_format=2131230731;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=2131230733;
        public static final int com_facebook_requesterror_password_changed=2131230741;
        public static final int com_facebook_requesterror_permissions=2131230743;
        public static final int com_facebook_requesterror_reconnect=2131230742;
        public static final int com_facebook_requesterror_relogin=2131230740;
        public static final int com_facebook_requesterror_web_login=2131230739;
        public static final int com_facebook_usersettingsfragment_log_in_button=2131230728;
        public static final int com_facebook_usersettingsfragment_logged_in=2131230729;
        public static final int com_facebook_usersettingsfragment_not_logged_in=2131230730;
        public static final int commont_problem=2131230964;
        public static final int concern_list_no_data=2131230874;
        public static final int config_fadeAnimTime=2131230860;
        public static final int config_longAnimTime=2131230859;
        public static final int copy_success=2131230828;
        public static final int create_erorr=2131230929;
        public static final int creating_room_tips=2131230941;
        public static final int custom_dialog_cancel=2131230848;
        public static final int custom_dialog_continue=2131230852;
        public static final int custom_dialog_delete=2131230849;
        public static final int custom_dialog_next=2131230851;
        public static final int custom_dialog_next_step=2131230856;
        public static final int custom_dialog_ok=2131230847;
        public static final int custom_dialog_ok_2=2131230855;
        public static final int custom_dialog_out=2131230850;
        public static final int custom_dialog_read=2131230853;
        public static final int custom_dialog_recharge=2131230854;
        public static final int day_before=2131230826;
        public static final int default_no_data_tips=2131230844;
        public static final int default_tool_name=2131230984;
        public static final int devote_list_gold_value=2131231002;
        public static final int devote_list_no_data=2131230897;
        public static final int dialog_tips_edit_null=2131230861;
        public static final int dismute_success=2131230909;
        public static final int dismute_title=2131230911;
        public static final int enter_room_erorr=2131230930;
        public static final int enter_room_erorr_mine=2131230931;
        public static final int error_code_prefix=2131230915;
        public static final int excahnge_cat_tips=2131230970;
        public static final int exchange_cat_success=2131230980;
        public static final int exchange_choice_title=2131230969;
        public static final int exchange_gold=2131230965;
        public static final int exit_app_toast=2131230837;
        public static final int fans_list_no_data=2131230873;
        public static final int feed_back_edit_comment=2131230947;
        public static final int feed_back_edit_phone=2131230948;
        public static final int feed_back_submit=2131230946;
        public static final int feed_back_success=2131230944;
        public static final int formal_environment=2131230916;
        public static final int gold_insufficient_tips=2131230926;
        public static final int hour_before=2131230823;
        public static final int just=2131230824;
        public static final int linkedin_content=2131230749;
        public static final int linkedin_no_client=2131230748;
        public static final int linkedin_showword=2131230747;
        public static final int live_end_cat_gold=2131230937;
        public static final int live_end_comment=2131230940;
        public static final int live_end_like_count=2131230938;
        public static final int live_end_whatch_count=2131230939;
        public static final int loading_text=2131230857;
        public static final int login_error_empty_input=2131230919;
        public static final int login_error_login_failed=2131230918;
        public static final int login_net_error=2131230920;
        public static final int login_sms_password_empty=2131230921;
        public static final int minute=2131230825;
        public static final int minute_before=2131230822;
        public static final int msg_empty_tips=2131230933;
        public static final int msg_input_tips=2131230934;
        public static final int mute_success=2131230908;
        public static final int mute_title=2131230910;
        public static final int my_income_red_packet=2131230966;
        public static final int new_version_already=2131230894;
        public static final int no_data_tips=2131230942;
        public static final int no_more_cnt=2131230858;
        public static final int notify_network_timeout=2131230843;
        public static final int often_switch_camera=2131230924;
        public static final int please_bind_weichat=2131230989;
        public static final int please_edit_identify=2131230993;
        public static final int please_edit_phone=2131230992;
        public static final int pocket_content=2131230752;
        public static final int pocket_no_client=2131230751;
        public static final int pocket_showword=2131230750;
        public static final int protocol_url=2131230943;
        public static final int pull_listview_already_the_newest=2131230836;
        public static final int pull_listview_footer_hint_normal=2131230833;
        public static final int pull_listview_footer_hint_ready=2131230834;
        public static final int pull_listview_header_hint_loading=2131230831;
        public static final int pull_listview_header_hint_normal=2131230829;
        public static final int pull_listview_header_hint_ready=2131230830;
        public static final int pull_listview_header_last_time=2131230832;
        public static final int pull_listview_no_more_data=2131230835;
        public static final int pull_to_refresh_pull_label=2131230753;
        public static final int pull_to_refresh_refreshing_label=2131230755;
        public static final int pull_to_refresh_release_label=2131230754;
        public static final int pull_to_refresh_tap_label=2131230756;
        public static final int receive_money_detail_title=2131230988;
        public static final int receive_money_dlg=2131230996;
        public static final int receive_money_no_info=2131230998;
        public static final int receive_money_success=2131230997;
        public static final int receive_no_money_dlg=2131230995;
        public static final int recharge_cancel=2131230978;
        public static final int recharge_error=2131230979;
        public static final int recharge_success=2131230977;
        public static final int report_btn=2131230902;
        public static final int report_close=2131230903;
        public static final int report_income_pre_title=2131230907;
        public static final int report_manage_title=2131230904;
        public static final int report_manage_title_back=2131230905;
        public static final int report_send_gold_pre_title=2131230906;
        public static final int report_success=2131230901;
        public static final int reward_coupon_tips=2131231001;
        public static final int reward_gold_tips=2131230999;
        public static final int reward_tool_tips=2131231000;
        public static final int seed_gift_erorr=2131230936;
        public static final int seed_msg_erorr=2131230935;
        public static final int send_identify_success=2131230985;
        public static final int share_fail=2131230952;
        public static final int share_no_qq=2131230960;
        public static final int share_no_weixin=2131230961;
        public static final int share_qq_close=2131230953;
        public static final int share_qq_open=2131230954;
        public static final int share_qzone_close=2131230955;
        public static final int share_qzone_open=2131230956;
        public static final int share_sina_close=2131230957;
        public static final int share_sina_open=2131230958;
        public static final int share_weixin_open=2131230959;
        public static final int svn=2131230821;
        public static final int test_environment=2131230917;
        public static final int title_about_us=2131230877;
        public static final int title_comment_problem=2131230950;
        public static final int title_concern=2131230872;
        public static final int title_exchange_silver=2131230967;
        public static final int title_fans=2131230871;
        public static final int title_feed_back=2131230945;
        public static final int title_individual_account=2131230949;
        public static final int title_individual_acount=2131230971;
        public static final int title_message_warn=2131230951;
        public static final int title_my_income=2131230968;
        public static final int title_update_user_comment=2131230881;
        public static final int title_update_user_name=2131230879;
        public static final int title_update_user_pic=2131230878;
        public static final int title_update_user_sex=2131230880;
        public static final int title_user_info=2131230876;
        public static final int titlebar_home=2131230838;
        public static final int titlebar_user_ceter=2131230839;
        public static final int umeng_common_action_cancel=2131231007;
        public static final int umeng_common_action_continue=2131231006;
        public static final int umeng_common_action_info_exist=2131231003;
        public static final int umeng_common_action_pause=2131231005;
        public static final int umeng_common_download_failed=2131231013;
        public static final int umeng_common_download_finish=2131231014;
        public static final int umeng_common_download_notification_prefix=2131231008;
        public static final int umeng_common_icon=2131231017;
        public static final int umeng_common_info_interrupt=2131231004;
        public static final int umeng_common_network_break_alert=2131231012;
        public static final int umeng_common_patch_finish=2131231015;
        public static final int umeng_common_pause_notification_prefix=2131231009;
        public static final int umeng_common_silent_download_finish=2131231016;
        public static final int umeng_common_start_download_notification=2131231010;
        public static final int umeng_common_start_patch_notification=2131231011;
        public static final int umeng_example_home_btn_plus=2131230805;
        public static final int umeng_socialize_back=2131230760;
        public static final int umeng_socialize_cancel_btn_str=2131230808;
        public static final int umeng_socialize_comment=2131230758;
        public static final int umeng_socialize_comment_detail=2131230759;
        public static final int umeng_socialize_content_hint=2131230807;
        public static final int umeng_socialize_friends=2131230762;
        public static final int umeng_socialize_img_des=2131230810;
        public static final int umeng_socialize_laiwang_default_content=2131230746;
        public static final int umeng_socialize_login=2131230773;
        public static final int umeng_socialize_login_qq=2131230772;
        public static final int umeng_socialize_msg_hor=2131230768;
        public static final int umeng_socialize_msg_min=2131230767;
        public static final int umeng_socialize_msg_sec=2131230766;
        public static final int umeng_socialize_near_At=2131230761;
        public static final int umeng_socialize_network_break_alert=2131230757;
        public static final int umeng_socialize_send=2131230763;
        public static final int umeng_socialize_send_btn_str=2131230809;
        public static final int umeng_socialize_share=2131230811;
        public static final int umeng_socialize_share_content=2131230771;
        public static final int umeng_socialize_text_add_custom_platform=2131230804;
        public static final int umeng_socialize_text_authorize=2131230775;
        public static final int umeng_socialize_text_choose_account=2131230774;
        public static final int umeng_socialize_text_comment_hint=2131230779;
        public static final int umeng_socialize_text_douban_key=2131230801;
        public static final int umeng_socialize_text_friend_list=2131230780;
        public static final int umeng_socialize_text_laiwang_dynamic_key=2131230745;
        public static final int umeng_socialize_text_laiwang_key=2131230744;
        public static final int umeng_socialize_text_loading_message=2131230795;
        public static final int umeng_socialize_text_login_fail=2131230778;
        public static final int umeng_socialize_text_qq_key=2131230798;
        public static final int umeng_socialize_text_qq_zone_key=2131230799;
        public static final int umeng_socialize_text_renren_key=2131230800;
        public static final int umeng_socialize_text_sina_key=2131230797;
        public static final int umeng_socialize_text_tencent_key=2131230796;
        public static final int umeng_socialize_text_tencent_no_connection=2131230782;
        public static final int umeng_socialize_text_tencent_no_install=2131230785;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=2131230783;
        public static final int umeng_socialize_text_tencent_version_no_match=2131230784;
        public static final int umeng_socialize_text_ucenter=2131230777;
        public static final int umeng_socialize_text_unauthorize=2131230776;
        public static final int umeng_socialize_text_visitor=2131230781;
        public static final int umeng_socialize_text_waitting=2131230786;
        public static final int umeng_socialize_text_waitting_message=2131230794;
        public static final int umeng_socialize_text_waitting_qq=2131230791;
        public static final int umeng_socialize_text_waitting_qzone=2131230792;
        public static final int umeng_socialize_text_waitting_redirect=2131230793;
        public static final int umeng_socialize_text_waitting_share=2131230806;
        public static final int umeng_socialize_text_waitting_weixin=2131230787;
        public static final int umeng_socialize_text_waitting_weixin_circle=2131230788;
        public static final int umeng_socialize_text_waitting_yixin=2131230789;
        public static final int umeng_socialize_text_waitting_yixin_circle=2131230790;
        public static final int umeng_socialize_text_weixin_circle_key=2131230803;
        public static final int umeng_socialize_text_weixin_key=2131230802;
        public static final int umeng_socialize_tip_blacklist=2131230764;
        public static final int umeng_socialize_tip_loginfailed=2131230765;
        public static final int umeng_socialize_ucenter_login_title_guide=2131230769;
        public static final int umeng_socialize_ucenter_login_title_platform=2131230770;
        public static final int ungold_buytool_tips=2131230927;
        public static final int ungold_send_dm_tips=2131230928;
        public static final int update_success=2131230890;
        public static final int update_user_info_comment_tips=2131230887;
        public static final int update_user_info_name_tips=2131230885;
        public static final int update_user_info_sex_tips=2131230886;
        public static final int update_version=2131230892;
        public static final int upload_photo_failure=2131230888;
        public static final int upload_photo_tips=2131230889;
        public static final int user_info_about_us=2131230867;
        public static final int user_info_contribution=2131230864;
        public static final int user_info_login_out=2131230868;
        public static final int user_info_login_out_success=2131230869;
        public static final int user_info_login_out_tips=2131230870;
        public static final int user_info_my_gold=2131230863;
        public static final int user_info_my_income=2131230862;
        public static final int user_info_my_level=2131230865;
        public static final int user_info_setting=2131230866;
        public static final int user_info_sex_boy=2131230882;
        public static final int user_info_sex_girl=2131230883;
        public static final int user_info_sex_unchange=2131230891;
        public static final int user_info_sex_unknown=2131230884;
        public static final int user_live_statistics=2131230875;
        public static final int weibosdk_demo_toast_auth_canceled=2131230914;
        public static final int weibosdk_demo_toast_auth_failed=2131230913;
        public static final int weibosdk_demo_toast_auth_success=2131230912;
        public static final int year_before=2131230827;
        public static final int ynote_content=2131230815;
        public static final int ynote_no_client=2131230814;
        public static final int ynote_no_content=2131230816;
        public static final int ynote_showword=2131230813;
    }
    public static final class raw {
        public static final int shake_sound=2131034112;
    }
    public static final class layout {
        public static final int about_us_view=2130903040;
        public static final int activity_main=2130903041;
        public static final int activity_release_live=2130903042;
        public static final int audience_list_item=2130903043;
        public static final int av_activity=2130903044;
        public static final int avavtivity_loading_view=2130903045;
        public static final int banner_item=2130903046;
        public static final int banner_view=2130903047;
        public static final int banner_view_item_imageview=2130903048;
        public static final int bind_phone_view=2130903049;
        public static final int bind_weichat_view=2130903050;
        public static final int bottom_bar_item=2130903051;
        public static final int bottom_bar_layout=2130903052;
        public static final int car_animation=2130903053;
        public static final int clip_picture_layout=2130903054;
        public static final int combo_gift_anime_control_view=2130903055;
        public static final int combo_gift_anime_view=2130903056;
        public static final int comment_problem_view=2130903057;
        public static final int custom_msg_dialog=2130903058;
        public static final int custom_notification=2130903059;
        public static final int danmu_control_view=2130903060;
        public static final int danmu_item=2130903061;
        public static final int defalut_activity_layout=2130903062;
        public static final int default_no_data_layout=2130903063;
        public static final int default_no_title_layout=2130903064;
        public static final int default_pulllistview=2130903065;
        public static final int default_text_view=2130903066;
        public static final int devote_list_item=2130903067;
        public static final int devote_list_item_gold=2130903068;
        public static final int devote_list_view=2130903069;
        public static final int dialog_buy_tool_view=2130903070;
        public static final int dialog_edit_text=2130903071;
        public static final int dialog_general_view=2130903072;
        public static final int dialog_improve_view=2130903073;
        public static final int dialog_list_layout=2130903074;
        public static final int dialog_share_view=2130903075;
        public static final int dialog_text_view=2130903076;
        public static final int dialog_wait_view=2130903077;
        public static final int discover_item_single_view=2130903078;
        public static final int discover_item_view=2130903079;
        public static final int exit_dialog=2130903080;
        public static final int fans_list_item=2130903081;
        public static final int fans_list_view=2130903082;
        public static final int feed_back_view=2130903083;
        public static final int gift_anima_control_view=2130903084;
        public static final int gift_bar=2130903085;
        public static final int gift_bar_gridview_item=2130903086;
        public static final int gift_bar_viewpage=2130903087;
        public static final int gift_enter_anime_view=2130903088;
        public static final int hot_live_tab_view=2130903089;
        public static final int individual_account_view=2130903090;
        public static final int list_dialog=2130903091;
        public static final int listview_item_layout=2130903092;
        public static final int live_end_view=2130903093;
        public static final int live_list_card=2130903094;
        public static final int live_list_top_bar=2130903095;
        public static final int live_list_view=2130903096;
        public static final int loading=2130903097;
        public static final int loading_cat_view=2130903098;
        public static final int loading_view=2130903099;
        public static final int login_btn_item=2130903100;
        public static final int login_main_dialog=2130903101;
        public static final int lottery_turntable=2130903102;
        public static final int main=2130903103;
        public static final int main_content=2130903104;
        public static final int marquee_anime_view=2130903105;
        public static final int my_income_view=2130903106;
        public static final int photo_fullscreen=2130903107;
        public static final int play_tab_container=2130903108;
        public static final int play_tab_strip_text=2130903109;
        public static final int pull_listview_footer=2130903110;
        public static final int pull_listview_header=2130903111;
        public static final int qav_top_bar=2130903112;
        public static final int qav_video_layer_ui=2130903113;
        public static final int receive_detaile_list_view=2130903114;
        public static final int receive_money_detail_item=2130903115;
        public static final int receive_money_detaile_top_view=2130903116;
        public static final int recharge_item_view=2130903117;
        public static final int recharge_listview=2130903118;
        public static final int release_live_share_view=2130903119;
        public static final int report_view=2130903120;
        public static final int reward_view=2130903121;
        public static final int setting_view=2130903122;
        public static final int shake_umeng_socialize_scrshot_snapshot=2130903123;
        public static final int shake_umeng_socialize_share_dlg=2130903124;
        public static final int share_view=2130903125;
        public static final int top_bar_layout=2130903126;
        public static final int umeng_bak_at_list=2130903127;
        public static final int umeng_bak_at_list_item=2130903128;
        public static final int umeng_bak_platform_item_simple=2130903129;
        public static final int umeng_bak_platform_selector_dialog=2130903130;
        public static final int umeng_common_download_notification=2130903131;
        public static final int umeng_socialize_actionbar=2130903132;
        public static final int umeng_socialize_at_item=2130903133;
        public static final int umeng_socialize_at_overlay=2130903134;
        public static final int umeng_socialize_at_view=2130903135;
        public static final int umeng_socialize_base_alert_dialog=2130903136;
        public static final int umeng_socialize_base_alert_dialog_button=2130903137;
        public static final int umeng_socialize_bind_select_dialog=2130903138;
        public static final int umeng_socialize_comment_content=2130903139;
        public static final int umeng_socialize_comment_detail=2130903140;
        public static final int umeng_socialize_comment_detail_nomap=2130903141;
        public static final int umeng_socialize_comment_item=2130903142;
        public static final int umeng_socialize_comment_more=2130903143;
        public static final int umeng_socialize_comment_view=2130903144;
        public static final int umeng_socialize_composer_header=2130903145;
        public static final int umeng_socialize_facebook_login_activity_layout=2130903146;
        public static final int umeng_socialize_failed_load_page=2130903147;
        public static final int umeng_socialize_full_alert_dialog=2130903148;
        public static final int umeng_socialize_full_alert_dialog_item=2130903149;
        public static final int umeng_socialize_full_curtain=2130903150;
        public static final int umeng_socialize_oauth_dialog=2130903151;
        public static final int umeng_socialize_post_comment=2130903152;
        public static final int umeng_socialize_post_comment_platform=2130903153;
        public static final int umeng_socialize_post_share=2130903154;
        public static final int umeng_socialize_pull_to_refresh_header=2130903155;
        public static final int umeng_socialize_shareboard_item=2130903156;
        public static final int umeng_socialize_simple_spinner_item=2130903157;
        public static final int umeng_socialize_titile_bar=2130903158;
        public static final int umeng_socialize_titile_bar_comment=2130903159;
        public static final int umeng_socialize_ucenter=2130903160;
        public static final int umeng_socialize_ucenter_platform_item=2130903161;
        public static final int umeng_update_dialog=2130903162;
        public static final int update_user_avatar_view=2130903163;
        public static final int update_user_info_view=2130903164;
        public static final int update_user_sex_view=2130903165;
        public static final int user_home_layout=2130903166;
        public static final int user_image_switch_view=2130903167;
        public static final int user_info_setting_layout=2130903168;
        public static final int user_info_view=2130903169;
        public static final int video_live_bottom_view=2130903170;
        public static final int video_live_full_view=2130903171;
        public static final int video_live_group_chat_item=2130903172;
        public static final int video_live_interactive_view=2130903173;
        public static final int video_live_top_view=2130903174;
        public static final int video_play_state=2130903175;
        public static final int video_play_view=2130903176;
        public static final int wave_animation_view=2130903177;
        public static final int webview=2130903178;
        public static final int yacht_animation=2130903179;
    }
    public static final class anim {
        public static final int fade=2130968576;
        public static final int fade_out=2130968577;
        public static final int hold=2130968578;
        public static final int loading_animation=2130968579;
        public static final int shake_umeng_socialize_cycle_5=2130968580;
        public static final int shake_umeng_socialize_dlg_alpha=2130968581;
        public static final int shake_umeng_socialize_dlg_scale=2130968582;
        public static final int shake_umeng_socialize_edit_anim=2130968583;
        public static final int shake_umeng_socialize_imageview_rotate=2130968584;
        public static final int shake_umeng_socialize_scrshot_dlg=2130968585;
        public static final int slide_in_bootom=2130968586;
        public static final int slide_in_left=2130968587;
        public static final int slide_in_right=2130968588;
        public static final int slide_in_top=2130968589;
        public static final int slide_out_bottom=2130968590;
        public static final int slide_out_left=2130968591;
        public static final int slide_out_right=2130968592;
        public static final int slide_out_top=2130968593;
        public static final int umeng_socialize_fade_in=2130968594;
        public static final int umeng_socialize_fade_out=2130968595;
        public static final int umeng_socialize_shareboard_animation_in=2130968596;
        public static final int umeng_socialize_shareboard_animation_out=2130968597;
        public static final int umeng_socialize_slide_in_from_bottom=2130968598;
        public static final int umeng_socialize_slide_out_from_bottom=2130968599;
    }
}
