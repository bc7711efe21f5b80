// Stand-in for Baidu face liveness's manager (com.baidu.idl.face.platform.FaceSDKManager): holds the FaceConfig.
package com.baidu.idl.face.platform;

/**
 * One shared instance, created on the first call, holds the config.
 */
public class FaceSDKManager {
    private static FaceSDKManager instance;

    private FaceConfig faceConfig = new FaceConfig();

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig != null ? faceConfig : new FaceConfig();
    }
}
