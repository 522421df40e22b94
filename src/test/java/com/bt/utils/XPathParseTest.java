/*
 * Builds each site's page with SearchSite.page and checks that the XPathParse method for that
 * layout returns both results, with the second one read field by field.
 */
package com.bt.utils;

import static com.bt.TestSupport.results;
import static org.junit.Assert.assertEquals;

import com.bt.bean.MagnetInfo;

import java.util.List;

import org.junit.Test;

import searchsite.SearchSite;

public class XPathParseTest {
    /**
     * "%040X" pads 2 to forty upper-case hex digits.
     */
    private static final String HASH_2 = String.format("%040X", 2);

    @Test
    public void parseSearchListReadsTableLayout() {
        List<MagnetInfo> infos = XPathParse.parseSearchList(SearchSite.page("BTWrapp", results(1, 2)));
        assertEquals(2, infos.size());
        assertResult2(infos.get(1));
    }

    @Test
    public void parseSearchList2ReadsItemLayoutAndTurnsDetailLinkIntoMagnet() {
        // BTRabbit rows carry only a /hash/<hash>.html link, so a full magnet here means
        // parseSearchList2 built it from the hash.
        List<MagnetInfo> infos = XPathParse.parseSearchList2(SearchSite.page("BTRabbit", results(1, 2)));
        assertEquals(2, infos.size());
        assertResult2(infos.get(1));
    }

    static void assertResult2(MagnetInfo info) {
        assertEquals("Movie 2", info.name);
        assertEquals("magnet:?xt=urn:btih:" + HASH_2, info.magnet);
        assertEquals("2 GB", info.sizeDes);
        assertEquals("2024-01-12", info.date);
        assertEquals("20", info.hot);
    }
}
