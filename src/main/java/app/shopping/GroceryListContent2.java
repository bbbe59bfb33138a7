package app.shopping;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o0.j6;

import org.json.JSONObject;

/**
 * Draws the toolbar through s.b_2.a, then checks each state holder in a fixed order and adds that
 * holder's content only when its value asks for it: lists, items, query, banner, history sheet,
 * pending changes, confirm, progress, selection, active choice, config editor, and finally the
 * resolveHistory call. Every branch, shown or hidden, calls b0 and is later matched by p(false),
 * so the b0 and p counts stay paired whichever branches run.
 */
public final class GroceryListContent2 implements m5.e_2 {
    public final r0.y0_2 loading;
    public final r0.y0_2 showDialog;
    public final r0.y0_2 query;
    public final GroceryViewModel viewModel;
    public final r0.y0_2 uiState;
    public final r0.y0_2 showBanner;
    public final HistoryState store;
    public final List items;
    public final r0.y0_2 showSheet;
    public final r0.y0_2 showError;
    public final r0.y0_2 showProgress;
    public final r0.y0_2 title;
    public final r0.y0_2 selectedIds;
    public final r0.y0_2 filterText;
    public final LinkedHashMap choices;
    public final r0.y0_2 jsonConfig;
    public final r0.y0_2 saveFlag;
    public final r0.y0_2 listId;
    public final r0.y0_2 sortOrder;
    public final r0.y0_2 hint;
    public final r0.y0_2 listName;
    public final j6 prefsEditor;
    public final r0.y0_2 retryFlag;
    public final r0.y0_2 pendingItems;
    public final r0.o2_2 errorState;
    public final ArrayList aisles;
    public final ArrayList categories;
    public final ArrayList labels;
    public final ArrayList tags;
    public final r0.y0_2 headerText;
    public final r0.y0_2 quantityText;
    public final r0.y0_2 parentChoiceId;
    public final r0.y0_2 activeChoiceId;
    public final r0.y0_2 unitText;
    public final ArrayList suggestions;
    public final ArrayList historyItems;
    public final ArrayList itemRows;
    public final r0.y0_2 itemFilterState;
    public final ArrayList choiceOptions;
    public final List sections;
    public final r0.y0_2 sortKey;
    public final r0.y0_2 editFlag;
    public final r0.y0_2 choiceTitle;
    public final r0.y0_2 choiceSubtitle;
    public final r0.y0_2 dateText;
    public final r0.y0_2 storeText;
    public final List categoryRows;
    public final r0.y0_2 choiceStack;
    public final ArrayList priceRows;
    public final r0.y0_2 menuExpanded;
    public final r0.y0_2 sortLabel;
    public final boolean compact;
    public final LinkedHashMap groupedItems;
    public final r0.y0_2 pendingChoice;
    public final r0.y0_2 choiceResult;
    public final r0.y0_2 historyLoading;
    public final r0.y0_2 priceView;
    public final r0.y0_2 menuContent;
    public final r0.y0_2 bannerAction;
    public final r0.y0_2 syncEnabled;
    public final r0.y0_2 syncMessage;
    public final r0.y0_2 confirmState;
    public final r0.y0_2 confirmChecked;
    public final r0.y0_2 settingsState;

