package com.kevin.wraprecyclerview;

public final class R {
    public static final class attr {
        public static final int layoutManager=0x7f01013d;
        public static final int reverseLayout=0x7f01013f;
        public static final int spanCount=0x7f01013e;
        public static final int stackFromEnd=0x7f010140;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f070b7d;
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f070b7e;
        public static final int item_touch_helper_swipe_escape_velocity=0x7f070b7f;
    }
    public static final class id {
        public static final int item_touch_helper_previous_elevation=0x7f0e000b;
    }
    public static final class styleable {
        public static final int[] RecyclerView={
                0x010100c4, 0x010100f1, 0x7f01013d, 0x7f01013e,
                0x7f01013f, 0x7f010140, 0x7f010141, 0x7f010142,
                0x7f010143, 0x7f010144, 0x7f010145
        };
        public static final int RecyclerView_android_orientation=0;
        public static final int RecyclerView_layoutManager=2;
        public static final int RecyclerView_reverseLayout=4;
        public static final int RecyclerView_spanCount=3;
        public static final int RecyclerView_stackFromEnd=5;
    }
}
