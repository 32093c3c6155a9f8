/*
 * One object serves several callback interfaces. Each method casts the three stored objects back
 * to the types its caller expects and forwards them, together with the flag. Which method is
 * meaningful depends on what was stored. Calling a method whose casts do not fit the stored
 * objects throws ClassCastException. The two constructors fill the same fields and differ only in
 * where the flag appears in the argument list.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragmentContract;
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragmentPresenter;
import com.evroren.recradio.data.model.updateprofile.UpdateProfileResponse;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import store.auth.RxLoginManager;

public final class CallbackAdapter2 implements TrackListFactory, LegacyTrackListFactory, RequestListener, CompletionCallback, SubscribeHandler
{
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    public CallbackAdapter2(
        final Object first, final Object second, final boolean flag, final Object third)
    {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * The fields are the same as in the other constructor, but here the flag is the second
     * argument instead of the third.
     */
    public CallbackAdapter2(
        final Object first, final boolean flag, final Object second, final Object third)
    {
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    @Override
    public SequenceList createBatch(final int n, final MediaTrackGroup trackGroup, final int[] array)
    {
        final TrackSelector defaultTrackSelector = (TrackSelector) this.first;
        final TrackParameters androidClashVulnerabilityProvider = (TrackParameters) this.second;
        final int[] array2 = (int[]) this.third;
        // Calling getClass forces a NullPointerException right away if the selector is null.
        defaultTrackSelector.getClass();
        // A kind of 1 here, against 0 in createBatchLegacy, is the only difference between how the
        // two support checks are built.
        final TrackSupportCheck supportCheck = new TrackSupportCheck(1, defaultTrackSelector, androidClashVulnerabilityProvider);
        // The per-group value is looked up by the group index n. An n outside the array throws.
        final int n2 = array2[n];
        final ListBuilder s = ChunkFormat.builder();
        // The builder adds one entry per track, pairing array[i] with track i. So array must be at
        // least as long as trackGroup.length.
        for (int i = 0; i < trackGroup.length; ++i) {
            s.add(new TrackInfo(n, trackGroup, i, androidClashVulnerabilityProvider, array[i], this.flag, supportCheck, n2));
        }
        return s.build();
    }

    @Override
    public void accept(final Object o)
    {
        final EditProfileFragmentPresenter h = (EditProfileFragmentPresenter) this.first;
        final EditProfileFragmentContract.View c = (EditProfileFragmentContract.View) this.second;
        final String s = (String) this.third;
        final UpdateProfileResponse updateProfileResponse = (UpdateProfileResponse) o;
        // Passes the update response, along with the flag, the view and the string, to the
        // presenter's static handler.
        EditProfileFragmentPresenter.onProfileUpdated(h, this.flag, c, s, updateProfileResponse);
    }

    @Override
    public SequenceList createBatchLegacy(final int n, final LegacyTrackGroup trackGroup, final int[] array)
    {
        final LegacyTrackSelector defaultTrackSelector = (LegacyTrackSelector) this.first;
        final LegacyTrackParameters mappingTrackSelectorProvider = (LegacyTrackParameters) this.second;
        final int[] array2 = (int[]) this.third;
        defaultTrackSelector.getClass();
        // The legacy path mirrors createBatch, using the legacy selector and parameter types.
        final TrackSupportCheck supportCheck = new TrackSupportCheck(0, defaultTrackSelector, mappingTrackSelectorProvider);
        final int n2 = array2[n];
        final ListBuilder s = ChunkFormat.builder();
        for (int i = 0; i < trackGroup.length; ++i) {
            s.add(new LegacyTrackInfo(n, trackGroup, i, mappingTrackSelectorProvider, array[i], this.flag, supportCheck, n2));
        }
        return s.build();
    }

    @Override
    public void handleResult(final Exception ex)
    {

				BackgroundWorker worker = (BackgroundWorker) this.first;
				TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
				TaskResult result = (TaskResult) this.third;
				// A failure completes the task with the exception and skips the flag branch
				// entirely.
				if (ex != null) {
					taskCompletionSource.trySetException(ex);
					return;
				}
				// When the flag is set, a new thread runs a TaskRunnable that holds the latch, and
				// this thread blocks on that latch before it completes the task.
				if (this.flag) {
					CountDownLatch countDownLatch = new CountDownLatch(1);
					new Thread(new TaskRunnable(14, worker, countDownLatch)).start();
					final ExecutorService myOrInstExecutor = BackgroundExecutors.executor;
					// Waits up to two seconds, restoring the interrupt flag afterwards.
					long nanos = 2000000000L;
					long nanos2 = System.nanoTime() + 2000000000L;
					boolean interrupted = false;
					// A timed-out await returns false and also breaks the loop, so the result is
					// set after about two seconds at most. After each interruption, the remaining
					// wait is recomputed from the fixed deadline. For example, an interruption at
					// 0.5 s leaves about 1.5 s.
					while (true) {
						try {
							countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
							break;
						} catch (InterruptedException ignored2) {
							interrupted = true;
							nanos = nanos2 - System.nanoTime();
						}
					}

					if (interrupted) {
						Thread.currentThread().interrupt();
					}
					taskCompletionSource.trySetResult(result);
				}
				else{
					taskCompletionSource.trySetResult(result);
				}

    }

    @Override
    public void onResult(final Emitter emitter)
    {
        final RxLoginManager h = (RxLoginManager) this.first;
        final Activity requireActivity = (Activity) this.second;
        final List<String> list = (List<String>) this.third;
        // Forwards the flag, the activity, the string list and the emitter to the login manager's
        // static subscribe method.
        RxLoginManager.subscribeLogin(h, this.flag, requireActivity, list, emitter);
    }
}
