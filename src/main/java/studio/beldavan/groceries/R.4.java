package studio.beldavan.groceries;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int app_check_updates = 2131361793;

        public static int app_installed_version = 2131361794;

        public static int camille_icon_alternatives = 2131361803;

        public static int camille_icon_apero = 2131361804;

        public static int camille_icon_art = 2131361805;

        public static int camille_icon_bottles = 2131361806;

        public static int camille_icon_breakfast = 2131361807;

        public static int camille_icon_building = 2131361808;

        public static int camille_icon_canned = 2131361809;

        public static int camille_icon_car = 2131361810;

        public static int camille_icon_chores = 2131361811;

        public static int camille_icon_cinema = 2131361812;

        public static int camille_icon_coffee = 2131361813;

        public static int camille_icon_collectives = 2131361814;

        public static int camille_icon_computer = 2131361815;

        public static int camille_icon_cooking = 2131361816;

        public static int camille_icon_cycling = 2131361817;

        public static int camille_icon_dessert = 2131361818;

        public static int camille_icon_dry = 2131361819;

        public static int camille_icon_family = 2131361820;

        public static int camille_icon_finance = 2131361821;

        public static int camille_icon_fruit = 2131361822;

        public static int camille_icon_gaming = 2131361823;

        public static int camille_icon_gardening = 2131361824;

        public static int camille_icon_gifts = 2131361825;

        public static int camille_icon_groceries = 2131361826;

        public static int camille_icon_health = 2131361827;

        public static int camille_icon_house = 2131361828;

        public static int camille_icon_household = 2131361829;

        public static int camille_icon_laundry = 2131361830;

        public static int camille_icon_learning = 2131361831;

        public static int camille_icon_mail = 2131361832;

        public static int camille_icon_music = 2131361833;

        public static int camille_icon_nonfood = 2131361834;

        public static int camille_icon_other = 2131361835;

        public static int camille_icon_paperwork = 2131361836;

        public static int camille_icon_personal = 2131361837;

        public static int camille_icon_pets = 2131361838;

        public static int camille_icon_phone = 2131361839;

        public static int camille_icon_photography = 2131361840;

        public static int camille_icon_protein = 2131361841;

        public static int camille_icon_repairs = 2131361842;

        public static int camille_icon_rock = 2131361843;

        public static int camille_icon_sauces = 2131361844;

        public static int camille_icon_sewing = 2131361845;

        public static int camille_icon_shopping = 2131361846;

        public static int camille_icon_spices = 2131361847;

        public static int camille_icon_sport = 2131361848;

        public static int camille_icon_tag = 2131361849;

        public static int camille_icon_travel = 2131361850;

        public static int camille_icon_tree = 2131361851;

        public static int camille_icon_vegetables = 2131361852;

        public static int camille_icon_web = 2131361853;

        public static int camille_icon_work = 2131361854;

        public static int camille_icon_wrappers = 2131361855;

        public static int camille_update_app_id = 2131361856;

        public static int category_reset_appearance = 2131361873;

        public static int native_sync_discard_warning = 2131361938;

        public static int native_sync_status = 2131361939;
    }

    public static final class font {

        private font() {

        }

        public static int nunito_400 = 2131099648;

        public static int nunito_600 = 2131099649;

        public static int nunito_800 = 2131099650;
    }

    public static final class drawable {
        public static int camille_icon_alternatives = 2131034112;

        public static int camille_icon_apero = 2131034113;

        public static int camille_icon_art = 2131034114;

        public static int camille_icon_bottles = 2131034115;

        public static int camille_icon_breakfast = 2131034116;

        public static int camille_icon_building = 2131034117;

        public static int camille_icon_canned = 2131034118;

        public static int camille_icon_car = 2131034119;

        public static int camille_icon_chores = 2131034120;

        public static int camille_icon_cinema = 2131034121;

        public static int camille_icon_coffee = 2131034122;

        public static int camille_icon_collectives = 2131034123;

        public static int camille_icon_computer = 2131034124;

        public static int camille_icon_cooking = 2131034125;

        public static int camille_icon_cycling = 2131034126;

        public static int camille_icon_dessert = 2131034127;

        public static int camille_icon_dry = 2131034128;

        public static int camille_icon_family = 2131034129;

        public static int camille_icon_finance = 2131034130;

        public static int camille_icon_fruit = 2131034131;

        public static int camille_icon_gaming = 2131034132;

        public static int camille_icon_gardening = 2131034133;

        public static int camille_icon_gifts = 2131034134;

        public static int camille_icon_groceries = 2131034135;

        public static int camille_icon_health = 2131034136;

        public static int camille_icon_house = 2131034137;

        public static int camille_icon_household = 2131034138;

        public static int camille_icon_laundry = 2131034139;

        public static int camille_icon_learning = 2131034140;

        public static int camille_icon_mail = 2131034141;

        public static int camille_icon_music = 2131034142;

        public static int camille_icon_nonfood = 2131034143;

        public static int camille_icon_other = 2131034144;

        public static int camille_icon_paperwork = 2131034145;

        public static int camille_icon_personal = 2131034146;

        public static int camille_icon_pets = 2131034147;

        public static int camille_icon_phone = 2131034148;

        public static int camille_icon_photography = 2131034149;

        public static int camille_icon_protein = 2131034150;

        public static int camille_icon_repairs = 2131034151;

        public static int camille_icon_rock = 2131034152;

        public static int camille_icon_sauces = 2131034153;

        public static int camille_icon_sewing = 2131034154;

        public static int camille_icon_shopping = 2131034155;

        public static int camille_icon_spices = 2131034156;

        public static int camille_icon_sport = 2131034157;
        public static int camille_icon_tag = 2131034158;

        public static int camille_icon_travel = 2131034159;

        public static int camille_icon_tree = 2131034160;

        public static int camille_icon_vegetables = 2131034161;

        public static int camille_icon_web = 2131034162;

        public static int camille_icon_work = 2131034163;

        public static int camille_icon_wrappers = 2131034164;

        public static int ic_launcher = 2131034171;
        public static int pantry_alternatives = 2131034185;

        public static int pantry_apero = 2131034186;

        public static int pantry_bottles = 2131034187;

        public static int pantry_breakfast = 2131034188;

        public static int pantry_canned = 2131034189;

        public static int pantry_dessert = 2131034190;

        public static int pantry_dry = 2131034191;

        public static int pantry_fruit = 2131034192;

        public static int pantry_household = 2131034193;

        public static int pantry_nonfood = 2131034194;

        public static int pantry_other = 2131034195;

        public static int pantry_protein = 2131034196;

        public static int pantry_sauces = 2131034197;
        public static int pantry_spices = 2131034198;
        public static int pantry_vegetables = 2131034199;
        public static int pantry_wrappers = 2131034200;

        private drawable() {

        }
    }

    public static final class style {

        private style() {
        }

        public static int AppTheme = 2131427328;

    }
}
