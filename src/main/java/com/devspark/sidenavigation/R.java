package com.devspark.sidenavigation;

public final class R {
    public static final class anim {
        public static final int side_navigation_fade_in = 2130968576;
        public static final int side_navigation_fade_out = 2130968577;
        public static final int side_navigation_in_from_left = 2130968578;
        public static final int side_navigation_in_from_right = 2130968579;
        public static final int side_navigation_out_to_left = 2130968580;
        public static final int side_navigation_out_to_right = 2130968581;
    }
    public static final class color {
        public static final int side_navigation_background = 2131165190;
        public static final int side_navigation_item_text_color = 2131165193;
        public static final int side_navigation_list_divider_color = 2131165192;
        public static final int side_navigation_outside_background = 2131165191;
    }
    public static final class dimen {
        /**  menu item image height 
         */
        public static final int side_navigation_item_image_height = 2131230738;
        /**  menu item image padding 
         */
        public static final int side_navigation_item_image_padding = 2131230740;
        /**  menu item image width 
         */
        public static final int side_navigation_item_image_width = 2131230739;
        /**  menu item padding 
         */
        public static final int side_navigation_item_padding_leftright = 2131230737;
        public static final int side_navigation_item_padding_topbottom = 2131230736;
        /**  menu item text padding 
         */
        public static final int side_navigation_item_text_padding_left = 2131230742;
        public static final int side_navigation_item_text_size = 2131230741;
        public static final int side_navigation_width = 2131230735;
    }
    public static final class drawable {
        public static final int side_navigation_shadow_left = 2130837639;
        public static final int side_navigation_shadow_right = 2130837640;
    }
    public static final class id {
        public static final int shadow = 2131034214;
        public static final int side_navigation_item_icon = 2131034209;
        public static final int side_navigation_item_text = 2131034210;
        public static final int side_navigation_listview = 2131034213;
        public static final int side_navigation_menu = 2131034212;
        public static final int side_navigation_outside_view = 2131034211;
    }
    public static final class layout {
        public static final int side_navigation_item = 2130903070;
        public static final int side_navigation_left = 2130903071;
        public static final int side_navigation_right = 2130903072;
    }
}
