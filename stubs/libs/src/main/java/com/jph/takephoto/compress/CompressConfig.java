// Stand-in for takephoto's compress.CompressConfig: the largest side in pixels (the generated image fits it).
package com.jph.takephoto.compress;

public class CompressConfig {
    /**
     * Kept but never read here, while takephoto compresses toward this size in bytes.
     */
    private int maxSize;
    private int maxPixel;
    private boolean reserveRaw;

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            config.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
