/*
 * Builds the main shopping screen for one composition pass, reading many shared observable states
 * and deciding which screens, dialogs and sheets appear. The enclosing code owns every state
 * holder and passes it into the constructor, and the callbacks created here write back into those
 * same holders, so a tap in any dialog changes what the next pass draws. `invoke` first picks one
 * of two base layers (the settings screen or the product list), with the list screen and the
 * transfer screen able to appear first. It then checks, in a fixed order, each flag, key or
 * pending value that controls an overlay. It ends by running list-wide effects on every pass. JSON
 * held in the sharing state and in the pending event is parsed on each pass, and any parse failure
 * is rethrown unchecked.
 */
package shopping;

import android.content.SharedPreferences;

import app.coroutine.ItemLambda;
import app.coroutine.SelectLambda;
import app.coroutine.ShoppingListActions;
import composable.ComposableLambda;
import composable.ComposableLambda2;
import core.Unit;
import flow.FlowStates;
import function.Action;
import function.Function1;
import function.Function2;
import function.Function3;
import input.ItemLabelProvider;
import input.ToggleLambda;
import layout.Container;
import material.AlertDialogs;
import material.SheetState;
import material.Surface;
import org.json.JSONObject;
import saveable.MergeLambda;
import saveable.Saveables;
import scroll.ScrollState;
import sequences.ItemSequence;
import sequences.Sequences;
import state.Composer;
import state.ComposerCompanion;
import state.EmptyValue;
import state.MutableState2;
import state.SnapshotState;
import state.StateRecord;
import text.Strings;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composable body called with a `Composer` and an int of change flags, always returning
 * `Unit.INSTANCE`. It keeps no state of its own: every field refers to state owned by the caller,
 * so the same holders are read here and written by the lambdas it hands to child screens.
 */
public final class ShoppingScreenContent implements Function2 {
    public final GroceryRepository repository;
    public final MutableState2 showListScreen;
    public final List entries;
    public final String listName;
    public final Map catalogue;
    public final MutableState2 showTransfer;
    public final MutableState2 selectedProfile;
    public final MutableState2 nameInput;
    public final MutableState2 showSettings;
    public final MutableState2 showOpenDialog;
    public final MutableState2 showSharingDialog;
    public final MutableState2 pendingQuantity;
    public final MutableState2 showErrorDialog;
    public final MutableState2 showMoveDialog;
    public final MutableState2 showShareDialog;
    public final MutableState2 message;
    public final MutableState2 sharingState;
    /**
     * List state handed to both the product list and the list-state dialog, so the two share one
     * instance.
     */
    public final ShoppingListState listState;
    public final MutableState2 showMoveItems;
    public final MutableState2 moveTargets;
    public final MutableState2 moveSelection;
    public final List places;
    public final MutableState2 shopFilter;
    public final MutableState2 cityFilter;
    public final MutableState2 areaFilter;
    public final MutableState2 extraFilter;
    public final MutableState2 showFilters;
    public final MutableState2 showPlaceSheet;
    public final MutableState2 pendingEvent;
    public final MutableState2 eventResult;
    public final MutableState2 title;
    /**
     * Held as a `StateRecord` rather than a `MutableState2`, but read the same way through
     * `getValue()` and cast to `String` wherever it is used.
     */
    public final StateRecord status;
    public final MutableState2 errorText;
    public final MutableState2 selectedEntry;
    public final MutableState2 editName;
    public final MutableState2 editAmount;
    public final List categories;
    public final MutableState2 currentList;
    public final SheetState sheetState;
    public final ScrollState primaryScroll;
    public final ScrollState secondaryScroll;
    public final ScrollState tertiaryScroll;
    public final List suggestions;
    public final MutableState2 targetName;
    public final List units;
    public final MutableState2 selectedUnit;
    public final List shops;
    public final MutableState2 selectedShop;
    public final Map labels;
    /**
     * Plain value copied at construction, so a change needs a new instance of this class rather
     * than a state write.
     */
    public final boolean compact;
    public final MutableState2 itemQuantity;
    public final MutableState2 selectedItemKey;
    public final MutableState2 itemNote;
    public final List recentItems;
    public final List favorites;
    public final List history;
    public final MutableState2 lastAction;
    public final MutableState2 selectedIndex;
    public final List sortOptions;
    public final MutableState2 sortOrder;
    public final Map translations;
    /**
     * Plain value copied at construction and passed only to the product list content.
     */
    public final boolean readOnly;
    public final MutableState2 pendingDeletion;
    public final MutableState2 choiceResult;
    public final MutableState2 choiceVisible;
    public final MutableState2 mergeLists;
    public final MutableState2 expandedGroups;
    public final MutableState2 hiddenGroups;
    public final MutableState2 pinnedGroups;
    public final Action onClose;
    public final MutableState2 shareTarget;
    public final MutableState2 errorRetry;
    public final MutableState2 quantityLoading;
    public final MutableState2 choiceKey;
    public final MutableState2 choiceDismissed;
    public final MutableState2 parentChoiceKey;

