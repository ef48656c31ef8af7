// Stand-in for the Baidu Map SDK's MapPoi (no map renderer here): the type of a tapped map POI,
// which the app receives and ignores.
package com.baidu.mapapi.map;

public class MapPoi {
}
