package com.bt.utils;

import com.bt.bean.MagnetInfo;

import java.util.ArrayList;
import java.util.List;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XPatherException;

public class XPathParse {
    public static List<MagnetInfo> parseSearchList(String htmlText) {
        List<MagnetInfo> explores = new ArrayList<>();
        HtmlCleaner cleaner = new HtmlCleaner();

        TagNode node = cleaner.clean(htmlText);
        try {
            // Absolute path into one site's layout; each matching table holds one result. No match
            // yields an empty list.
            Object[] exploreNodes = node.evaluateXPath("//*[@id=\"wrapp\"]/div[2]/div/div/div[2]/div/div[2]/table");
            for (Object o : exploreNodes) {
                MagnetInfo explore = new MagnetInfo();
                TagNode exploreNode = (TagNode) o;
                // Each [0] throws ArrayIndexOutOfBoundsException when a cell is absent. The catch
                // below does not cover that.
                TagNode name = (TagNode) exploreNode.evaluateXPath("/tbody/tr[1]/td/div/h4")[0];
                TagNode sourceLink = (TagNode) exploreNode.evaluateXPath("/tbody/tr[2]/td[4]/a")[0];
                TagNode date = (TagNode) exploreNode.evaluateXPath("/tbody/tr[2]/td[1]/strong")[0];
                TagNode hot = (TagNode) exploreNode.evaluateXPath("/tbody/tr[2]/td[3]/strong")[0];
                TagNode sizeDes = (TagNode) exploreNode.evaluateXPath("/tbody/tr[2]/td[2]")[0];

                // The cleaned text can still contain literal &nbsp; entities, so they are
                // stripped.
                explore.name = name.getText().toString().replaceAll("&nbsp;", "").trim();
                explore.magnet = sourceLink.getAttributeByName("href").toString();
                explore.date = date.getText().toString().trim();
                explore.hot = hot.getText().toString().trim();
                explore.sizeDes = sizeDes.getText().toString().trim();
                explores.add(explore);
            }
        } catch (XPatherException e) {
            // Returns the results parsed before the failure, never null.
            e.printStackTrace();
        }
        return explores;
    }

    public static List<MagnetInfo> parseSearchList2(String htmlText) {
        List<MagnetInfo> explores = new ArrayList<>();
        HtmlCleaner cleaner = new HtmlCleaner();

        TagNode node = cleaner.clean(htmlText);
        try {
            // Each search-item block is one result. An empty page gives an empty list.
            Object[] exploreNodes = node.evaluateXPath("//*[@id=\"wall\"]/div[2]/div[@class='search-item detail-width']");
            for (Object o : exploreNodes) {
                MagnetInfo explore = new MagnetInfo();
                TagNode exploreNode = (TagNode) o;
                TagNode name = (TagNode) exploreNode.evaluateXPath("/div[1]/h3/a")[0];
                TagNode date = (TagNode) exploreNode.evaluateXPath("/div[3]/span[2]/b")[0];
                TagNode hot = (TagNode) exploreNode.evaluateXPath("/div[3]/span[4]/b")[0];
                TagNode sizeDes = (TagNode) exploreNode.evaluateXPath("/div[3]/span[3]/b")[0];

                explore.name = name.getAttributeByName("title").toString().replaceAll("&nbsp;", "").trim();
                String magnetLink = name.getAttributeByName("href").toString();
                // Drops the first six characters of href and then ".html". The rest becomes the
                // btih hash. An href shorter than six characters throws.
                explore.magnet = String.format("magnet:?xt=urn:btih:%s",magnetLink.substring(6,magnetLink.length()).replaceAll(".html",""));
                explore.date = date.getText().toString().trim();
                explore.hot = hot.getText().toString().trim();
                explore.sizeDes = sizeDes.getText().toString().replaceAll("&nbsp;", "").trim();
                explores.add(explore);
            }
        } catch (XPatherException e) {
            e.printStackTrace();
        }
        return explores;
    }

}
