// Stand-in for the Baidu Trace SDK's SupplementMode (no trace server here).
package com.baidu.trace.api.track;

public enum SupplementMode {
    driving
}
