/*
 * Routes a click on the auth code screen by mode: 0 confirms, 1 resends, and any other mode goes
 * back, each by passing the screen and the clicked view to a static handler.
 */
package unnamed;

import android.view.View;

import com.evroren.recradio.activity.login.code.AuthCodeScreen;

public final class AuthCodeClickListener implements View.OnClickListener {
   public final int mode;
   public final AuthCodeScreen screen;

   public AuthCodeClickListener(AuthCodeScreen screen, int mode) {
      this.mode = mode;
      this.screen = screen;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0 -> AuthCodeScreen.onConfirmClick(this.screen, view);
         case 1 -> AuthCodeScreen.onResendClick(this.screen, view);
         default -> AuthCodeScreen.onBackClick(this.screen, view);
      }
   }
}
