package studio.beldavan.groceries;

/**
 * Build-time constants for this application.
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "studio.example.groceries";
    public static final String BUILD_TYPE = "debug";
    public static final String ORIGIN = "https://app.example";
    public static final int VERSION_CODE = 66;
    public static final String VERSION_NAME = "2.2.11";
}
