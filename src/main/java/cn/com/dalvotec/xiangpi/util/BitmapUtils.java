/*
 * Decodes image files at a reduced size and writes JPEG data to disk. decodeSampledBitmap reads
 * the image bounds first and passes them to calculateSampleSize, which rounds the raw ratio from
 * computeRawSampleRatio; it then decodes again with that sample size. saveBitmap compresses a
 * Bitmap into the uploads directory, and saveBytes writes already-encoded bytes into the photos
 * directory; both name the file from the current time.
 */
package cn.com.dalvotec.xiangpi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.com.dalvotec.xiangpi.app.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BitmapUtils {

    /**
     * Rounds the raw ratio to a clean decoding factor: a raw 5 becomes 8, a raw 1 or less stays 1,
     * and a raw 20 becomes 24.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Calculate ratios based on potentially desired reqWidth and reqHeight
        int ratio = computeRawSampleRatio(options, reqWidth, reqHeight);

        // Up to 8, round up to a power of 2; above that, round up to a multiple of 8
        int sampleSize;
        if (ratio <= 8) {
            sampleSize = 1;
            while (sampleSize < ratio) {
                sampleSize <<= 1;
            }
        } else {
            sampleSize = (ratio + 7) / 8 * 8;
        }

        return sampleSize;
    }

    public static Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inMutable = true;
        // With inJustDecodeBounds set, this first decodeFile only fills outWidth and outHeight,
        // which calculateSampleSize reads.
        options.inBitmap = BitmapFactory.decodeFile(pathName, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * 保存图片为JPEG文件。
     *
     * @param bm bitmap
     */
    public static String saveBitmap(Context context, Bitmap bm) {
        // Returns null only when the directory cannot be created; an IOException while writing is
        // printed and the path is still returned.
        File file = new File(AppConfig.uploadsDir);
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        // The name has one-second resolution, so two saves in the same second get the same path
        // and the later write replaces the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File picFile = new File(file.getPath() + File.separator + "XP_" + timeStamp + ".jpg");
        try {
            // 压缩写入
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            byte[] bytes = baos.toByteArray();
            FileOutputStream fos = new FileOutputStream(picFile);
            fos.write(bytes);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return picFile.getAbsolutePath();
    }

    public static String saveBytes(byte[] bytes) {
        // Follows the same naming and failure rules as saveBitmap, but writes the bytes as given,
        // with no recompression.
        File file = new File(AppConfig.photosDir);
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        File picFile = new File(file.getPath() + File.separator + "XP_" + timeStamp + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(picFile);
            fos.write(bytes);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return picFile.getAbsolutePath();
    }

    /**
     * Combines an area test and a shorter-side test. For a 4000x3000 image and an 800x600 request,
     * the area term is ceil(sqrt(12,000,000 / 480,000)) = 5 and the side term is
     * min(floor(4000/600), floor(3000/600)) = 5, so 5 is returned and calculateSampleSize turns it
     * into 8.
     */
    private static int computeRawSampleRatio(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final double height = options.outHeight;
        final double width = options.outWidth;
        final long needArea = reqWidth * reqHeight;

        final int baseWH = Math.min(reqHeight, reqWidth);

        // Determine how much to scale down the image
        int maxNumOfPixels = needArea < 0
                ? 1
                : (int) Math.ceil(Math.sqrt(width * height / needArea));

        int minSideLength = baseWH < 0
                ? 128
                : (int) Math.min(Math.floor(width / baseWH),
                Math.floor(height / baseWH));

        // With non-negative requested sizes the result is the larger of the two terms. A negative
        // requested size sets the side term to 128, which then serves only as a threshold, and the
        // result is 1 or the area term.
        int ratio = minSideLength < maxNumOfPixels
                ? maxNumOfPixels
                : ((needArea < 0 && baseWH < 0)
                ? 1
                : (baseWH >= 0 ? minSideLength : maxNumOfPixels));
        return ratio;
    }
}
