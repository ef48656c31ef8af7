// Stand-in for the Baidu Location SDK's BDAbstractLocationListener: the callback that the
// stand-in LocationClient calls with each fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
