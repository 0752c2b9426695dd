/*
 * Activity that starts the mobile ads SDK and then shows the details-screen composable as its
 * content. If a ComposeView is already the first child of android.R.id.content, onCreate reuses it
 * and replaces its content. Otherwise onCreate builds a new ComposeView, makes sure the decor view
 * has lifecycle, ViewModel-store and saved-state owners, and sets the new view as the content view
 * with the default layout params.
 */
package com.lorlarix.phonesfree.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.yandex.mobile.ads.common.MobileAds;

import app.ads.InitializationListener;
import app.compose.ComposableContent;
import app.screens.ScreenActivity;
import app.screens.ScreenComposables;
import ui.layout.LayoutDefaults;

public final class MainActivity extends ScreenActivity {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MobileAds.initialize(this, new InitializationListener(24));
        ComposableContent content = ScreenComposables.detailsScreenContent;
        ViewGroup.LayoutParams layoutParams = LayoutDefaults.DEFAULT_LAYOUT_PARAMS;
        // The first child of the content frame is checked so that an existing ComposeView is
        // reused instead of stacking a second one.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }
        ComposeView createdView = new ComposeView(this);
        createdView.setParentCompositionContext(null);
        createdView.setContent(content);
        View decorView = getWindow().getDecorView();
        // Compose reads these owners from the view tree when the view is attached. Each owner is
        // set only when none exists, so owners installed elsewhere are kept.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, this);
        }
        setContentView(createdView, LayoutDefaults.DEFAULT_LAYOUT_PARAMS);
    }
}
