/*
 * Implements several callback interfaces in one class and forwards each call to a handler that
 * operates on the held target. For accept, apply and get, kind picks the handler, and each switch
 * has a default branch that takes every kind it does not list. run, test and both a methods ignore
 * kind. Each branch casts the target to the type its handler needs, so pairing a kind with a
 * target of another type fails with ClassCastException only when the callback fires.
 */
package unnamed;

import com.evroren.recradio.activity.main.fragment.records.page.RecordsPageFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter$playHelperListener$1;
import com.evroren.recradio.chat.api.PlayerPool;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneFragment;
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneViewModel;
import com.evroren.recradio.common.ProfileHelper;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastDaoModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastRepository;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackRepository;
import com.my.target.core.ui.views.nativeslider.CardRecyclerLayoutManager;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.nativeads.views.PromoCardRecyclerView;

import io.bidmachine.NetworkAdapter;
import io.bidmachine.protobuf.sdk.LifecycleMetric;
import io.bidmachine.protobuf.sdk.MetricRequirement;
import io.bidmachine.protobuf.sdk.OverlapMetric;
import io.bidmachine.protobuf.sdk.VisibilityMetric;

public final class CallbackAdapter implements com.my.target.p_2.b, CompletionListener, RequestListener, CompletableMapper, ValueFilter, CardRecyclerLayoutManager.a, ProgressListener, Scheduler {
   /**
    * Selects the branch in accept, apply and get. The same value can mean different handlers in
    * different methods because each switch has its own cases.
    */
   public final int kind;
   public final Object target;

   public CallbackAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onProgressUpdate(long total, long loaded, long extra) {
      // The target must be a ProgressSource; when it has no observer, the update is dropped.
      ProgressObserver observer = ((ProgressSource)this.target).progressObserver;
      if (observer != null) {
         float percent;
         // The percentage is -1 when total is -1 or 0, which also avoids dividing by zero; for
         // example, total 200 and loaded 50 give 25.0.
         if (total != -1L && total != 0L) {
            percent = (float)loaded * 100.0F / (float)total;
         } else {
            percent = -1.0F;
         }

         observer.onProgress(total, loaded, percent);
      }
   }

   @Override
   public Object apply(Object value) {
      Object result;
      switch(this.kind) {
      case 6:
         result = PodcastRepository.createReplaceChain((PodcastRepository)this.target, (PodcastDaoModel)value);
         break;
      default:
         // Every kind other than 6 reaches this branch, so those kinds need a RequestHandler
         // target.
         result = RequestPhoneViewModel.applyProfileRequest((RequestHandler)this.target, value);
      }

      return result;
   }

   @Override
   public void accept(Object value) {
      switch(this.kind) {
      case 3:
         PlayerFragmentPresenter$playHelperListener$1.acceptResult((ResultCallback)this.target, value);
         return;
      case 4:
         PlayerFragmentPresenter$playHelperListener$1.acceptValue((ValueHandler)this.target, value);
         return;
      case 5:
         PlayerPool.acceptResult((ResultCallback)this.target, value);
         return;
      case 7:
         ProfileHelper.onProfileLoaded((StoreHolder)this.target, value);
         return;
      case 8:
         ProfileHelper.onProfileUpdated((StoreHolder)this.target, value);
         return;
      case 9:
         ProfileHelper.onProfileValue((ValueHandler)this.target, value);
         return;
      case 10:
         ProfileHelper.onProfileCleared((StoreHolder)this.target, value);
         return;
      case 21:
         ((RecordsPageFragmentPresenter)this.target).showError((Throwable)value);
         return;
      case 23:
         RequestPhoneFragment.invokeObserverCallback((ObserverCallback)this.target, value);
         return;
      case 24:
         RequestPhoneFragment.invokeViewCreatedCallback((ObserverCallback)this.target, value);
         return;
      case 26:
         RequestPhoneViewModel.acceptTimerTick((RequestPhoneContext)this.target, value);
         return;
      case 27:
         RequestPhoneViewModel.acceptTimerSubscription((RequestPhoneContext)this.target, value);
         return;
      case 28:
         RequestPhoneViewModel.acceptCallPhoneStart((RequestPhoneContext)this.target, value);
         return;
      default:
         // Every kind not listed above, including 6 and the message kinds, ends up here and must
         // carry a RequestPhoneContext target.
         RequestPhoneViewModel.acceptCallPhoneFinish((RequestPhoneContext)this.target, value);
      }
   }

   @Override
   public Object get() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 1:
         NetworkAdapter adapter = (NetworkAdapter)target;
         // Kind 1 expects a NetworkAdapter target and joins its network SDK version and adapter
         // version into one message.
         return TextUtil.concat("Initialization completed: ", adapter.obtainNetworkSdkVersion(), ", ", adapter.getAdapterVersion());
      case 16:
         return "Unsupported Metric - " + ((MetricRequirement)target).getMetricCase().name() + ", it must be GeometryMetric or VisibilityMetric or LifecycleMetric or OverlapMetric";
      case 17:
         return "Unsupported VisibilityScope - " + ((VisibilityMetric.VisibilityScope)target).name();
      case 18:
         return "Unsupported OverlapScope - " + ((OverlapMetric.OverlapScope)target).name();
      // Any kind other than 1, 16, 17 and 18 is treated as holding a lifecycle state, and the
      // message reports its enum name.
      default:
         return "Unsupported LifecycleState - " + ((LifecycleMetric.LifecycleState)target).name();
      }
   }

   @Override
   public void run() {
      // Each run clears the recently listened track repository held as the target, whatever the
      // kind.
      RecentlyListenedTrackRepository.deleteAllFromRepository((RecentlyListenedTrackRepository)this.target);
   }

   @Override
   public boolean test(Object value) {
      // The predicate also ignores kind, and its result comes entirely from the fragment's helper
      // applied to the RequestHandler target.
      return RequestPhoneFragment.invokePredicate((RequestHandler)this.target, value);
   }

   @Override
   public void a(com.my.target.y banner, com.my.target.s source) {
      ((NativeBannerAd)this.target).a((com.my.target.yd)banner, source);
   }

   @Override
   public void a() {
      PromoCardRecyclerView.b((PromoCardRecyclerView)this.target);
   }
}
