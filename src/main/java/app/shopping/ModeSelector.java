/*
 * Builds one of two composable bodies, chosen by kind and run through d with a scope, a composer
 * and an int of flags. Kind 0 lays out a padded column. It holds a row with a mode button, a
 * weighted gap and a menu box whose dropdown is filled by SheetContent. Kind 1 lays out a sheet
 * column with a title and subtitle, then either a shop picker or a new-shop name field with a city
 * picker. A mode toggle, an optional price field, the note text and two buttons follow. Both kinds
 * read and write the same state holders, and every group or node opened on the composer is closed
 * before d returns.
 */
package app.shopping;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;

import p0.x8;

// Kind 0 draws the header row of the list, kind 1 the content of the "add to a shop" bottom sheet.
public final class ModeSelector implements p5.f_2 {
	/**
	 * Set by the constructor that is used: 0 for the all-state-holder constructor, 1 for the
	 * list-and-model constructor. d switches on it, and any value other than 0 takes the kind 1
	 * path.
	 */
	public final int kind;
	public final s0.x0_2 cityMode;
	public final s0.x0_2 shopText;
	public final s0.x0_2 selectedType;
	public final s0.x0_2 cityText;
	public final s0.x0_2 isSaving;
	public final s0.x0_2 priceText;
	public final s0.x0_2 note;
	public final List products;
	/**
	 * Declared as Object because each kind stores a different type here and in sheetState,
	 * onDismiss and onSave. Kind 0 keeps s0.x0_2 holders, while kind 1 keeps a List, a
	 * ShoppingModel and two p5.a_2 callbacks, and d casts them back per kind.
	 */
	public final Object entries;
	public final Object sheetState;
	public final Object onDismiss;
	public final Object onSave;

	/**
	 * Used for kind 0, which passes products, entries, sheetState, onDismiss and onSave unchanged
	 * to SheetContent. Here note must hold a Boolean, because kind 0 reads it as the menu's
	 * expanded flag.
	 */
	public ModeSelector(s0.x0_2 cityMode, s0.x0_2 shopText, s0.x0_2 selectedType, s0.x0_2 cityText, s0.x0_2 isSaving, s0.x0_2 priceText, s0.x0_2 note, List products, s0.x0_2 entries, s0.x0_2 sheetState, s0.x0_2 onDismiss, s0.x0_2 onSave) {
		this.kind = 0;
		this.cityMode = cityMode;
		this.shopText = shopText;
		this.selectedType = selectedType;
		this.cityText = cityText;
		this.isSaving = isSaving;
		this.priceText = priceText;
		this.note = note;
		this.products = products;
		this.entries = entries;
		this.sheetState = sheetState;
		this.onDismiss = onDismiss;
		this.onSave = onSave;
	}

	/**
	 * Used for kind 1. Here cityMode must hold a Boolean, and selectedType, shopText, cityText,
	 * priceText and note must hold Strings, since d casts their values that way.
	 */
	public ModeSelector(List products, List entries, ShoppingModel sheetState, p5.a_2 onDismiss, p5.a_2 onSave, s0.x0_2 cityMode, s0.x0_2 shopText, s0.x0_2 selectedType, s0.x0_2 cityText, s0.x0_2 isSaving, s0.x0_2 priceText, s0.x0_2 note) {
		this.kind = 1;
		this.products = products;
		this.entries = entries;
		this.sheetState = sheetState;
		this.onDismiss = onDismiss;
		this.onSave = onSave;
		this.cityMode = cityMode;
		this.shopText = shopText;
		this.selectedType = selectedType;
		this.cityText = cityText;
		this.isSaving = isSaving;
		this.priceText = priceText;
		this.note = note;
	}

