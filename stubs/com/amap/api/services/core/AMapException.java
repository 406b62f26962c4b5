/* Stand-in written for this project for the AMap search SDK: the result codes its stand-ins answer with. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_SERVICE_NOT_AVAILBALE = 1003;
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1902;
}
