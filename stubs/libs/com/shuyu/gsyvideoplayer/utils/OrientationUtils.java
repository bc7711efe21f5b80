// Stand-in for GSYVideoPlayer's OrientationUtils (rotates the screen with a playing video): the app only
// declares a variable of this type and never creates or uses one.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
}
