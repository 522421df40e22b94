/*
 * Checks that the parser lists the sites in rules order and that each site's rule reads the same
 * magnet from a SearchSite.page of results(3, 3). BTRabbit rows link to /hash/<hash>.html, while
 * BTWrapp rows link to the magnet itself, so the equal result shows that the first link is
 * converted and the second is kept.
 */
package com.bt.parseHTML;

import static com.bt.TestSupport.results;
import static org.junit.Assert.assertEquals;

import com.bt.bean.MagnetInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import searchsite.SearchSite;

@RunWith(RobolectricTestRunner.class)
public class MagnetInfoXPathParseTest {

    @Test
    public void rulesKeepFileOrderAndTurnOnlyNonMagnetLinksIntoMagnets() {
        MagnetInfoXPathParse parse = MagnetInfoXPathParse.getInstance();
        assertEquals(Arrays.asList("BTRabbit", "BTWrapp"), parse.getMagnetSourceSiteList());
        String magnet = "magnet:?xt=urn:btih:" + String.format("%040X", 3);
        for (String site : parse.getMagnetSourceSiteList()) {
            List<MagnetInfo> infos = parse.parser(parse.getMagnetRule().get(site), SearchSite.page(site, results(3, 3)));
            assertEquals(site, magnet, infos.get(0).magnet);
        }
    }
}
