/*
 * Implements Disposable for many resource types, choosing the cleanup by an integer kind and
 * casting the single target to the matching type. Kind 10 undoes the Registration that UiLambda
 * kind 9 creates. Each case releases one thing: a worker, a set of cancellables, a selection
 * toolbar, an observer, a dialog or sheet, a popup window, a media resource, a web view, a
 * reference, a flag, or an edit controller.
 */
package app.coroutine;

import android.view.ActionMode;
import android.webkit.WebView;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import handlers.CancellableSet;

import java.util.concurrent.CopyOnWriteArrayList;

import material.SheetDialog;

import media.ResourceHandle;
import media.ResourceState;

import menus.MenuController;
import menus.MenuHandle;

import platform.RecomposerHost;

import registry.Registration;

import selection.SelectionToolbar;

import state.Disposable;
import state.MutableState2;

import tasks.Cancellable;

import textedit.EditController;

import widget.DisposalFlag;
import widget.ReferenceHolder;
import widget.RegistrationHolder;

import window.DialogWrapper;
import window.PopupView;

public final class DisposeAction implements Disposable {
    /**
     * Picks the cleanup branch. Values 0 through 11 have cases, and any other value resets an
     * EditController.
     */
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                {
                    ColorPickerController colorPickerController = (ColorPickerController) this.target;
                    colorPickerController.worker.cancel(null);
                    return;
                }
            case 1:
                // A CopyOnWriteArrayList iterator walks a snapshot, so cancellables added or
                // removed during cancel do not disturb the loop.
                for (Cancellable cancellable : (CopyOnWriteArrayList<Cancellable>) ((CancellableSet) this.target).cancellables) {
                    cancellable.cancel();
                }
                return;
            case 2:
                {
                    // The menu is dismissed before the manager closes. actionMode is nulled after
                    // finish, so a second dispose skips finish.
                    SelectionToolbar selectionToolbar = (SelectionToolbar) this.target;
                    MenuController manager = selectionToolbar.manager;
                    MenuHandle menu = manager.menu;
                    if (menu != null) {
                        menu.dismiss();
                    }
                    manager.close();
                    ActionMode actionMode = selectionToolbar.actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    selectionToolbar.actionMode = null;
                    return;
                }
            case 3:
                ((RecomposerHost) this.target).observer.stop();
                return;
            case 4:
                {
                    DialogWrapper dialogWrapper = (DialogWrapper) this.target;
                    dialogWrapper.dismiss();
                    dialogWrapper.composition.dispose();
                    return;
                }
            case 5:
                {
                    // The composition is disposed before the lifecycle owner is detached.
                    // removeViewImmediate then takes the view out of the window manager
                    // synchronously.
                    PopupView popupView = (PopupView) this.target;
                    popupView.disposeComposition();
                    ViewTreeLifecycleOwner.set(popupView, null);
                    popupView.windowManager.removeViewImmediate(popupView);
                    return;
                }
            case 6:
                {
                    // Kinds 6 and 7 null-check the held value, so dispose does nothing when the
                    // resource or web view was never created.
                    ResourceHandle resourceHandle = (ResourceHandle) ((ResourceState) this.target).current.getValue();
                    if (resourceHandle != null) {
                        resourceHandle.close();
                    }
                    return;
                }
            case 7:
                {
                    WebView webView = (WebView) ((MutableState2) this.target).getValue();
                    if (webView != null) {
                        webView.destroy();
                    }
                    return;
                }
            case 8:
                {
                    SheetDialog sheetDialog = (SheetDialog) this.target;
                    sheetDialog.dismiss();
                    sheetDialog.composition.dispose();
                    return;
                }
            case 9:
                ((ReferenceHolder) this.target).target = null;
                return;
            case 10:
                {
                    // The registration is marked inactive before the holder drops it, so any other
                    // holder of that Registration sees it as inactive.
                    RegistrationHolder registrationHolder = (RegistrationHolder) this.target;
                    Registration registration = registrationHolder.registration;
                    if (registration != null) {
                        registration.active = false;
                    }
                    registrationHolder.registration = null;
                    return;
                }
            case 11:
                ((DisposalFlag) this.target).disposed = true;
                return;
            default:
                ((EditController) this.target).reset();
                return;
        }
    }
}
