/*
 * Re-invokes SyncScreens.SyncContent with the stored items and content when the composer calls it;
 * both kinds do the same thing.
 */
package app.shopping;

import java.util.List;

public final class SyncContentLambda implements m5.e_2 {

    public final int kind;
    public final List items;
    public final m5.e_2 content;

    /**
     * The changed argument is not stored; d always passes r0.b_2.x(1).
     */
    public SyncContentLambda(List list, m5.e_2 content, int changed, int kind) {
        this.kind = kind;
        this.items = list;
        this.content = content;
    }

    @Override
    public final Object d(Object composerArg, Object changedArg) {
        int kind = this.kind;
        r0.r_2 composer = (r0.r_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                SyncScreens.SyncContent(this.items, this.content, composer, r0.b_2.x(1));
                break;
            default:
                SyncScreens.SyncContent(this.items, this.content, composer, r0.b_2.x(1));
                break;
        }
        return a5.o_2.a;
    }
}
