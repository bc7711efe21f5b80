// Stand-in for TakePhoto: what a pick gave (its images).
package com.jph.takephoto.model;

import java.util.ArrayList;
import java.util.List;

public class TResult {

    private List<TImage> images = new ArrayList<>();

    public TResult(List<TImage> images) {
        if (images != null) {
            this.images = images;
        }
    }

    public List<TImage> getImages() {
        return images;
    }
}
