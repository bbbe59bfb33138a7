package studio.beldavan.updater;

public final class R {
    private R() {
    }

    public static final class string {
        public static int camille_update_title = 2131361871;
        public static int camille_update_current = 2131361860;
        public static int camille_update_checking = 2131361859;
        public static int camille_update_available = 2131361857;
        public static int camille_update_downloading = 2131361862;
        public static int camille_update_ready = 2131361869;
        public static int camille_update_install = 2131361865;
        public static int camille_update_later = 2131361867;
        public static int camille_update_permission = 2131361868;
        public static int camille_update_retry = 2131361870;
        public static int camille_update_failed = 2131361864;
        public static int camille_update_check_failed = 2131361858;
        public static int camille_update_edition = 2131361863;
        public static int camille_update_verifying = 2131361872;
        public static int camille_update_install_failed = 2131361866;
        public static int camille_update_app_id = 2131361856;

        private string() {
        }
    }
}