	/**
	 * Always returns d5.q_2.a; the work is done as side effects on the composer. If composer.S
	 * rejects the flag bits, only composer.V() runs and nothing is laid out.
	 */
	@Override
	public final Object d(Object scope, Object composerArg, Object flagsArg) {
		switch (this.kind) {
			case 0:
				{
					s0.x0_2 entries = (s0.x0_2) this.entries;
					s0.x0_2 sheetState = (s0.x0_2) this.sheetState;
					s0.x0_2 onDismiss = (s0.x0_2) this.onDismiss;
					s0.x0_2 onSave = (s0.x0_2) this.onSave;
					u.c_2 itemScope = (u.c_2) scope;
					s0.r_2 composer = (s0.r_2) composerArg;
					int flags = (Integer) flagsArg;
					q5.j_2.e(itemScope, "$this$item");
					// The second argument is false only when flags has bit 0x10 set and bit 0x01
					// clear. For example, flags 16 gives false, while flags 17 or 0 gives true.
					if (composer.S(flags & 1, (flags & 0x11) != 16)) {
						// Top padding of 12 with the other sides at 0, around a column that stacks
						// its children 8 apart.
						e1.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a,
								0.0F, 12, 0.0F, 0.0F, 13);
						s.r_2 columnPolicy = s.p_2.a(s.h_2.g(8), e1.c_2.p, composer, 6);
						int compositeKey = Long.hashCode(composer.T);
						s0.l1_2 locals = composer.l();
						e1.r_2 columnModifier = e1.a_2.c(paddedModifier, composer);
						d2.k_2.b.getClass();
						d2.i_2 constructor = d2.j_2.b;
						// Every layout node here follows the same order. It starts with f0, then
						// creates the node through constructor when composer.S is true or calls p0
						// otherwise. It then writes the measure policy, the locals, the composite
						// key (only when new or when the stored key differs) and finally the
						// modifier. The row and box below repeat this with their own policies and
						// keys.
						composer.f0();

						if (composer.S) {
							composer.k(constructor);
						} else {
							composer.p0();
						}

						d2.h_2 setPolicy = d2.j_2.f;
						s0.b_2.w(columnPolicy, setPolicy, composer);
						d2.h_2 setLocals = d2.j_2.e;
						s0.b_2.w(locals, setLocals, composer);
						d2.h_2 setCompositeKey = d2.j_2.g;
						if (composer.S || !q5.j_2.a(composer.P(), compositeKey)) {
							a4.d_2.q(compositeKey, composer, compositeKey, setCompositeKey);
						}
						d2.h_2 setModifier = d2.j_2.d;
						s0.b_2.w(columnModifier, setModifier, composer);
						e1.i_2 centerVertically = e1.c_2.n;
						// The row centers its children vertically, and its own modifier is empty.
						s.b1_2 rowPolicy = s.z0_2.a(s.h_2.a, centerVertically, composer, 48);
						int rowKey = Long.hashCode(composer.T);
						s0.l1_2 rowLocals = composer.l();
						e1.o_2 emptyModifier = e1.o_2.a;
						e1.r_2 rowModifier = e1.a_2.c(emptyModifier, composer);
						composer.f0();

						if (composer.S) {
							composer.k(constructor);
						} else {
							composer.p0();
						}

						s0.b_2.w(rowPolicy, setPolicy, composer);
						s0.b_2.w(rowLocals, setLocals, composer);

						if (composer.S || !q5.j_2.a(composer.P(), rowKey)) {
							a4.d_2.q(rowKey, composer, rowKey, setCompositeKey);
						}

						s0.b_2.w(rowModifier, setModifier, composer);
						s0.x0_2 selectedType = this.selectedType;
						// Only when selectedType holds "product" does the row show the button
						// bound to cityMode with FilterBarContent. Any other value shows the
						// button bound to shopText with the fixed modeButtonContent.
						boolean productMode = q5.j_2.a((String) selectedType.getValue(), "product");
						s0.t0_2 empty = s0.n_2.a;

						if (productMode) {
							composer.b0(1882184810);
							s0.x0_2 cityMode = this.cityMode;
							// The ClearStateAction is rebuilt when composer.f reports a change for
							// cityMode or the stored value equals empty; otherwise the earlier
							// object is reused. Each branch is wrapped in its own b0 group, closed
							// by p(false).
							boolean changed = composer.f(cityMode);
							Object onClick = composer.P();
							if (changed || onClick == empty) {
								onClick = new ClearStateAction(cityMode, 22);
								composer.m0(onClick);
							}
							p0.p5_2.l((p5.a_2) onClick, null, false, null, null, null,
									a1.m_2.d(-876832024, new FilterBarContent(this.cityText, this.isSaving, this.priceText, 2), composer), composer, 805306368, 510);
							composer.p(false);
						} else {
							composer.b0(1882194186);
							s0.x0_2 shopText = this.shopText;
							boolean changed = composer.f(shopText);
							Object onClick = composer.P();
							if (changed || onClick == empty) {
								onClick = new ClearStateAction(shopText, 23);
								composer.m0(onClick);
							}
							p0.p5_2.b((p5.a_2) onClick, null, false, null, null, null, null, null, ShoppingComposables.modeButtonContent, composer, 805306368,
									510);
							composer.p(false);
						}

						if (!(1.0F > 0.0)) {
							t.a_2.a("invalid weight; must be greater than zero");
						}
						// Placed between the mode button and the box, this element with weight 1.0
						// and fill true takes the row's leftover width, so the menu box ends up at
						// the far end.
						s.b_2.d(new LayoutWeightElement(1.0F, true), composer);
						b2.p0_2 boxPolicy = s.k_2.d(e1.c_2.d, false);
						int boxKey = Long.hashCode(composer.T);
						s0.l1_2 boxLocals = composer.l();
						e1.r_2 boxModifier = e1.a_2.c(emptyModifier, composer);
						composer.f0();
						if (composer.S) {
							composer.k(constructor);
						} else {
							composer.p0();
						}
						s0.b_2.w(boxPolicy, setPolicy, composer);
						s0.b_2.w(boxLocals, setLocals, composer);
						if (composer.S || !q5.j_2.a(composer.P(), boxKey)) {
							a4.d_2.q(boxKey, composer, boxKey, setCompositeKey);
						}
						s0.b_2.w(boxModifier, setModifier, composer);
						// The two ClearStateAction objects for note are built only when the stored
						// value equals empty. Because note is never passed to composer.f here,
						// later changes to note do not rebuild them.
						Object openMenu = composer.P();
						s0.x0_2 note = this.note;
						if (openMenu == empty) {
							openMenu = new ClearStateAction(note, 24);
							composer.m0(openMenu);
						}
						p0.p5_2.l((p5.a_2) openMenu, null, false, null, null, null, ShoppingComposables.menuButtonIcon, composer, 805306374, 510);
						// note is read here as a Boolean and passed as the dropdown's expanded
						// flag, with dismissMenu as its dismiss handler.
						boolean expanded = (Boolean) note.getValue();
						Object dismissMenu = composer.P();
						if (dismissMenu == empty) {
							dismissMenu = new ClearStateAction(note, 25);
							composer.m0(dismissMenu);
						}
						p0.p_2.a(expanded, (p5.a_2) dismissMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
								a1.m_2.d(2037436091, new SheetContent(this.products, entries, sheetState, onDismiss, onSave, selectedType, note), composer), composer, 48, 2044);
						// These three closes match the three node starts, closing the box, the row
						// and the column in that order.
						composer.p(true);
						composer.p(true);
						composer.p(true);
					} else {
						composer.V();
					}
					return d5.q_2.a;
				}
			default:
				{
					// Kind 1 casts the Object fields back to the types its constructor stored. A
					// ModeSelector built with the other constructor would fail these casts.
					List entries = (List) this.entries;
					ShoppingModel model = (ShoppingModel) this.sheetState;
					p5.a_2 onDismiss = (p5.a_2) this.onDismiss;
					p5.a_2 onSave = (p5.a_2) this.onSave;
					s.s_2 sheetScope = (s.s_2) scope;
					s0.r_2 composer = (s0.r_2) composerArg;
					int flags = (Integer) flagsArg;
					q5.j_2.e(sheetScope, "$this$ModalBottomSheet");
					// Same skip rule as kind 0: when composer.S says no, only composer.V() runs.
					if (composer.S(flags & 1, (flags & 0x11) != 16)) {
						FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
						e1.r_2 sheetModifier = s.b_2.j(androidx.compose.foundation.layout.b_2.g(a.a_2.F(fillWidth, a.a_2.E(composer), true),
								22));
						// The sheet's column stacks its children 12 apart and uses the same
						// node-building order as kind 0.
						s.r_2 columnPolicy = s.p_2.a(s.h_2.g(12), e1.c_2.p, composer, 6);
						int compositeKey = Long.hashCode(composer.T);
						s0.l1_2 locals = composer.l();
						e1.r_2 columnModifier = e1.a_2.c(sheetModifier, composer);
						d2.k_2.b.getClass();
						d2.i_2 constructor = d2.j_2.b;
						composer.f0();
						if (composer.S) {
							composer.k(constructor);
						} else {
							composer.p0();
						}
						s0.b_2.w(columnPolicy, d2.j_2.f, composer);
						s0.b_2.w(locals, d2.j_2.e, composer);
						d2.h_2 setCompositeKey = d2.j_2.g;
						if (composer.S || !q5.j_2.a(composer.P(), compositeKey)) {
							a4.d_2.q(compositeKey, composer, compositeKey, setCompositeKey);
						}
						s0.b_2.w(columnModifier, d2.j_2.d, composer);
						List products = this.products;
						// Title and subtitle depend on the product count. With one product the
						// singular texts show; with 3 products the subtitle starts with "3
						// produits sélectionnés". An empty products list also takes the plural
						// texts, with a count of 0.
						p0.q8.b(products.size() == 1 ? "Ajouter un magasin" : "Ajouter les produits \u00e0 un magasin", null,
								0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((p0.w8) composer.j(x8.a)).f, composer, 0, 0, 65534);
						p0.q8.b(products.size() == 1
								? "Un produit, plusieurs magasins. Le prix peut \u00eatre renseign\u00e9 plus tard."
								: products.size()
								+ " produits s\u00e9lectionn\u00e9s. Leurs magasins et prix existants seront conserv\u00e9s.",
								null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
						s0.x0_2 cityMode = this.cityMode;
						boolean newShop = (Boolean) cityMode.getValue();
						s0.x0_2 shopText = this.shopText;
						s0.x0_2 selectedType = this.selectedType;
						s0.x0_2 cityText = this.cityText;
						s0.t0_2 empty = s0.n_2.a;
						// cityMode decides the form. False shows a picker among existing shops
						// bound to shopText; true shows a name field bound to selectedType plus an
						// optional city picker bound to cityText.
						if (!newShop) {
							composer.b0(-1907966192);
							String selectedShop = (String) shopText.getValue();
							List placeholder = a.a_2.A(new d5.i_2("", "Choisir un magasin\u2026"));
							ArrayList shops = new ArrayList<>();
							// Keeps non-deleted entries of type "shop", in the order of entries.
							// The inner scan runs over all entries for each shop, so the cost
							// grows with shops times entries. Example: shops A and B, with a live
							// price for product P at A, give only B when products is [P], but both
							// A and B when products is [P, Q].
							shopLoop: for (Object item : entries) {
								Entry shop = (Entry) item;
								if (shop.type.equals("shop") && !shop.isDeleted()) {
									String shopId = shop.id;
									if (products.size() == 1 && !entries.isEmpty()) {
										// skip shops that already have a price for the single product
										for (Entry other : (List<Entry>) entries) {
											if (other.type.equals("price") && !other.isDeleted()
													&& (other.get("product").equals(products.get(0)) && other.get("shop").equals(shopId))) {
												continue shopLoop;
											}
										}
									}
									shops.add(item);
								}
							}
							// Each kept shop becomes an (id, name) pair for the picker, and
							// allOptions puts the placeholder pair ahead of them.
							ArrayList options = new ArrayList<>(e5.n_2.Q(shops));
							int count = shops.size();
							int index = 0;
							while (index < count) {
								Object item = shops.get(index);
								index++;
								Entry shop = (Entry) item;
								String shopId = shop.id;
								String name = shop.get("name");
								options.add(new d5.i_2(shopId, name));
							}
							ArrayList allOptions = e5.m_2.i0(placeholder, options);
							Object onSelect = composer.P();
							if (onSelect == empty) {
								onSelect = new StateUpdater(shopText, 1);
								composer.m0(onSelect);
							}
							// The chosen value is written through StateUpdater into shopText,
							// which canSave and SaveShopAction later read.
							ShoppingComposables.selectField("Magasin", selectedShop, allOptions, (p5.c_2) onSelect, composer, 24582);
							composer.p(false);
						} else {
							composer.b0(982997069);
							// In this mode the text typed as the new shop's name is stored in
							// selectedType, not in shopText.
							String newShopName = (String) selectedType.getValue();
							Object onNameChange = composer.P();
							if (onNameChange == empty) {
								onNameChange = new StateUpdater(selectedType, 2);
								composer.m0(onNameChange);
							}
							p0.e5_2.a(newShopName, (p5.c_2) onNameChange, fillWidth, false, false, null, ShoppingComposables.shopNameLabel, null, null, null, null, false,
									null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
							String selectedCity = (String) cityText.getValue();
							List placeholder = a.a_2.A(new d5.i_2("", "Non renseign\u00e9e"));
							ArrayList cities = new ArrayList<>();
							// Cities are every non-deleted entry of type "city", with no filtering
							// by product, so the list is the same whatever products holds.
							for (Object item : entries) {
								Entry city = (Entry) item;
								if (city.type.equals("city") && !city.isDeleted()) {
									cities.add(item);
								}
							}
							ArrayList options = new ArrayList<>(e5.n_2.Q(cities));
							int count = cities.size();
							int index = 0;
							while (index < count) {
								Object item = cities.get(index);
								index++;
								Entry city = (Entry) item;
								String cityId = city.id;
								String name = city.get("name");
								options.add(new d5.i_2(cityId, name));
							}
							ArrayList allOptions = e5.m_2.i0(placeholder, options);
							Object onSelect = composer.P();
							if (onSelect == empty) {
								onSelect = new StateUpdater(cityText, 3);
								composer.m0(onSelect);
							}
							ShoppingComposables.selectField("Ville (facultatif)", selectedCity, allOptions, (p5.c_2) onSelect, composer, 24582);
							composer.p(false);
						}
						// Built once and then reused. It acts on cityMode through StateAction, and
						// the button is disabled while isSaving holds true.
						Object toggleMode = composer.P();
						if (toggleMode == empty) {
							toggleMode = new StateAction(cityMode, 27);
							composer.m0(toggleMode);
						}
						p5.a_2 onToggle = (p5.a_2) toggleMode;
						s0.x0_2 isSaving = this.isSaving;
						p0.p5_2.l(onToggle, null, !(Boolean) isSaving.getValue(), null, null, null,
								a1.m_2.d(-291910833, new StateContent(cityMode, 9), composer), composer, 805306374, 506);
						int productCount = products.size();
						s0.x0_2 priceText = this.priceText;
						// The price field appears only for exactly one product. With several
						// products, an empty b0 group is opened and closed instead, so each branch
						// still pairs one b0 with one p(false).
						if (productCount == 1) {
							composer.b0(983866991);
							// The stored price passes through w5.m_2.s with '.' and ',' before
							// display. Edits go back into priceText via StateUpdater.
							String price = w5.m_2.s((String) priceText.getValue(), '.', ',');
							z.m0 keyboardOptions = new z.m0(9, 123);
							FillElement priceWidth = androidx.compose.foundation.layout.c_2.a;
							Object onPriceChange = composer.P();
							if (onPriceChange == empty) {
								onPriceChange = new StateUpdater(priceText, 4);
								composer.m0(onPriceChange);
							}
							p0.e5_2.a(price, (p5.c_2) onPriceChange, priceWidth, false, false, null, ShoppingComposables.priceLabel, null, null, null, ShoppingComposables.priceSuffix, false,
									null, keyboardOptions, null, true, 0, 0, null, null, composer, 1573296, 12779904, 8220600);
							composer.p(false);
						} else {
							composer.b0(984390736);
							composer.p(false);
						}
						s0.x0_2 note = this.note;
						// note is read as a String here, and a non-empty value is shown with the
						// theme's w colour. Either branch's b0 group is closed by the single
						// p(false) that follows.
						if (((String) note.getValue()).length() > 0) {
							composer.b0(-1907906810);
							p0.q8.b((String) note.getValue(), null, ((p0.d1_2) composer.j(p0.f1_2.a)).w, 0L, null, null, 0L, 0L,
									0, false, 0, 0, null, composer, 0, 0, 131066);
						} else {
							composer.b0(984481008);
						}
						composer.p(false);
						// Saving is allowed only while isSaving is false. In new-shop mode the
						// selectedType name must fail w5.f_2.D; otherwise shopText must be
						// non-empty.
						boolean canSave = !(Boolean) isSaving.getValue() && (((Boolean) cityMode.getValue()).booleanValue()
								? !w5.f_2.D((String) selectedType.getValue()) : ((String) shopText.getValue()).length() > 0);
						FillElement buttonWidth = androidx.compose.foundation.layout.c_2.a;
						// The save action captures model, products, the state holders and
						// onDismiss. It is rebuilt only when model, products or onDismiss report a
						// change, or when nothing is stored yet, so the holders it reads must stay
						// the same objects across calls.
						boolean changed = composer.h(model) | composer.h(products) | composer.f(onDismiss);
						Object onSaveClick = composer.P();
						if (changed || onSaveClick == empty) {
							SaveShopAction saveAction = new SaveShopAction(model, products, priceText, note, isSaving, shopText, cityMode, selectedType, cityText, onDismiss);
							composer.m0(saveAction);
							onSaveClick = saveAction;
						}
						// The full-width save button is enabled by canSave, and its content,
						// SaveButtonContent, reads products and isSaving.
						p0.p5_2.b((p5.a_2) onSaveClick, buttonWidth, canSave, null, null, null, null, null,
								a1.m_2.d(1367975170, new SaveButtonContent(products, isSaving, 7), composer), composer, 805306416, 504);
						// This second button runs the onSave callback passed in, shows the fixed
						// cancelButtonText, and is enabled only while isSaving is false.
						p0.p5_2.l(onSave, null, !(Boolean) isSaving.getValue(), null, null, null, ShoppingComposables.cancelButtonText, composer, 805306368, 506);
						s.b_2.d(androidx.compose.foundation.layout.c_2.d(e1.o_2.a, 20), composer);
						// Closes the single column node opened for the sheet.
						composer.p(true);
					} else {
						composer.V();
					}
					return d5.q_2.a;
				}
		}
	}
}
