package com.Quaviro.App;

public final class R {

	public static final class attr {
	}

	public static final class color {

		public static final int possible_result_points = 0x7f050002;

		public static final int result_view = 0x7f050000;

		public static final int viewfinder_mask = 0x7f050001;
	}

	public static final class drawable {

		public static final int icon = 0x7f020000;

		public static final int mm_title_back_btn = 0x7f020001;

		public static final int mm_title_back_focused = 0x7f020002;

		public static final int mm_title_back_normal = 0x7f020003;

		public static final int mm_title_back_pressed = 0x7f020004;

		public static final int mmtitle_bg_alpha = 0x7f020005;
	}

	public static final class id {

		public static final int about_version_code = 0x7f06000e;

		public static final int auto_focus = 0x7f060000;

		public static final int btn_cancel_scan = 0x7f060015;

		public static final int button_back = 0x7f060013;

		public static final int decode = 0x7f060001;

		public static final int decode_failed = 0x7f060002;

		public static final int decode_succeeded = 0x7f060003;

		public static final int encode_failed = 0x7f060004;

		public static final int encode_succeeded = 0x7f060005;

		public static final int gridview = 0x7f06000c;

		public static final int include1 = 0x7f060012;

		public static final int launch_product_query = 0x7f060006;

		public static final int menu_settings = 0x7f060016;

		public static final int preview_view = 0x7f060010;

		public static final int quit = 0x7f060007;

		public static final int restart_preview = 0x7f060008;

		public static final int return_scan_result = 0x7f060009;

		public static final int search_book_contents_failed = 0x7f06000a;

		public static final int search_book_contents_succeeded = 0x7f06000b;

		public static final int split = 0x7f06000f;

		public static final int textview_title = 0x7f060014;

		public static final int viewfinder_view = 0x7f060011;

		public static final int webview = 0x7f06000d;
	}

	public static final class layout {

		public static final int activity_capture = 0x7f030000;

		public static final int activity_title = 0x7f030001;

		public static final int capture = 0x7f030002;
	}

	public static final class menu {

		public static final int activity_main = 0x7f090000;
	}

	public static final class raw {

		public static final int beep = 0x7f040000;

		public static final int realm_properties = 0x7f040001;
	}

	public static final class string {

		public static final int app_name = 0x7f070000;

		public static final int menu_settings = 0x7f070001;

		public static final int scan_text = 0x7f070002;
	}

	public static final class style {

		public static final int AppBaseTheme = 0x7f080000;

		public static final int AppTheme = 0x7f080001;
	}
}
