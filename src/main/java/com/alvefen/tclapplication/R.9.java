package com.alvefen.tclapplication;

// Nested resource classes string, style, styleable and xml, which hold resource identifiers.
public final class R {

    public static final class string {
        public static final int title_wishlist=0x7f120634;
        public static final int tlc_cash_against_purchase_title=0x7f120635;
        public static final int tlc_cash_against_refund_title=0x7f120636;
        public static final int tlc_cash_applied=0x7f120637;
        public static final int tlc_cash_title=0x7f120638;
        public static final int tlc_commission=0x7f120639;
        public static final int tlc_login=0x7f12063a;
        public static final int tlc_t_c=0x7f12063b;
        public static final int tlc_t_c_title=0x7f12063c;
        public static final int to_be_returned_item_description=0x7f12063d;
        public static final int to_purchase_this_product_text=0x7f12063e;
        public static final int to_read=0x7f12063f;
        public static final int tomorrow=0x7f120640;
        public static final int total_amount=0x7f120641;
        public static final int total_amount_due=0x7f120642;
        public static final int total_available_balance_title=0x7f120643;
        public static final int track_item=0x7f120644;
        public static final int tracking_id_submitted=0x7f120645;
        public static final int transcation_failed=0x7f120646;
        public static final int transcation_history=0x7f120647;
        public static final int two_month_later=0x7f120654;
        public static final int uae_phone_number=0x7f120655;
        public static final int uk_phone_number=0x7f120656;
        public static final int unaccepted_items_description=0x7f120657;
        public static final int unaccepted_items_reason_of_rejection=0x7f120658;
        public static final int unaccepted_items_reason_of_return=0x7f120659;
        public static final int under_price_reduction_suggested_price_reduction=0x7f12065a;
        public static final int up_to=0x7f12065b;
        public static final int usa_phone_number=0x7f12065c;
        public static final int use_title=0x7f12065d;
        public static final int use_tlc_cash_payment_title=0x7f12065e;
        public static final int use_tlc_cash_title=0x7f12065f;
        public static final int vat_customs=0x7f120660;
        public static final int verify_code_button=0x7f120661;
        public static final int verify_code_has_been_sent=0x7f120662;
        public static final int verify_code_hint=0x7f120663;
        public static final int verify_code_label=0x7f120664;
        public static final int verify_new_code_hint=0x7f120665;
        public static final int verify_old_code_hint=0x7f120666;
        public static final int verify_payment_method=0x7f120667;
        public static final int verify_payment_method_description=0x7f120668;
        public static final int verify_phone_number=0x7f120669;
        public static final int verify_phone_number_button=0x7f12066a;
        public static final int verify_phone_number_change=0x7f12066b;
        public static final int verify_phone_number_description=0x7f12066c;
        public static final int verify_phone_number_resend_code=0x7f12066d;
        public static final int verify_your_address=0x7f12066e;
        public static final int view_all=0x7f12066f;
        public static final int view_tnc=0x7f120670;
        public static final int voucher_clear=0x7f120671;
        public static final int voucher_off_label_and_above=0x7f120672;
        public static final int voucher_off_label_get=0x7f120673;
        public static final int voucher_off_label_on_order_value=0x7f120674;
        public static final int want_faster_way_to_sell_items=0x7f120675;
        public static final int what_i_found_title=0x7f120676;
        public static final int what_is_cvv=0x7f120677;
        public static final int what_is_tlc_cash_detail=0x7f120678;
        public static final int what_is_tlc_cash_heading=0x7f120679;
        public static final int wheel_fortune_continue_shopping=0x7f12067a;
        public static final int why_cancel=0x7f12067b;
        public static final int why_return=0x7f12067c;
        public static final int will_expire_on_title=0x7f12067d;
        public static final int with=0x7f12067e;
        public static final int withdrawn_item_description=0x7f12067f;
        public static final int without_extra_fees=0x7f120680;
        public static final int worth=0x7f120681;
        public static final int you_can_add_it_in_your_cart=0x7f120682;
        public static final int you_can_still_buy=0x7f120683;
        public static final int you_will_title=0x7f120684;
        public static final int your_address=0x7f120685;
        public static final int your_cart_updated=0x7f120686;
        public static final int your_last_offer_rejected=0x7f120687;
        public static final int your_last_offer_rejected_and_approved=0x7f120688;
        public static final int your_last_offers=0x7f120689;
        public static final int your_offer=0x7f12068a;
        public static final int your_offer_is_too_low=0x7f12068b;
        public static final int your_offer_should_be_less=0x7f12068c;
        public static final int your_payment_shall_reflect_msg_20th=0x7f12068d;
        public static final int your_payment_shall_reflect_msg_5th=0x7f12068e;
        public static final int your_payout_of_detail=0x7f12068f;
        public static final int your_payout_title=0x7f120690;
        public static final int your_tlc_cash_worth_title=0x7f120691;
        public static final int your_upcoming_pr_delay=0x7f120692;
        public static final int your_updated_payout_detail=0x7f120693;
        public static final int zipper_screws=0x7f120694;
        public static final int zipper_screws_description=0x7f120695;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme=0x7f13000b;
        public static final int CartExpireDialogTheme=0x7f130123;
        public static final int CartTheme=0x7f130124;
        public static final int CountrySelectionStyle=0x7f130125;
        public static final int DeepLinkAppTheme=0x7f130126;
        public static final int DialogAnimation=0x7f130127;
        public static final int DialogTheme=0x7f130128;
        public static final int DoneSellTheme=0x7f130129;
        public static final int EditTextTheme=0x7f13012a;
        public static final int Error=0x7f13012b;
        public static final int FullScreen=0x7f13012c;
        public static final int LoginSignupStyle=0x7f13012d;
        public static final int MineCustomTabText=0x7f130150;
        public static final int MyItemStyle=0x7f130151;
        public static final int NewSplashScreenStyle=0x7f130152;
        public static final int PayAndReserveTheme=0x7f130153;
        public static final int ProductDetailTheme=0x7f130167;
        public static final int ReserveInstallmentTabText=0x7f130168;
        public static final int SplashScreenStyle=0x7f1301b8;
        public static final int TextStyle=0x7f130237;
        public static final int TransparentStyle=0x7f130314;
        public static final int WelComeStyle=0x7f130315;
        public static final int boldText=0x7f130496;
        public static final int normalText=0x7f13049f;
        public static final int tabLayoutTitlesLogin=0x7f1304a0;

