package studio.beldavan.groceries;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher = 0x7f050006;
        public static int pantry_alternatives = 0x7f050014;
        public static int pantry_apero = 0x7f050015;
        public static int pantry_bottles = 0x7f050016;
        public static int pantry_breakfast = 0x7f050017;
        public static int pantry_canned = 0x7f050018;
        public static int pantry_dessert = 0x7f050019;
        public static int pantry_dry = 0x7f05001a;
        public static int pantry_fruit = 0x7f05001b;
        public static int pantry_household = 0x7f05001c;
        public static int pantry_nonfood = 0x7f05001d;
        public static int pantry_other = 0x7f05001e;
        public static int pantry_protein = 0x7f05001f;
        public static int pantry_sauces = 0x7f050020;
        public static int pantry_spices = 0x7f050021;
        public static int pantry_vegetables = 0x7f050022;
        public static int pantry_wrappers = 0x7f050023;
    }

    public static final class font {
        private font() {}

        public static int nunito_400 = 0x7f060000;
        public static int nunito_600 = 0x7f060001;
        public static int nunito_800 = 0x7f060002;
    }

    public static final class string {
        private string() {}

        public static int camille_update_app_id = 0x7f0a0009;
        public static int native_sync_discard_warning = 0x7f0a0057;
        public static int native_sync_status = 0x7f0a0058;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f0b0000;
    }
}
