/*
 * Holds integer identifiers for string resources, one public static final int per name, listed in
 * alphabetical order with values rising in the same order. Callers pass a constant where an
 * identifier is expected and never change it, since every field is final. Values are not
 * contiguous across the whole list, so no identifier can be computed from a neighbour's by offset.
 */
package co.aldarix.sdk;

/**
 * Being abstract with only static members, the class is never instantiated and serves purely as a
 * namespace, reached as R$string.name.
 */
public abstract 
class R$string {

    /**
     * Each initializer is a literal, so the field is a compile-time constant that Java inlines
     * into any class referencing it; changing a value here has no effect on callers already
     * compiled against the old one.
     */
    public static final int abc_action_bar_home_description = 2131886093;
    public static final int abc_action_bar_up_description = 2131886094;
    public static final int abc_action_menu_overflow_description = 2131886095;
    public static final int abc_action_mode_done = 2131886096;
    public static final int abc_activity_chooser_view_see_all = 2131886097;
    public static final int abc_activitychooserview_choose_application = 2131886098;
    public static final int abc_capital_off = 2131886099;
    public static final int abc_capital_on = 2131886100;
    public static final int abc_menu_alt_shortcut_label = 2131886101;
    public static final int abc_menu_ctrl_shortcut_label = 2131886102;
    public static final int abc_menu_delete_shortcut_label = 2131886103;
    public static final int abc_menu_enter_shortcut_label = 2131886104;
    public static final int abc_menu_function_shortcut_label = 2131886105;
    public static final int abc_menu_meta_shortcut_label = 2131886106;
    public static final int abc_menu_shift_shortcut_label = 2131886107;
    public static final int abc_menu_space_shortcut_label = 2131886108;
    public static final int abc_menu_sym_shortcut_label = 2131886109;
    public static final int abc_prepend_shortcut_label = 2131886110;
    public static final int abc_search_hint = 2131886111;
    public static final int abc_searchview_description_clear = 2131886112;
    public static final int abc_searchview_description_query = 2131886113;
    public static final int abc_searchview_description_search = 2131886114;
    public static final int abc_searchview_description_submit = 2131886115;
    public static final int abc_searchview_description_voice = 2131886116;
    public static final int abc_shareactionprovider_share_with = 2131886117;
    public static final int abc_shareactionprovider_share_with_application = 2131886118;
    public static final int abc_toolbar_collapse_description = 2131886119;
    /**
     * Values jump here, for example from 2131886119 to 2131886157, so identifiers are unique but
     * not dense, and a range check between two listed constants does not mean the value in between
     * exists.
     */
    public static final int appbar_scrolling_view_behavior = 2131886157;
    public static final int bottom_sheet_behavior = 2131886194;
    public static final int character_counter_content_description = 2131886331;
    /**
     * This is 2 above character_counter_content_description at 2131886331, so 2131886332 matches
     * no name in this class.
     */
    public static final int character_counter_pattern = 2131886333;
    public static final int fab_transformation_scrim_behavior = 2131886527;
    public static final int fab_transformation_sheet_behavior = 2131886528;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886561;
    public static final int mtrl_chip_close_icon_content_description = 2131887224;
    public static final int nav_app_bar_navigate_up_description = 2131887292;
    public static final int nav_app_bar_open_drawer_description = 2131887293;
    public static final int password_toggle_content_description = 2131887349;
    public static final int path_password_eye = 2131887350;
    public static final int path_password_eye_mask_strike_through = 2131887351;
    public static final int path_password_eye_mask_visible = 2131887352;
    public static final int path_password_strike_through = 2131887353;
    public static final int search_menu_title = 2131887477;
    public static final int status_bar_notification_info_overflow = 2131887534;
    /**
     * The tw_ names run in one unbroken block from 2131887688 to 2131887699, twelve consecutive
     * values in alphabetical order, ending with tw_pay_with_tamara_tamara.
     */
    public static final int tw_info_content_1_subtitle = 2131887688;
    public static final int tw_info_content_1_title = 2131887689;
    public static final int tw_info_content_2_subtitle = 2131887690;
    public static final int tw_info_content_2_title = 2131887691;
    public static final int tw_info_content_3_subtitle = 2131887692;
    public static final int tw_info_content_3_title = 2131887693;
    public static final int tw_info_footer_subtitle = 2131887694;
    public static final int tw_info_footer_title = 2131887695;
    public static final int tw_info_line_1 = 2131887696;
    public static final int tw_info_line_2 = 2131887697;
    public static final int tw_pay_with_tamara_content = 2131887698;
    public static final int tw_pay_with_tamara_tamara = 2131887699;
}
