package com.gyf.immersionbar;

public final class R {
    public static final class id {
        private id() {
        }

        public static final int action_bar_container;
        public static final int immersion_fits_layout_overlap;
        public static final int immersion_navigation_bar_view;
        public static final int immersion_status_bar_view;

        // Assigned in a static block so the values are not inlined as compile-time constants
        static {
            action_bar_container = 2131230769;
            immersion_fits_layout_overlap = 2131231107;
            immersion_navigation_bar_view = 2131231108;
            immersion_status_bar_view = 2131231109;
        }
    }
}
