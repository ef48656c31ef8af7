/*
 * Pairs an int id with a Baidu Map LatLng, and both setters return this, so calls can chain, as in
 * new MapLatLngBean().setId(3).setLatLng(point).
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * @describe：地图经纬度数据类
 */
public class MapLatLngBean {


    /**
     * latLng : 定位坐标经纬度
     * id ：机械id或司机id
     */

   int id;
   LatLng latLng;

   public int getId() {
      return id;
   }

   public MapLatLngBean setId(int id) {
      this.id = id;
      return this;
   }

   public LatLng getLatLng() {
      return latLng;
   }

   public MapLatLngBean setLatLng(LatLng latLng) {
      this.latLng = latLng;
      return this;
   }
}
