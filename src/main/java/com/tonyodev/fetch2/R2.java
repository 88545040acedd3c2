/*
 * Holds fixed integer identifiers grouped into nested classes by kind: attributes, booleans,
 * colors, dimensions, drawables, ids, integers, layouts, strings and styles. Styleable adds two
 * arrays that gather some of the attr values, each with index constants that locate a value inside
 * its array. Code reads an array entry by pairing the array with one of those index constants, so
 * an array and its index constants must be kept in step. Every scalar field is static final with a
 * literal initializer, which makes it a compile-time constant that can appear in switch case
 * labels and annotation arguments.
 */
package com.tonyodev.fetch2;

/**
 * Carries no instance state; its nested classes serve as namespaces, so a value is referred to as
 * R2.kind.name.
 */
public final class R2 {
  /**
   * These values reappear in Styleable. fontProviderAuthority through fontProviderQuery fill
   * FontFamily in declaration order, and font, fontStyle and fontWeight fill the last three slots
   * of FontFamilyFont. Changing a value here therefore means changing the matching array entry as
   * well.
   */
  public static final class attr {
    public static final int font = 2130968824;

    public static final int fontProviderAuthority = 2130968827;

    public static final int fontProviderCerts = 2130968828;

    public static final int fontProviderFetchStrategy = 2130968829;

    public static final int fontProviderFetchTimeout = 2130968830;

    public static final int fontProviderPackage = 2130968831;

    public static final int fontProviderQuery = 2130968832;

    public static final int fontStyle = 2130968833;

    public static final int fontWeight = 2130968834;
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131099816;

    public static final int notification_icon_bg_color = 2131099817;

    public static final int ripple_material_light = 2131099844;

    public static final int secondary_text_default_material_light = 2131099848;
  }

  /**
   * The values are not contiguous: compat_control_corner_material is 2131165277 and the
   * notification entries begin at 2131165444. An entry can never be found by adding an offset to
   * another entry.
   */
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165273;

    public static final int compat_button_inset_vertical_material = 2131165274;

    public static final int compat_button_padding_horizontal_material = 2131165275;

    public static final int compat_button_padding_vertical_material = 2131165276;

    public static final int compat_control_corner_material = 2131165277;

    public static final int notification_action_icon_size = 2131165444;

    public static final int notification_action_text_size = 2131165445;

    public static final int notification_big_circle_margin = 2131165446;

    public static final int notification_content_margin_start = 2131165447;

    public static final int notification_large_icon_height = 2131165448;

    public static final int notification_large_icon_width = 2131165449;

    public static final int notification_main_column_padding_top = 2131165450;

    public static final int notification_media_narrow_margin = 2131165451;

    public static final int notification_right_icon_size = 2131165452;

    public static final int notification_right_side_padding_top = 2131165453;

    public static final int notification_small_icon_background_padding = 2131165454;

    public static final int notification_small_icon_size_as_large = 2131165455;

    public static final int notification_subtext_size = 2131165456;

    public static final int notification_top_pad = 2131165457;

