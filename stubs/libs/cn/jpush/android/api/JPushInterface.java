// Stand-in for the JPush client interface (cn.jpush.android.api.JPushInterface), tag calls only. No network:
// the device's tags are kept in the process, and a run reads them with getTags().
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static final Set<String> tags = new LinkedHashSet<>();

    /** Replaces the device's tags. */
    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }

    /** Removes all of the device's tags. */
    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    /** The tags the device holds now. */
    public static synchronized Set<String> getTags() {
        return new LinkedHashSet<>(tags);
    }
}
