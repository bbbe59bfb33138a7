package studio.beldavan.updater;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int camille_update_app_id = 0x7f0a0009;
        public static int camille_update_available = 0x7f0a000a;
        public static int camille_update_download = 0x7f0a000b;
        public static int camille_update_downloading = 0x7f0a000c;
        public static int camille_update_edition = 0x7f0a000d;
        public static int camille_update_failed = 0x7f0a000e;
        public static int camille_update_install = 0x7f0a000f;
        public static int camille_update_install_failed = 0x7f0a0010;
        public static int camille_update_later = 0x7f0a0011;
        public static int camille_update_permission = 0x7f0a0012;
        public static int camille_update_ready = 0x7f0a0013;
        public static int camille_update_retry = 0x7f0a0014;
        public static int camille_update_title = 0x7f0a0015;
        public static int camille_update_verifying = 0x7f0a0016;
    }
}
