// Stand-in for the Baidu Trace SDK's LatestPointResponse (no trace server here): only the type of a callback
// that the stand-in client never calls (the app asks for no distance or latest point).
package com.baidu.trace.api.track;

public class LatestPointResponse {
}
