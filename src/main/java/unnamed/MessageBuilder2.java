/*
 * Builds a message starting from a new instance obtained through i() on the default instance,
 * which must not satisfy g(). When g() holds, buildPartial has the registry's schema make the
 * instance immutable, calls h() and returns it; otherwise it returns the instance untouched.
 * ensureMutable swaps in a fresh copy merged from the current instance when g() does not hold.
 * build also throws UninitializedMessageException when e.f(message, true) fails, and clone seeds a
 * builder from c(5) with buildPartial's result.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;
import androidx.datastore.preferences.protobuf.e;

public abstract class MessageBuilder2 implements Cloneable {
   public final e defaultInstance;
   public e instance;

   public MessageBuilder2(e defaultInstance) {
      this.defaultInstance = defaultInstance;
      if (defaultInstance.g()) {
         BindingErrors.raise("Default instance must be immutable.");
         throw null;
      } else {
         this.instance = defaultInstance.i();
      }
   }

   public final e build() {
      e message = this.buildPartial();
      if (!e.f(message, true)) {
         throw new UninitializedMessageException();
      } else {
         return message;
      }
   }

   @Override
   public final Object clone() {
      MessageBuilder2 builder = (MessageBuilder2)this.defaultInstance.c(5);
      builder.instance = this.buildPartial();
      return builder;
   }

   public final e buildPartial() {
      if (!this.instance.g()) {
         return this.instance;
      } else {
         e message = this.instance;
         SchemaRegistry registry = SchemaRegistry.instance;
         registry.schemaFor(message.getClass()).makeImmutable(message);
         message.h();
         return this.instance;
      }
   }

   public final void ensureMutable() {
      if (!this.instance.g()) {
         e copy = this.defaultInstance.i();
         e current = this.instance;
         SchemaRegistry registry = SchemaRegistry.instance;
         registry.schemaFor(copy.getClass()).mergeFrom(copy, current);
         this.instance = copy;
      }
   }
}
