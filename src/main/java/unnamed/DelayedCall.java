/*
 * A Runnable that defers one of five static calls, chosen by kind. run casts seven stored objects
 * back to the target method's parameter types. The typed constructors fix kind at 3, 1 and 0. The
 * generic constructor takes the kind as an argument, which makes it the only way to build kind 2
 * or the default case. The default case rebuilds an access token from a refresh result and
 * installs it only if it still matches the current token.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.chartboost.sdk.ads.Banner;
import com.facebook.AccessToken;
import com.ironsource.adapters.chartboost.banner.ChartboostBannerAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedCall implements java.lang.Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int kind;
    
    /**
     * Kind 3 does not fill the slots in argument order. For example, adConfig goes into second and
     * adView into sixth, and run reads them back in that same layout.
     */
    public DelayedCall(com.my.target.a0.a callbackHandler, com.my.target.ah adView, com.my.target.j1 bannerData, com.my.target.kc section, com.my.target.n adConfig, String str, java.util.Map map) {
        this.kind = 3;
        this.first = callbackHandler;
        this.third = str;
        this.second = adConfig;
        this.fourth = map;
        this.fifth = section;
        this.sixth = adView;
        this.seventh = bannerData;
    }
    
    /**
     * The parameter order is first, second, fourth, fifth, third, sixth, seventh, so the fifth
     * argument is stored in third, not in fifth.
     */
    public DelayedCall(Object first, Object second, Object fourth, Object fifth, 
    		Object third, Object sixth, Object seventh, int kind) {
    			this.kind = kind;
    			this.first = first;
    			this.second = second;
    			this.third = third;
    			this.fourth = fourth;
    			this.fifth = fifth;
    			this.sixth = sixth;
    			this.seventh = seventh;
    }

    public DelayedCall(com.applovin.impl.mediation.MediationServiceImpl mediationService, com.applovin.impl.mediation.h adapterWrapper, String str, com.applovin.impl.mediation.MaxAdapterParametersImpl adapterParameters, com.applovin.impl.c3 adSpec, android.app.Activity activity, com.applovin.impl.mediation.ads.a.a_2 listener) {
        this.kind = 1;
        this.first = mediationService;
        this.second = adapterWrapper;
        this.third = str;
        this.fourth = adapterParameters;
        this.fifth = adSpec;
        this.sixth = activity;
        this.seventh = listener;
    }

    /**
     * Kind 0 stores the banner size in seventh and the second string in sixth, matching the
     * argument order that run passes on.
     */
    public DelayedCall(BannerAdListener bannerAdListener, FrameLayout.LayoutParams layoutParams, com.ironsource.adapters.chartboost.banner.ChartboostBannerAdapter chartboostBannerAdapter, android.content.Context context, String str, com.chartboost.sdk.ads.Banner.BannerSize bannerSize, String str2) {
        this.kind = 0;
        this.first = bannerAdListener;
        this.second = layoutParams;
        this.fourth = chartboostBannerAdapter;
        this.fifth = context;
        this.third = str;
        this.seventh = bannerSize;
        this.sixth = str2;
    }

    @Override
    public void run() {
        int kind = this.kind;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object third = this.third;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        // Kinds 0 to 3 each make one static call. Any other kind value takes the default
        // token-refresh path.
        switch (kind) {
            case 0:
            	ChartboostBannerAdapter.b((BannerAdListener)first,
            			(FrameLayout.LayoutParams)second,
            			(ChartboostBannerAdapter)fourth,
            			(Context)fifth,
            			(String)third, 
            			(Banner.BannerSize)seventh,
            			(String)sixth);
                return;
            case 1:
            	MediationServiceImpl.b((MediationServiceImpl)first,
            			(com.applovin.impl.mediation.h)second, 
            			(String)third, 
            			(MaxAdapterParametersImpl)fourth,
            			(com.applovin.impl.c3)fifth, 
            			(android.app.Activity)sixth,
            			(com.applovin.impl.mediation.ads.a.a_2)seventh);
                return;
        case 2:
            MediationServiceImpl.h((MediationServiceImpl) first, (com.applovin.impl.g3) second, (com.applovin.impl.mediation.h) fourth, (android.app.Activity) fifth, (com.applovin.impl.mediation.ads.a.a_2) third, (java.util.Map) sixth, (java.util.Map) seventh);
            return;
        case 3:
            {
                com.my.target.a0.a.b((com.my.target.a0.a) first, (com.my.target.ah) sixth, (com.my.target.j1) seventh, (com.my.target.kc) fifth, (com.my.target.n) second, (String) third, (java.util.Map) fourth);
                return;
            }
            default:
						{

							TokenRefreshResult refreshResult = (TokenRefreshResult) first;
							AccessToken accessToken = (AccessToken) second;
							final AtomicBoolean atomicBoolean = (AtomicBoolean) fourth;
							HashSet hashSet3 = (HashSet) fifth;
							HashSet hashSet2 = (HashSet) third;
							HashSet hashSet = (HashSet) sixth;
							// The AtomicBoolean held in seventh's d field is cleared in the
							// finally block, even when an update here throws.
							final AtomicBoolean atomicBoolean2 = ((com.facebook.j) seventh).d;
							String str = (String) refreshResult.accessToken;
							int i = refreshResult.expiresAt;
							Long l = (Long) refreshResult.dataAccessExpiration;
							String str2 = (String) refreshResult.domain;
							try {
								com.facebook.b managerHolder = com.facebook.j.f;
								// The update happens only when a current token exists and its j
								// field equals the refreshed token's j. A refresh result for a
								// token that is no longer current changes nothing.
								if (managerHolder.d().c != null) {
									AccessToken accessToken2 = managerHolder.d().c;
									if (java.util.Objects.equals(accessToken2 == null ? null : accessToken2.j, accessToken.j)) {
										// A new token is built when the fourth flag is set, a new
										// token string arrived, or expiresAt is non-zero.
										if (atomicBoolean.get() || str != null || i != 0) {
											Date date = accessToken.b;
											// An absolute expiresAt in seconds wins over a
											// relative expiresIn, and when both are zero the old
											// date stays. The 1000L factor widens to long before
											// multiplying, so large second counts do not overflow
											// int. For example, an expiresAt of 100 becomes new
											// Date(100000).
											if (refreshResult.expiresAt != 0) {
												date = new Date(refreshResult.expiresAt * 1000L);
											} else if (refreshResult.expiresIn != 0) {
												date = new Date((refreshResult.expiresIn * 1000L) + new Date().getTime());
											}
											Date date2 = date;
											String tokenString = str == null ? accessToken.f : str;
											String str3 = accessToken.i_2;
											String str4 = accessToken.j;
											// With the fourth flag set, the HashSets from fifth,
											// third and sixth replace the token's three
											// collections. Otherwise the existing collections are
											// kept.
											Collection collection = atomicBoolean.get() ? hashSet3 : accessToken.c;
											Collection collection2 = atomicBoolean.get() ? hashSet2 : accessToken.d;
											Collection collection3 = atomicBoolean.get() ? hashSet : accessToken.e;
											com.facebook.k source = accessToken.g;
											Date date3 = new Date();
											// The data-access expiry arrives in seconds and is
											// converted to milliseconds. A null value keeps the
											// old token's date.
											Date date4 = l != null ? new Date(l.longValue() * 1000) : accessToken.k_2;
											if (str2 == null) {
												str2 = accessToken.l;
											}
											AccessToken accessToken3 = new AccessToken(tokenString, str3, str4, collection, collection2, collection3, source, date2, date3, date4, str2);
											managerHolder.d().c(accessToken3, true);
										}
									}
								}
							} finally {
								atomicBoolean2.set(false);
							}

              return;

            }
    }
}
}
