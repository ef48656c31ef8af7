// Stand-in for the Baidu Trace SDK's TransportMode (no trace server here).
package com.baidu.trace.model;

public enum TransportMode {
    driving
}
