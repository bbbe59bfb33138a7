/*
 * Acts on a boolean flag according to caseIndex. Case 0 either schedules a sync or requests a
 * refresh with false on a ListRepository. Case 1 emits the flag to a BooleanSink. Any other index
 * passes a non-collapsed selection to manager.h when it is set, and with the flag collapses the
 * selection to its end.
 */
package app.shopping

class SyncFlagContinuation(
    private val caseIndex: Int,
    private val flag: Boolean,
    private val receiver: Any,
) {
    suspend fun invoke(): Any? = when (caseIndex) {
        0 -> {
            when {
                flag -> ListRepository.scheduleSync(receiver as ListRepository)
                else -> (receiver as ListRepository).requestRefresh(false)
            }
            Unit
        }

        1 -> ((receiver as v4.i_2).e as BooleanSink).emit(flag)
        else -> {
            val manager = receiver as k0.a1_2
            // Nothing happens while the selection is collapsed.
            if (!n2.m0.c(manager.m().b_3)) {
                val clipboard = manager.h
                if (clipboard != null) {
                    (clipboard as d2.h_2).a(r.d_2.a(a.a_2.x(manager.m())))
                }
                // With the flag set, the new value is built from a range that starts and ends at
                // the old end.
                if (flag) {
                    val end = n2.m0.e(manager.m().b_3)
                    val value = k0.a1_2.e(manager.m().a, n2.e0_2.b(end, end))
                    manager.c.e(value)
                    manager.w = n2.m0(value.b_3)
                    manager.p(z.e0_2.None)
                }
            }
            Unit
        }
    }
}
