/*
 * Posts empty message 2 to the wrapped player's handler, but only while the player's
 * schedulingEnabled flag is set; otherwise the call does nothing.
 */
package unnamed;

public final class PlayerWrapper {
   public final PlayerImpl player;

   public PlayerWrapper(PlayerImpl player) {
      this.player = player;
   }

   public final void pauseIfNeeded() {
      PlayerImpl player = this.player;
      if(player.schedulingEnabled) {
         player.handler.sendEmptyMessage(2);
      }

   }
}
