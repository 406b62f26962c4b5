// Stand-in for the zk Banner's OnBannerListener, written for this project: told which page was tapped.
package com.zk.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
