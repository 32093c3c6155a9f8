/*
 * Immutable key built from a request builder's fields plus options and policy. equals and hashCode
 * both cover all ten fields, so keys built from identical inputs compare equal and hash alike.
 * name, tag and policy must be non-null, because both methods dereference them directly; label,
 * description and url may be null.
 */
package unnamed;

public final class RequestKey {
    public final int flags;
    public final String label;
    public final String name;
    public final ConfigOptions options;
    public final RequestPolicy policy;
    public final int priority;
    public final String tag;
    public final int mode;
    public final String url;
    public final String description;

    public RequestKey(RequestBuilder requestBuilder, ConfigOptions configOptions, RequestPolicy requestPolicy) {
        this.name = requestBuilder.name;
        this.mode = requestBuilder.mode;
        this.tag = requestBuilder.tag;
        this.flags = requestBuilder.flags;
        this.label = requestBuilder.label;
        this.description = requestBuilder.description;
        this.priority = requestBuilder.priority;
        this.url = requestBuilder.url;
        this.options = configOptions;
        this.policy = requestPolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true. A null or a subclass instance is never equal, because
        // the classes must match exactly.
        if (this != obj) {
            if (obj == null || RequestKey.class != obj.getClass()) {
                return false;
            }
            RequestKey requestKey = (RequestKey) obj;
            ConfigOptions configOptions = this.options;
            ConfigOptions configOptions2 = requestKey.options;
            // Any mismatch ends the comparison early. Options go through ObjectsUtil.areEqual with
            // the other key's value first, and the three nullable strings go through
            // BoundUtil.equal.
            if (!this.name.equals(requestKey.name) || this.mode != requestKey.mode || !this.tag.equals(requestKey.tag) || this.flags != requestKey.flags || this.priority != requestKey.priority || !ObjectsUtil.areEqual(configOptions2, configOptions) || !this.policy.equals(requestKey.policy) || !BoundUtil.equal(this.label, requestKey.label) || !BoundUtil.equal(this.description, requestKey.description) || !BoundUtil.equal(this.url, requestKey.url)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in a fixed order, and the running value is multiplied by 31 between
        // them. Swapping two fields' values therefore generally changes the hash.
        int result = ((HashUtil.hashString((HashUtil.hashString(217, 31, this.name) + this.mode) * 31, 31, this.tag) + this.flags) * 31 + this.priority) * 31;
        // A null options contributes 0, as equals accepts it.
        ConfigOptions options = this.options;
        int withOptions = ((options == null ? 0 : options.hashCode()) + result) * 31;
        int withPolicy = (this.policy.hashCode() + withOptions) * 31;
        String label = this.label;
        int withLabel = (withPolicy + (label == null ? 0 : label.hashCode())) * 31;
        String description = this.description;
        int withDescription = (withLabel + (description == null ? 0 : description.hashCode())) * 31;
        String url = this.url;
        // The last field is added without a trailing multiply by 31.
        return withDescription + (url != null ? url.hashCode() : 0);
    }
}
