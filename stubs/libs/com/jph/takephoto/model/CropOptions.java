// Stand-in for TakePhoto: crop settings (aspect ratio X:Y; whether TakePhoto's own crop is used).
package com.jph.takephoto.model;

public class CropOptions {

    private int aspectX;
    private int aspectY;
    /**
     * Nothing reads this in the stub, so it changes nothing, whereas TakePhoto uses it to choose
     * its own crop screen.
     */
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {

        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
