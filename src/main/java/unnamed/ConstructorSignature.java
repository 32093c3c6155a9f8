/*
 * Renders a constructor as text in the form Owner(A, B): the owner type reference first, then each
 * generic parameter type after the owner's resolver has substituted it, joined with ", ". When the
 * declaring class needs an outer instance, the leading enclosing-class parameter can be left out
 * of the list.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ConstructorSignature extends ReflectiveMember {
   public final TypeReference ownerType;
   public final Constructor constructor;

   public ConstructorSignature(TypeReference ownerType, Constructor constructor) {
      super(constructor);
      this.ownerType = ownerType;
      this.constructor = constructor;
   }

   @Override
   public final TypeReference getOwnerType() {
      return this.ownerType;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      TypeReference ownerType = this.ownerType;
      builder.append(ownerType);
      builder.append("(");
      TextJoiner joiner = new TextJoiner(", ", 9);
      TypeVariableResolver resolver = ownerType.resolver();
      Constructor constructor = this.constructor;
      Type[] parameterTypes = constructor.getGenericParameterTypes();
      if (parameterTypes.length > 0) {
         Class declaringClass = constructor.getDeclaringClass();
         // An outer instance is assumed when the class is declared inside a constructor, inside a
         // non-static method, or as a non-static member of another class.
         boolean hasOuterInstance;
         if (declaringClass.getEnclosingConstructor() != null) {
            hasOuterInstance = true;
         } else {
            Method enclosingMethod = declaringClass.getEnclosingMethod();
            if (enclosingMethod != null) {
               hasOuterInstance = !Modifier.isStatic(enclosingMethod.getModifiers());
            } else {
               hasOuterInstance = declaringClass.getEnclosingClass() != null && !Modifier.isStatic(declaringClass.getModifiers());
            }
         }

         // Inner-class constructors may carry the enclosing instance as a hidden first parameter.
         if (hasOuterInstance) {
            Class[] rawParameterTypes = constructor.getParameterTypes();
            // The first type is dropped only when the generic and raw parameter counts match and
            // the first raw type is the enclosing class; for example, Inner(Outer, int) with two
            // entries in both arrays prints as Owner(int).
            if (parameterTypes.length == rawParameterTypes.length && rawParameterTypes[0] == this.member.getDeclaringClass().getEnclosingClass()) {
               parameterTypes = Arrays.copyOfRange(parameterTypes, 1, parameterTypes.length);
            }
         }
      }

      for(int i = 0; i < parameterTypes.length; ++i) {
         // Each entry is replaced in place by its resolved form, so type variables bound by the
         // owner type print in their resolved form.
         parameterTypes[i] = resolver.resolve(parameterTypes[i]);
      }

      builder.append(joiner.join(Arrays.asList(parameterTypes)));
      builder.append(")");
      return builder.toString();
   }
}
