/*
 * Runs the app's single screen with its resources forced to the French locale. attachBaseContext
 * swaps in a context whose configuration carries that locale before anything else runs. onCreate
 * then builds two bar styles and reads night mode from the decor view's resources. It picks an
 * edge-to-edge strategy by API level and applies it to the window. Last, it shows
 * AppContent.mainContent in a ComposeView, reusing a host that is already the first content
 * child instead of adding a second one.
 */
package studio.beldavan.groceries;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.DarkModeDetector;
import androidx.activity.EdgeToEdgeApi28;
import androidx.activity.EdgeToEdgeApi29;
import androidx.activity.EdgeToEdgeApi30;
import androidx.activity.EdgeToEdgeBase;
import androidx.activity.ScrimColors;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import screens.AppContent;

public final class MainActivity extends ComponentActivity {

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

        SystemBarStyle navigationBarStyle;
        SystemBarStyle statusBarStyle;

        DarkModeDetector detection = DarkModeDetector.INSTANCE;
        // statusBarStyle is transparent in both modes, while navigationBarStyle gets
        // ScrimColors.light and ScrimColors.dark; both share the same detector.
        statusBarStyle = new SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, detection);
        navigationBarStyle = new SystemBarStyle(ScrimColors.light, ScrimColors.dark, detection);

        View view = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        Resources resources = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        // Both flags are read from the decor view's resources, which already carry the forced
        // locale configuration.
        boolean statusBarIsDark = detection.detect(resources);
        boolean navigationBarIsDark = detection.detect(resources);

        // Pick the edge-to-edge implementation matching the platform version
        EdgeToEdgeBase strategy;
        // The checks run from newest to oldest, so the first match wins: SDK 29 gets
        // EdgeToEdgeApi29, and anything below 28 falls back to EdgeToEdgeBase.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            strategy = new EdgeToEdgeApi30();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            strategy = new EdgeToEdgeApi29();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            strategy = new EdgeToEdgeApi28();
        } else {
            strategy = new EdgeToEdgeBase();
        }
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        strategy.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        // adjustLayoutInDisplayCutoutMode runs only after setUp has applied both styles, and it
        // uses the same strategy instance.
        strategy.adjustLayoutInDisplayCutoutMode(window);

        Function2<Composer, Integer, Unit> content = AppContent.mainContent;
        // Only the first child of the content frame is checked, so a host nested deeper or placed
        // later is not found and a new one is created.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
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
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        // Register this activity as the view tree owners before attaching the content
        View decorView = getWindow().getDecorView();
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        // Each owner tag is written only when the lookup finds nothing, so an owner already set on
        // the decor view is kept.
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ComponentActivityKt.DefaultActivityContentLayoutParams);
    }
}
