/*
 * Plain holder for one banner image and its fallback address; it has no logic.
 */
package com.tortelix.mechanicalsuser.widget.banner;

/**
 * 轮播图的一项：优先加载 imageUrl，为空时加载 fallbackImageUrl
 */
public class BannerItem {
    public String imageUrl;
    public String fallbackImageUrl;
}
