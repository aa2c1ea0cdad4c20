package com.brimenex;

/**
 * Fields are integer resource IDs. Read the actual values through Resources.getInteger.
 */
public final class R$integer {
    /**
     * 2131558400 is 0x7f0d0000, which is type 0x0d, entry 0.
     */
    public static final int default_circle_indicator_orientation = 2131558400;
    public static final int default_title_indicator_footer_indicator_style = 2131558401;
    public static final int default_title_indicator_line_position = 2131558402;
    public static final int default_underline_indicator_fade_delay = 2131558403;
    public static final int default_underline_indicator_fade_length = 2131558404;
}
