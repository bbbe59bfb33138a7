/*
 * Writes into nameState and productState from one GroceryRecord, in one of three ways chosen by
 * mode. invoke treats any mode other than 0 and 1 like mode 2.
 */
package app.shopping;

import a5.Unit;
import m5.Function0;
import r0.MutableState;

// Callbacks that fill nameState and productState from the record.
public final class ProductNameSync implements Function0 {
	public final int mode;
	public final GroceryRecord detail;
	public final MutableState nameState;
	public final MutableState productState;

	public ProductNameSync(GroceryRecord detail, MutableState nameState, MutableState productState, int mode) {
		this.mode = mode;
		this.detail = detail;
		this.nameState = nameState;
		this.productState = productState;
	}

	private Unit loadItems() {
		// Mode 1 clears the name and puts the record id into productState.
		nameState.setValue("");
		String string = this.detail.id;
		productState.setValue(string);
		return Unit.INSTANCE;
	}

	private Unit observePermission() {
		GroceryRecord record = this.detail;
		String key = record.id;
		nameState.setValue(key);
		String original = record.getFieldValue("product");
		productState.setValue(original);
		return Unit.INSTANCE;
	}

	/**
	 * Makes the same writes as mode 0: the id goes to nameState and the "product" field to
	 * productState.
	 */
	private Unit prompt() {
		GroceryRecord record = this.detail;
		String key = record.id;
		nameState.setValue(key);
		String id = record.getFieldValue("product");
		productState.setValue(id);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke() {
		switch (this.mode) {
			case 0:
				return observePermission();
			case 1:
				return loadItems();
			default:
				return prompt();
		}
	}
}
