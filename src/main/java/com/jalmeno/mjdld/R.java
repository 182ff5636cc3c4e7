package com.jalmeno.mjdld;

public  final class R {
	public  static final class attr {
	}
	public  static final class drawable {
		public final static int icon=0x7f020000;
		public final static int qk_game_load01=0x7f020001;
		public final static int qk_game_load02=0x7f020002;
		public final static int qk_game_load03=0x7f020003;
		public final static int qk_game_load04=0x7f020004;
		public final static int qk_game_load05=0x7f020005;
		public final static int qk_game_load06=0x7f020006;
		public final static int qk_game_load07=0x7f020007;
		public final static int qk_game_load08=0x7f020008;
		public final static int qk_game_loadbg=0x7f020009;
		public final static int qk_game_loading=0x7f02000a;
	}
	public  static final class id {
		public final static int dmeview=0x7f060000;
		public final static int qk_img_loading=0x7f060001;
	}
	public  static final class layout {
		public final static int main=0x7f030000;
		public final static int qk_game_view_loading=0x7f030001;
	}
	public  static final class string {
		public final static int app_name=0x7f040001;
		public final static int dme_app_label=0x7f040000;
	}
	public  static final class style {
		public final static int qk_game_style_loading=0x7f050000;

	}
}
