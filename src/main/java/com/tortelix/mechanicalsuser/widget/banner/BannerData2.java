/*
 * Holds the banner items that one banner row binds and displays.
 */
package com.tortelix.mechanicalsuser.widget.banner;

import java.util.List;

public class BannerData2 {


    public BannerData2(List<BannerItem> images) {
        this.images = images;
    }

    public List<BannerItem> images;

}