        private style() {}
    }

    public static final class styleable {
        public static final int AbstractWheelView_isAllVisible=0;
        public static final int AbstractWheelView_isCyclic=1;
        public static final int AbstractWheelView_itemOffsetPercent=2;
        public static final int AbstractWheelView_itemsDimmedAlpha=3;
        public static final int AbstractWheelView_itemsPadding=4;
        public static final int AbstractWheelView_selectionDivider=5;
        public static final int AbstractWheelView_selectionDividerActiveAlpha=6;
        public static final int AbstractWheelView_selectionDividerDimmedAlpha=7;
        public static final int AbstractWheelView_visibleItems=8;
        public static final int AutoFitTextView_maxTextSize=0;
        public static final int AutoFitTextView_minTextSize=1;
        public static final int AutoFitTextView_precision=2;
        public static final int AutoFitTextView_sizeToFit=3;
        public static final int CrystalRangeSeekbar_bar_color=0;
        public static final int CrystalRangeSeekbar_bar_color_mode=1;
        public static final int CrystalRangeSeekbar_bar_gradient_end=2;
        public static final int CrystalRangeSeekbar_bar_gradient_start=3;
        public static final int CrystalRangeSeekbar_bar_height=4;
        public static final int CrystalRangeSeekbar_bar_highlight_color=5;
        public static final int CrystalRangeSeekbar_bar_highlight_color_mode=6;
        public static final int CrystalRangeSeekbar_bar_highlight_gradient_end=7;
        public static final int CrystalRangeSeekbar_bar_highlight_gradient_start=8;
        public static final int CrystalRangeSeekbar_corner_radius=9;
        public static final int CrystalRangeSeekbar_data_type=10;
        public static final int CrystalRangeSeekbar_fix_gap=11;
        public static final int CrystalRangeSeekbar_gap=12;
        public static final int CrystalRangeSeekbar_left_thumb_color=13;
        public static final int CrystalRangeSeekbar_left_thumb_color_pressed=14;
        public static final int CrystalRangeSeekbar_left_thumb_image=15;
        public static final int CrystalRangeSeekbar_left_thumb_image_pressed=16;
        public static final int CrystalRangeSeekbar_max_start_value=17;
        public static final int CrystalRangeSeekbar_max_value=18;
        public static final int CrystalRangeSeekbar_min_start_value=19;
        public static final int CrystalRangeSeekbar_min_value=20;
        public static final int CrystalRangeSeekbar_position=21;
        public static final int CrystalRangeSeekbar_right_thumb_color=22;
        public static final int CrystalRangeSeekbar_right_thumb_color_pressed=23;
        public static final int CrystalRangeSeekbar_right_thumb_image=24;
        public static final int CrystalRangeSeekbar_right_thumb_image_pressed=25;
        public static final int CrystalRangeSeekbar_seek_bar_touch_enabled=26;
        public static final int CrystalRangeSeekbar_steps=27;
        public static final int CrystalRangeSeekbar_thumb_diameter=28;
        public static final int CustomAlertSettingsCircleChecked_alert_setting_bottomLine=0;
        public static final int CustomAlertSettingsCircleChecked_alert_setting_name=1;
        public static final int CustomBigTextField_android_digits=1;
        public static final int CustomBigTextField_android_inputType=2;
        public static final int CustomBigTextField_android_maxLines=0;
        public static final int CustomBigTextField_big_text_field_error_message_visible=3;
        public static final int CustomBigTextField_big_text_field_hint=4;
        public static final int CustomBigTextField_big_text_field_is_password=5;
        public static final int CustomBigTextField_big_text_field_label=6;
        public static final int CustomBigTextField_big_text_field_label_color=7;
        public static final int CustomBigTextField_big_text_field_label_visible=8;
        public static final int CustomButton_button_background=0;
        public static final int CustomButton_button_clicked_enable=1;
        public static final int CustomButton_button_drawable_left=2;
        public static final int CustomButton_button_icon=3;
        public static final int CustomButton_button_icon_right=4;
        public static final int CustomButton_button_left_icon_size=5;
        public static final int CustomButton_button_name=6;
        public static final int CustomButton_button_name_bold=7;
        public static final int CustomButton_button_text_all_cap=8;
        public static final int CustomButton_button_text_color=9;
        public static final int CustomCheckoutStep_checkout_step_name=0;
        public static final int CustomCircleChecked_circle_check_help_isShow=0;
        public static final int CustomCircleChecked_circle_checked=1;
        public static final int CustomCircleChecked_circle_checked_content=2;
        public static final int CustomConditionButton_condition_name=0;
        public static final int CustomFilterTabBar_filter_tab_bar_icon_default=0;
        public static final int CustomFilterTabBar_filter_tab_bar_icon_focus=1;
        public static final int CustomFilterTabBar_filter_tab_bar_name_default=2;
        public static final int CustomFilterTabBar_filter_tab_bar_name_focus=3;
        public static final int CustomFilterTabBar_filter_tab_bar_show_line_right=4;
        public static final int CustomGenderButton_gender_check=0;
        public static final int CustomGenderButton_gender_check_icon=1;
        public static final int CustomGenderButton_gender_icon_default=2;
        public static final int CustomGenderButton_gender_icon_focus=3;
        public static final int CustomGenderButton_gender_name=4;
        public static final int CustomGenderButton_gender_name_color_default=5;
        public static final int CustomGenderButton_gender_name_color_focus=6;
        public static final int CustomGenderButton_gender_type=7;
        public static final int CustomImageView_aspectRatio=0;
        public static final int CustomImageView_priority=1;
        public static final int CustomMyAccountButton_button_my_account_drawable_left=0;
        public static final int CustomMyAccountButton_button_my_account_drawable_left_showed=1;
        public static final int CustomMyAccountButton_button_my_account_drawable_right_showed=2;
        public static final int CustomMyAccountButton_button_my_account_line_bottom=3;
        public static final int CustomMyAccountButton_button_my_account_line_bottom_left=4;
        public static final int CustomMyAccountButton_button_my_account_name=5;
        public static final int CustomMyAccountButton_button_my_account_name_bold=6;
        public static final int CustomMyAccountButton_button_my_account_text_all_cap=7;
        public static final int CustomMyAccountButton_button_my_account_text_below_show=8;
        public static final int CustomMyItemTextField_my_item_hint=0;
        public static final int CustomPaymentCircleChecked_is_personal_payment=0;
        public static final int CustomPaymentCircleChecked_is_show_check_box=1;
        public static final int CustomPaymentCircleChecked_is_show_learn_more=2;
        public static final int CustomPaymentCircleChecked_is_show_right_arrow=3;
        public static final int CustomPaymentCircleChecked_payment_bottomLine=4;
        public static final int CustomPaymentCircleChecked_payment_description=5;
        public static final int CustomPaymentCircleChecked_payment_drawable_dedicated=6;
        public static final int CustomPaymentCircleChecked_payment_drawable_left=7;
        public static final int CustomPaymentCircleChecked_payment_drawable_right1=8;
        public static final int CustomPaymentCircleChecked_payment_drawable_right2=9;
        public static final int CustomPaymentCircleChecked_payment_drawable_right3=10;
        public static final int CustomPaymentCircleChecked_payment_name=11;
        public static final int CustomPaymentCircleChecked_payment_name_bold=12;
        public static final int CustomPaymentFee_fee_bold=0;
        public static final int CustomPaymentFee_fee_bottom_line=1;
        public static final int CustomPaymentFee_fee_event_name=2;
        public static final int CustomPaymentFee_fee_name=3;
        public static final int CustomPaymentFee_value_color=4;
        public static final int CustomPaymentTlcCashCircleChecked_hyperlink_text=0;
        public static final int CustomPaymentTlcCashCircleChecked_is_show_hyperlink=1;
        public static final int CustomPaymentTlcCashCircleChecked_show_Amount_enter_field=2;
        public static final int CustomPaymentTlcCashCircleChecked_show_tlc_cash_check_box=3;
        public static final int CustomPaymentTlcCashCircleChecked_tlc_cash_bold=4;
        public static final int CustomPaymentTlcCashCircleChecked_tlc_cash_bottomLine=5;
        public static final int CustomPaymentTlcCashCircleChecked_tlc_cash_description=6;
        public static final int CustomPaymentTlcCashCircleChecked_tlc_cash_is_checked=7;
        public static final int CustomPaymentTlcCashCircleChecked_tlc_cash_title=8;
        public static final int CustomProductDetailButton_button_product_detail_drawable_left=0;
        public static final int CustomProductDetailButton_button_product_detail_drawable_left_showed=1;
        public static final int CustomProductDetailButton_button_product_detail_drawable_right_showed=2;
        public static final int CustomProductDetailButton_button_product_detail_line_bottom=3;
        public static final int CustomProductDetailButton_button_product_detail_name=4;
        public static final int CustomProductDetailButton_button_product_detail_name_bold=5;
        public static final int CustomProfileGenderButton_profile_gender_icon=0;
        public static final int CustomProfileGenderButton_profile_gender_name=1;
        public static final int CustomSelectItem_select_item_background_default=0;
        public static final int CustomSelleItem_sell_item_background_default=0;
        public static final int CustomSelleItem_sell_item_background_focus=1;
        public static final int CustomSelleItem_sell_item_gravity=2;
        public static final int CustomSelleItem_sell_item_icon=3;
        public static final int CustomSelleItem_sell_item_icon_margin_bottom=4;
        public static final int CustomSelleItem_sell_item_icon_padding=5;
        public static final int CustomSelleItem_sell_item_icon_size=6;
        public static final int CustomSelleItem_sell_item_icon_visible=7;
        public static final int CustomSelleItem_sell_item_name=8;
        public static final int CustomSelleItem_sell_item_name_bold=9;
        public static final int CustomSelleItem_sell_item_orientation=10;
        public static final int CustomSpinner_spinner_hint=0;
        public static final int CustomSpinner_spinner_name=1;
        public static final int CustomSwitcher_switch_on=0;
        public static final int CustomTextField_android_digits=1;
        public static final int CustomTextField_android_inputType=2;
        public static final int CustomTextField_android_maxLines=0;
        public static final int CustomTextField_text_field_error_message_visible=3;
        public static final int CustomTextField_text_field_hint=4;
        public static final int CustomTextField_text_field_is_password=5;
        public static final int CustomTextField_text_field_label=6;
        public static final int CustomTextField_text_field_label_color=7;
        public static final int CustomTextField_text_field_label_visible=8;
        public static final int CustomToolbar_toolbar_background=0;
        public static final int CustomToolbar_toolbar_icon_left=1;
        public static final int CustomToolbar_toolbar_icon_right=2;
        public static final int CustomToolbar_toolbar_show_top_title=3;
        public static final int CustomToolbar_toolbar_title=4;
        public static final int CustomToolbar_toolbar_title_bolder=5;
        public static final int CustomToolbar_toolbar_title_color=6;
        public static final int CustomToolbar_toolbar_title_uppercase=7;
        public static final int FlowLayout_android_gravity=0;
        public static final int FlowLayout_flChildSpacing=1;
        public static final int FlowLayout_flChildSpacingForLastRow=2;
        public static final int FlowLayout_flFlow=3;
        public static final int FlowLayout_flMaxRows=4;
        public static final int FlowLayout_flMinChildSpacing=5;
        public static final int FlowLayout_flRowSpacing=6;
        public static final int FlowLayout_flRtl=7;
        public static final int FlowLayout_itemSpacing=8;
        public static final int FlowLayout_lineSpacing=9;
        public static final int TlcWheelView_lkwBackgroundColor=0;
        public static final int TlcWheelView_lkwCenterImage=1;
        public static final int TlcWheelView_lkwCursor=2;
        public static final int TlcWheelView_lkwEdgeColor=3;
        public static final int TlcWheelView_lkwEdgeWidth=4;
        public static final int TlcWheelView_lkwSecondaryTextSize=5;
        public static final int TlcWheelView_lkwTopTextColor=6;
        public static final int TlcWheelView_lkwTopTextPadding=7;
        public static final int TlcWheelView_lkwTopTextSize=8;
        public static final int WheelHorizontalView_selectionDividerWidth=0;
        public static final int WheelVerticalView_selectionDividerHeight=0;
        public static final int[] AbstractWheelView={
                0x7f0402bd, 0x7f0402be, 0x7f0402d2, 0x7f0402e7, 0x7f0402e8, 0x7f040476,
                0x7f040477, 0x7f040478, 0x7f0405d1
        };
        public static final int[] AutoFitTextView={
                0x7f0403a7, 0x7f0403b5, 0x7f040439, 0x7f0404ad
        };
        public static final int[] CrystalRangeSeekbar={
                0x7f04006e, 0x7f04006f, 0x7f040070, 0x7f040071, 0x7f040072, 0x7f040073,
                0x7f040074, 0x7f040075, 0x7f040076, 0x7f0401a9, 0x7f0401c1, 0x7f040241,
                0x7f04027c, 0x7f040341, 0x7f040342, 0x7f040343, 0x7f040344, 0x7f0403aa,
                0x7f0403ab, 0x7f0403b8, 0x7f0403b9, 0x7f040438, 0x7f04045c, 0x7f04045d,
                0x7f04045e, 0x7f04045f, 0x7f040472, 0x7f0404d9, 0x7f04056b
        };
        public static final int[] CustomAlertSettingsCircleChecked={
                0x7f040031, 0x7f040032
        };
        public static final int[] CustomBigTextField={
                0x1010153, 0x1010166, 0x1010220, 0x7f040086, 0x7f040087, 0x7f040088,
                0x7f040089, 0x7f04008a, 0x7f04008b
        };
        public static final int[] CustomButton={
                0x7f0400b4, 0x7f0400b5, 0x7f0400b6, 0x7f0400b7, 0x7f0400b8, 0x7f0400b9,
                0x7f0400c3, 0x7f0400c4, 0x7f0400cb, 0x7f0400cc
        };
        public static final int[] CustomCheckoutStep={
                0x7f0400f8
        };
        public static final int[] CustomCircleChecked={
                0x7f04010f, 0x7f040110, 0x7f040111
        };
        public static final int[] CustomConditionButton={
                0x7f040182
        };
        public static final int[] CustomFilterTabBar={
                0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d
        };
        public static final int[] CustomGenderButton={
                0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283,
                0x7f040284, 0x7f040285
        };
        public static final int[] CustomImageView={
                0x7f040044, 0x7f040440
        };
        public static final int[] CustomMyAccountButton={
                0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f0400bf,
                0x7f0400c0, 0x7f0400c1, 0x7f0400c2
        };
        public static final int[] CustomMyItemTextField={
                0x7f0403ef
        };
        public static final int[] CustomPaymentCircleChecked={
                0x7f0402c3, 0x7f0402c4, 0x7f0402c6, 0x7f0402c7, 0x7f04041a, 0x7f04041b,
                0x7f04041c, 0x7f04041d, 0x7f04041e, 0x7f04041f, 0x7f040420, 0x7f040421,
                0x7f040422
        };
        public static final int[] CustomPaymentFee={
                0x7f040235, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f0405c7
        };
        public static final int[] CustomPaymentTlcCashCircleChecked={
                0x7f0402a0, 0x7f0402c5, 0x7f0404a0, 0x7f0404a1, 0x7f040587, 0x7f040588,
                0x7f040589, 0x7f04058a, 0x7f04058b
        };
        public static final int[] CustomProductDetailButton={
                0x7f0400c5, 0x7f0400c6, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9, 0x7f0400ca
        };
        public static final int[] CustomProfileGenderButton={
                0x7f040441, 0x7f040442
        };
        public static final int[] CustomSelectItem={
                0x7f040473
        };
        public static final int[] CustomSelleItem={
                0x7f04047d, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 0x7f040482,
                0x7f040483, 0x7f040484, 0x7f040485, 0x7f040486, 0x7f040487
        };
        public static final int[] CustomSpinner={
                0x7f0404b6, 0x7f0404b7
        };
        public static final int[] CustomSwitcher={
                0x7f0404ef
        };
        public static final int[] CustomTextField={
                0x1010153, 0x1010166, 0x1010220, 0x7f040550, 0x7f040551, 0x7f040552,
                0x7f040553, 0x7f040554, 0x7f040555
        };
        public static final int[] CustomToolbar={
                0x7f040591, 0x7f040592, 0x7f040593, 0x7f040594, 0x7f040595, 0x7f040596,
                0x7f040597, 0x7f040598
        };
        public static final int[] FlowLayout={
                0x10100af, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245, 0x7f040246,
                0x7f040247, 0x7f040248, 0x7f0402de, 0x7f04034a
        };
        public static final int[] TlcWheelView={
                0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f04035f, 0x7f040360, 0x7f040361,
                0x7f040362, 0x7f040363, 0x7f040364
        };
        public static final int[] WheelHorizontalView={
                0x7f04047a
        };
        public static final int[] WheelVerticalView={
                0x7f040479
        };

        private styleable() {}
    }

    public static final class xml {
        public static final int network_security_config=0x7f150002;
        public static final int provider_path=0x7f150003;
        public static final int remote_config_defaults=0x7f150004;

        private xml() {}
    }
}