    public static final int notification_top_pad_large_text = 2131165458;
  }

  public static final class drawable {
    public static final int notification_action_background = 2131231071;

    public static final int notification_bg = 2131231072;

    public static final int notification_bg_low = 2131231073;

    public static final int notification_bg_low_normal = 2131231074;

    public static final int notification_bg_low_pressed = 2131231075;

    public static final int notification_bg_normal = 2131231076;

    public static final int notification_bg_normal_pressed = 2131231077;

    public static final int notification_icon_background = 2131231078;

    public static final int notification_template_icon_bg = 2131231079;

    public static final int notification_template_icon_low_bg = 2131231080;

    public static final int notification_tile_bg = 2131231081;

    public static final int notify_panel_notification_icon_bg = 2131231082;
  }

  /**
   * The sequence has gaps, for example 2131296301 followed by 2131296303, so each id must be
   * referenced by its name and never computed from a neighbour.
   */
  public static final class id {
    public static final int action_container = 2131296301;

    public static final int action_divider = 2131296303;

    public static final int action_image = 2131296304;

    public static final int action_text = 2131296311;

    public static final int actions = 2131296312;

    public static final int async = 2131296323;

    public static final int blocking = 2131296329;

    public static final int chronometer = 2131296363;

    public static final int forever = 2131296451;

    public static final int icon = 2131296468;

    public static final int icon_group = 2131296469;

    public static final int info = 2131296516;

    public static final int italic = 2131296518;

    public static final int line1 = 2131296548;

    public static final int line3 = 2131296549;

    public static final int normal = 2131296617;

    public static final int notification_background = 2131296618;

    public static final int notification_main_column = 2131296619;

    public static final int notification_main_column_container = 2131296620;

    public static final int right_icon = 2131296687;

    public static final int right_side = 2131296688;

    public static final int text = 2131296749;

    public static final int text2 = 2131296750;

    public static final int time = 2131296788;

    public static final int title = 2131296789;
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131361807;
  }

  public static final class layout {
    public static final int notification_action = 2131427469;

    public static final int notification_action_tombstone = 2131427470;

    public static final int notification_template_custom_big = 2131427478;

    public static final int notification_template_icon_group = 2131427479;

    public static final int notification_template_part_chronometer = 2131427483;

    public static final int notification_template_part_time = 2131427484;
  }

  public static final class string {
    public static final int app_name = 2131689519;

    public static final int status_bar_notification_info_overflow = 2131689727;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131755276;

    public static final int TextAppearance_Compat_Notification_Info = 2131755277;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131755279;

    public static final int TextAppearance_Compat_Notification_Time = 2131755282;

    public static final int TextAppearance_Compat_Notification_Title = 2131755284;

    public static final int Widget_Compat_NotificationActionContainer = 2131755410;

    public static final int Widget_Compat_NotificationActionText = 2131755411;
  }

  /**
   * Each int array is paired with index constants named array_entry. An index constant is a
   * position in its array, not an identifier itself, so code reads array[index] to get the
   * identifier.
   */
  public static final class Styleable {
    /**
     * Holds six entries equal to attr.fontProviderAuthority through attr.fontProviderQuery, in
     * that order. They ascend from 2130968827 to 2130968832 and match the index constants 0 to 5
     * below.
     */
    public static final int[] FontFamily = new int[] {
      2130968827,
      2130968828,
      2130968829,
      2130968830,
      2130968831,
      2130968832
    };

    /**
     * Index 0, so FontFamily[FontFamily_fontProviderAuthority] yields 2130968827, which is the
     * value of attr.fontProviderAuthority.
     */
    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    /**
     * This is the last valid index of FontFamily, which has six entries; any index of 6 or more
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int FontFamily_fontProviderQuery = 5;

    /**
     * The first three entries are not declared anywhere in this class, and the last three equal
     * attr.font, attr.fontStyle and attr.fontWeight. Entries ascend numerically. The index
     * constants follow that numeric order rather than the order in which the constants are
     * declared.
     */
    public static final int[] FontFamilyFont = new int[] {
      16844082,
      16844083,
      16844095,
      2130968824,
      2130968833,
      2130968834
    };

    public static final int FontFamilyFont_android_font = 0;

    /**
     * android_fontStyle is index 2 while android_fontWeight is index 1, the reverse of their
     * declaration order. If those two array positions were swapped without updating these
     * constants, each constant would read the other's entry.
     */
    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontWeight = 1;

    /**
     * Index 3 selects 2130968824, the value of attr.font. In the same way, fontStyle at 4 selects
     * 2130968833 and fontWeight at 5 selects 2130968834.
     */
    public static final int FontFamilyFont_font = 3;

    public static final int FontFamilyFont_fontStyle = 4;

    public static final int FontFamilyFont_fontWeight = 5;
  }
}
