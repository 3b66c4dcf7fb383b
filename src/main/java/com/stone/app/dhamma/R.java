package com.stone.app.dhamma;

public final class R {

    private R() {}

    public static final class color {
        public static int black = 0x7f050021;
        public static int btn_end = 0x7f050028;
        public static int btn_start = 0x7f050029;
        public static int detail_bg = 0x7f050058;
        public static int disabled_color = 0x7f05005d;
        public static int gray = 0x7f050062;
        public static int ic_launcher_background = 0x7f050065;
        public static int list_bg = 0x7f050066;
        public static int list_text_bg = 0x7f050067;
        public static int menu_bg = 0x7f0502bf;
        public static int presse_color = 0x7f0502f9;
        public static int pressed_color = 0x7f0502fa;
        public static int title_bg = 0x7f05030f;
        public static int white = 0x7f050312;
        private color() {}
    }

    public static final class drawable {
        public static int about = 0x7f070078;
        public static int backward = 0x7f07007b;
        public static int backward_p = 0x7f07007c;
        public static int backward_press = 0x7f07007d;
        public static int btn_inde = 0x7f070082;
        public static int btn_inde_l = 0x7f070083;
        public static int btn_list = 0x7f070084;
        public static int circle = 0x7f070089;
        public static int close = 0x7f07008a;
        public static int custom_seekbar = 0x7f07008b;
        public static int custom_thumb = 0x7f07008c;
        public static int facebook = 0x7f070092;
        public static int forward = 0x7f070093;
        public static int forward_p = 0x7f070094;
        public static int forward_press = 0x7f070095;
        public static int gmail = 0x7f070096;
        public static int ic_launcher_background = 0x7f0700a1;
        public static int ic_launcher_foreground = 0x7f0700a2;
        public static int main_screen = 0x7f0700b7;
        public static int pause = 0x7f0700f5;
        public static int play = 0x7f0700f6;
        public static int repeat = 0x7f0700f7;
        public static int repeat_p = 0x7f0700f8;
        public static int repeat_press = 0x7f0700f9;
        public static int rotate = 0x7f0700fa;
        public static int search = 0x7f0700fb;
        public static int tap = 0x7f0700fc;
        public static int youtube = 0x7f070100;
        private drawable() {}
    }

    public static final class id {
        public static int L_out_progress = 0x7f080005;
        public static int box = 0x7f080063;
        public static int btnBackward = 0x7f080064;
        public static int btnClose = 0x7f080065;
        public static int btnDecreaseText = 0x7f080066;
        public static int btnFacebook = 0x7f080067;
        public static int btnForward = 0x7f080068;
        public static int btnGmail = 0x7f080069;
        public static int btnIncreaseText = 0x7f08006a;
        public static int btnOpen = 0x7f08006b;
        public static int btnPlayPause = 0x7f08006c;
        public static int btnRepeat = 0x7f08006d;
        public static int btnSpeedDown = 0x7f08006e;
        public static int btnSpeedUp = 0x7f08006f;
        public static int btnTranslate = 0x7f080070;
        public static int btnYoutube = 0x7f080071;
        public static int detail_toolbar = 0x7f0800a5;
        public static int l_out2 = 0x7f0800f8;
        public static int l_out_mp3 = 0x7f0800f9;
        public static int mainRecView = 0x7f080105;
        public static int menuAbout = 0x7f08011f;
        public static int menuAutoUpdate = 0x7f080120;
        public static int menuRefreshAudio = 0x7f080121;
        public static int menuRefreshMain = 0x7f080122;
        public static int menuRefreshText = 0x7f080123;
        public static int menuRotate = 0x7f080124;
        public static int menuSearchList = 0x7f080125;
        public static int progressBarDetail = 0x7f08017d;
        public static int progressTextView = 0x7f08017e;
        public static int rOutTitle = 0x7f080181;
        public static int recProgressBar = 0x7f080184;
        public static int scrollDetailParli = 0x7f080194;
        public static int scrollDetailTranslate = 0x7f080195;
        public static int seekBar = 0x7f0801a4;
        public static int switchAutoScroll = 0x7f0801ce;
        public static int test = 0x7f0801dd;
        public static int toolbar = 0x7f0801f3;
        public static int toolbar_about = 0x7f0801f4;
        public static int tvAppVersion = 0x7f080203;
        public static int tvCurrentTime = 0x7f080204;
        public static int tvDetailParli = 0x7f080205;
        public static int tvDetailTranslate = 0x7f080206;
        public static int tvNoData = 0x7f080207;
        public static int tvShowInfo = 0x7f080208;
        public static int tvSpeedMeter = 0x7f080209;
        public static int tvTitle = 0x7f08020a;
        public static int tvTotalTime = 0x7f08020b;
        private id() {}
    }

    public static final class layout {
        public static int about = 0x7f0b001c;
        public static int custm_ls = 0x7f0b001d;
        public static int detail = 0x7f0b002e;
        public static int main_list = 0x7f0b0036;
        public static int splash_screen = 0x7f0b006e;
        private layout() {}
    }

    public static final class menu {
        public static int detail_toolbar = 0x7f0d0000;
        public static int main_toolbar = 0x7f0d0001;
        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;
        private mipmap() {}
    }

    public static final class string {
        public static int _00_00 = 0x7f100000;
        public static int a_d = 0x7f100001;
        public static int a_de = 0x7f100002;
        public static int a_i = 0x7f100003;
        public static int a_in = 0x7f100004;
        public static int about = 0x7f100020;
        public static int about_burmese = 0x7f100021;
        public static int about_eng = 0x7f100022;
        public static int app_name = 0x7f100024;
        public static int auto_nscroll = 0x7f100026;
        public static int auto_scroll = 0x7f100027;
        public static int auto_update = 0x7f100028;
        public static int facebook = 0x7f10003f;
        public static int gmail = 0x7f100040;
        public static int loading_text = 0x7f100044;
        public static int no_data = 0x7f1000a9;
        public static int no_data_nto_play = 0x7f1000aa;
        public static int refresh_List = 0x7f1000b0;
        public static int refresh_audio = 0x7f1000b1;
        public static int refresh_text = 0x7f1000b2;
        public static int refresh_update_list = 0x7f1000b3;
        public static int rotate = 0x7f1000b4;
        public static int sample = 0x7f1000b5;
        public static int sample_mp3_time = 0x7f1000b6;
        public static int search = 0x7f1000b7;
        public static int speed_d = 0x7f1000be;
        public static int speed_de = 0x7f1000bf;
        public static int speed_i = 0x7f1000c0;
        public static int speed_in = 0x7f1000c1;
        public static int tap = 0x7f1000c3;
        public static int translate = 0x7f1000c4;
        public static int update_text = 0x7f1000c5;
        public static int version = 0x7f1000c6;
        public static int youtube = 0x7f1000c7;
        private string() {}
    }

    public static final class style {
        public static int Base_Theme_DhammaChannel = 0x7f110059;
        public static int Theme_DhammaChannel = 0x7f110228;
        public static int about_icon = 0x7f110468;
        public static int btn_inde = 0x7f110469;
        public static int btn_skip = 0x7f11046a;
        public static int detail_font = 0x7f11046b;
        public static int detail_speed = 0x7f11046c;
        public static int detail_text_view = 0x7f11046d;
        public static int main_menu = 0x7f11046e;
        public static int play_pause = 0x7f11046f;
        public static int progress_bar = 0x7f110470;
        public static int toolbar = 0x7f110471;
        public static int tv_mp3_time = 0x7f110472;
        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        private xml() {}
    }
}