    /**
     * Stores every argument by reference with no copying and no null checks, so lists and maps
     * stay shared with the caller and any later change to them is seen here.
     */
    public GroceryListContent2(r0.y0_2 loading, r0.y0_2 showDialog, r0.y0_2 query, GroceryViewModel viewModel,
            r0.y0_2 uiState, r0.y0_2 showBanner, HistoryState store, List items, r0.y0_2 showSheet,
            r0.y0_2 showError, r0.y0_2 showProgress, r0.y0_2 title, r0.y0_2 selectedIds, r0.y0_2 filterText,
            LinkedHashMap choices, r0.y0_2 jsonConfig, r0.y0_2 saveFlag, r0.y0_2 listId, r0.y0_2 sortOrder,
            r0.y0_2 hint, r0.y0_2 listName, j6 prefsEditor, r0.y0_2 retryFlag, r0.y0_2 pendingItems,
            r0.y0_2 errorState, ArrayList aisles, ArrayList categories, ArrayList labels, ArrayList tags,
            r0.y0_2 headerText, r0.y0_2 quantityText, r0.y0_2 parentChoiceId, r0.y0_2 activeChoiceId,
            r0.y0_2 unitText, ArrayList suggestions, ArrayList historyItems, ArrayList itemRows,
            r0.y0_2 itemFilterState, ArrayList choiceOptions, List sections, r0.y0_2 sortKey, r0.y0_2 editFlag,
            r0.y0_2 choiceTitle, r0.y0_2 choiceSubtitle, r0.y0_2 dateText, r0.y0_2 storeText, List categoryRows,
            r0.y0_2 choiceStack, ArrayList priceRows, r0.y0_2 menuExpanded, r0.y0_2 sortLabel, boolean compact,
            LinkedHashMap groupedItems, r0.y0_2 pendingChoice, r0.y0_2 choiceResult, r0.y0_2 historyLoading,
            r0.y0_2 priceView, r0.y0_2 menuContent, r0.y0_2 bannerAction, r0.y0_2 syncEnabled,
            r0.y0_2 syncMessage, r0.y0_2 confirmState, r0.y0_2 confirmChecked, r0.y0_2 settingsState) {
        this.loading = loading;
        this.showDialog = showDialog;
        this.query = query;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.showBanner = showBanner;
        this.store = store;
        this.items = items;
        this.showSheet = showSheet;
        this.showError = showError;
        this.showProgress = showProgress;
        this.title = title;
        this.selectedIds = selectedIds;
        this.filterText = filterText;
        this.choices = choices;
        this.jsonConfig = jsonConfig;
        this.saveFlag = saveFlag;
        this.listId = listId;
        this.sortOrder = sortOrder;
        this.hint = hint;
        this.listName = listName;
        this.prefsEditor = prefsEditor;
        this.retryFlag = retryFlag;
        this.pendingItems = pendingItems;
        this.errorState = errorState;
        this.aisles = aisles;
        this.categories = categories;
        this.labels = labels;
        this.tags = tags;
        this.headerText = headerText;
        this.quantityText = quantityText;
        this.parentChoiceId = parentChoiceId;
        this.activeChoiceId = activeChoiceId;
        this.unitText = unitText;
        this.suggestions = suggestions;
        this.historyItems = historyItems;
        this.itemRows = itemRows;
        this.itemFilterState = itemFilterState;
        this.choiceOptions = choiceOptions;
        this.sections = sections;
        this.sortKey = sortKey;
        this.editFlag = editFlag;
        this.choiceTitle = choiceTitle;
        this.choiceSubtitle = choiceSubtitle;
        this.dateText = dateText;
        this.storeText = storeText;
        this.categoryRows = categoryRows;
        this.choiceStack = choiceStack;
        this.priceRows = priceRows;
        this.menuExpanded = menuExpanded;
        this.sortLabel = sortLabel;
        this.compact = compact;
        this.groupedItems = groupedItems;
        this.pendingChoice = pendingChoice;
        this.choiceResult = choiceResult;
        this.historyLoading = historyLoading;
        this.priceView = priceView;
        this.menuContent = menuContent;
        this.bannerAction = bannerAction;
        this.syncEnabled = syncEnabled;
        this.syncMessage = syncMessage;
        this.confirmState = confirmState;
        this.confirmChecked = confirmChecked;
        this.settingsState = settingsState;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        try {
            r0.r_2 composer = (r0.r_2) composerArg;
            int changed = (Integer) changedArg;
            // Example: changed = 2 passes false as the second argument, while changed = 3 or 0
            // passes true. When S returns false, nothing below runs and only V() is called.
            if (composer.S(changed & 1, (changed & 3) != 2)) {
                r0.y0_2 listId;
                ArrayList itemRows;
                ArrayList choiceOptions;
                r0.y0_2 choiceTitle;
                r0.y0_2 choiceSubtitle;
                r0.y0_2 historyLoading;
                List items;
                r0.y0_2 loading;
                HistoryState store;
                r0.o2_2 errorState;
                r0.y0_2 listName;
                r0.y0_2 retryFlag;
                ArrayList labels;
                r0.y0_2 pendingItems;
                LinkedHashMap groupedItems;
                r0.y0_2 pendingChoice;
                r0.y0_2 choiceResult;
                r0.y0_2 showDialog;
                r0.y0_2 showBanner;
                GroceryViewModel viewModel;
                r0.y0_2 showSheet;
                r0.y0_2 showProgress;
                r0.y0_2 uiState;
                r0.y0_2 title;
                r0.y0_2 selectedIds;
                r0.y0_2 filterText;
                LinkedHashMap choices;
                r0.y0_2 activeChoiceId;
                r0.y0_2 choiceStack;
                r0.y0_2 parentChoiceId;
                r0.y0_2 jsonConfig;
                // The locals declared above are assigned inside this argument list, for example
                // listId = this.listId. Java's definite-assignment rule therefore forbids reading
                // any of them before this call. Arguments such as sortOrder or prefsEditor have no
                // local of the same name and resolve to the fields.
                s.b_2.a(null, null,
                        z0.i_2.d(-1881078343,
                        new ToolbarContent(listId = this.listId, sortOrder, hint, loading = this.loading,
                        choices = this.choices, listName = this.listName, showProgress = this.showProgress,
                        prefsEditor, store = this.store, showSheet = this.showSheet, retryFlag = this.retryFlag,
                        items = this.items, pendingItems = this.pendingItems, errorState = this.errorState,
                        showBanner = this.showBanner, viewModel = this.viewModel, uiState = this.uiState, aisles,
                        categories, labels = this.labels, showDialog = this.showDialog, tags, headerText,
                        quantityText, parentChoiceId = this.parentChoiceId, activeChoiceId = this.activeChoiceId,
                        jsonConfig = this.jsonConfig, unitText, suggestions, historyItems, itemRows = this.itemRows,
                        itemFilterState, choiceOptions = this.choiceOptions, filterText = this.filterText,
                        selectedIds = this.selectedIds, sections, sortKey, editFlag, choiceTitle = this.choiceTitle,
                        choiceSubtitle = this.choiceSubtitle, dateText, storeText, categoryRows,
                        choiceStack = this.choiceStack, title = this.title, priceRows, menuExpanded, sortLabel,
                        compact, groupedItems = this.groupedItems, pendingChoice = this.pendingChoice,
                        choiceResult = this.choiceResult, historyLoading = this.historyLoading, priceView,
                        menuContent), composer), composer, 3072);
                boolean loadingShown = (Boolean) loading.getValue();
                r0.u0_2 empty = r0.n_2.a;
                if (loadingShown) {
                    composer.b0(620687150);
                    boolean loadingChanged = composer.f(loading);
                    Object dismiss = composer.P();
                    // The cached callback is rebuilt only when f reports a change to loading or
                    // the slot still holds `empty`. Otherwise the ActionCallback2 from an earlier
                    // pass is reused.
                    if (loadingChanged || dismiss == empty) {
                        dismiss = new ActionCallback2(loading, 6);
                        composer.l0(dismiss);
                    }
                    // The two trailing ints change together with whether the fourth argument is
                    // null: 1769520/16284 when it is null, 1772592/16276 when it is not (a
                    // difference of 3072 and 8). Copy them from a call of the same shape when
                    // editing.
                    o0.g5_2.a((m5.a_2) dismiss, z0.i_2.d(1285428508, new ItemsListInner(loading, 5), composer), null,
                            null, GroceryScreen.listsDialogTitle,
                            z0.i_2.d(2061080929, new ListsScreen(itemRows, loading, jsonConfig, items, listName, listId,
                            viewModel), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769520, 0, 16284);
                } else {
                    // The hidden branches share key 2004540307, while each shown branch uses its
                    // own key.
                    composer.b0(2004540307);
                }
                composer.p(false);
                if ((Boolean) showDialog.getValue()) {
                    composer.b0(620825977);
                    boolean dialogChanged = composer.f(showDialog);
                    Object dismiss = composer.P();
                    if (dialogChanged || dismiss == empty) {
                        dismiss = new ActionCallback2(showDialog, 9);
                        composer.l0(dismiss);
                    }
                    o0.g5_2.a((m5.a_2) dismiss,
                            z0.i_2.d(-1049573883, new GroceryItemRow(retryFlag, pendingItems, showDialog), composer),
                            null, z0.i_2.d(-959513593, new ItemsListInner(showDialog, 6), composer),
                            GroceryScreen.itemsDialogTitle,
                            z0.i_2.d(1323060490, new GroceryItemRow(labels, choices, groupedItems, 2), composer), null,
                            0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 0, 16276);
                } else {
                    composer.b0(2004540307);
                }
                composer.p(false);
                r0.y0_2 query = this.query;
                // Any non-empty query, even a single space, opens this content. The value must be
                // a non-null String, or length() throws.
                if (((String) query.getValue()).length() > 0) {
                    composer.b0(620881715);
                    boolean queryChanged = composer.f(query);
                    Object dismiss = composer.P();
                    if (queryChanged || dismiss == empty) {
                        dismiss = new ActionCallback2(query, 10);
                        composer.l0(dismiss);
                    }
                    o0.g5_2.a((m5.a_2) dismiss, z0.i_2.d(1303214948, new ItemsListInner(query, 7), composer), null,
                            null, GroceryScreen.queryDialogTitle,
                            z0.i_2.d(-619117975, new EntryListContent(query, items, listName, viewModel, jsonConfig,
                            choices), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769520, 0, 16284);
                } else {
                    composer.b0(2004540307);
                }
                composer.p(false);
                // The banner shows when requested, or when signed out and no opening message is pending
                if ((Boolean) showBanner.getValue()
                        || (!((AppState) uiState.getValue()).authenticated
                        && !((String) errorState.getValue()).startsWith("Ouverture"))) {
                    composer.b0(2068741958);
                    Object[] inputs = new Object[0];
                    Object initialValue = composer.P();
                    // No change check here: DefaultValueProvider(4) is built only while the slot
                    // holds `empty`, so later passes keep the first instance.
                    if (initialValue == empty) {
                        initialValue = new DefaultValueProvider(4);
                        composer.l0(initialValue);
                    }
                    r0.y0_2 bannerState = (r0.y0_2) a1.s_2.d(inputs, (m5.a_2) initialValue, composer, 48);
                    r0.y0_2 storeState = n4.t_2.g(viewModel.store, composer);
                    boolean bannerChanged = composer.f(uiState) | composer.f(showBanner);
                    Object dismiss = composer.P();
                    if (bannerChanged || dismiss == empty) {
                        dismiss = new StateUpdateAction(uiState, showBanner, 7);
                        composer.l0(dismiss);
                    }
                    m5.a_2 dismissAction = (m5.a_2) dismiss;
                    z0.d_2 confirmButton = z0.i_2.d(-638963517,
                            new ScreenLambda2(viewModel, bannerState, showBanner, storeState, 1), composer);
                    z0.d_2 dismissButton = z0.i_2.d(-548903227, new OfflineNoticeContent(showBanner, uiState, 0),
                            composer);
                    z0.d_2 bannerTitle = GroceryScreen.bannerDialogTitle;
                    z0.d_2 bannerText = z0.i_2.d(1733670856, new OfflineNoticeContent(bannerState, bannerAction, 1),
                            composer);
                    o0.g5_2.a(dismissAction, confirmButton, null, dismissButton, bannerTitle, bannerText, null, 0L, 0L,
                            0L, 0L, 0.0F, null, composer, 1772592, 0, 16276);
                    // This branch closes with p(false) inside both arms instead of after the
                    // if/else. The count is the same, so keep one p per arm if the branch is
                    // edited.
                    composer.p(false);
                } else {
                    composer.b0(2004540307);
                    composer.p(false);
                }
                if ((Boolean) showSheet.getValue()) {
                    composer.b0(620980710);
                    boolean loadingHistory = (Boolean) historyLoading.getValue();
                    // h is used for the view model and list, and f for the state holders. The
                    // select callback captures all three, so a new viewModel or items instance
                    // rebuilds it.
                    boolean selectChanged = composer.h(viewModel) | composer.h(items);
                    Object onSelect = composer.P();
                    if (selectChanged || onSelect == empty) {
                        onSelect = new a1.h_2(viewModel, items, historyLoading, 2);
                        composer.l0(onSelect);
                    }
                    m5.c_2 selectAction = (m5.c_2) onSelect;
                    boolean sheetChanged = composer.f(showSheet);
                    Object dismiss = composer.P();
                    if (sheetChanged || dismiss == empty) {
                        dismiss = new ActionCallback2(showSheet, 5);
                        composer.l0(dismiss);
                    }
                    GroceryScreen.HistorySheet(store, loadingHistory, selectAction, (m5.a_2) dismiss, composer, 0);
                } else {
                    composer.b0(2004540307);
                }
                composer.p(false);
                r0.y0_2 showError = this.showError;
                boolean errorShown = (Boolean) showError.getValue();
                r0.y0_2 syncMessage = this.syncMessage;
                if (errorShown) {
                    composer.b0(621000583);
                    // pending is read from uiState on every pass while showError is true, so the
                    // dialog reflects the current count.
                    int pending = ((AppState) uiState.getValue()).pending;
                    r0.y0_2 syncEnabled = this.syncEnabled;
                    boolean enabled = (Boolean) syncEnabled.getValue();
                    String message = (String) syncMessage.getValue();
                    boolean dismissChanged = composer.f(showError) | composer.f(showProgress);
                    Object dismiss = composer.P();
                    if (dismissChanged || dismiss == empty) {
                        // The dismiss callback captures showProgress as well as showError, so both
                        // take part in the change check.
                        dismiss = new StateUpdateAction(showError, showProgress, 8);
                        composer.l0(dismiss);
                    }
                    m5.a_2 dismissAction = (m5.a_2) dismiss;
                    boolean confirmChanged = composer.h(viewModel) | composer.f(showError);
                    Object confirm = composer.P();
                    if (confirmChanged || confirm == empty) {
                        confirm = new ScreenLambda2(viewModel, syncEnabled, syncMessage, showError, 2);
                        composer.l0(confirm);
                    }
                    GroceryScreen.PendingChangesDialog(pending, enabled, message, dismissAction, (m5.e_2) confirm,
                            composer, 0);
                } else {
                    composer.b0(2004540307);
                }
                composer.p(false);
                r0.y0_2 confirmState = this.confirmState;
                Boolean confirmValue = (Boolean) confirmState.getValue();
                // confirmState is three-valued: null shows nothing, and true or false is passed to
                // ConfirmDialog as confirmed. The two branches use neighbouring keys 2071670186
                // and 2071670187.
                if (confirmValue == null) {
                    composer.b0(2071670186);
                    composer.p(false);
                } else {
                    composer.b0(2071670187);
                    boolean confirmed = confirmValue;
                    int pending = ((AppState) uiState.getValue()).pending;
                    r0.y0_2 confirmChecked = this.confirmChecked;
                    boolean checked = (Boolean) confirmChecked.getValue();
                    boolean dismissChanged = composer.f(confirmState) | composer.f(showProgress);
                    Object dismiss = composer.P();
                    if (dismissChanged || dismiss == empty) {
                        dismiss = new StateUpdateAction(confirmState, showProgress, 9);
                        composer.l0(dismiss);
                    }
                    m5.a_2 dismissAction = (m5.a_2) dismiss;
                    // confirmed is part of the check because SubmitAction captures it by value.
                    // Without g(confirmed), flipping true to false would keep the old callback.
                    boolean confirmChanged = composer.h(viewModel) | composer.g(confirmed) | composer.f(uiState)
                            | composer.f(confirmState);
                    Object confirm = composer.P();
                    if (confirmChanged || confirm == empty) {
                        confirm = new SubmitAction(viewModel, confirmed, confirmChecked, uiState, confirmState);
                        composer.l0(confirm);
                    }
                    GroceryScreen.ConfirmDialog(confirmed, pending, checked, dismissAction, (m5.a_2) confirm,
                            composer, 0);
                    composer.p(false);
                }
                if ((Boolean) showProgress.getValue()) {
                    composer.b0(621037683);
                    boolean progressChanged = composer.f(showProgress);
                    Object dismiss = composer.P();
                    if (progressChanged || dismiss == empty) {
                        dismiss = new ActionCallback2(showProgress, 7);
                        composer.l0(dismiss);
                    }
                    m5.a_2 dismissAction = (m5.a_2) dismiss;
                    z0.d_2 confirmButton = z0.i_2.d(2124435680, new ItemsListInner(showProgress, 4), composer);
                    z0.d_2 progressTitle = GroceryScreen.progressDialogTitle;
                    // Unlike the callbacks, this content object is built anew on every pass while
                    // showProgress is true.
                    SettingsScreenContent settingsContent = new SettingsScreenContent(viewModel, settingsState,
                            showProgress, showSheet, showBanner, confirmState, showError, uiState, errorState,
                            syncMessage);
                    o0.g5_2.a(dismissAction, confirmButton, null, null, progressTitle,
                            z0.i_2.d(202102757, settingsContent, composer), null, 0L, 0L, 0L, 0L, 0.0F, null,
                            composer, 1769520, 0, 16284);
                } else {
                    composer.b0(2004540307);
                }
                composer.p(false);
                // title holds a Boolean here; the cast throws if it holds anything else.
                if ((Boolean) title.getValue()) {
                    composer.b0(621133490);
                    List selected = (List) selectedIds.getValue();
                    boolean titleChanged = composer.f(title);
                    Object dismiss = composer.P();
                    if (titleChanged || dismiss == empty) {
                        dismiss = new ActionCallback2(title, 8);
                        composer.l0(dismiss);
                    }
                    m5.a_2 dismissAction = (m5.a_2) dismiss;
                    boolean confirmChanged = composer.f(title) | composer.f(selectedIds) | composer.f(filterText);
                    Object confirm = composer.P();
                    if (confirmChanged || confirm == empty) {
                        confirm = new FormResetAction(title, selectedIds, filterText, 2);
                        composer.l0(confirm);
                    }
                    GroceryScreen.SelectionDialog(items, selected, viewModel, dismissAction, (m5.a_2) confirm,
                            composer, 0);
                } else {
                    composer.b0(2004540307);
                }
                composer.p(false);
                // An id with no entry in choices gives null and hides the sheet. The map lookup is
                // repeated on every pass, so removing the entry hides it on the next pass.
                ChoiceDefinition activeChoice = (ChoiceDefinition) choices.get((String) activeChoiceId.getValue());
                if (activeChoice == null) {
                    composer.b0(2075595375);
                    composer.p(false);
                } else {
                    composer.b0(2075595376);
                    // The extra group is keyed by both the active and parent ids, so changing
                    // either id keys new content. Z and b0 are closed by the two p(false) calls at
                    // the end of this branch.
                    composer.Z(-1563094309,
                            composer.G((String) activeChoiceId.getValue(), (String) parentChoiceId.getValue()));
                    ChoiceDefinition parentChoice = (ChoiceDefinition) choices.get((String) parentChoiceId.getValue());
                    ChoiceDefinition parentLookup = (ChoiceDefinition) choices.get((String) parentChoiceId.getValue());
                    // Falls back to the current listName value when parentChoiceId has no entry in
                    // choices.
                    String listLabel = parentLookup != null ? parentLookup.attribute("list")
                            : (String) listName.getValue();
                    SharedPreferences prefs = viewModel.prefs;
                    boolean saveChanged = composer.h(viewModel);
                    Object saveChoice = composer.P();
                    if (saveChanged || saveChoice == empty) {
                        // The method name and descriptor describe saveChoice(List, Function0,
                        // Function1) on GroceryViewModel. Keep them in step if that method's name
                        // or parameters change.
                        saveChoice = new ForwardingHandler(3, viewModel, GroceryViewModel.class, "saveChoice",
                                "saveChoice(Ljava/util/List;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function1;)V",
                                0, 0);
                        composer.l0(saveChoice);
                    }
                    m5.f_2 saveAction = (m5.f_2) saveChoice;
                    boolean listNameChanged = composer.f(listName);
                    Object onListName = composer.P();
                    if (listNameChanged || onListName == empty) {
                        onListName = new e0.k_2(listName, 18);
                        composer.l0(onListName);
                    }
                    m5.c_2 listNameAction = (m5.c_2) onListName;
                    boolean stackChanged = composer.f(activeChoiceId) | composer.f(choiceStack)
                            | composer.f(parentChoiceId);
                    Object onBack = composer.P();
                    if (stackChanged || onBack == empty) {
                        onBack = new FormResetAction(choiceStack, activeChoiceId, parentChoiceId, 3);
                        composer.l0(onBack);
                    }
                    m5.a_2 backAction = (m5.a_2) onBack;
                    // Built once with no change check, so this reducer keeps the pendingChoice and
                    // choiceResult holders from the first pass.
                    Object onResult = composer.P();
                    if (onResult == empty) {
                        onResult = new ListStateReducer(pendingChoice, choiceResult, 3);
                        composer.l0(onResult);
                    }
                    m5.c_2 resultAction = (m5.c_2) onResult;
                    String titleText = (String) choiceTitle.getValue();
                    String subtitleText = (String) choiceSubtitle.getValue();
                    GroceryScreen.ChoiceSheet(activeChoice, parentChoice, items, listLabel, prefs, saveAction,
                            listNameAction, backAction, resultAction, titleText, subtitleText, choiceOptions, composer,
                            100663296);
                    composer.p(false);
                    composer.p(false);
                }
                if (((String) jsonConfig.getValue()).length() > 0) {
                    composer.b0(2076181276);
                    // The text must be a JSON object with "kind", "id" and an object "defaults"
                    // whose values are strings. A missing key or bad text throws a JSONException,
                    // which leaves through the catch below unchanged. Example:
                    // {"kind":"k","id":"a","defaults":{"x":"1","y":"2"}} gives values {x=1, y=2},
                    // in the order the keys iterate.
                    JSONObject config = new JSONObject((String) jsonConfig.getValue());
                    JSONObject defaults = config.getJSONObject("defaults");
                    String kind = config.getString("kind");
                    // Read before the id check, so an unknown id gives a null target inside
                    // editTarget.
                    ChoiceDefinition target = (ChoiceDefinition) choices.get(config.getString("id"));
                    Iterator<String> keys = defaults.keys();
                    s5.d_2 keySequence = s5.f_2.O(keys);
                    Map values = new LinkedHashMap<>();
                    for (Iterator iterator = keySequence.iterator(); iterator.hasNext();) {
                        Object key = iterator.next();
                        values.put(key, defaults.getString((String) key));
                    }
                    EditTarget editTarget = new EditTarget(kind, target, values);
                    String id = config.getString("id");
                    // The editor opens for an empty id, or for an id found in choices. A non-empty
                    // id with no entry skips it silently while jsonConfig stays set.
                    if (id.length() == 0 || target != null) {
                        composer.b0(2004540307);
                        // Keyed by the raw config text, so a different config string keys new
                        // editor content. This group and the b0 above are closed by the two
                        // p(false) calls that follow.
                        composer.Z(621176641, (String) jsonConfig.getValue());
                        String currentList = (String) listName.getValue();
                        boolean configChanged = composer.f(jsonConfig);
                        r0.y0_2 saveFlag = this.saveFlag;
                        boolean closeChanged = configChanged | composer.f(saveFlag);
                        Object onClose = composer.P();
                        if (closeChanged || onClose == empty) {
                            // Both the close and save callbacks capture saveFlag and jsonConfig,
                            // so a change to either holder rebuilds them.
                            onClose = new CloseEditorReference(saveFlag, jsonConfig);
                            composer.l0(onClose);
                        }
                        m5.a_2 closeAction = (m5.a_2) onClose;
                        boolean resultChanged = composer.f(saveFlag) | composer.f(jsonConfig);
                        Object onSave = composer.P();
                        if (resultChanged || onSave == empty) {
                            onSave = new ListStateReducer(saveFlag, jsonConfig, 4);
                            composer.l0(onSave);
                        }
                        GroceryScreen.EditTargetDialog(editTarget, items, currentList, viewModel, closeAction,
                                (m5.c_2) onSave, composer, 0);
                        composer.p(false);
                    } else {
                        composer.b0(2004540307);
                    }
                    composer.p(false);
                } else {
                    composer.b0(2004540307);
                }
                // Closes the b0 opened for the jsonConfig check in either arm.
                composer.p(false);
                boolean resolverChanged = composer.h(viewModel);
                Object resolve = composer.P();
                if (resolverChanged || resolve == empty) {
                    // The name and descriptor must match resolveConflict(Operation, Function1) on
                    // GroceryViewModel.
                    resolve = new ShopFunctionReference(2, viewModel, GroceryViewModel.class, "resolveConflict",
                            "resolveConflict(Lcom/example/groceries/Operation;Lkotlin/jvm/functions/Function1;)V", 0,
                            0, 0);
                    composer.l0(resolve);
                }
                // Runs on every pass that gets past S, independent of which dialogs are shown.
                GroceryScreen.resolveHistory(items, (m5.e_2) resolve, composer, 0);
            } else {
                composer.V();
            }
            return a5.o_2.a;
        } catch (Throwable thrown) {
            // Any Throwable, including JSONException from the config parse, is rethrown as is
            // without wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSON errors) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so this cast never fails and the original exception is thrown.
        // The RuntimeException return type is never produced; it only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
