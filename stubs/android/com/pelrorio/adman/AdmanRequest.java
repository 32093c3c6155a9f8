/* Stand-in for the Adman audio-ad SDK (com.pelrorio.adman): an ad request, built by its Builder. */
package com.pelrorio.adman;

public class AdmanRequest {
    public final Region region;
    public final int siteId;
    public final int playerId;
    public final Type type;

    private AdmanRequest(Builder builder) {
        region = builder.region;
        siteId = builder.siteId;
        playerId = builder.playerId;
        type = builder.type;
    }

    public static class Builder {
        private Region region;
        private int siteId;
        private int playerId;
        private Type type;

        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        public Builder setSiteId(int siteId) {
            this.siteId = siteId;
            return this;
        }

        public Builder setPlayerId(int playerId) {
            this.playerId = playerId;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public AdmanRequest build() {
            return new AdmanRequest(this);
        }
    }
}
