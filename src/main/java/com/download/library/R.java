package com.download.library;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int download_tips = 2131689682;
        public static final int download_download_fail = 2131689679;
        public static final int download_file_download = 2131689680;
        public static final int download_paused = 2131689681;
        public static final int download_trickter = 2131689683;
        public static final int download_click_open = 2131689675;
        public static final int download_coming_soon_download = 2131689676;
        public static final int download_current_downloaded_length = 2131689677;
        public static final int download_current_downloading_progress = 2131689678;

    }

    public static final class xml {
        private xml() {
        }
        public static final int download_files_public = 2131886080;
    }
}
