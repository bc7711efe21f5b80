// Stand-in for TakePhoto: picker options (TakePhoto's own gallery or the system's; the stand-in always uses the system picker).
package com.jph.takephoto.model;

public class TakePhotoOptions {

    private boolean withOwnGallery;

    private TakePhotoOptions() {
    }

    public static class Builder {

        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
