package com.mineria.eh.bean;

/**
 * Launch advert (api/common/guide): status "normal" shows image for show seconds; type "1" makes
 * a tap open url.
 */
public class LaunchBean extends BaseBean {

    private static final long serialVersionUID = 7740063549574936035L;

    private String status;
    private String image;
    private long show;
    private String type;
    private String url;

    public String getStatus() { return status; }
    public String getImage() { return image; }
    public long getShow() { return show; }
    public String getType() { return type; }
    public String getUrl() { return url; }
}
