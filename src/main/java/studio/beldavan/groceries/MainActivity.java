/*
 * Runs the app's single screen with its resources forced to the French locale. attachBaseContext
 * swaps in a context whose configuration carries that locale before anything else runs. onCreate
 * then builds two bar styles and reads night mode from the decor view's resources. It picks an
 * edge-to-edge strategy by API level and applies it to the window. Last, it shows
 * AppContent.mainContent in a ComposeHostView, reusing a host that is already the first content
 * child instead of adding a second one.
 */
package studio.beldavan.groceries;

import activity.BarStyle;
import activity.BaseActivity;
import activity.DarkModeDetector;
import activity.EdgeToEdgeApi28;
import activity.EdgeToEdgeApi29;
import activity.EdgeToEdgeApi30;
import activity.EdgeToEdgeBase;
import activity.ScrimColors;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.s0_2;

import kotlin.jvm.internal.Intrinsics;

import common.CoroutineUtils;

import composable.ComposableContent;

import composeui.ComposeHostView;

import java.util.Locale;

import screens.AppContent;

import setcontent.ContentDefaults;

public final class MainActivity extends BaseActivity {

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        // The configuration is copied so the locale change does not alter the configuration owned
        // by the incoming context's resources.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.FRANCE);
        // Every string and resource lookup through this activity now resolves against the French
        // configuration, whatever the device locale is.
        super.attachBaseContext(context.createConfigurationContext(configuration));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        BarStyle darkStyle;
        BarStyle lightStyle;

        int lightScrim = ScrimColors.light;
        DarkModeDetector detection = DarkModeDetector.INSTANCE;
        // lightStyle passes 0 for both colour arguments, while darkStyle gets ScrimColors.light
        // and ScrimColors.dark; both share the same detector.
        lightStyle = new BarStyle(0, 0, detection);
        int darkScrim = ScrimColors.light;
        int darkScrimNight = ScrimColors.dark;
        darkStyle = new BarStyle(darkScrim, darkScrimNight, detection);

        View view = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        Resources resources = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        // detect returns a boxed Boolean that is unboxed here; both flags are read from the decor
        // view's resources, which already carry the forced locale configuration.
        boolean isNightMode = ((Boolean) detection.detect(resources)).booleanValue();
        Resources resources2 = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
        boolean isNightMode2 = ((Boolean) detection.detect(resources2)).booleanValue();

        // Pick the edge-to-edge implementation matching the platform version
        EdgeToEdgeBase strategy;
        // The checks run from newest to oldest, so the first match wins: SDK 29 gets
        // EdgeToEdgeApi29, and anything below 28 falls back to EdgeToEdgeBase.
        if (Build.VERSION.SDK_INT >= 30) {
            strategy = new EdgeToEdgeApi30();
        } else if (Build.VERSION.SDK_INT >= 29) {
            strategy = new EdgeToEdgeApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            strategy = new EdgeToEdgeApi28();
        } else {
            strategy = new EdgeToEdgeBase();
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        strategy.setUp(lightStyle, darkStyle, window, view, isNightMode, isNightMode2);
        Window window2 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "window");
        // adjustWindow runs only after setUp has applied both styles, and it uses the same
        // strategy instance.
        strategy.adjustWindow(window2);

        ComposableContent content = AppContent.mainContent;
        ViewGroup.LayoutParams layoutParams = ContentDefaults.layoutParams;
        // Only the first child of the content frame is checked, so a host nested deeper or placed
        // later is not found and a new one is created.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView;
        if (childAt instanceof ComposeHostView) {
            existingView = (ComposeHostView) childAt;
        } else {
            existingView = null;
        }
        // Reuse the compose host already installed as content view, if any
        if (existingView != null) {
            // This path returns early and skips both the owner tags and setContentView, because
            // the host is already attached.
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeHostView composeView = new ComposeHostView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        // Register this activity as the view tree owners before attaching the content
        View decorView = getWindow().getDecorView();
        if (s0_2.d(decorView) == null) {
            s0_2.i(decorView, this);
        }
        if (s0_2.e(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        // Each owner tag is written only when the lookup finds nothing, so an owner already set on
        // the decor view is kept.
        if (CoroutineUtils.findSavedStateOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ContentDefaults.layoutParams);
    }
}
