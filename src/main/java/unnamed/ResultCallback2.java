/*
 * Callback that receives either an error value or a successful result object.
 */
package unnamed;

public interface ResultCallback2 {
   void onError(ResultValue error);

   void onSuccess(Object result);
}
