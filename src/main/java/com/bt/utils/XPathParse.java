/*
 * Turns search-result HTML into a list of MagnetInfo records, one per matched result block. Each
 * method cleans the raw HTML with HtmlCleaner, selects the result blocks with one absolute XPath,
 * and then reads the name, date, hot, size and magnet fields from fixed child paths under each
 * block. The two methods handle two different page layouts and share no state. If XPath evaluation
 * throws, the stack trace is printed and the records built so far are returned.
 */
package com.bt.utils;

import com.bt.bean.MagnetInfo;

import java.util.ArrayList;
import java.util.List;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XPatherException;

public class XPathParse {
    public static List<MagnetInfo> parseSearchList(String htmlText) {
        List<MagnetInfo> magnetInfos = new ArrayList<>();
        HtmlCleaner cleaner = new HtmlCleaner();

        TagNode node = cleaner.clean(htmlText);
        try {
            // Each matched table is one search result. If nothing matches, the loop does not run
            // and an empty list is returned.
            Object[] itemNodes = node.evaluateXPath("//*[@id=\"wrapp\"]/div[2]/div/div/div[2]/div/div[2]/table");
            for (Object o : itemNodes) {
                MagnetInfo magnetInfo = new MagnetInfo();
                TagNode itemNode = (TagNode) o;
                // These child paths are evaluated against the current table node, and [0] takes
                // the first match.
                TagNode name = (TagNode) itemNode.evaluateXPath("/tbody/tr[1]/td/div/h4")[0];
                TagNode sourceLink = (TagNode) itemNode.evaluateXPath("/tbody/tr[2]/td[4]/a")[0];
                TagNode date = (TagNode) itemNode.evaluateXPath("/tbody/tr[2]/td[1]/strong")[0];
                TagNode hot = (TagNode) itemNode.evaluateXPath("/tbody/tr[2]/td[3]/strong")[0];
                TagNode sizeDes = (TagNode) itemNode.evaluateXPath("/tbody/tr[2]/td[2]")[0];

                // The cleaned text can still contain literal &nbsp; entities, so they are
                // stripped.
                magnetInfo.name = name.getText().toString().replaceAll("&nbsp;", "").trim();
                // The magnet link is the anchor's href, stored unchanged.
                magnetInfo.magnet = sourceLink.getAttributeByName("href").toString();
                magnetInfo.date = date.getText().toString().trim();
                magnetInfo.hot = hot.getText().toString().trim();
                magnetInfo.sizeDes = sizeDes.getText().toString().trim();
                magnetInfos.add(magnetInfo);
            }
        } catch (XPatherException e) {
            e.printStackTrace();
        }
        return magnetInfos;
    }

    public static List<MagnetInfo> parseSearchList2(String htmlText) {
        List<MagnetInfo> magnetInfos = new ArrayList<>();
        HtmlCleaner cleaner = new HtmlCleaner();

        TagNode node = cleaner.clean(htmlText);
        try {
            Object[] itemNodes = node.evaluateXPath("//*[@id=\"wall\"]/div[2]/div[@class='search-item detail-width']");
            for (Object o : itemNodes) {
                MagnetInfo magnetInfo = new MagnetInfo();
                TagNode itemNode = (TagNode) o;
                // The anchor's title holds the display name, and its href holds the hash used for
                // the magnet link.
                TagNode name = (TagNode) itemNode.evaluateXPath("/div[1]/h3/a")[0];
                TagNode date = (TagNode) itemNode.evaluateXPath("/div[3]/span[2]/b")[0];
                TagNode hot = (TagNode) itemNode.evaluateXPath("/div[3]/span[4]/b")[0];
                TagNode sizeDes = (TagNode) itemNode.evaluateXPath("/div[3]/span[3]/b")[0];

                magnetInfo.name = name.getAttributeByName("title").toString().replaceAll("&nbsp;", "").trim();
                String magnetLink = name.getAttributeByName("href").toString();
                // Drops the first six characters of the href and then the .html suffix, which
                // replaceAll treats as a regex. For example, "/hash/ABC.html" becomes "ABC.html",
                // then "ABC", giving "magnet:?xt=urn:btih:ABC".
                magnetInfo.magnet = String.format("magnet:?xt=urn:btih:%s",magnetLink.substring(6,magnetLink.length()).replaceAll(".html",""));
                magnetInfo.date = date.getText().toString().trim();
                magnetInfo.hot = hot.getText().toString().trim();
                // Unlike the first layout, the size text here is also stripped of &nbsp; entities.
                magnetInfo.sizeDes = sizeDes.getText().toString().replaceAll("&nbsp;", "").trim();
                magnetInfos.add(magnetInfo);
            }
        } catch (XPatherException e) {
            e.printStackTrace();
        }
        return magnetInfos;
    }

}
