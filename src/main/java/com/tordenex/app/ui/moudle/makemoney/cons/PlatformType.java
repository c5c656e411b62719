/*
 * Gives each supported platform a fixed bundle of string, drawable and dimension resource ids plus
 * endpoint strings. Each platform is one enum constant. JD and PDD use the full constructor, so
 * they carry category, product and jump endpoints and top-banner settings. TB and Tianmao use the
 * short constructor and set only an empty search URL, a title and an icon. The fields are public
 * and not final, so one change is seen by every user of that constant.
 */
package com.tordenex.app.ui.moudle.makemoney.cons;

import com.tordenex.app.R;
import com.tordenex.app.b.ApiUrls;

public enum PlatformType {

    /**
     * The ApiUrls values are copied once, when the enum class initializes, so later changes to those
     * fields are not seen here.
     */
    PLATFORM_JD(ApiUrls.getInstance().jdSearch, R.string.platform_jd, R.drawable.ic_make_money_jd, R.drawable.ic_jd_smal, ApiUrls.getInstance().jdCategoryFirst, ApiUrls.getInstance().jdCategory, ApiUrls.getInstance().jdProduct, ApiUrls.getInstance().jdJump, R.drawable.ic_platform_jd_top, R.dimen.x_412px),
    PLATFORM_PDD(ApiUrls.getInstance().pddSearch, R.string.platform_pdd, R.drawable.ic_make_money_pdd, R.drawable.ic_pdd_smal, ApiUrls.getInstance().pddCategoryFirst, ApiUrls.getInstance().pddCategory, ApiUrls.getInstance().pddProduct, ApiUrls.getInstance().pddJump, R.drawable.ic_platform_pdd_top, R.dimen.x_352px),
    /**
     * The short constructor leaves smallDrawableRes at -1, the four URL fields at "", and
     * platformTopBgRes and platformTopHeightDimen at 0.
     */
    PLATFORM_TB("", R.string.platform_tb, R.drawable.ic_make_money_taobao),
    PLATFORM_TIANMAO("", R.string.platform_tianmao, R.drawable.ic_make_money_tianmao);

    //平台文字
    public int titleRes;
    //平台icon
    public int drawableRes;
    //平台百宝袋icon
    public int smallDrawableRes = -1;
    //平台搜索地址
    public String searchUrl;
    //平台分类粗分类
    public String cateGoryFirstTitle = "精选";
    //平台分类大分类
    public String cateGoryFirstUrl = "";
    //平台分类url
    public String cateGoryUrl = "";
    //平台详情url
    public String productUrl = "";
    //平台授权跳转链接
    public String jumpUrl = "";

    //平台推广顶部背景图
    public int platformTopBgRes;
    //平台推广顶部高度
    public int platformTopHeightDimen;

    /**
     * Field initializers run before either constructor body, so defaults such as "精选" and -1 stay
     * unless a constructor assigns over them.
     */
    PlatformType(String searchUrl, int titleRes, int drawableRes) {
        this.searchUrl = searchUrl;
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
    }

    /**
     * cateGoryFirstTitle is never assigned here, so every constant keeps "精选".
     */
    PlatformType(String searchUrl, int titleRes, int drawableRes, int smallDrawableRes, String cateGoryFirstUrl, String cateGoryUrl, String productUrl, String jumpUrl, int platformTopBgRes, int platformTopHeightDimen) {
        this.platformTopBgRes = platformTopBgRes;
        this.platformTopHeightDimen = platformTopHeightDimen;
        this.cateGoryFirstUrl = cateGoryFirstUrl;
        this.productUrl = productUrl;
        this.cateGoryUrl = cateGoryUrl;
        this.smallDrawableRes = smallDrawableRes;
        this.searchUrl = searchUrl;
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.jumpUrl = jumpUrl;
    }

}
