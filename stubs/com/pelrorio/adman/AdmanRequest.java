// Stand-in for com.pelrorio.adman.AdmanRequest (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.adman;

/** Who asks for ads: the region, the site and player ids, and the kind of creative. */
public final class AdmanRequest {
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

    public static final class Builder {
        private Region region = Region.GLOBAL;
        private int siteId;
        private int playerId;
        private Type type = Type.ANY;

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
