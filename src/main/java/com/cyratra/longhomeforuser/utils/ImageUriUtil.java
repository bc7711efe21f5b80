/*
 * Turns a picked image or video Uri into a readable local file path. getPhotoPathFromContentUri is
 * the entry point. File Uris return their path, and document Uris go through getDocumentPath.
 * Other content Uris query the DATA column through getDataColumn. When the result is empty or
 * names no existing file, copyToCache streams the content into the app cache. The helpers signal
 * failure with null, so the caller falls through to the next route.
 */
package com.cyratra.longhomeforuser.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 由图片（或视频）的 Uri 得到本地文件路径
 */
public class ImageUriUtil {

    private ImageUriUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * file:// 直接取路径；content:// 先查媒体库的 DATA 列，查不到（如其他应用提供的文件）时
     * 复制到本应用缓存目录并返回副本路径；都不行返回 null
     */
    public static String getPhotoPathFromContentUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries its path, so no resolver query or copy happens and the file's
        // existence is not checked.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Document Uris are tested first because they also use the content scheme, but their ids
        // need provider-specific decoding.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            path = getDocumentPath(context, uri);
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        }
        // Both a missing DATA value and a path that File.exists rejects lead to a copy. If the
        // copy also fails, the path found earlier, possibly null, is returned as is.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            String copy = copyToCache(context, uri);
            if (copy != null) {
                path = copy;
            }
        }
        return path;
    }

    /**
     * Maps a document Uri to a path by its authority. External-storage ids like "primary:rel/path"
     * become the external storage root plus rel/path. Download ids are numeric rows in the public
     * downloads table. Media ids like "type:id" pick the video, audio or images table and query it
     * by _id. Unknown authorities, and external-storage ids on a non-primary volume, fall through
     * to a plain DATA query on the Uri itself.
     */
    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            String[] split = docId.split(":");
            // The length check guards ids with no relative part; e.g. "primary:DCIM/a.jpg" gives
            // the external root followed by /DCIM/a.jpg.
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            try {
                // A non-numeric download id makes parseLong throw, which becomes null so the
                // caller moves on to copying.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            String[] split = docId.split(":");
            Uri contentUri;
            if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                // Any media type other than video or audio, including image, queries the images
                // table.
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            return getDataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
        }
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Queries only the DATA column and returns the first row's value. A null cursor, an empty
     * result, a missing column or any exception all give null, and try-with-resources closes the
     * cursor on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the Uri's bytes into cache/picked under the last path segment, with '/' and ':'
     * replaced by '_' so the name stays a single file name; e.g. segment "image:42" becomes
     * "image_42". Without a segment, the current time in milliseconds is the name. An existing
     * file of that name is overwritten. Returns the absolute path, or null if the directory can't
     * be made, the stream can't be opened or the copy throws.
     */
    private static String copyToCache(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name.replace('/', '_').replace(':', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
