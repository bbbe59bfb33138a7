/*
 * Looks up the element at a numeric index in items and returns null; the element itself is not
 * passed on.
 */
package app.shopping;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedListAccessor implements Function1 {
  public final int variant;
  public final List items;

  public IndexedListAccessor(int variant, List items) {
    this.variant = variant;
    this.items = items;
  }

  @Override
  public final Object invoke(Object index) {
    switch (variant) {
      case 0: {
        int position = ((Number) index).intValue();
        // An index outside the list makes List.get throw IndexOutOfBoundsException.
        items.get(position);
        return null;
      }

      default: {
        int position = ((Number) index).intValue();
        items.get(position);
        return null;
      }
    }
  }
}
