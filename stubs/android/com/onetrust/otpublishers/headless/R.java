// Stand-in for the consent SDK's own R (an outside consent service): the view ids of its vendor
// list layout that VendorListBinding looks up, in a package id (0x7e) that no resource table uses.
package com.onetrust.otpublishers.headless;

public final class R {
    public static final class id {
        public static final int VL_page_title = 0x7e0b0001;
        public static final int all_consent_toggle = 0x7e0b0002;
        public static final int all_leg_int_toggle = 0x7e0b0003;
        public static final int allow_all_toggle = 0x7e0b0004;
        public static final int back_from_vendorlist = 0x7e0b0005;
        public static final int button_general_vendors = 0x7e0b0006;
        public static final int button_google_vendors = 0x7e0b0007;
        public static final int button_iab_vendors = 0x7e0b0008;
        public static final int consent_text = 0x7e0b0009;
        public static final int filter_vendors = 0x7e0b000a;
        public static final int footer_layout = 0x7e0b000b;
        public static final int leg_int_text = 0x7e0b000c;
        public static final int rv_vendors_list = 0x7e0b000d;
        public static final int search_bar_layout = 0x7e0b000e;
        public static final int search_vendor = 0x7e0b000f;
        public static final int tab_layout = 0x7e0b0010;
        public static final int vendor_allow_all_title = 0x7e0b0011;
        public static final int vendors_confirm_choices_btn = 0x7e0b0012;
        public static final int view2 = 0x7e0b0013;
        public static final int view3 = 0x7e0b0014;
    }
}
