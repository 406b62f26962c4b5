package com.huawei.android.hms.base;

public final class R {

	private R() {}

	public static final class color {
		public static final int emui_color_gray_1 = 0x7f0600ba;
		public static final int emui_color_gray_10 = 0x7f0600bb;
		public static final int emui_color_gray_7 = 0x7f0600bc;
		public static final int upsdk_blue_text_007dff = 0x7f060251;
		public static final int upsdk_category_button_select_pressed = 0x7f060252;
		public static final int upsdk_color_gray_1 = 0x7f060253;
		public static final int upsdk_color_gray_10 = 0x7f060254;
		public static final int upsdk_color_gray_7 = 0x7f060255;
		public static final int upsdk_white = 0x7f060256;

		private color() {}
	}

	public static final class dimen {
		public static final int upsdk_margin_l = 0x7f07039a;
		public static final int upsdk_margin_m = 0x7f07039b;
		public static final int upsdk_margin_xs = 0x7f07039c;
		public static final int upsdk_master_body_2 = 0x7f07039d;
		public static final int upsdk_master_subtitle = 0x7f07039e;

		private dimen() {}
	}

	public static final class drawable {
		public static final int upsdk_btn_emphasis_normal_layer = 0x7f080320;
		public static final int upsdk_cancel_bg = 0x7f080321;
		public static final int upsdk_cancel_normal = 0x7f080322;
		public static final int upsdk_cancel_pressed_bg = 0x7f080323;
		public static final int upsdk_third_download_bg = 0x7f080324;
		public static final int upsdk_update_all_button = 0x7f080325;

		private drawable() {}
	}

	public static final class id {
		public static final int action = 0x7f090053;
		public static final int allsize_textview = 0x7f09006f;
		public static final int appsize_textview = 0x7f090072;
		public static final int cancel_bg = 0x7f0900f9;
		public static final int cancel_imageview = 0x7f0900fb;
		public static final int content_layout = 0x7f090157;
		public static final int content_textview = 0x7f090159;
		public static final int divider = 0x7f090185;
		public static final int download_info_progress = 0x7f090189;
		public static final int enable_service_text = 0x7f090197;
		public static final int hms_message_text = 0x7f090244;
		public static final int hms_progress_bar = 0x7f090245;
		public static final int hms_progress_text = 0x7f090246;
		public static final int name_layout = 0x7f0903b0;
		public static final int name_textview = 0x7f0903b1;
		public static final int scroll_layout = 0x7f090508;
		public static final int size_layout = 0x7f090524;
		public static final int third_app_dl_progress_text = 0x7f09058d;
		public static final int third_app_dl_progressbar = 0x7f09058e;
		public static final int third_app_warn_text = 0x7f09058f;
		public static final int version_layout = 0x7f090691;
		public static final int version_textview = 0x7f090692;

		private id() {}
	}

	public static final class layout {
		public static final int activity_endisable_service = 0x7f0c0038;
		public static final int hms_download_progress = 0x7f0c00ba;
		public static final int upsdk_app_dl_progress_dialog = 0x7f0c018c;
		public static final int upsdk_ota_update_view = 0x7f0c018d;

		private layout() {}
	}

	public static final class string {
		public static final int app_name = 0x7f110039;
		public static final int hms_abort = 0x7f110122;
		public static final int hms_abort_message = 0x7f110123;
		public static final int hms_base_google = 0x7f110124;
		public static final int hms_base_vmall = 0x7f110125;
		public static final int hms_bindfaildlg_message = 0x7f110126;
		public static final int hms_bindfaildlg_title = 0x7f110127;
		public static final int hms_cancel = 0x7f110128;
		public static final int hms_check_failure = 0x7f110129;
		public static final int hms_check_no_update = 0x7f11012a;
		public static final int hms_checking = 0x7f11012b;
		public static final int hms_confirm = 0x7f11012c;
		public static final int hms_download_failure = 0x7f11012d;
		public static final int hms_download_no_space = 0x7f11012e;
		public static final int hms_download_retry = 0x7f11012f;
		public static final int hms_downloading = 0x7f110130;
		public static final int hms_downloading_loading = 0x7f110131;
		public static final int hms_downloading_new = 0x7f110132;
		public static final int hms_gamebox_name = 0x7f110133;
		public static final int hms_install = 0x7f110134;
		public static final int hms_install_message = 0x7f110135;
		public static final int hms_retry = 0x7f110139;
		public static final int hms_update = 0x7f11013a;
		public static final int hms_update_continue = 0x7f11013b;
		public static final int hms_update_message = 0x7f11013c;
		public static final int hms_update_message_new = 0x7f11013d;
		public static final int hms_update_nettype = 0x7f11013e;
		public static final int hms_update_title = 0x7f11013f;
		public static final int upsdk_app_dl_installing = 0x7f110281;
		public static final int upsdk_app_download_info_new = 0x7f110282;
		public static final int upsdk_app_size = 0x7f110283;
		public static final int upsdk_app_version = 0x7f110284;
		public static final int upsdk_cancel = 0x7f110285;
		public static final int upsdk_checking_update_prompt = 0x7f110286;
		public static final int upsdk_choice_update = 0x7f110287;
		public static final int upsdk_connect_server_fail_prompt_toast = 0x7f110288;
		public static final int upsdk_detail = 0x7f110289;
		public static final int upsdk_getting_message_fail_prompt_toast = 0x7f11028a;
		public static final int upsdk_install = 0x7f11028b;
		public static final int upsdk_no_available_network_prompt_toast = 0x7f11028c;
		public static final int upsdk_ota_app_name = 0x7f11028d;
		public static final int upsdk_ota_cancel = 0x7f11028e;
		public static final int upsdk_ota_force_cancel_new = 0x7f11028f;
		public static final int upsdk_ota_notify_updatebtn = 0x7f110290;
		public static final int upsdk_ota_title = 0x7f110291;
		public static final int upsdk_storage_utils = 0x7f110292;
		public static final int upsdk_store_url = 0x7f110293;
		public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f110294;
		public static final int upsdk_third_app_dl_install_failed = 0x7f110295;
		public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f110296;
		public static final int upsdk_update_check_no_new_version = 0x7f110297;
		public static final int upsdk_updating = 0x7f110298;

		private string() {}
	}

	public static final class style {
		public static final int upsdkDlDialog = 0x7f120391;

		private style() {}
	}
}
