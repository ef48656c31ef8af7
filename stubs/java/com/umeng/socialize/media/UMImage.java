// Stand-in for Umeng share's UMImage, a share thumbnail: holds the image resource (no share host
// here).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
