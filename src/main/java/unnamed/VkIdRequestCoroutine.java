/*
 * Runs one of five VK ID tasks, chosen by variant. Variant 0 exchanges an authorization code for
 * tokens, 1 sets or removes a preference, 2 builds an AccessToken from a token payload, 3 calls
 * the logout endpoint, and 4 (or any other value) fetches user info. invoke asks create for a
 * fresh instance bound to the given continuation and runs its invokeSuspend at once with
 * EmptyMarker.INSTANCE. The network variants build form parameters, send them through the API's
 * request factory, and return an Outcome whose value is either the parsed response or a
 * FailureResult holding the IOException or JSONException.
 */
package unnamed;

import com.vk.id.AccessToken;
import com.vk.id.VKIDUser;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;

public final class VkIdRequestCoroutine extends SuspendBlock implements Function2 {

    /**
     * Selects the task. create keeps values 0 to 3 and maps every other value to 4.
     */
    public final int variant;
    /**
     * Holds the receiver for the task: AuthSession, TokenPayload, TokenProvider or
     * UserInfoProvider. For variant 1 it stays unset until create stores the MutablePrefs here,
     * which is why it is not final.
     */
    public Object scope;
    /**
     * The meaning of these slots depends on variant. For variants 3 and 4, firstArg holds the
     * device id, secondArg the access token and thirdArg the client id.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The branches share varargs and emptyMap: the preference branch returns varargs, and the
        // auth and logout requests pass emptyMap.
        final Object varargs = EmptyMarker.INSTANCE;
        final EmptyMap emptyMap = EmptyMap.INSTANCE;
        // Null fallback for the id token when no stored token exists.
        final String str = null;
        switch (this.variant) {
            case 0 -> {
                ResultChecks.throwIfFailure(obj);
                final AuthSession scope = (AuthSession) this.scope;
                final VkStatsClient api = scope.api;
                final String code = ((AuthSuccess) firstArg).authCode.value;
                final String codeVerifier = (String) secondArg;
                final ClientConfig config = scope.config;
                final String clientId = config.clientId;
                final String deviceId = ((AuthSuccess) firstArg).deviceId;
                final String redirectUri = config.redirectUri;
                final String state = (String) thirdArg;
                // Each getClass call throws NullPointerException for a null value. Only api, the
                // verifier, the client id, state and the factory are checked this way.
                api.getClass();
                codeVerifier.getClass();
                clientId.getClass();
                state.getClass();
                final ApiRequestFactory requestFactory = api.requestFactory;
                requestFactory.getClass();
                // These are the parameters of the OAuth authorization_code grant with its PKCE
                // code_verifier, plus device_id and state.
                final ParamsBuilder paramsBuilder = new ParamsBuilder(0);
                paramsBuilder.add("grant_type", "authorization_code");
                paramsBuilder.add("code", code);
                paramsBuilder.add("code_verifier", codeVerifier);
                paramsBuilder.add("client_id", clientId);
                paramsBuilder.add("device_id", deviceId);
                paramsBuilder.add("redirect_uri", redirectUri);
                paramsBuilder.add("state", state);
                // The empty map leaves the fourth argument unused here; only the user-info request
                // fills it.
                final InsetsRequest insetsRequest = requestFactory.create("https://id.vk.com", "oauth2/auth", paramsBuilder.build(), emptyMap);
                final ResponseMapper mapper = new ResponseParser(1);
                try {
                    // lets the checked catches below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (JSONException) null;
                    }
                    // The parser's own Outcome is unwrapped and its value rewrapped below, so
                    // success and the caught failures all leave through the same Outcome type.
                    obj = ((Outcome) mapper.invoke(insetsRequest.execute())).value;
                } catch (final IOException cause) {
                    obj = new FailureResult(cause);
                } catch (final JSONException cause2) {
                    obj = new FailureResult(cause2);
                }
                return new Outcome(obj);
            }
            case 1 -> {
                ResultChecks.throwIfFailure(obj);
                final MutablePrefs prefs = (MutablePrefs) this.scope;
                final PrefKey key = (PrefKey) secondArg;
                // A null value means removal: instead of being set, the key is dropped from values
                // after checkMutable.
                if (firstArg != null) {
                    prefs.getClass();
                    key.getClass();
                    prefs.set(key, firstArg);
                } else {
                    prefs.getClass();
                    key.getClass();
                    prefs.checkMutable();
                    prefs.values.remove(key);
                }
                ((PrefsSink) thirdArg).accept(prefs);
                return varargs;
            }
            case 2 -> {
                ResultChecks.throwIfFailure(obj);
                final TokenPayload payload = (TokenPayload) this.scope;
                final TokenHolder holder = (TokenHolder) firstArg;
                final VKIDUser vkidUser = (VKIDUser) secondArg;
                final Set set = (Set) thirdArg;
                final String accessToken = payload.accessToken;
                final String idToken = payload.idToken;
                // A blank id token from the payload counts as missing. The fallback is the stored
                // token's c field, or null when storage has no token.
                final String nonBlankIdToken = (!StringUtils2.isBlank(idToken)) ? idToken : null;
                String resolvedIdToken = nonBlankIdToken;
                if (nonBlankIdToken == null) {
                    final AccessToken storedToken = holder.storage.getToken();
                    String storedIdToken = str;
                    if (storedToken != null) {
                        storedIdToken = storedToken.c;
                    }
                    resolvedIdToken = storedIdToken;
                }
                final long userId = payload.userId;
                final long expiresIn = payload.expiresInSeconds;
                // -1 is used when expiresIn is zero or negative. Otherwise, for example, 3600
                // seconds gives now plus 3,600,000 ms.
                long expireTime = -1L;
                if (expiresIn > 0) {
                    expireTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(expiresIn);
                }
                return new AccessToken(accessToken, resolvedIdToken, userId, expireTime, vkidUser, set);
            }
            case 3 -> {
                ResultChecks.throwIfFailure(obj);
                // Logout sends the access token, client id and device id. api, the client id and
                // the device id are null-checked.
                final VkStatsClient api = ((TokenProvider) this.scope).api;
                final String accessToken = (String) secondArg;
                final String clientId = (String) thirdArg;
                final String deviceId = (String) firstArg;
                api.getClass();
                clientId.getClass();
                deviceId.getClass();
                final ApiRequestFactory requestFactory = api.requestFactory;
                final ParamsBuilder paramsBuilder = new ParamsBuilder(0);
                paramsBuilder.add("access_token", accessToken);
                paramsBuilder.add("client_id", clientId);
                paramsBuilder.add("device_id", deviceId);
                final InsetsRequest insetsRequest = requestFactory.create("https://id.vk.com", "oauth2/logout", paramsBuilder.build(), emptyMap);
                // Each endpoint has its own ResponseParser kind: 1 for auth, 4 for logout and 2
                // for user info.
                final ResponseMapper mapper = new ResponseParser(4);
                try {
                    // lets the checked catches below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (JSONException) null;
                    }
                    obj = ((Outcome) mapper.invoke(insetsRequest.execute())).value;
                } catch (final IOException cause3) {
                    obj = new FailureResult(cause3);
                } catch (final JSONException cause4) {
                    obj = new FailureResult(cause4);
                }
                return new Outcome(obj);
            }
            default -> {
                ResultChecks.throwIfFailure(obj);
                final VkStatsClient api = ((UserInfoProvider) this.scope).api;
                final String accessToken = (String) secondArg;
                final String clientId = (String) thirdArg;
                final String deviceId = (String) firstArg;
                api.getClass();
                accessToken.getClass();
                clientId.getClass();
                deviceId.getClass();
                final ApiRequestFactory requestFactory = api.requestFactory;
                final ParamsBuilder paramsBuilder = new ParamsBuilder(0);
                paramsBuilder.add("access_token", accessToken);
                paramsBuilder.add("device_id", deviceId);
                final RequestParams params = paramsBuilder.build();
                // client_id goes in the map argument instead of the form parameters, unlike in the
                // auth and logout requests.
                final Map singletonMap = Collections.singletonMap("client_id", clientId);
                singletonMap.getClass();
                final InsetsRequest insetsRequest = requestFactory.create("https://id.vk.com", "oauth2/user_info", params, singletonMap);
                final ResponseMapper mapper = new ResponseParser(2);
                try {
                    // lets the checked catches below compile
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (JSONException) null;
                    }
                    obj = ((Outcome) mapper.invoke(insetsRequest.execute())).value;
                } catch (final IOException cause5) {
                    obj = new FailureResult(cause5);
                } catch (final JSONException cause6) {
                    obj = new FailureResult(cause6);
                }
                return new Outcome(obj);
            }
        }
    }

    /**
     * Every variant builds a fresh instance through create and runs it at once. Variant 1 returns
     * EmptyMarker.INSTANCE, which is also what its body returns.
     */
    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        switch (this.variant) {
            default -> {
                return ((VkIdRequestCoroutine) this.create((TaskScope) firstValue, (Continuation2) secondValue)).invokeSuspend(EmptyMarker.INSTANCE);
            }
            case 1 -> {
                ((VkIdRequestCoroutine) this.create((MutablePrefs) firstValue, (Continuation2) secondValue)).invokeSuspend(EmptyMarker.INSTANCE);
                return EmptyMarker.INSTANCE;
            }
            case 2, 3 -> {
                return ((VkIdRequestCoroutine) this.create((TaskScope) firstValue, (Continuation2) secondValue)).invokeSuspend(EmptyMarker.INSTANCE);
            }
            case 0 -> {
                return ((VkIdRequestCoroutine) this.create((TaskScope) firstValue, (Continuation2) secondValue)).invokeSuspend(EmptyMarker.INSTANCE);
            }
        }
    }

    /**
     * Only variant 1 binds the new receiver o; the other variants reuse this.scope and ignore o.
     * Any variant other than 0, 1, 2 or 3 produces variant 4.
     */
    @Override
    public final Continuation2 create(final Object o, final Continuation2 continuation2) {
        switch (this.variant) {
            case 1 -> {
                final VkIdRequestCoroutine vkIdRequestCoroutine = new VkIdRequestCoroutine(this.firstArg, (PrefKey) this.secondArg, (PrefsSink) this.thirdArg, continuation2);
                vkIdRequestCoroutine.scope = o;
                return vkIdRequestCoroutine;
            }
            case 2 -> {
                return new VkIdRequestCoroutine((TokenPayload) this.scope, (TokenHolder) this.firstArg, (VKIDUser) this.secondArg, (Set) this.thirdArg, continuation2, 2);
            }
            case 3 -> {
                // Arguments are passed as second, third, first because that constructor stores
                // them rotated, so each value lands back in its original slot.
                return new VkIdRequestCoroutine((TokenProvider) this.scope, (String) this.secondArg, (String) this.thirdArg, (String) this.firstArg, continuation2, 3);
            }
            default -> {
                return new VkIdRequestCoroutine((UserInfoProvider) this.scope, (String) this.secondArg, (String) this.thirdArg, (String) this.firstArg, continuation2, 4);
            }
            case 0 -> {
                return new VkIdRequestCoroutine((AuthSession) this.scope, (AuthSuccess) this.firstArg, (String) this.secondArg, (String) this.thirdArg, continuation2, 0);
            }
        }
    }

    public VkIdRequestCoroutine(final Object obj, final Object first, final Object second, final Object third, final Continuation2 continuation2, final int n) {
        super(2, continuation2);
        this.variant = n;
        this.scope = obj;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * In the variant 1 constructor, scope stays null until create assigns it.
     */
    public VkIdRequestCoroutine(final Object obj, final PrefKey key, final PrefsSink sink, final Continuation2 continuation2) {
        super(2, continuation2);
        variant = 1;
        this.firstArg = obj;
        this.secondArg = key;
        this.thirdArg = sink;
    }

    /**
     * Stores s as secondArg, s2 as thirdArg and s3 as firstArg.
     */
    public VkIdRequestCoroutine(final Object obj, final String s, final String s2, final String s3, final Continuation2 continuation2, final int n) {
        super(2, continuation2);
        this.variant = n;
        this.scope = obj;
        this.secondArg = s;
        this.thirdArg = s2;
        this.firstArg = s3;
    }

}
