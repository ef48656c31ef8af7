// Stand-in for the Baidu Trace SDK's BaseRequest (no trace server here): the tag and service id of
// a request.
package com.baidu.trace.model;

public class BaseRequest {
    private int tag;
    private long serviceId;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }
}
