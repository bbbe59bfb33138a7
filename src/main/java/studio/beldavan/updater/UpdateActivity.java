/*
 * Shows the progress of one update download described by the launching intent's extras and, once
 * it is ready, hands the package to the system installer. onCreate builds the whole screen in code
 * and gets a Download job for the Release. onResume starts observing that job and onPause stops,
 * so updates only reach the screen while it is visible. render turns the job's state string
 * ("ready", "failed", "verifying", anything else meaning downloading) into what is shown. The
 * action button either retries with a fresh job or calls install.
 */
package studio.beldavan.updater;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public final class UpdateActivity extends Activity {
    private Download job;
    private TextView status;
    private ProgressBar progress;
    private Button action;
    private boolean permissionRequested;
    /**
     * Every view and formatted string is built from this context, so a locale extra changes the
     * language of the whole screen; without one it stays the activity itself.
     */
    private Context localized = this;

    @Override public void onCreate(Bundle saved) {
        super.onCreate(saved);
        String locale = getIntent().getStringExtra("locale");
        if (locale != null && !locale.isEmpty()) {
            Configuration config = new Configuration(getResources().getConfiguration());
            config.setLocales(LocaleList.forLanguageTags(locale));
            // The configuration context is wrapped in a Material light theme so the views built
            // from it are themed.
            localized = new ContextThemeWrapper(createConfigurationContext(config), android.R.style.Theme_Material_Light_NoActionBar);
        }
        Release release = new Release(getIntent().getStringExtra("version"), getIntent().getLongExtra("code", 0), getIntent().getStringExtra("url"),
            getIntent().getStringExtra("sha256"), getIntent().getLongExtra("size", 0));
        // Extras that are absent default to null or 0, so a missing URL, missing hash, or
        // non-positive size or code closes the screen before any view or job exists.
        if (release.url == null || release.sha256 == null || release.size <= 0 || release.code <= 0) { finish(); return; }
        LinearLayout root = new LinearLayout(localized);
        root.setOrientation(LinearLayout.VERTICAL);
        // 24 dp converted to pixels; for example, a density of 2.0 gives 48 px.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        // Keep the content clear of the system bars by applying their insets as extra padding.
        root.setOnApplyWindowInsetsListener((view, insets) -> {
            view.setPadding(pad + insets.getSystemWindowInsetLeft(), pad + insets.getSystemWindowInsetTop(),
                pad + insets.getSystemWindowInsetRight(), pad + insets.getSystemWindowInsetBottom());
            return insets;
        });
        TextView title = new TextView(localized); title.setText(R.string.camille_update_title); title.setTextSize(24);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) title.setAccessibilityHeading(true);
        root.addView(title);
        status = new TextView(localized); status.setTextSize(18); status.setPadding(0, pad, 0, pad); root.addView(status);
        progress = new ProgressBar(localized, null, android.R.attr.progressBarStyleHorizontal); progress.setMax(100); root.addView(progress);
        action = new Button(localized); action.setMinHeight((int) (48 * getResources().getDisplayMetrics().density)); root.addView(action);
        Button later = new Button(localized); later.setText(R.string.camille_update_later); later.setOnClickListener(view -> finish());
        root.addView(later);
        ScrollView scroll = new ScrollView(localized); scroll.setFillViewport(true); scroll.addView(root); setContentView(scroll);
        job = Download.obtain(this, release);
        action.setOnClickListener(view -> {
            // Retry swaps in a newly obtained job and observes it at once, because onResume will
            // not run again while the screen is already visible.
            if ("failed".equals(job.state)) { job = Download.obtain(this, release); job.observe(this); render(); }
            else install();
        });
    }
    @Override public void onResume() { super.onResume(); if (job != null) { job.observe(this); render(); } }
    @Override public void onPause() { if (job != null) job.detach(this); super.onPause(); }
    void render() {
        // Returns before touching views once the activity is closing or has no job.
        if (isFinishing() || isDestroyed() || job == null) return;
        boolean ready = "ready".equals(job.state), failed = "failed".equals(job.state);
        // The bar is hidden in both end states and turns indeterminate while verifying, since the
        // job's percent has no meaning then.
        progress.setVisibility(ready || failed ? View.GONE : View.VISIBLE); progress.setProgress(job.percent); progress.setIndeterminate("verifying".equals(job.state));
        action.setVisibility(ready || failed ? View.VISIBLE : View.GONE); action.setText(failed ? R.string.camille_update_retry : R.string.camille_update_install);
        // The permission hint replaces "ready" only after install sent the user to settings and
        // the grant is still missing.
        if (ready) status.setText(permissionRequested && !getPackageManager().canRequestPackageInstalls() ? R.string.camille_update_permission : R.string.camille_update_ready);
        else if (failed) status.setText(R.string.camille_update_failed);
        else if ("verifying".equals(job.state)) status.setText(R.string.camille_update_verifying);
        else status.setText(localized.getString(R.string.camille_update_downloading, job.percent));
    }
    private void install() {
        try {
            // Without the install-unknown-apps grant, the user goes to the settings screen and
            // must press install again afterwards; onResume re-renders on the way back.
            if (!getPackageManager().canRequestPackageInstalls()) {
                permissionRequested = true; status.setText(R.string.camille_update_permission);
                startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())));
                return;
            }
            Uri uri = Uri.parse("content://" + getPackageName() + ".camille-updater/update.apk");
            // The read-grant flag together with the clip data lets the installer open the content
            // URI.
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra(Intent.EXTRA_RETURN_RESULT, true);
            ClipData clip = ClipData.newRawUri("APK", uri);
            intent.setClipData(clip);
            startActivityForResult(intent, REQUEST);
        } catch (RuntimeException ignored) {
            status.setText(R.string.camille_update_install_failed);
        }
    }
    static final int REQUEST = 81;
}
