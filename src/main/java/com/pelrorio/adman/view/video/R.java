package com.pelrorio.adman.view.video;

public final class R {
    private R() {}

    public static final class color {
        public static final int d_gray_bg = 2131099793;
        public static final int d_gray_border = 2131099794;
        public static final int gray_bg = 2131099873;
        public static final int gray_border = 2131099874;
        public static final int green_bg = 2131099876;
        public static final int green_border = 2131099877;
        public static final int progress_bg = 2131100736;
        public static final int progress_fore = 2131100737;
        public static final int purple_bg = 2131100738;
        public static final int red_bg = 2131100745;
        public static final int red_border = 2131100746;

        private color() {}
    }

    public static final class dimen {
        public static final int btn_image_size = 2131165301;
        public static final int el_m_left = 2131165427;
        public static final int el_m_right = 2131165428;
        public static final int el_m_top = 2131165429;
        public static final int image_padding = 2131165550;
        public static final int progress_txt_size = 2131166508;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_grey = 2131230927;
        public static final int bg_player = 2131230931;
        public static final int vector_close = 2131232376;
        public static final int vector_mic_on = 2131232377;
        public static final int vector_pause = 2131232378;
        public static final int vector_play = 2131232379;
        public static final int vector_subtitles_off = 2131232381;
        public static final int vector_subtitles_on = 2131232382;

        private drawable() {}
    }

    public static final class id {
        public static final int adman_blur_overlay = 2131361977;
        public static final int adman_close = 2131361978;
        public static final int adman_left = 2131361979;
        public static final int adman_mic_active = 2131361980;
        public static final int adman_pause = 2131361981;
        public static final int adman_play = 2131361982;
        public static final int adman_player_view = 2131361983;
        public static final int adman_progress = 2131361984;
        public static final int adman_subtitles_off = 2131361989;
        public static final int adman_subtitles_on = 2131361990;
        public static final int container = 2131362269;
        public static final int videoContainer = 2131363860;

        private id() {}
    }

    public static final class integer {
        public static final int progress_duration = 2131427419;

        private integer() {}
    }

    public static final class layout {
        public static final int adman_video_landscape = 2131558443;
        public static final int adman_video_portrait = 2131558445;

        private layout() {}
    }

    public static final class string {
        public static final int speak_now = 2131952573;

        private string() {}
    }

    public static final class style {
        public static final int AdmanProgressBar = 2132017152;
        public static final int AdmanVoiceButton = 2132017153;

        private style() {}
    }
}
