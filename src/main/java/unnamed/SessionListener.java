/*
 * Callback pair that is told when a session opens and when it closes.
 */
package unnamed;

public interface SessionListener {
   void onOpened(Session session);

   void onClosed(Session session);
}
