/*
 * Reads the current String from input and calls onSubmit with it and a Boolean. The Boolean is
 * true for any nonzero enabled value, so 0 gives false and 2 gives true.
 */
package app.shopping;

import a5.Unit;
import m5.Function0;
import m5.Function2;
import r0.MutableState;

// Passes the current input and the flag to the submit callback.
public final class SubmitTextAction implements Function0 {
	public final Function2 onSubmit;
	public final int enabled;
	public final MutableState input;

	public SubmitTextAction(Function2 onSubmit, int enabled, MutableState input) {
		this.onSubmit = onSubmit;
		this.enabled = enabled;
		this.input = input;
	}

	@Override
	public final Object invoke() {
		String currentInput = ((String) input.getValue());
		Boolean disabled = Boolean.valueOf(enabled != 0);
		onSubmit.invoke(currentInput, disabled);
		return Unit.INSTANCE;
	}
}
