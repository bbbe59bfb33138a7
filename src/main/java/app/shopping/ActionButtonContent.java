/*
 * Holds the six arguments for one call of ListScreens.PriceSection and makes that call each time
 * it is invoked with a Composer and an Integer, then returns Unit.
 */
package app.shopping;

import a5.Unit;
import m5.Function0;
import m5.Function2;
import r0.Composer;

// Restart lambda that recomposes ListScreens.PriceSection.
public final class ActionButtonContent implements Function2 {
	public final String text;
	public final boolean enabled;
	public final Function0 onClick;
	public final Function0 onLongClick;
	public final int changedBits;
	public final int defaultBits;

	public ActionButtonContent(String relativePath, boolean enabled, Function0 count, Function0 currentHash, int count2, int currentHash2) {
		this.text = relativePath;
		this.enabled = enabled;
		this.onClick = count;
		this.onLongClick = currentHash;
		this.changedBits = count2;
		this.defaultBits = currentHash2;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// The stored changed bits get their lowest bit forced on before they pass through
		// r0.b_2.x, so 6 becomes 7 first. The default bits go to PriceSection unchanged.
		int changedEnabledFlags = r0.b_2.x(this.changedBits | 1);
		String text = this.text;
		boolean enabled = this.enabled;
		Function0 onClick = this.onClick;
		Function0 onLongClick = this.onLongClick;
		ListScreens.PriceSection(text, enabled, onClick, onLongClick, composer, changedEnabledFlags, this.defaultBits);
		return Unit.INSTANCE;
	}
}
