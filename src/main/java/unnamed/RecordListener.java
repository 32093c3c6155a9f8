/*
 * Dispatches callbacks from title items, an orange button and a request result to static handlers
 * on a MyRecordFragmentPresenter, one instance per kind code given at construction. accept casts
 * its state to the type its kind expects, and click(TitleItem) picks a title-tap handler by the
 * same code, so one class stands in for many single-purpose listeners. The kind has to suit the
 * callback an instance is registered for, because each switch sends unlisted codes to its own
 * default branch.
 */
package unnamed;

import com.evroren.recradio.activity.main.fragment.record.MyRecordFragmentPresenter;
import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.subscription.CancelSubscriptionResponse;
import com.evroren.recradio.recycler.item.OrangeButtonItem;
import com.evroren.recradio.recycler.item.TitleItem;

import java.util.List;

public final class RecordListener implements TitleItem.Listener, RequestListener, OrangeButtonItem.Listener {
   public final int kind;
   public final MyRecordFragmentPresenter presenter;

   public RecordListener(MyRecordFragmentPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public void accept(Object state) {
      MyRecordFragmentPresenter presenter = this.presenter;
      switch (this.kind) {
         case 1:
            MyRecordFragmentPresenter.recentlyListenedUpdate(presenter, (List)state);
            return;
         case 4:
            MyRecordFragmentPresenter.authMailErrorAction(presenter, (Throwable)state);
            return;
         case 6:
            MyRecordFragmentPresenter.fbAuthResult(presenter, (AuthResponse)state);
            return;
         case 8:
            MyRecordFragmentPresenter.processLoginErrorAction(presenter, (Throwable)state);
            return;
         case 9:
            presenter.showError((Throwable)state);
            return;
         case 10:
            MyRecordFragmentPresenter.handleDeleteResult(presenter, (Boolean)state);
            return;
         case 11:
            MyRecordFragmentPresenter.cancelSubscriptionFailure(presenter, (Throwable)state);
            return;
         case 13:
            MyRecordFragmentPresenter.cancelSubscriptionResult(presenter, (CancelSubscriptionResponse)state);
            return;
         default:
            MyRecordFragmentPresenter.vkAuthResult(presenter, (AuthResponse)state);
            return;
      }
   }

   @Override
   public void click(TitleItem item) {
      // Kinds 0, 2, 5, 7, 12, 14, 16 and 17 map to their own title taps; every other value, such
      // as 15, goes to recordsTitleTapX.
      switch (this.kind) {
         case 0:
            MyRecordFragmentPresenter.recentlyListenedTitleTapG(this.presenter, item);
            return;
         case 2:
            MyRecordFragmentPresenter.recordsTitleTapQ(this.presenter, item);
            return;
         case 5:
            MyRecordFragmentPresenter.recordsTitleTapZ(this.presenter, item);
            return;
         case 7:
            MyRecordFragmentPresenter.recentlyListenedTitleTapA(this.presenter, item);
            return;
         case 12:
            MyRecordFragmentPresenter.favoriteChannelsTitleTap(this.presenter, item);
            return;
         case 14:
            MyRecordFragmentPresenter.favoriteTracksTitleTapD(this.presenter, item);
            return;
         case 16:
            MyRecordFragmentPresenter.favoriteReleasesTitleTap(this.presenter, item);
            return;
         case 17:
            MyRecordFragmentPresenter.podcastSubscriptionsTitleTap(this.presenter, item);
            return;
         default:
            MyRecordFragmentPresenter.recordsTitleTapX(this.presenter, item);
            return;
      }
   }

   @Override
   public void click(OrangeButtonItem item) {
      // Ignores kind: every instance sends orange button taps to storageButtonTap.
      MyRecordFragmentPresenter.storageButtonTap(this.presenter, item);
   }
}
