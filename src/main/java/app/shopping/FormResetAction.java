/*
 * Groups six updates over the same three MutableState fields, and invoke runs the one chosen by
 * mode. Any mode other than 0 to 4 runs the last update. The states hold different types depending
 * on the mode (Booleans, Strings, lists or null), so each caller must pair a mode with states of
 * matching types.
 */
package app.shopping;

import java.util.List;

import a5.Unit;
import b5.CollectionsKt;
import b5.EmptyList;
import m5.Function0;
import r0.MutableState;

// Callback that updates three states; the mode selects which update runs.
public final class FormResetAction implements Function0 {
	public final int mode;
	public final MutableState open;
	public final MutableState text;
	public final MutableState done;

	public FormResetAction(MutableState open, MutableState text, MutableState done, int mode) {
		this.mode = mode;
		this.open = open;
		this.text = text;
		this.done = done;
	}

	private Unit assign() {
		MutableState text = this.text;
		ListScreens.assignFlag(this.open, false);
		text.setValue("");
		Boolean valueOf = Boolean.valueOf(Boolean.TRUE.booleanValue());
		done.setValue(valueOf);
		return Unit.INSTANCE;
	}

	private Unit inspect() {
		MutableState text = this.text;
		Boolean asVisibleItem = Boolean.valueOf(Boolean.FALSE.booleanValue());
		this.open.setValue(asVisibleItem);
		// The text state must hold a Boolean here, and its value is flipped, so false becomes
		// true.
		boolean booleanValue = ((Boolean) text.getValue()).booleanValue();
		text.setValue(!booleanValue);
		EmptyList emptyList = EmptyList.INSTANCE;
		done.setValue(emptyList);
		return Unit.INSTANCE;
	}

	private Unit reset() {
		MutableState text = this.text;
		Boolean asVisibleItem = Boolean.valueOf(Boolean.FALSE.booleanValue());
		this.open.setValue(asVisibleItem);
		EmptyList emptyList = EmptyList.INSTANCE;
		text.setValue(emptyList);
		Boolean valueOf = Boolean.FALSE;
		done.setValue(valueOf);
		return Unit.INSTANCE;
	}

	private Unit unusedShowDatePicker() {
		MutableState open = this.open;
		// The open state must hold a List of Strings. Its first element moves into text and the
		// rest stays in open. So ["a", "b"] leaves text "a" and open ["b"], and an empty list
		// leaves text "" and open empty.
		String firstOrNull = (String) CollectionsKt.firstOrNull((List) open.getValue());
		String str = firstOrNull == null ? "" : firstOrNull;
		this.text.setValue(str);
		open.setValue(CollectionsKt.drop((List) open.getValue(), 1));
		done.setValue("");
		return Unit.INSTANCE;
	}

	private Unit withoutDatePickerReset() {
		this.open.setValue("");
		this.text.setValue("");
		Boolean valueOf = Boolean.valueOf(Boolean.FALSE.booleanValue());
		done.setValue(valueOf);
		return Unit.INSTANCE;
	}

	private Unit withoutDateChangeAndDatePickerReset() {
		// Open is set through ListScreens.setToggle rather than setValue, then text and done are
		// both set to null.
		ListScreens.setToggle(this.open, false);
		this.text.setValue(null);
		done.setValue(null);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke() {
		switch (this.mode) {
			case 0:
				return assign();
			case 1:
				return inspect();
			case 2:
				return reset();
			case 3:
				return unusedShowDatePicker();
			case 4:
				return withoutDatePickerReset();
			default:
				return withoutDateChangeAndDatePickerReset();
		}
	}
}
