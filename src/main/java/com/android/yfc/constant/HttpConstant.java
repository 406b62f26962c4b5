/*
 * Works out the request base URL and the upload URL from a server address and a server-type code,
 * and stores them in static fields.
 */
package com.android.yfc.constant;

public class HttpConstant {

    //服务器类型
    public static final int SERVER_TYPE_RECYCLING = 1;
    public static final int SERVER_TYPE_SORTING = 2;
    public static final int SERVER_TYPE_CLEANER = 3;
    public static final int SERVER_TYPE_CK = 4;
    public static final int SERVER_TYPE_DISPLAY = 5;
    public static final int SERVER_TYPE_SOFTWARE = 6;

    public static String server;
    public static String serverHost;
    public static String uploadUrl;

    /**
     * @param server           服务器地址
     * @param serverHostParams 服务器类型
     */
    public static void setServer(String server, int serverHostParams) {
        // A null server still formats, giving the text null/upload.
        HttpConstant.server = server;
        // Set first as the upload URL for every type; only SOFTWARE replaces it below.
        HttpConstant.uploadUrl = String.format("%s/upload", server);
        // serverHost appends a path for each type, so SORTING turns server s into s/fjapi; a code
        // outside 1 to 6 leaves serverHost as it was, which is null before any earlier call.
        switch (serverHostParams) {
            case SERVER_TYPE_RECYCLING:
                serverHost = String.format("%s/boxapi", server);
                break;
            case SERVER_TYPE_SORTING:
                serverHost = String.format("%s/fjapi", server);
                break;
            case SERVER_TYPE_CLEANER:
                serverHost = String.format("%s/qapi", server);
                break;
            case SERVER_TYPE_CK:
                serverHost = String.format("%s/packckapi", server);
                break;
            case SERVER_TYPE_DISPLAY:
                // DISPLAY and SOFTWARE both use the bare server address.
                serverHost = server;
                break;
            case SERVER_TYPE_SOFTWARE:
                serverHost = server;
                HttpConstant.uploadUrl = String.format("%s/?s=index/my/upload_img", server);
                break;
        }
    }

}
