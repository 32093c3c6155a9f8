/*
 * Two-argument function that passes its owner and both arguments to one of two jl2.a overloads,
 * picked by opcode.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DispatchingFunction2 implements Function2 {
   public final int opcode;
   public final yads.jl2 owner;

   public DispatchingFunction2(yads.jl2 owner, int opcode) {
      this.opcode = opcode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.opcode) {
      case 0:
         // Opcode 0 casts the second argument to c62; every other opcode casts it to fc3, so a
         // mismatched argument fails with ClassCastException.
         return yads.jl2.a(this.owner, (yads.w8)first, (yads.c62)second);
      default:
         return yads.jl2.a(this.owner, (yads.w8)first, (yads.fc3)second);
      }
   }
}