    /**
     * Stores references only, with no copying and no checks. Because the states are shared
     * objects, the caller and this class always see the same values.
     */
    public ShoppingScreenContent(GroceryRepository repository, MutableState2 showListScreen, List entries, String listName,
            Map catalogue, MutableState2 showTransfer, MutableState2 selectedProfile, MutableState2 nameInput,
            MutableState2 showSettings, MutableState2 showOpenDialog, MutableState2 showSharingDialog,
            MutableState2 pendingQuantity, MutableState2 showErrorDialog, MutableState2 showMoveDialog,
            MutableState2 showShareDialog, MutableState2 message, MutableState2 sharingState,
            ShoppingListState listState, MutableState2 showMoveItems, MutableState2 moveTargets,
            MutableState2 moveSelection, List places, MutableState2 shopFilter, MutableState2 cityFilter,
            MutableState2 areaFilter, MutableState2 extraFilter, MutableState2 showFilters,
            MutableState2 showPlaceSheet, MutableState2 pendingEvent, MutableState2 eventResult, MutableState2 title,
            StateRecord status, MutableState2 errorText, MutableState2 selectedEntry, MutableState2 editName,
            MutableState2 editAmount, List categories, MutableState2 currentList, SheetState sheetState,
            ScrollState primaryScroll, ScrollState secondaryScroll, ScrollState tertiaryScroll, List suggestions,
            MutableState2 targetName, List units, MutableState2 selectedUnit, List shops, MutableState2 selectedShop,
            Map labels, boolean compact, MutableState2 itemQuantity, MutableState2 selectedItemKey,
            MutableState2 itemNote, List recentItems, List favorites, List history, MutableState2 lastAction,
            MutableState2 selectedIndex, List sortOptions, MutableState2 sortOrder, Map translations,
            boolean readOnly, MutableState2 pendingDeletion, MutableState2 choiceResult, MutableState2 choiceVisible,
            MutableState2 mergeLists, MutableState2 expandedGroups, MutableState2 hiddenGroups,
            MutableState2 pinnedGroups, Action onClose, MutableState2 shareTarget, MutableState2 errorRetry,
            MutableState2 quantityLoading, MutableState2 choiceKey, MutableState2 choiceDismissed,
            MutableState2 parentChoiceKey) {
        this.repository = repository;
        this.showListScreen = showListScreen;
        this.entries = entries;
        this.listName = listName;
        this.catalogue = catalogue;
        this.showTransfer = showTransfer;
        this.selectedProfile = selectedProfile;
        this.nameInput = nameInput;
        this.showSettings = showSettings;
        this.showOpenDialog = showOpenDialog;
        this.showSharingDialog = showSharingDialog;
        this.pendingQuantity = pendingQuantity;
        this.showErrorDialog = showErrorDialog;
        this.showMoveDialog = showMoveDialog;
        this.showShareDialog = showShareDialog;
        this.message = message;
        this.sharingState = sharingState;
        this.listState = listState;
        this.showMoveItems = showMoveItems;
        this.moveTargets = moveTargets;
        this.moveSelection = moveSelection;
        this.places = places;
        this.shopFilter = shopFilter;
        this.cityFilter = cityFilter;
        this.areaFilter = areaFilter;
        this.extraFilter = extraFilter;
        this.showFilters = showFilters;
        this.showPlaceSheet = showPlaceSheet;
        this.pendingEvent = pendingEvent;
        this.eventResult = eventResult;
        this.title = title;
        this.status = status;
        this.errorText = errorText;
        this.selectedEntry = selectedEntry;
        this.editName = editName;
        this.editAmount = editAmount;
        this.categories = categories;
        this.currentList = currentList;
        this.sheetState = sheetState;
        this.primaryScroll = primaryScroll;
        this.secondaryScroll = secondaryScroll;
        this.tertiaryScroll = tertiaryScroll;
        this.suggestions = suggestions;
        this.targetName = targetName;
        this.units = units;
        this.selectedUnit = selectedUnit;
        this.shops = shops;
        this.selectedShop = selectedShop;
        this.labels = labels;
        this.compact = compact;
        this.itemQuantity = itemQuantity;
        this.selectedItemKey = selectedItemKey;
        this.itemNote = itemNote;
        this.recentItems = recentItems;
        this.favorites = favorites;
        this.history = history;
        this.lastAction = lastAction;
        this.selectedIndex = selectedIndex;
        this.sortOptions = sortOptions;
        this.sortOrder = sortOrder;
        this.translations = translations;
        this.readOnly = readOnly;
        this.pendingDeletion = pendingDeletion;
        this.choiceResult = choiceResult;
        this.choiceVisible = choiceVisible;
        this.mergeLists = mergeLists;
        this.expandedGroups = expandedGroups;
        this.hiddenGroups = hiddenGroups;
        this.pinnedGroups = pinnedGroups;
        this.onClose = onClose;
        this.shareTarget = shareTarget;
        this.errorRetry = errorRetry;
        this.quantityLoading = quantityLoading;
        this.choiceKey = choiceKey;
        this.choiceDismissed = choiceDismissed;
        this.parentChoiceKey = parentChoiceKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            Composer composer = (Composer) obj;
            int flags = (Integer) obj2;
            // The low two bits of `flags` carry the caller's change information. When they show
            // nothing changed and the composer allows skipping, the whole body is skipped through
            // `skipToGroupEnd` below, and the screen drawn on the previous pass stays as it is.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                // Sentinel that `rememberedValue()` returns for a slot that has never been filled,
                // used in every remembered-callback check below.
                EmptyValue empty = ComposerCompanion.EMPTY;
                // The list screen needs both the flag and a non-empty profile JSON. With an empty
                // profile it stays hidden even while the flag is set.
                if ((Boolean) this.showListScreen.getValue()
                        && ((ListSharingState) this.sharingState.getValue()).profileJson.length() > 0) {
                    // Each branch opens exactly one replace group, and the shared `end(false)`
                    // after the if/else closes whichever one was opened. That keeps the slot
                    // layout stable when the condition flips between passes.
                    composer.startReplaceGroup(-1280915520);
                    ListSharingState value = (ListSharingState) this.sharingState.getValue();
                    String value2 = (String) this.selectedProfile.getValue();
                    // `changed` compares the state holder object itself, not its current value, so
                    // the callback is rebuilt only when a different holder is passed in.
                    boolean zF = composer.changed(this.showListScreen);
                    Object objP = composer.rememberedValue();
                    // Remembered-callback pattern used throughout this method: reuse the cached
                    // slot value unless an input changed or the slot is still empty, then store
                    // the new instance. Passing the same callback instance on each pass lets child
                    // composables skip work.
                    if (zF || objP == empty) {
                        objP = new CaseLambda(this.showListScreen, 4);
                        composer.updateRememberedValue(objP);
                    }
                    ListDefaults.renderListScreen(this.repository, value, value2, (Action) objP, composer, 0);
                } else {
                    composer.startReplaceGroup(-1053620677);
                }
                // Closes the group opened by either branch above. Moving it inside one branch
                // would leave groups unbalanced.
                composer.end(false);
                if ((Boolean) this.showTransfer.getValue()) {
                    composer.startReplaceGroup(-1280912459);
                    // The transfer identifier is the plain user string when no profile JSON is
                    // present, and otherwise the profile ID, a slash and the list id. For example,
                    // profile ID "42" with list id "7" gives "42/7". A profile JSON without a
                    // "Profile" object or "ID" field throws, and the exception leaves `invoke`
                    // through `sneakyThrow`.
                    String string = ((ListSharingState) this.sharingState.getValue()).profileJson.length() == 0
                            ? ((ListSharingState) this.sharingState.getValue()).user
                            : Strings.concat(new JSONObject(((ListSharingState) this.sharingState.getValue()).profileJson)
                                    .getJSONObject("Profile").getString("ID"), "/",
                                    ((ListSharingState) this.sharingState.getValue()).listId);
                    // `changedInstance` is used for plain objects such as the catalogue map and
                    // the repository, so the select callback is rebuilt when either reference
                    // changes.
                    boolean zH = composer.changedInstance(this.catalogue) | composer.changedInstance(this.repository);
                    Object objP2 = composer.rememberedValue();
                    if (zH || objP2 == empty) {
                        objP2 = new SelectLambda(6, this.catalogue, this.repository);
                        composer.updateRememberedValue(objP2);
                    }
                    Function1 function1 = (Function1) objP2;
                    boolean zF2 = composer.changed(this.showTransfer);
                    Object objP3 = composer.rememberedValue();
                    if (zF2 || objP3 == empty) {
                        objP3 = new CaseLambda(this.showTransfer, 10);
                        composer.updateRememberedValue(objP3);
                    }
                    // The transfer screen shows on top of whichever base layer is drawn below. It
                    // closes through the callback bound to `showTransfer`.
                    ListDefaults.transferScreen(this.entries, string, this.listName, function1, (Action) objP3, composer, 0);
                    composer.end(false);
                } else {
                    // The empty group keeps the slot structure the same shape as in the shown
                    // branch.
                    composer.startReplaceGroup(-1053228837);
                    composer.end(false);
                }
                // Settings and the product list are mutually exclusive base layers. While
                // `showSettings` is true, the product list content is not composed at all.
                if ((Boolean) this.showSettings.getValue()) {
                    composer.startReplaceGroup(-1053176447);
                    String value3 = (String) this.title.getValue();
                    String value4 = (String) this.nameInput.getValue();
                    // Read as a `String` even though the holder is a `StateRecord`. The same
                    // status text also decides later whether the open dialog appears.
                    String value5 = (String) this.status.getValue();
                    int level = ((ListSharingState) this.sharingState.getValue()).level;
                    String string2;
                    // With a profile, the shown name comes from the "Name" field of its "Profile"
                    // object. Otherwise the plain user string is used.
                    if (((ListSharingState) this.sharingState.getValue()).profileJson.length() > 0) {
                        string2 = new JSONObject(((ListSharingState) this.sharingState.getValue()).profileJson)
                                .getJSONObject("Profile").getString("Name");
                    } else {
                        // Default user slots are shown with display names
                        string2 = ((ListSharingState) this.sharingState.getValue()).user;
                        // Only these two exact user strings are replaced. Any other user string is
                        // shown unchanged.
                        if (string2.equals("User 1")) {
                            string2 = "Robin";
                        } else if (string2.equals("User 2")) {
                            string2 = "Jordan";
                        }
                    }
                    FooterModifier footerModifier = this.repository.footer;
                    String string3;
                    // With no profile the handle is the empty string, so the settings screen
                    // always receives a non-null handle.
                    if (((ListSharingState) this.sharingState.getValue()).profileJson.length() == 0) {
                        string3 = "";
                    } else {
                        string3 = new JSONObject(((ListSharingState) this.sharingState.getValue()).profileJson)
                                .getJSONObject("Profile").getString("Handle");
                    }
                    Action action;
                    // The profile action exists only when a profile is loaded. Without one the
                    // settings screen receives `null`, and both branches still open and close a
                    // group so the slot layout matches.
                    if (((ListSharingState) this.sharingState.getValue()).profileJson.length() > 0) {
                        composer.startReplaceGroup(-1052654283);
                        boolean zF3 = composer.changed(this.selectedProfile) | composer.changed(this.showListScreen);
                        Object objP4 = composer.rememberedValue();
                        if (zF3 || objP4 == empty) {
                            // This callback captures both the selected profile and the list-screen
                            // flag, so it is rebuilt when either holder changes.
                            objP4 = new StateCaseLambda(this.selectedProfile, this.showListScreen, 15);
                            composer.updateRememberedValue(objP4);
                        }
                        action = (Action) objP4;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1052610698);
                        composer.end(false);
                        action = null;
                    }
                    // Label provider bound to `nameInput`, passed as the name field's change
                    // handler.
                    boolean zF4 = composer.changed(this.nameInput);
                    Object objP5 = composer.rememberedValue();
                    if (zF4 || objP5 == empty) {
                        objP5 = new ItemLabelProvider(this.nameInput, 24);
                        composer.updateRememberedValue(objP5);
                    }
                    Function1 function12 = (Function1) objP5;
                    boolean zF5 = composer.changed(this.showSettings);
                    Object objP6 = composer.rememberedValue();
                    if (zF5 || objP6 == empty) {
                        objP6 = new ToggleLambda(this.showSettings, 20);
                        composer.updateRememberedValue(objP6);
                    }
                    Action action2 = (Action) objP6;
                    boolean zH2 = composer.changedInstance(this.repository);
                    Object objP7 = composer.rememberedValue();
                    if (zH2 || objP7 == empty) {
                        // Callback built from the repository alone, so only a new repository
                        // instance rebuilds it.
                        objP7 = new RepoDismissLambda(this.repository, 0);
                        composer.updateRememberedValue(objP7);
                    }
                    Action action3 = (Action) objP7;
                    boolean zF6 = composer.changed(this.showSettings) | composer.changed(this.showOpenDialog);
                    Object objP8 = composer.rememberedValue();
                    if (zF6 || objP8 == empty) {
                        // These settings callbacks each pair `showSettings` with the flag of
                        // another dialog, so each is keyed on both holders.
                        objP8 = new StateCaseLambda(this.showSettings, this.showOpenDialog, 0);
                        composer.updateRememberedValue(objP8);
                    }
                    Action action4 = (Action) objP8;
                    boolean zF7 = composer.changed(this.showSettings) | composer.changed(this.showSharingDialog);
                    Object objP9 = composer.rememberedValue();
                    if (zF7 || objP9 == empty) {
                        objP9 = new StateCaseLambda(this.showSettings, this.showSharingDialog, 1);
                        composer.updateRememberedValue(objP9);
                    }
                    Action action5 = (Action) objP9;
                    boolean zF8 = composer.changed(this.showSettings) | composer.changed(this.pendingQuantity);
                    Object objP10 = composer.rememberedValue();
                    if (zF8 || objP10 == empty) {
                        // Receives `pendingQuantity`, the holder whose non-null value shows the
                        // quantity dialog further down.
                        objP10 = new ShoppingListActions(this.showSettings, this.pendingQuantity, 5);
                        composer.updateRememberedValue(objP10);
                    }
                    Function1 function13 = (Function1) objP10;
                    boolean zF9 = composer.changed(this.showSettings) | composer.changed(this.showErrorDialog);
                    Object objP11 = composer.rememberedValue();
                    if (zF9 || objP11 == empty) {
                        // Captures `errorText` as well, but is keyed only on `showSettings` and
                        // `showErrorDialog`. A new `errorText` holder alone does not rebuild it.
                        objP11 = new StateTripleLambda(this.showSettings, this.errorText, this.showErrorDialog, 2);
                        composer.updateRememberedValue(objP11);
                    }
                    // The profile-dependent action and the handle go last. The action may be
                    // `null`, and the handle may be empty.
                    ShoppingUi.SettingsScreen(value3, value4, function12, value5, level, string2, footerModifier, action2,
                            action3, action4, action5, function13, (Action) objP11, action, string3, composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1280829362);
                    // Built anew on every pass and handed straight to `rememberLambda`. It
                    // receives nearly all shared state, so the list can open the overlays handled
                    // below by writing those same holders.
                    ProductListContent productListContent = new ProductListContent(this.selectedEntry, this.editName,
                            this.editAmount, this.selectedProfile, this.showListScreen, this.showMoveDialog,
                            this.sharingState, this.listName, this.categories, this.currentList, this.title,
                            this.showSettings, this.status, this.sheetState, this.repository, this.places,
                            this.primaryScroll, this.secondaryScroll, this.tertiaryScroll, this.listState,
                            this.showSharingDialog, this.suggestions, this.showTransfer, this.targetName, this.entries,
                            this.units, this.catalogue, this.selectedUnit, this.shops, this.selectedShop, this.labels,
                            this.pendingEvent, this.compact, this.itemQuantity, this.selectedItemKey, this.itemNote,
                            this.recentItems, this.favorites, this.history, this.showFilters, this.shopFilter,
                            this.cityFilter, this.areaFilter, this.showPlaceSheet, this.moveSelection, this.moveTargets,
                            this.lastAction, this.showMoveItems, this.selectedIndex, this.sortOptions, this.sortOrder,
                            this.translations, this.readOnly, this.pendingDeletion, this.choiceResult,
                            this.choiceVisible, this.mergeLists, this.expandedGroups, this.hiddenGroups,
                            this.pinnedGroups);
                    // Renders the product list inside a `Container` with no extra modifier or
                    // alignment arguments.
                    Container.render(null, null, ComposableLambda2.rememberLambda(2046972405, productListContent, composer),
                            composer, 3072);
                    composer.end(false);
                }
                // The item dialog appears only when the selected key is found in the catalogue. An
                // unknown key draws nothing and leaves the key unchanged.
                CatalogueItem catalogueItem = (CatalogueItem) this.catalogue.get((String) this.selectedItemKey.getValue());
                if (catalogueItem == null) {
                    composer.startReplaceGroup(-1012212242);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1012212241);
                    boolean zF10 = composer.changed(this.selectedItemKey);
                    Object objP12 = composer.rememberedValue();
                    if (zF10 || objP12 == empty) {
                        // Bound to `selectedItemKey` and passed as the dialog's dismiss-request
                        // handler.
                        objP12 = new CaseLambda(this.selectedItemKey, 5);
                        composer.updateRememberedValue(objP12);
                    }
                    Action action6 = (Action) objP12;
                    // The confirm content gets the looked-up item, the repository, the entries,
                    // `onClose` and the quantity and choice states, so confirming can act on the
                    // item and raise the choice dialog.
                    ComposableLambda confirmButton = ComposableLambda2.rememberLambda(-802197642,
                            new ListContentRenderer(catalogueItem, this.repository, this.entries, this.onClose,
                                    this.selectedItemKey, this.itemQuantity, this.choiceResult, this.choiceVisible),
                            composer);
                    ComposableLambda dismissButton = ComposableLambda2.rememberLambda(-1918165768,
                            new ListActionsContent(this.selectedItemKey, 10), composer);
                    // Shared static icon from `ListDefaults`, so no remembering is needed.
                    ComposableLambda icon = ListDefaults.itemDialogIcon;
                    // The title is built from the item and the current quantity state.
                    ComposableLambda dialogTitle = ComposableLambda2.rememberLambda(702849339,
                            new ItemLambda(7, catalogueItem, this.itemQuantity), composer);
                    AlertDialogs.show(action6, confirmButton, null, dismissButton, icon, dialogTitle, null, 0L, 0L, 0L,
                            0L, 0.0F, null, composer, 1772592, 0, 16276);
                    composer.end(false);
                }
                // Move dialog: its first button content is bound to `showMoveDialog`, it has no
                // dismiss button, and its title content gets the entries, current list, target
                // name and selected entry.
                if ((Boolean) this.showMoveDialog.getValue()) {
                    composer.startReplaceGroup(-1279538283);
                    boolean zF11 = composer.changed(this.showMoveDialog);
                    Object objP13 = composer.rememberedValue();
                    if (zF11 || objP13 == empty) {
                        objP13 = new CaseLambda(this.showMoveDialog, 6);
                        composer.updateRememberedValue(objP13);
                    }
                    AlertDialogs.show((Action) objP13,
                            ComposableLambda2.rememberLambda(-1368390757, new ListActionsContent(this.showMoveDialog, 11),
                                    composer),
                            null, null, ListDefaults.moveDialogIcon,
                            ComposableLambda2.rememberLambda(-1258572960, new ProductListLambda(this.entries,
                                    this.currentList, this.targetName, this.selectedEntry, this.showMoveDialog), composer),
                            null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769520, 0, 16284);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1010106597);
                    composer.end(false);
                }
                // Any non-null list, even an empty one, opens the delete confirmation. `null`
                // means nothing is pending.
                if ((List) this.pendingDeletion.getValue() != null) {
                    composer.startReplaceGroup(-1279507325);
                    // Not keyed on any input, so the first instance stays in this slot for as long
                    // as the group remains in the composition.
                    Object objP14 = composer.rememberedValue();
                    if (objP14 == empty) {
                        objP14 = new CaseLambda(this.pendingDeletion, 7);
                        composer.updateRememberedValue(objP14);
                    }
                    AlertDialogs.show((Action) objP14,
                            ComposableLambda2.rememberLambda(-318521542,
                                    new ListHeaderRenderer(this.entries, this.repository, this.pendingDeletion, 3), composer),
                            null,
                            ComposableLambda2.rememberLambda(584399036, new ListActionsContent(this.pendingDeletion, 12),
                                    composer),
                            ListDefaults.deleteDialogIcon,
                            ComposableLambda2.rememberLambda(-208703745,
                                    new ListActionLambda(this.listName, this.entries, this.catalogue, this.pendingDeletion),
                                    composer),
                            null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1008395397);
                    composer.end(false);
                }
                // Share dialog: the confirm content captures `shareTarget`, `targetName` and the
                // flag, and the title content renders from the catalogue and translations.
                if ((Boolean) this.showShareDialog.getValue()) {
                    composer.startReplaceGroup(-1279451919);
                    boolean zF12 = composer.changed(this.showShareDialog);
                    Object objP15 = composer.rememberedValue();
                    if (zF12 || objP15 == empty) {
                        objP15 = new CaseLambda(this.showShareDialog, 8);
                        composer.updateRememberedValue(objP15);
                    }
                    AlertDialogs.show((Action) objP15,
                            ComposableLambda2.rememberLambda(731347673,
                                    new StateActionLambda(this.shareTarget, this.targetName, this.showShareDialog, 0),
                                    composer),
                            null,
                            ComposableLambda2.rememberLambda(1634268251, new ListActionsContent(this.showShareDialog, 13),
                                    composer),
                            ListDefaults.shareDialogIcon,
                            ComposableLambda2.rememberLambda(841165470, new ShoppingLambdas(this.catalogue, this.translations),
                                    composer),
                            null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 0, 16276);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1006664357);
                    composer.end(false);
                }
                // Any non-empty message opens a message dialog. The empty string means no message.
                if (((String) this.message.getValue()).length() > 0) {
                    composer.startReplaceGroup(-1279396181);
                    boolean zF13 = composer.changed(this.message);
                    Object objP16 = composer.rememberedValue();
                    if (zF13 || objP16 == empty) {
                        objP16 = new CaseLambda(this.message, 9);
                        composer.updateRememberedValue(objP16);
                    }
                    Action action7 = (Action) objP16;
                    // Only a confirm button is given here. The dismiss-button argument below is
                    // `null`.
                    ComposableLambda confirmButton = ComposableLambda2.rememberLambda(1781216888,
                            new ListActionsContent(this.message, 14), composer);
                    ComposableLambda icon = ListDefaults.messageDialogIcon;
                    // The title content also gets the entries, repository, pending event and
                    // catalogue, not only the message text.
                    ComposableLambda dialogTitle = ComposableLambda2.rememberLambda(1891034685,
                            new ProductListLambda(this.message, this.entries, this.repository, this.pendingEvent,
                                    this.catalogue),
                            composer);
                    AlertDialogs.show(action7, confirmButton, null, null, icon, dialogTitle, null, 0L, 0L, 0L, 0L, 0.0F,
                            null, composer, 1769520, 0, 16284);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1005434277);
                    composer.end(false);
                }
                // `&&` binds tighter than `||`: the open dialog shows when `showOpenDialog` is
                // true, or when the sharing state is not ready and the status does not start with
                // the literal prefix. For example, flag false, not ready and status "Idle" shows
                // it, while a status starting with the prefix hides it.
                if ((Boolean) this.showOpenDialog.getValue()
                        || !((ListSharingState) this.sharingState.getValue()).ready
                        && !((String) this.status.getValue()).startsWith("Ouverture")) {
                    composer.startReplaceGroup(-1005252245);
                    // No keys are given to `rememberSaveable`, so no input change resets the saved
                    // value. It is created by the factory only when nothing is stored yet.
                    Object[] objArr = new Object[0];
                    Object objP17 = composer.rememberedValue();
                    if (objP17 == empty) {
                        objP17 = new EmptyStateFactory(18);
                        composer.updateRememberedValue(objP17);
                    }
                    MutableState2 savedState = (MutableState2) Saveables.rememberSaveable(objArr, (Action) objP17, composer,
                            48);
                    // These three flow collectors sit inside this branch, so they stay active only
                    // while the open dialog is in the composition.
                    MutableState2 connectionState = FlowStates.collectAsState(this.repository.connectionFlow, composer);
                    MutableState2 progressState = FlowStates.collectAsState(this.repository.progressFlow, composer);
                    MutableState2 detailsState = FlowStates.collectAsState(this.repository.detailsFlow, composer);
                    Object objP18 = composer.rememberedValue();
                    if (objP18 == empty) {
                        // Local flag created once, starting at false. It is shared between the
                        // launched effect and the dialog content below.
                        objP18 = SnapshotState.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(objP18);
                    }
                    MutableState2 flagState = (MutableState2) objP18;
                    // The effect below is keyed on this value, so it restarts each time the
                    // connection state maps to a different boolean, including to or from null.
                    Boolean connected = ListDefaults.getStateBoolean(connectionState);
                    boolean zF14 = composer.changed(connectionState);
                    Object objP19 = composer.rememberedValue();
                    if (zF14 || objP19 == empty) {
                        objP19 = new androidx.lifecycle.g0_2(flagState, connectionState, null, 14);
                        composer.updateRememberedValue(objP19);
                    }
                    // The effect body receives `flagState` and `connectionState`, so it can read
                    // the connection and update the local flag while it runs.
                    SnapshotState.launchedEffect(connected, (Function2) objP19, composer);
                    boolean zF15 = composer.changed(this.sharingState) | composer.changed(connectionState)
                            | composer.changed(this.showOpenDialog);
                    Object objP20 = composer.rememberedValue();
                    if (zF15 || objP20 == empty) {
                        // Dismiss-request handler that captures the sharing state, the connection
                        // state and the dialog flag.
                        objP20 = new StateTripleLambda(this.sharingState, connectionState, this.showOpenDialog, 3);
                        composer.updateRememberedValue(objP20);
                    }
                    Action action8 = (Action) objP20;
                    // The confirm content captures the saved state and the connection state along
                    // with the repository, so confirming can use whatever the user entered and the
                    // current connection.
                    ComposableLambda confirmButton = ComposableLambda2.rememberLambda(-1463881193,
                            new SearchSubmitHandler(this.showOpenDialog, this.repository, savedState, connectionState),
                            composer);
                    ComposableLambda dismissButton = ComposableLambda2.rememberLambda(-560960615,
                            new StateActionLambda(this.showOpenDialog, this.sharingState, connectionState, 1), composer);
                    ComposableLambda icon = ListDefaults.openDialogIcon;
                    // The body gets all three collected flows plus the local flag, so progress and
                    // details shown in the dialog update as the repository emits.
                    ListContentRenderer listContentRenderer = new ListContentRenderer(this.repository, this.showOpenDialog,
                            savedState, this.sharingState, connectionState, progressState, flagState, detailsState);
                    AlertDialogs.show(action8, confirmButton, null, dismissButton, icon,
                            ComposableLambda2.rememberLambda(-1354063396, listContentRenderer, composer), null, 0L, 0L, 0L,
                            0L, 0.0F, null, composer, 1772592, 0, 16276);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1002100165);
                    composer.end(false);
                }
                if ((Boolean) this.showSharingDialog.getValue()) {
                    composer.startReplaceGroup(-1279249986);
                    // The current merge choice is read here and passed in. The callback also holds
                    // `mergeLists` so it can write a new choice back.
                    boolean zBooleanValue = (Boolean) this.mergeLists.getValue();
                    boolean zH3 = composer.changedInstance(this.repository) | composer.changedInstance(this.entries);
                    Object objP21 = composer.rememberedValue();
                    if (zH3 || objP21 == empty) {
                        // Keyed only on the repository and the entries list. `mergeLists` is
                        // captured but not compared.
                        objP21 = new MergeLambda(this.repository, this.entries, this.mergeLists, 3);
                        composer.updateRememberedValue(objP21);
                    }
                    Function1 function14 = (Function1) objP21;
                    boolean zF16 = composer.changed(this.showSharingDialog);
                    Object objP22 = composer.rememberedValue();
                    if (zF16 || objP22 == empty) {
                        objP22 = new CaseLambda(this.showSharingDialog, 11);
                        composer.updateRememberedValue(objP22);
                    }
                    ListDefaults.listStateDialog(this.listState, zBooleanValue, function14, (Action) objP22, composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1001468261);
                    composer.end(false);
                }
                // The error dialog uses the sharing level, the retry flag and the error text
                // stored when the error was raised.
                if ((Boolean) this.showErrorDialog.getValue()) {
                    composer.startReplaceGroup(-1279230113);
                    int level = ((ListSharingState) this.sharingState.getValue()).level;
                    boolean zBooleanValue2 = (Boolean) this.errorRetry.getValue();
                    String value6 = (String) this.errorText.getValue();
                    boolean zF17 = composer.changed(this.showErrorDialog) | composer.changed(this.showSettings);
                    Object objP23 = composer.rememberedValue();
                    if (zF17 || objP23 == empty) {
                        // Dismiss handler bound to both the error flag and `showSettings`.
                        objP23 = new StateCaseLambda(this.showErrorDialog, this.showSettings, 13);
                        composer.updateRememberedValue(objP23);
                    }
                    Action action9 = (Action) objP23;
                    boolean zH4 = composer.changedInstance(this.repository) | composer.changed(this.showErrorDialog);
                    Object objP24 = composer.rememberedValue();
                    if (zH4 || objP24 == empty) {
                        // Retry handler keyed on the repository and the error flag. It also
                        // captures the retry flag and the error text.
                        objP24 = new SearchSubmitHandler(this.repository, this.errorRetry, this.errorText,
                                this.showErrorDialog);
                        composer.updateRememberedValue(objP24);
                    }
                    ShoppingUi.ErrorDialog(level, zBooleanValue2, value6, action9, (Function2) objP24, composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1000943493);
                    composer.end(false);
                }
                // Three-way state: `null` hides the quantity dialog, and `true` or `false` opens
                // it in one of two modes, which is passed on as a plain boolean.
                Boolean value7 = (Boolean) this.pendingQuantity.getValue();
                if (value7 == null) {
                    composer.startReplaceGroup(-1000906542);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1000906541);
                    boolean zBooleanValue3 = value7;
                    int level = ((ListSharingState) this.sharingState.getValue()).level;
                    boolean zBooleanValue4 = (Boolean) this.quantityLoading.getValue();
                    boolean zF18 = composer.changed(this.pendingQuantity) | composer.changed(this.showSettings);
                    Object objP25 = composer.rememberedValue();
                    if (zF18 || objP25 == empty) {
                        objP25 = new StateCaseLambda(this.pendingQuantity, this.showSettings, 14);
                        composer.updateRememberedValue(objP25);
                    }
                    Action action10 = (Action) objP25;
                    // `changedBoolean` on the unboxed mode rebuilds the confirm action whenever
                    // the mode flips, since the action holds that boolean by value.
                    boolean zH5 = composer.changedInstance(this.repository) | composer.changedBoolean(zBooleanValue3)
                            | composer.changed(this.sharingState) | composer.changed(this.pendingQuantity);
                    Object objP26 = composer.rememberedValue();
                    if (zH5 || objP26 == empty) {
                        objP26 = new QuantityAction(this.repository, zBooleanValue3, this.quantityLoading,
                                this.sharingState, this.pendingQuantity);
                        composer.updateRememberedValue(objP26);
                    }
                    ListDefaults.quantityDialog(zBooleanValue3, level, zBooleanValue4, action10, (Action) objP26, composer,
                            0);
                    composer.end(false);
                }
                if ((Boolean) this.showMoveItems.getValue()) {
                    composer.startReplaceGroup(-1279195734);
                    // The target list is read once per pass and passed by value. The confirm
                    // handler holds the `moveTargets` holder itself.
                    List targets = (List) this.moveTargets.getValue();
                    boolean zF19 = composer.changed(this.showMoveItems);
                    Object objP27 = composer.rememberedValue();
                    if (zF19 || objP27 == empty) {
                        objP27 = new CaseLambda(this.showMoveItems, 12);
                        composer.updateRememberedValue(objP27);
                    }
                    Action action11 = (Action) objP27;
                    boolean zF20 = composer.changed(this.showMoveItems) | composer.changed(this.moveTargets)
                            | composer.changed(this.moveSelection);
                    Object objP28 = composer.rememberedValue();
                    if (zF20 || objP28 == empty) {
                        // Confirm handler keyed on all three holders it captures: the flag, the
                        // targets and the selection.
                        objP28 = new StateTripleLambda(this.showMoveItems, this.moveTargets, this.moveSelection, 4);
                        composer.updateRememberedValue(objP28);
                    }
                    ShoppingUi.MoveItemsDialog(this.entries, targets, this.repository, action11, (Action) objP28, composer,
                            0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1000082437);
                    composer.end(false);
                }
                // The choice dialog shows only when `choiceKey` maps to a catalogue item.
                CatalogueItem catalogueItem2 = (CatalogueItem) this.catalogue.get((String) this.choiceKey.getValue());
                if (catalogueItem2 == null) {
                    composer.startReplaceGroup(-1000035628);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1000035627);
                    String value8 = (String) this.choiceKey.getValue();
                    // Movable group keyed on the pair of child and parent keys. Changing either
                    // key gives the dialog a fresh slot, so state remembered inside it is not
                    // carried over to a different pair.
                    composer.startMovableGroup(1145464981,
                            composer.joinKey(value8, (String) this.parentChoiceKey.getValue()));
                    // The parent item, which may be `null`, is passed to the dialog as is.
                    CatalogueItem catalogueItem3 = (CatalogueItem) this.catalogue.get((String) this.parentChoiceKey.getValue());
                    // A second lookup with the same key. The target list name is the parent's
                    // "list" attribute when a parent exists, and otherwise the current list. For
                    // example, a missing parent with current list "Weekly" gives "Weekly".
                    CatalogueItem catalogueItem4 = (CatalogueItem) this.catalogue.get((String) this.parentChoiceKey.getValue());
                    String str = catalogueItem4 != null ? catalogueItem4.attribute("list")
                            : (String) this.currentList.getValue();
                    SharedPreferences sharedPreferences = this.repository.getPrefs();
                    boolean zH6 = composer.changedInstance(this.repository);
                    Object objP29 = composer.rememberedValue();
                    if (zH6 || objP29 == empty) {
                        // Function reference to the repository's `saveChoice`, which takes a list,
                        // a no-argument callback and a one-argument callback. It is rebuilt only
                        // when the repository instance changes.
                        objP29 = new SaveChoiceReference(3, this.repository, GroceryRepository.class, "saveChoice",
                                "saveChoice(Ljava/util/List;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function1;)V",
                                0, 0);
                        composer.updateRememberedValue(objP29);
                    }
                    Function3 saveChoice = (Function3) objP29;
                    boolean zF21 = composer.changed(this.currentList);
                    Object objP30 = composer.rememberedValue();
                    if (zF21 || objP30 == empty) {
                        objP30 = new ItemLabelProvider(this.currentList, 19);
                        composer.updateRememberedValue(objP30);
                    }
                    Function1 function15 = (Function1) objP30;
                    boolean zF22 = composer.changed(this.choiceKey) | composer.changed(this.choiceDismissed)
                            | composer.changed(this.parentChoiceKey);
                    Object objP31 = composer.rememberedValue();
                    if (zF22 || objP31 == empty) {
                        // Dismiss handler keyed on all three holders, so it always writes to the
                        // current key and dismissed states.
                        objP31 = new StateTripleLambda(this.choiceDismissed, this.choiceKey, this.parentChoiceKey, 5);
                        composer.updateRememberedValue(objP31);
                    }
                    Action action12 = (Action) objP31;
                    // Created once with no keys, and it keeps its first `choiceResult` and
                    // `choiceVisible` holders for the life of this slot.
                    Object objP32 = composer.rememberedValue();
                    if (objP32 == empty) {
                        objP32 = new ShoppingListActions(this.choiceResult, this.choiceVisible, 7);
                        composer.updateRememberedValue(objP32);
                    }
                    // The shop and city filter values are read on each pass, so the dialog sees
                    // the current filters.
                    ListDefaults.itemChoiceDialog(catalogueItem2, catalogueItem3, this.entries, str, sharedPreferences,
                            saveChoice, function15, action12, (Function1) objP32, (String) this.shopFilter.getValue(),
                            (String) this.cityFilter.getValue(), composer, 100663296);
                    // The first `end` closes the movable group opened above, and the second closes
                    // the outer replace group. Both are needed to keep the group stack balanced.
                    composer.end(false);
                    composer.end(false);
                }
                if ((Boolean) this.showFilters.getValue()) {
                    composer.startReplaceGroup(-1279167174);
                    String value9 = (String) this.shopFilter.getValue();
                    String value10 = (String) this.cityFilter.getValue();
                    String value11 = (String) this.areaFilter.getValue();
                    String value12 = (String) this.extraFilter.getValue();
                    // Only entries of kind "shop" and "city" fill the two pickers, while the count
                    // passed alongside is the size of `places`, not of these lists.
                    List listShops = ListDefaults.filterByKind("shop", this.entries);
                    List listCities = ListDefaults.filterByKind("city", this.entries);
                    int size = this.places.size();
                    boolean zF23 = composer.changed(this.shopFilter);
                    Object objP33 = composer.rememberedValue();
                    if (zF23 || objP33 == empty) {
                        // Each of the four filters gets its own change handler, keyed on its own
                        // holder.
                        objP33 = new ItemLabelProvider(this.shopFilter, 20);
                        composer.updateRememberedValue(objP33);
                    }
                    Function1 function16 = (Function1) objP33;
                    boolean zF24 = composer.changed(this.cityFilter);
                    Object objP34 = composer.rememberedValue();
                    if (zF24 || objP34 == empty) {
                        objP34 = new ItemLabelProvider(this.cityFilter, 21);
                        composer.updateRememberedValue(objP34);
                    }
                    Function1 function17 = (Function1) objP34;
                    boolean zF25 = composer.changed(this.areaFilter);
                    Object objP35 = composer.rememberedValue();
                    if (zF25 || objP35 == empty) {
                        objP35 = new ItemLabelProvider(this.areaFilter, 22);
                        composer.updateRememberedValue(objP35);
                    }
                    Function1 function18 = (Function1) objP35;
                    boolean zF26 = composer.changed(this.extraFilter);
                    Object objP36 = composer.rememberedValue();
                    if (zF26 || objP36 == empty) {
                        objP36 = new ItemLabelProvider(this.extraFilter, 23);
                        composer.updateRememberedValue(objP36);
                    }
                    Function1 function19 = (Function1) objP36;
                    boolean zF27 = composer.changed(this.shopFilter) | composer.changed(this.cityFilter)
                            | composer.changed(this.areaFilter) | composer.changed(this.extraFilter);
                    Object objP37 = composer.rememberedValue();
                    if (zF27 || objP37 == empty) {
                        // Handler holding all four filter states, keyed on any of them changing.
                        objP37 = new ShopLambda(this.shopFilter, this.cityFilter, this.areaFilter, this.extraFilter);
                        composer.updateRememberedValue(objP37);
                    }
                    Action action13 = (Action) objP37;
                    boolean zF28 = composer.changed(this.showFilters);
                    Object objP38 = composer.rememberedValue();
                    if (zF28 || objP38 == empty) {
                        // Dismiss handler bound to `showFilters`.
                        objP38 = new CaseLambda(this.showFilters, 13);
                        composer.updateRememberedValue(objP38);
                    }
                    ListDefaults.shopFilterDialog(value9, value10, value11, value12, listShops, listCities, size,
                            function16, function17, function18, function19, action13, (Action) objP38, composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-999212453);
                    composer.end(false);
                }
                if ((Boolean) this.showPlaceSheet.getValue()) {
                    composer.startReplaceGroup(-1279156603);
                    boolean zF29 = composer.changed(this.showPlaceSheet);
                    Object objP39 = composer.rememberedValue();
                    if (zF29 || objP39 == empty) {
                        objP39 = new CaseLambda(this.showPlaceSheet, 14);
                        composer.updateRememberedValue(objP39);
                    }
                    // Bottom sheet whose sheet state is remembered inside this branch, so every
                    // opening starts from a new sheet state. The body content gets the
                    // pending-event holder and the entries.
                    Surface.show((Action) objP39, null, Surface.rememberSheetState(composer, 6, 2), 0.0F, null, 0L, 0L,
                            0.0F, 0L, null, null, null,
                            ComposableLambda2.rememberLambda(985222882,
                                    new ShoppingPlaceSection(this.showPlaceSheet, this.pendingEvent, this.entries), composer),
                            composer, 0, 4090);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-998105381);
                    // Closes the empty replace group with `endReplaceGroup`, while most other
                    // branches here use `end(false)`.
                    composer.endReplaceGroup();
                }
                // A non-empty pending event must be a JSON object with "kind", "id" and a
                // "defaults" object whose values are strings. Any missing field or malformed JSON
                // throws `JSONException`, and it leaves through `sneakyThrow`.
                if (((String) this.pendingEvent.getValue()).length() > 0) {
                    composer.startReplaceGroup(-998045148);
                    JSONObject jSONObject = new JSONObject((String) this.pendingEvent.getValue());
                    JSONObject jSONObject2 = jSONObject.getJSONObject("defaults");
                    String string4 = jSONObject.getString("kind");
                    CatalogueItem catalogueItem5 = (CatalogueItem) this.catalogue.get(jSONObject.getString("id"));
                    Iterator<String> itKeys = jSONObject2.keys();
                    ItemSequence sequence = Sequences.asSequence(itKeys);
                    // `LinkedHashMap` keeps the defaults in the order the JSON iterator returns
                    // their keys. For example, {"qty":"2","unit":"kg"} becomes qty=2 followed by
                    // unit=kg.
                    Map linkedHashMap = new LinkedHashMap<>();
                    for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
                        Object next = iterator.next();
                        linkedHashMap.put(next, jSONObject2.getString((String) next));
                    }
                    // The item is `null` when the id is not in the catalogue, and the dialog check
                    // below depends on that.
                    ProductEvent productEvent = new ProductEvent(string4, catalogueItem5, linkedHashMap);
                    String string5 = jSONObject.getString("id");
                    // An empty id shows the dialog with no item, and a known id shows it with the
                    // item. A non-empty unknown id shows nothing, and the event stays pending
                    // because nothing here clears it.
                    if (string5.length() == 0 || productEvent.item != null) {
                        composer.startReplaceGroup(-1072772229);
                        // Keyed by the raw event JSON, so each distinct event gets its own slot
                        // and does not reuse state remembered for an earlier event.
                        composer.startMovableGroup(-1279107271, (String) this.pendingEvent.getValue());
                        String strListName = ListDefaults.currentListName(this.currentList);
                        boolean zF30 = composer.changed(this.pendingEvent) | composer.changed(this.eventResult);
                        Object objP40 = composer.rememberedValue();
                        if (zF30 || objP40 == empty) {
                            // Dismiss handler bound to both `eventResult` and `pendingEvent`,
                            // rebuilt if either holder changes.
                            objP40 = new EventDismissLambda(this.eventResult, this.pendingEvent);
                            composer.updateRememberedValue(objP40);
                        }
                        Action action14 = (Action) objP40;
                        boolean zF31 = composer.changed(this.eventResult) | composer.changed(this.pendingEvent);
                        Object objP41 = composer.rememberedValue();
                        if (zF31 || objP41 == empty) {
                            objP41 = new ShoppingListActions(this.eventResult, this.pendingEvent, 4);
                            composer.updateRememberedValue(objP41);
                        }
                        ListDefaults.productEventDialog(productEvent, this.entries, strListName, this.repository, action14,
                                (Function1) objP41, composer, 0);
                        // The three group ends close, in order, the movable group, the inner
                        // replace group and the outer replace group opened for the event.
                        composer.end(false);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-997387173);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-997377253);
                    composer.endReplaceGroup();
                }
                // Runs on every pass, whatever overlays are showing, and is keyed on the list of
                // entries with a callback that is rebuilt only for a new repository.
                boolean zH7 = composer.changedInstance(this.repository);
                Object objP42 = composer.rememberedValue();
                if (zH7 || objP42 == empty) {
                    objP42 = new RepoEffectLambda(this.repository);
                    composer.updateRememberedValue(objP42);
                }
                ListDefaults.listEffects(this.entries, (Function2) objP42, composer, 0);
            } else {
                // Skipping leaves every group and remembered slot of the last pass in place.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable, including checked JSON errors from the parsing above, is rethrown
            // unchanged. The `throw` keyword is needed for flow analysis only.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the original throwable object
        // is thrown unchanged. The `RuntimeException` return type exists only so callers can write
        // `throw sneakyThrow(...)`.
        throw (T) thrown;
    }
}
