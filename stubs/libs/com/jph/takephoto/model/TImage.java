// Stand-in for TakePhoto: one photo of a result, with the path of its original and of its compressed copy.
package com.jph.takephoto.model;

public class TImage {

    private String originalPath;
    private String compressPath;
    private boolean compressed;

    public TImage(String originalPath, String compressPath, boolean compressed) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
        this.compressed = compressed;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
