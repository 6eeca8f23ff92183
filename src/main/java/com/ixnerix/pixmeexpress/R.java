package com.ixnerix.pixmeexpress;

public final class R {
	public static final class array {
		public static final int filters = 0x7f080000;
	}
	public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    };
	public static final class bool {
		public static final int ga_autoActivityTracking=0x7f060000;
		public static final int ga_reportUncaughtExceptions=0x7f060001;
		public static final int key_alert_face_support=0x7f060003;
        public static final int key_mute_camrea=0x7f060002;
    };
	public static final class color {
		public static final int black_overlay=0x7f070000;
		public static final int preview_lable_color=0x7f070002;
		public static final int spinner_dropdown=0x7f070003;
		public static final int timer_text_color=0x7f070001;
	}
	public static final class drawable {
        public final static int ad_banner_default=0x7f020000;
		public static final int bg_footer=0x7f020001;
		public static final int bg_header=0x7f020002;
		public static final int bg_separator_button=0x7f020003;
		public static final int bg_separator_menu=0x7f020004;
		public static final int bg_spinner= 0x7f020005;
        public final static int bg_spinner_normal=0x7f020006;
		public static final int bg_spinner_pressed=0x7f020007;
		public static final int ic_album=0x7f020008;
		public static final int ic_album_normal=0x7f020009;
		public static final int ic_album_pressed=0x7f02000a;
		public static final int ic_cancel=0x7f02000b;
		public static final int ic_cancel_normal=0x7f02000c;
		public static final int ic_cancel_pressed=0x7f02000d;
		public static final int ic_exit=0x7f02000e;
		public static final int ic_exit_normal=0x7f02000f;
		public static final int ic_exit_pressed=0x7f020010;
		public static final int ic_flash_auto=0x7f020011;
		public static final int ic_flash_auto_normal=0x7f020012;
		public static final int ic_flash_auto_pressed=0x7f020013;
		public static final int ic_flash_none=0x7f020014;
		public static final int ic_flash_off=0x7f020015;
		public static final int ic_flash_off_normal=0x7f020016;
		public static final int ic_flash_off_pressed=0x7f020017;
		public static final int ic_flash_on=0x7f020018;
		public static final int ic_flash_on_normal=0x7f020019;
		public static final int ic_flash_on_pressed=0x7f02001a;
		public static final int ic_launcher=0x7f02001b;
		public static final int ic_menu=0x7f02001c;
		public static final int ic_menu_normal=0x7f02001d;
		public static final int ic_menu_pressed=0x7f02001e;
		public static final int ic_mute=0x7f02001f;
		public static final int ic_mute_normal=0x7f020020;
		public static final int ic_mute_pressed=0x7f020021;
		public static final int ic_rotate=0x7f020022;
		public static final int ic_rotate_normal=0x7f020023;
		public static final int ic_rotate_pressed=0x7f020024;
		public static final int ic_save=0x7f020025;
		public static final int ic_save_normal=0x7f020026;
		public static final int ic_save_pressed=0x7f020027;
		public static final int ic_shoot=0x7f020028;
		public static final int ic_shoot_normal=0x7f020029;
		public static final int ic_shoot_pressed=0x7f02002a;
		public static final int ic_sound=0x7f02002b;
		public static final int ic_sound_normal=0x7f02002c;
		public static final int ic_sound_pressed=0x7f02002d;
		public static final int icon=0x7f02002e;
		public static final int splash_logo=0x7f02002f;
	}
	public static final class id {
		public static final int ConversationsBadgeLayout=0x7f0b001f;
		public static final int adView=0x7f0b0013;
		public static final int ads=0x7f0b0012;
		public static final int button_album=0x7f0b000a;
		public static final int button_cancel=0x7f0b000e;
		public static final int button_flash=0x7f0b0003;
		public static final int button_mute=0x7f0b0011;
		public static final int button_rotate=0x7f0b0007;
		public static final int button_save=0x7f0b000f;
		public static final int button_shoot=0x7f0b000c;
		public static final int buttons_albums=0x7f0b0009;
		public static final int buttons_cancel_save=0x7f0b000d;
		public static final int buttons_flash=0x7f0b0002;
		public static final int buttons_mute=0x7f0b0010;
		public static final int buttons_rotate=0x7f0b0006;
		public static final int buttons_shoot=0x7f0b000b;
		public static final int footer=0x7f0b0008;
		public static final int header=0x7f0b0001;
		public static final int menu=0x7f0b0015;
		public static final int mute_off=0x7f0b0021;
		public static final int mute_on=0x7f0b0022;
		public static final int pixme_logo=0x7f0b0020;
		public static final int pixme_renderer=0x7f0b0014;
		public static final int preview_lable=0x7f0b0005;
		public static final int root=0x7f0b0000;
		public static final int seekbar_brightness=0x7f0b0018;
		public static final int seekbar_contrast=0x7f0b001a;
		public static final int seekbar_corner_radius=0x7f0b001e;
		public static final int seekbar_saturation=0x7f0b001c;
		public static final int spinner_filter=0x7f0b0016;
		public static final int text_brightness=0x7f0b0017;
		public static final int text_contrast=0x7f0b0019;
		public static final int text_corner_radius=0x7f0b001d;
		public static final int text_saturation=0x7f0b001b;
		public static final int timer_item_0=0x7f0b0023;
		public static final int timer_item_1=0x7f0b0024;
		public static final int timer_item_3=0x7f0b0025;
		public static final int timer_item_5=0x7f0b0026;
		public static final int timer_item_9=0x7f0b0027;
		public static final int timer_text=0x7f0b0004;
		public static final int overlay=0x7f0b0028;
	}
	public static final class layout {
		public static final int pixme=0x7f030000;
		public static final int spinner_dropdown=0x7f030001;
		public static final int spinner_text=0x7f030002;
		public static final int splash=0x7f030003;
	}
	public static final class menu {
		public static final int cameramutemenu=0x7f0a0000;
		public static final int popup=0x7f0a0001;
	}
	public static final class raw {
		public static final int beep22=0x7f040000;
		public static final int copy_oes_fs=0x7f040001;
		public static final int copy_oes_vs=0x7f040002;
		public static final int filter_ansel=0x7f040003;
		public static final int filter_ansel_fs=0x7f040004;
		public static final int filter_blackandwhite=0x7f040005;
		public static final int filter_blackandwhite_fs=0x7f040006;
		public static final int filter_cartoon=0x7f040007;
		public static final int filter_cartoon_fs=0x7f040008;
		public static final int filter_default=0x7f040009;
		public static final int filter_default_fs=0x7f04000a;
		public static final int filter_edges=0x7f04000b;
		public static final int filter_edges_fs=0x7f04000c;
		public static final int filter_fs=0x7f04000d;
		public static final int filter_georgia=0x7f04000e;
		public static final int filter_georgia_fs=0x7f04000f;
		public static final int filter_polaroid=0x7f040010;
		public static final int filter_polaroid_fs=0x7f040011;
		public static final int filter_retro=0x7f040012;
		public static final int filter_retro_fs=0x7f040013;
		public static final int filter_sahara=0x7f040014;
		public static final int filter_sahara_fs=0x7f040015;
		public static final int filter_sepia=0x7f040016;
		public static final int filter_sepia_fs=0x7f040017;
		public static final int filter_vs=0x7f040018;
	}
	public static final class string {
		public static final int app_name=0x7f050001;
		public static final int camera_mute_off=0x7f050017;
		public static final int camera_mute_on=0x7f050018;
		public static final int facesupport_cancel=0x7f05001c;
		public static final int facesupport_msg=0x7f05001a;
		public static final int facesupport_ok=0x7f05001b;
		public static final int facesupport_title=0x7f050019;
		public static final int focus_failed=0x7f050004;
		public static final int ga_trackingId=0x7f050000;
		public static final int key_brightness=0x7f05000c;
		public static final int key_contrast=0x7f05000d;
		public static final int key_corner_radius=0x7f05000f;
		public static final int key_filter=0x7f05000b;
		public static final int key_flash_mode=0x7f050011;
		public static final int key_saturation=0x7f05000e;
		public static final int key_timer_num=0x7f050010;
		public static final int preview_lable=0x7f05000a;
		public static final int saving=0x7f050003;
		public static final int seekbar_brightness=0x7f050006;
		public static final int seekbar_contrast=0x7f050007;
		public static final int seekbar_corner_radius=0x7f050009;
		public static final int seekbar_saturation=0x7f050008;
		public static final int spinner_filter=0x7f050005;
		public static final int timer_item_0=0x7f050016;
		public static final int timer_item_1=0x7f050015;
		public static final int timer_item_3=0x7f050014;
		public static final int timer_item_5=0x7f050013;
		public static final int timer_item_9=0x7f050012;
        public static final int title=0x7f050002;
    };
	public static final class style {
		public static final int AppBaseTheme = 0x7f090000;
		public static final int AppTheme=0x7f090001;
		public static final int ButtonBar=0x7f090003;
		public static final int ButtonBarButton=0x7f090004;
		public static final int button=0x7f090008;
		public static final int button_footer=0x7f090011;
		public static final int button_header=0x7f090009;
		public static final int flash_button=0x7f09000d;
		public static final int FullscreenActionBarStyle=0x7f090013;
		public static final int FullscreenTheme=0x7f090002;
		public static final int preview_lable=0x7f090007;
		public static final int rotate_button=0x7f09000c;
		public static final int save_button=0x7f090010;
		public static final int album_button=0x7f09000a;
		public static final int cancel_button=0x7f09000f;
		public static final int mute_button=0x7f09000b;
		public static final int shoot_button=0x7f09000e;
		public static final int splash_logo=0x7f090012;
		public static final int text=0x7f090005;
		public static final int timer_text=0x7f090006;
	}
	public static final class styleable {
		/**       Attribute IDs:
         */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
		public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
		public static final int[] ButtonBarContainerTheme = { 
			0x7f010000, 0x7f010001
		};
    };
}
