package com.android.yfc.util.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块, 生成 GlideApp / GlideRequests / GlideRequest / GlideOptions
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
