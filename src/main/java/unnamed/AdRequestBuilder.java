/*
 * Collects ad request settings (keywords, content URLs, extras bundles) into mutable fields. Each
 * setter ends by returning build(), so the abstract build() decides what a chained call yields.
 * Setters check their input first: a null keyword or content URL is rejected, an empty content URL
 * is reported, and empty neighboring URLs are skipped. On API 26 and above, incoming bundles are
 * deep-copied, so later changes by the caller do not reach the stored extras.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.admob.AdMobAdapter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public abstract class AdRequestBuilder {
    public String contentUrl;
    public Bundle extras;
    public String publisherId;
    public String sessionId;
    public final String adUnitId;
    public final HashSet keywordSet;
    public final HashSet neighboringContentUrls;
    public final LinkedHashMap networkExtras;
    public final LinkedHashSet keywords;
    public final LinkedHashMap customTargeting;

    public AdRequestBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
        this.keywords = new LinkedHashSet();
        this.customTargeting = new LinkedHashMap();
        this.extras = new Bundle();
        this.keywordSet = new HashSet();
        this.neighboringContentUrls = new HashSet();
        this.networkExtras = new LinkedHashMap();
    }

    public abstract AdRequestBuilder build();

    /**
     * Stores into keywordSet, a HashSet, so a repeated keyword is kept once and insertion order is
     * not preserved.
     */
    public final void addKeyword(String keyword) {
        Objects.requireNonNull(keyword);
        this.keywordSet.add(keyword);
    }

    public final AdRequestBuilder addNetworkExtras(Bundle extras) {
        if (AdMobAdapter.class.equals(AdMobAdapter.class)) {
            if (Build.VERSION.SDK_INT >= 26) {
                // Bundle.deepCopy exists from API 26; below that, the caller's bundle is stored as
                // is and shares any later edits.
                this.extras = (Bundle) Objects.requireNonNull(extras.deepCopy());
            } else {
                this.extras = extras;
            }
            return build();
        }
        if (Build.VERSION.SDK_INT >= 26) {
            this.networkExtras.put(AdMobAdapter.class.getName(), (Bundle) Objects
                    .requireNonNull(extras.deepCopy()));
        } else {
            this.networkExtras.put(AdMobAdapter.class.getName(), extras);
        }
        return build();
    }

    public final AdRequestBuilder setContentUrl(String contentUrl) {
        Objects.requireNonNull(contentUrl);
        if (contentUrl.length() > 0) {
            this.contentUrl = contentUrl;
            return build();
        }
        // The null return is reached only if BindingErrors.fail returns normally.
        BindingErrors.fail("Content URL must be non-empty.");
        return null;
    }

    public final AdRequestBuilder setExtras(Bundle extras) {
        if (Build.VERSION.SDK_INT >= 26) {
            extras = (Bundle) Objects.requireNonNull(extras.deepCopy());
        }
        this.extras = extras;
        return build();
    }

    public final AdRequestBuilder setNeighboringContentUrls(Set urls) {
        // Clearing first makes this a replacement, not a merge. A null set or null element throws,
        // and each element must be a String.
        this.neighboringContentUrls.clear();
        Iterator it = urls.iterator();
        while (it.hasNext()) {
            String next = (String) it.next();
            if (next.length() == 0) {
                ads_mobile_sdk.nw.c("Neighboring content URL should not be empty.", null);
            } else {
                this.neighboringContentUrls.add(next);
            }
        }
        return build();
    }
}
