package studio.beldavan.groceries;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int camille_icon_alternatives = 0x7f050000;
        public static int camille_icon_apero = 0x7f050001;
        public static int camille_icon_art = 0x7f050002;
        public static int camille_icon_bottles = 0x7f050003;
        public static int camille_icon_breakfast = 0x7f050004;
        public static int camille_icon_building = 0x7f050005;
        public static int camille_icon_canned = 0x7f050006;
        public static int camille_icon_car = 0x7f050007;
        public static int camille_icon_chores = 0x7f050008;
        public static int camille_icon_cinema = 0x7f050009;
        public static int camille_icon_coffee = 0x7f05000a;
        public static int camille_icon_collectives = 0x7f05000b;
        public static int camille_icon_computer = 0x7f05000c;
        public static int camille_icon_cooking = 0x7f05000d;
        public static int camille_icon_cycling = 0x7f05000e;
        public static int camille_icon_dessert = 0x7f05000f;
        public static int camille_icon_dry = 0x7f050010;
        public static int camille_icon_family = 0x7f050011;
        public static int camille_icon_finance = 0x7f050012;
        public static int camille_icon_fruit = 0x7f050013;
        public static int camille_icon_gaming = 0x7f050014;
        public static int camille_icon_gardening = 0x7f050015;
        public static int camille_icon_gifts = 0x7f050016;
        public static int camille_icon_groceries = 0x7f050017;
        public static int camille_icon_health = 0x7f050018;
        public static int camille_icon_house = 0x7f050019;
        public static int camille_icon_household = 0x7f05001a;
        public static int camille_icon_laundry = 0x7f05001b;
        public static int camille_icon_learning = 0x7f05001c;
        public static int camille_icon_mail = 0x7f05001d;
        public static int camille_icon_music = 0x7f05001e;
        public static int camille_icon_nonfood = 0x7f05001f;
        public static int camille_icon_other = 0x7f050020;
        public static int camille_icon_paperwork = 0x7f050021;
        public static int camille_icon_personal = 0x7f050022;
        public static int camille_icon_pets = 0x7f050023;
        public static int camille_icon_phone = 0x7f050024;
        public static int camille_icon_photography = 0x7f050025;
        public static int camille_icon_protein = 0x7f050026;
        public static int camille_icon_repairs = 0x7f050027;
        public static int camille_icon_rock = 0x7f050028;
        public static int camille_icon_sauces = 0x7f050029;
        public static int camille_icon_sewing = 0x7f05002a;
        public static int camille_icon_shopping = 0x7f05002b;
        public static int camille_icon_spices = 0x7f05002c;
        public static int camille_icon_sport = 0x7f05002d;
        public static int camille_icon_tag = 0x7f05002e;
        public static int camille_icon_travel = 0x7f05002f;
        public static int camille_icon_tree = 0x7f050030;
        public static int camille_icon_vegetables = 0x7f050031;
        public static int camille_icon_web = 0x7f050032;
        public static int camille_icon_work = 0x7f050033;
        public static int camille_icon_wrappers = 0x7f050034;
        public static int ic_launcher = 0x7f05003b;
        public static int pantry_alternatives = 0x7f050049;
        public static int pantry_apero = 0x7f05004a;
        public static int pantry_bottles = 0x7f05004b;
        public static int pantry_breakfast = 0x7f05004c;
        public static int pantry_canned = 0x7f05004d;
        public static int pantry_dessert = 0x7f05004e;
        public static int pantry_dry = 0x7f05004f;
        public static int pantry_fruit = 0x7f050050;
        public static int pantry_household = 0x7f050051;
        public static int pantry_nonfood = 0x7f050052;
        public static int pantry_other = 0x7f050053;
        public static int pantry_protein = 0x7f050054;
        public static int pantry_sauces = 0x7f050055;
        public static int pantry_spices = 0x7f050056;
        public static int pantry_vegetables = 0x7f050057;
        public static int pantry_wrappers = 0x7f050058;
    }

    public static final class string {
        private string() {}
        public static int camille_icon_alternatives = 0x7f0a0009;
        public static int camille_icon_apero = 0x7f0a000a;
        public static int camille_icon_art = 0x7f0a000b;
        public static int camille_icon_bottles = 0x7f0a000c;
        public static int camille_icon_breakfast = 0x7f0a000d;
        public static int camille_icon_building = 0x7f0a000e;
        public static int camille_icon_canned = 0x7f0a000f;
        public static int camille_icon_car = 0x7f0a0010;
        public static int camille_icon_chores = 0x7f0a0011;
        public static int camille_icon_cinema = 0x7f0a0012;
        public static int camille_icon_coffee = 0x7f0a0013;
        public static int camille_icon_collectives = 0x7f0a0014;
        public static int camille_icon_computer = 0x7f0a0015;
        public static int camille_icon_cooking = 0x7f0a0016;
        public static int camille_icon_cycling = 0x7f0a0017;
        public static int camille_icon_dessert = 0x7f0a0018;
        public static int camille_icon_dry = 0x7f0a0019;
        public static int camille_icon_family = 0x7f0a001a;
        public static int camille_icon_finance = 0x7f0a001b;
        public static int camille_icon_fruit = 0x7f0a001c;
        public static int camille_icon_gaming = 0x7f0a001d;
        public static int camille_icon_gardening = 0x7f0a001e;
        public static int camille_icon_gifts = 0x7f0a001f;
        public static int camille_icon_groceries = 0x7f0a0020;
        public static int camille_icon_health = 0x7f0a0021;
        public static int camille_icon_house = 0x7f0a0022;
        public static int camille_icon_household = 0x7f0a0023;
        public static int camille_icon_laundry = 0x7f0a0024;
        public static int camille_icon_learning = 0x7f0a0025;
        public static int camille_icon_mail = 0x7f0a0026;
        public static int camille_icon_music = 0x7f0a0027;
        public static int camille_icon_nonfood = 0x7f0a0028;
        public static int camille_icon_other = 0x7f0a0029;
        public static int camille_icon_paperwork = 0x7f0a002a;
        public static int camille_icon_personal = 0x7f0a002b;
        public static int camille_icon_pets = 0x7f0a002c;
        public static int camille_icon_phone = 0x7f0a002d;
        public static int camille_icon_photography = 0x7f0a002e;
        public static int camille_icon_protein = 0x7f0a002f;
        public static int camille_icon_repairs = 0x7f0a0030;
        public static int camille_icon_rock = 0x7f0a0031;
        public static int camille_icon_sauces = 0x7f0a0032;
        public static int camille_icon_sewing = 0x7f0a0033;
        public static int camille_icon_shopping = 0x7f0a0034;
        public static int camille_icon_spices = 0x7f0a0035;
        public static int camille_icon_sport = 0x7f0a0036;
        public static int camille_icon_tag = 0x7f0a0037;
        public static int camille_icon_travel = 0x7f0a0038;
        public static int camille_icon_tree = 0x7f0a0039;
        public static int camille_icon_vegetables = 0x7f0a003a;
        public static int camille_icon_web = 0x7f0a003b;
        public static int camille_icon_work = 0x7f0a003c;
        public static int camille_icon_wrappers = 0x7f0a003d;
        public static int camille_update_app_id = 0x7f0a003e;
        public static int native_sync_discard_warning = 0x7f0a0090;
        public static int native_sync_status = 0x7f0a0091;
        public static int category_reset_appearance = 0x7f0a004f;
    }

    public static final class font {
        private font() {}
        public static int nunito_400 = 0x7f060000;
        public static int nunito_600 = 0x7f060001;
        public static int nunito_800 = 0x7f060002;
    }

    public static final class style {
        private style() {}
        public static int AppTheme = 0x7f0b0000;
    }
}
