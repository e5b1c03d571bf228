/*
 * Prepares picked or taken pictures for upload. The path methods turn a gallery Uri into a file
 * path by reading the media DATA column through getDataColumn, which is the only place a Cursor is
 * opened and closed. compressToFile then shrinks the file through BitmapUtils and rewrites it as
 * JPEG. No state is kept between calls.
 */
package cn.com.dalvotec.xiangpi.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers of the homework and recognition screens; decoding itself is in BitmapUtils.
 */
public class BitmapUtil {
    /**
     * Longest side, in pixels, of a picture that is uploaded or recognised.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * The matrix turns the picture about its origin, and createBitmap places the result in a
     * bitmap sized to fit; for example, 90 degrees turns a 400x300 picture into 300x400. Filtering
     * smooths the resampled pixels.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the picture at srcPath, scaled down to at most MAX_SIDE, as a JPEG of the given
     * quality to destPath. Returns destPath, or null when the picture cannot be read or written.
     */
    public static String compressToFile(String srcPath, String destPath, int quality) {
        // The picture is decoded in full before destPath is opened for writing. A failed decode
        // returns null without touching destPath.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(srcPath, MAX_SIDE, MAX_SIDE);
        if (bitmap == null) {
            return null;
        }
        try {
            FileOutputStream fos = new FileOutputStream(destPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The bitmap is recycled in finally so its pixels are released on both the success
            // path and the IOException path.
            bitmap.recycle();
        }
        return destPath;
    }

    /**
     * The picture at srcPath written to destPath the way compressToFile does, at quality 85;
     * srcPath and destPath may be the same file.
     */
    public static void processImageFile(String srcPath, String destPath) {
        compressToFile(srcPath, destPath, 85);
    }

    /**
     * The file path of a picture picked from the gallery on 4.4 and later (document Uris);
     * null when it cannot be found.
     */
    @TargetApi(19)
    public static String getPathAfterKitKat(Activity activity, Intent data) {
        Uri uri = data.getData();
        // A document Uri carries an id whose meaning depends on the provider authority, so each
        // known provider is resolved in its own way; other Uris are handled below by scheme.
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number, and the part after the colon is
                // the row _ID in the images table.
                String id = documentId.split(":")[1];
                return getDataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document id must be a plain number; any other id gives null instead
                // of an exception.
                long downloadId;
                try {
                    downloadId = Long.parseLong(documentId);
                } catch (NumberFormatException e) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), downloadId);
                return getDataColumn(activity, contentUri, null, null);
            }
            // Document Uris from any other provider are not resolved.
            return null;
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already holds the path.
            return uri.getPath();
        }
        // Any other content Uri is queried directly for its DATA column.
        return getDataColumn(activity, uri, null, null);
    }

    /**
     * The file path of a picture picked from the gallery before 4.4.
     */
    public static String getPathBeforeKitKat(Activity activity, Intent data) {
        return getDataColumn(activity, data.getData(), null, null);
    }

    /**
     * Gives the DATA column of the first row, or null when the query returns no cursor or no rows.
     * The cursor is closed before returning.
     */
    private static String getDataColumn(Activity activity, Uri uri, String selection, String[] args) {
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                selection, args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
