/*
 * Maps EventPriority to integers and back: DEFAULT is 0, VERY_LOW is 1 and HIGHEST is 2. Both
 * tables are filled once in the static block.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapper {
   public static final SparseArray priorityByValue = new SparseArray();
   public static final HashMap valueByPriority = new HashMap();

   public static int toValue(EventPriority priority) {
      Integer value = (Integer)valueByPriority.get(priority);
      if (value != null) {
         return value;
      } else {
         BoundsUtils.fail(priority, "PriorityMapping is missing known Priority value ");
         return 0;
      }
   }

   static {
      Integer defaultValue = 0;
      valueByPriority.put(EventPriority.DEFAULT, defaultValue);
      Integer veryLowValue = 1;
      valueByPriority.put(EventPriority.VERY_LOW, veryLowValue);
      Integer highestValue = 2;
      valueByPriority.put(EventPriority.HIGHEST, highestValue);

      // The reverse table is filled from the HashMap key set, whose order is unspecified;
      // SparseArray.append falls back to an ordinary insert for out-of-order keys, so the result
      // is the same in any order.
      for (EventPriority priority : (Set<EventPriority>)valueByPriority.keySet()) {
         priorityByValue.append((Integer)valueByPriority.get(priority), priority);
      }

   }

   public static EventPriority fromValue(int priorityValue) {
      EventPriority priority = (EventPriority)priorityByValue.get(priorityValue);
      if (priority != null) {
         return priority;
      } else {
         // fromValue(1) returns VERY_LOW; fromValue(5) reaches BindingErrors.fail and returns null
         // only if fail returns.
         BindingErrors.fail(StringConcat.append(priorityValue, "Unknown Priority for value "));
         return null;
      }
   }
}
