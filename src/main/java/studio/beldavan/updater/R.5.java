package studio.beldavan.updater;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int camille_update_app_id = 0x7f0a003e;
        public static int camille_update_available = 0x7f0a003f;
        public static int camille_update_check_failed = 0x7f0a0040;
        public static int camille_update_checking = 0x7f0a0041;
        public static int camille_update_current = 0x7f0a0042;
        public static int camille_update_download = 0x7f0a0043;
        public static int camille_update_downloading = 0x7f0a0044;
        public static int camille_update_edition = 0x7f0a0045;
        public static int camille_update_failed = 0x7f0a0046;
        public static int camille_update_install = 0x7f0a0047;
        public static int camille_update_install_failed = 0x7f0a0048;
        public static int camille_update_later = 0x7f0a0049;
        public static int camille_update_permission = 0x7f0a004a;
        public static int camille_update_ready = 0x7f0a004b;
        public static int camille_update_retry = 0x7f0a004c;
        public static int camille_update_title = 0x7f0a004d;
        public static int camille_update_verifying = 0x7f0a004e;
    }
}
