// Stand-in for Umeng share's UMImage, a share thumbnail, under the code's obfuscated name
// com.umeng.socialize.media.h: holds the image resource (no share host here).
package com.umeng.socialize.media;

import android.content.Context;

public class h {
    private final int resourceId;

    public h(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
