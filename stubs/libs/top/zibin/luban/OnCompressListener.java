// Stand-in for Luban: compression callbacks, called on the main thread (onSuccess once per image).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
