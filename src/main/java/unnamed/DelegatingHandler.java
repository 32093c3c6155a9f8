/*
 * Adapts one object to many unrelated callback interfaces by forwarding each callback to a static
 * helper, or to a method on the wrapped target. Both fields are fixed at construction and shared
 * by every method. Methods with a switch use the type code to pick a forwarding path. Methods
 * without a switch ignore the code and always use the same path. The caller must pair each code
 * with a target of the class that path casts to, or the call fails with a ClassCastException.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.evroren.recradio.App;
import com.evroren.recradio.App$onCreate$2;
import com.evroren.recradio.activity.login.code.AuthCodeViewModel;
import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.chat.api.AudioPlayer;
import com.evroren.recradio.common.BaseActivity;
import com.ironsource.adapters.applovin.AppLovinAdapter;
import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;
import com.my.target.ads.BaseInterstitialAd;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

import io.bidmachine.protobuf.rendering.Rendering;

import store.auth.AuthFascade;

public final class DelegatingHandler
        implements com.maticoo.sdk.video.exo.util.q, RequestListener, CompletionListener, ActivityListener,
        AppLovinSdk.SdkInitializationListener, ValueMapper, CompletableMapper,
        Scheduler, com.my.target.p_2.b {

    /**
     * Selects the path in accept, apply, onApplyWindowInsets and get; a_5, test, onSdkInitialized
     * and a ignore it.
     */
    public final int type;
    /**
     * The object each callback is forwarded to; its runtime class must match the cast made on the
     * chosen path.
     */
    public final Object target;

    public DelegatingHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void a_5(Object key) {
        // The target and key are cast with no type check, so a wrong pairing fails here rather
        // than inside A.a.
        com.maticoo.sdk.video.exo.j0 player = (com.maticoo.sdk.video.exo.j0) target;
        A.a(player, (A0) key);
    }

    @Override
    public void accept(Object value) {
        // Codes 7 to 12 reach App callbacks, 15 the audio player, 16 to 19 the auth-code view
        // model and 1 the ad controller. Any unlisted code, such as 0 or 13, falls to
        // onCodeResult. The cases are not in numeric order, but only the matching label counts.
        switch (type) {
            case 7:
                App.invokeOnCreateSubscriber((ResultCallback) target, value);
                break;
            case 8:
                App.invokeOnCreateCallback((ResultCallback) target, value);
                break;
            case 10:
                App.invokeRegisterTokenSubscriber((ResultCallback) target, value);
                break;
            case 11:
                App$onCreate$2.invokeLoginCallback((ResultCallback) target, value);
                break;
            case 12:
                App$onCreate$2.invokeLoginErrorCallback((ResultCallback) target, value);
                break;
            case 9:
                App.invokeRegisterTokenCallback((ResultCallback) target, value);
                break;
            case 15:
                AudioPlayer.onPlaybackEvent((PlayerEventHandler) target, value);
                break;
            case 16:
                AuthCodeViewModel.onCodeError((AuthCodeObserver) target, value);
                break;
            case 17:
                AuthCodeViewModel.onCodeSent((AuthCodeObserver) target, value);
                break;
            case 18:
                AuthCodeViewModel.onCodeVerified((AuthCodeObserver) target, value);
                break;
            case 19:
                AuthCodeViewModel.onCodeRequested((AuthCodeObserver) target, value);
                break;
            case 1:
                // For code 1 the value must be a Throwable, since it is cast before forwarding.
                AdController.bridgeInitializeError((AdController) target, (Throwable) value);
                break;
            default:
                AuthCodeViewModel.onCodeResult((AuthCodeObserver) target, value);
                break;
        }
    }

    @Override
    public boolean test(Object value) {
        // Every instance used as a predicate treats its target as a ResultCallback, whatever its
        // type code.
        ResultCallback viewModel = (ResultCallback) target;
        return AuthCodeViewModel.isCodeValid(viewModel, value);
    }

    @Override
    public Object apply(Object value) {
        // Codes 20, 23, 24, 25 and 14 have their own mappers. Every other code, including unknown
        // ones, casts the target to AuthResultMapper and maps a user.
        switch (type) {
            case 20:
                AuthCodeMapper requestCodeUseCase = (AuthCodeMapper) target;
                return AuthCodeViewModel.mapCodeResponse(requestCodeUseCase, value);
            case 23:
                AuthResultMapper loginRepository = (AuthResultMapper) target;
                return AuthFascade.mapLogin(loginRepository, value);
            case 24:
                ResultCallback profileCallback = (ResultCallback) target;
                return AuthFascade.mapProfile(profileCallback, value);
            case 25:
                ResultCallback tokenCallback = (ResultCallback) target;
                return AuthFascade.mapToken(tokenCallback, value);
            case 14:
                NativeAdSource adLoader = (NativeAdSource) target;
                // Only code 14 casts the incoming value, which must be a com.applovin.impl.m5.
                return AppLovinNativeAdImpl.u(adLoader, (com.applovin.impl.m5) value);
            default:
                AuthResultMapper authRepository = (AuthResultMapper) target;
                return AuthFascade.mapUser(authRepository, value);
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        AppLovinAdapter adapter = (AppLovinAdapter) target;
        AppLovinAdapter.b(adapter, config);
    }

    @Override
    public void a(com.my.target.y ad, com.my.target.s promo) {
        BaseInterstitialAd interstitialAd = (BaseInterstitialAd) target;
        // The ad is narrowed to z9 before the call, so any other y subtype throws here.
        interstitialAd.a((com.my.target.z9) ad, promo);
    }

    @Override
    public InsetsHolder onApplyWindowInsets(View view, InsetsHolder insets) {
        // Only code 6 routes insets to the web view container; every other code treats the target
        // as a BaseActivity.
        switch (type) {
            case 6:
                AndroidWebViewContainer container = (AndroidWebViewContainer) target;
                return AndroidWebViewContainer.b(container, view, insets);
            default:
                BaseActivity activity = (BaseActivity) target;
                return BaseActivity.applyWindowInsets(activity, view, insets);
        }
    }

    @Override
    public Object get() {
        // Builds an error text from the enum constant's name(). For example, code 2 with a
        // TaskName target gives "Unsupported TaskName - " followed by that name. Code 3 expects a
        // ViewComponentType, code 4 an EventName, and any other code a ScaleType.
        switch (type) {
            case 4:
                Rendering.Phase.Event.EventName eventName = (Rendering.Phase.Event.EventName) target;
                return "Unsupported EventName - " + eventName.name();
            case 3:
                Rendering.Phase.ViewComponent.ViewComponentType viewType =
                        (Rendering.Phase.ViewComponent.ViewComponentType) target;
                return "Unsupported ViewComponentType - " + viewType.name();
            case 2:
                Rendering.Phase.Event.Task.TaskName taskName = (Rendering.Phase.Event.Task.TaskName) target;
                return "Unsupported TaskName - " + taskName.name();
            default:
                Rendering.Image.ScaleType scaleType = (Rendering.Image.ScaleType) target;
                return "Unsupported ScaleType - " + scaleType.name();
        }
    }
}
