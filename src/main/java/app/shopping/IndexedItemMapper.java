/*
 * Treats its argument as an index, fetches that element from the captured list and passes it to
 * the captured renderer, returning the renderer's result. Case 2 uses an ItemRenderer and every
 * other id a SelectionRenderer. Cases 0 and 2 also require the list to be an ArrayList.
 */
package app.shopping;

import app.functions.Function1;
import app.selection.SelectionRenderer;
import app.ui.compose.ItemRenderer;
import java.util.ArrayList;
import java.util.List;

public final class IndexedItemMapper implements Function1 {
    public final int caseId;
    public final Function1 source;
    public final List list;

    public IndexedItemMapper(Function1 source, List target, int caseId) {
        this.caseId = caseId;
        this.source = source;
        this.list = target;
    }

    @Override
    public final Object invoke(Object items) {
        int labelOffset;
        switch (this.caseId) {
        default:
            // An index outside 0 to size minus 1 throws from get; for example, 3 on a
            // three-element list.
            labelOffset = ((Number) items).intValue();
            return ((SelectionRenderer) this.source).invoke(this.list.get(labelOffset));
        case 2:
            labelOffset = ((Number) items).intValue();
            return ((ItemRenderer) this.source).invoke(((ArrayList) this.list).get(labelOffset));
        case 1:
            labelOffset = ((Number) items).intValue();
            return ((SelectionRenderer) this.source).invoke(this.list.get(labelOffset));
        case 0:
            labelOffset = ((Number) items).intValue();
            return ((SelectionRenderer) this.source).invoke(((ArrayList) this.list).get(labelOffset));
        }
    }
}
