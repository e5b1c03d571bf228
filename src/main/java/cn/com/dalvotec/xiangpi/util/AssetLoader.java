/*
 * A one-line forward to CommonUtils.readAssetFile, so both names give the same text for the same
 * asset.
 */
package cn.com.dalvotec.xiangpi.util;

import android.content.Context;

/**
 * Asset reading under the name some fragments use; CommonUtils.readAssetFile does the work.
 */
public class AssetLoader {

    public static String read(Context context, String fileName) {
        return CommonUtils.readAssetFile(context, fileName);
    }
}
