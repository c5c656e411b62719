/*
 * Checks that each PlatformType value points at existing resources and at the same server
 * addresses as ApiUrls. Titles are matched by ordinal against a fixed list, so the enum's order
 * must follow that list. Only JD and PDD are checked for the small icon, top background, top
 * height and the five addresses.
 */
package com.tordenex.app.ui.moudle.makemoney.cons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import com.tordenex.app.b.ApiUrls;
import com.tordenex.app.ui.moudle.person.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PlatformTypeTest extends AppTest {

    @Test
    public void platformsResolveTheirResourcesAndAddresses() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] titles = {"京东", "拼多多", "淘宝", "天猫"};
        for (PlatformType platform : PlatformType.values()) {
            // There is one title per ordinal, so a fifth enum value would make titles[...] throw
            // ArrayIndexOutOfBoundsException.
            assertEquals(titles[platform.ordinal()], res.getString(platform.titleRes));
            assertNotNull(res.getDrawable(platform.drawableRes, null));
        }
        for (PlatformType platform : new PlatformType[]{PlatformType.PLATFORM_JD, PlatformType.PLATFORM_PDD}) {
            assertNotNull(res.getDrawable(platform.smallDrawableRes, null));
            assertNotNull(res.getDrawable(platform.platformTopBgRes, null));
        }
        assertEquals(412, res.getDimensionPixelSize(PlatformType.PLATFORM_JD.platformTopHeightDimen));
        assertEquals(352, res.getDimensionPixelSize(PlatformType.PLATFORM_PDD.platformTopHeightDimen));

        ApiUrls urls = ApiUrls.getInstance();
        PlatformType jd = PlatformType.PLATFORM_JD;
        // Both sides join the five addresses in the same order, so a single assert compares all
        // five.
        assertEquals(urls.jdSearch + urls.jdCategoryFirst + urls.jdCategory + urls.jdProduct + urls.jdJump,
                jd.searchUrl + jd.cateGoryFirstUrl + jd.cateGoryUrl + jd.productUrl + jd.jumpUrl);
        PlatformType pdd = PlatformType.PLATFORM_PDD;
        assertEquals(urls.pddSearch + urls.pddCategoryFirst + urls.pddCategory + urls.pddProduct + urls.pddJump,
                pdd.searchUrl + pdd.cateGoryFirstUrl + pdd.cateGoryUrl + pdd.productUrl + pdd.jumpUrl);
    }
}
