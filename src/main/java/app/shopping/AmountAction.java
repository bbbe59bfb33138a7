/*
 * Runs as a callback that hands the stored amount and onConfirm to PriceFilterUi.confirmAmount and
 * returns d5.q_2.a; both switch branches make that same call, so kind never changes the outcome.
 */
package app.shopping;

import java.math.BigDecimal;

public final class AmountAction implements p5.a_2 {

   public final int kind;
   public final BigDecimal amount;
   public final p5.c_2 onConfirm;

   public AmountAction(BigDecimal amount, p5.c_2 onConfirm, int kind) {
      this.kind = kind;
      this.amount = amount;
      this.onConfirm = onConfirm;
   }

   @Override
   public final Object a() {
      switch(this.kind) {
         case 0:
            PriceFilterUi.confirmAmount(this.onConfirm, this.amount);
            break;
         default:
            PriceFilterUi.confirmAmount(this.onConfirm, this.amount);
      }

      return d5.q_2.a;
   }
}
