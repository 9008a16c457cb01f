package com.pribevia.statelayout;

public final class R {

    public static final class attr {
        public static final int emptyImg = 2130772402;
        public static final int emptyText = 2130772403;
        public static final int errorImg = 2130772400;
        public static final int errorText = 2130772401;
        public static final int loadingText = 2130772410;
        public static final int loginImg = 2130772408;
        public static final int loginText = 2130772409;
        public static final int noNetworkImg = 2130772404;
        public static final int noNetworkText = 2130772405;
        public static final int timeOutImg = 2130772406;
        public static final int timeOutText = 2130772407;
    }

    public static final class color {
        public static final int content_color = 2131558441;
        public static final int retry_color = 2131558510;
        public static final int tip_color = 2131558522;
    }

    public static final class dimen {
        public static final int layout_margin = 2131296397;
        public static final int retry_tip = 2131296414;
        public static final int text_tip = 2131296415;
    }

    public static final class drawable {
        public static final int bg_loading = 2130837591;
        public static final int ic_state_empty = 2130837628;
        public static final int ic_state_error = 2130837629;
        public static final int ic_state_loading = 2130837630;
        public static final int ic_state_login = 2130837631;
        public static final int ic_state_no_network = 2130837632;
        public static final int ic_state_time_out = 2130837633;
    }

    public static final class id {
        public static final int button = 2131690190;
        public static final int iv_img = 2131690186;
        public static final int loading_layout = 2131690189;
        public static final int tv_message = 2131690187;
        public static final int tv_retry = 2131690188;
    }

    public static final class layout {
        public static final int layout_empty = 2130968757;
        public static final int layout_error = 2130968758;
        public static final int layout_loading = 2130968759;
        public static final int layout_login = 2130968760;
        public static final int layout_no_network = 2130968761;
        public static final int layout_time_out = 2130968768;
    }

    public static final class string {
        public static final int btn_login = 2131230755;
        public static final int empty_tip = 2131230756;
        public static final int error_tip = 2131230757;
        public static final int loading_tip = 2131230758;
        public static final int no_login_tip = 2131230763;
        public static final int no_network_tip = 2131230764;
        public static final int retry_tip = 2131230773;
        public static final int time_out_tip = 2131230774;
    }

    public static final class styleable {
        public static final int[] StateLayout = {2130772400, 2130772401, 2130772402, 2130772403, 2130772404, 2130772405, 2130772406, 2130772407, 2130772408, 2130772409, 2130772410};
        public static final int StateLayout_emptyImg = 2;
        public static final int StateLayout_emptyText = 3;
        public static final int StateLayout_errorImg = 0;
        public static final int StateLayout_errorText = 1;
        public static final int StateLayout_loadingText = 10;
        public static final int StateLayout_loginImg = 8;
        public static final int StateLayout_loginText = 9;
        public static final int StateLayout_noNetworkImg = 4;
        public static final int StateLayout_noNetworkText = 5;
        public static final int StateLayout_timeOutImg = 6;
        public static final int StateLayout_timeOutText = 7;
    }
}
