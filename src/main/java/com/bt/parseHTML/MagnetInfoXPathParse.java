package com.bt.parseHTML;

import com.bt.BTApplication;
import com.bt.bean.MagnetInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.htmlcleaner.HtmlCleaner;
import org.htmlcleaner.TagNode;
import org.htmlcleaner.XPatherException;

/**
 * Reads the source sites' rules from the assets once, and parses a result page by its site's rule.
 */
public class MagnetInfoXPathParse {
    private static final String RULE_FILE = "magnet_rule.tsv";
    private static MagnetInfoXPathParse sInstance;

    private List<String> mSourceSiteList = new ArrayList<>();
    private Map<String, MagnetRule> mMagnetRule = new HashMap<>();

    public static synchronized MagnetInfoXPathParse getInstance() {
        if (sInstance == null) {
            sInstance = new MagnetInfoXPathParse();
        }
        return sInstance;
    }

    private MagnetInfoXPathParse() {
        // One site a line, columns split by tabs; lines starting with # are comments.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                BTApplication.getInstance().getAssets().open(RULE_FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                MagnetRule rule = new MagnetRule(line.split("\t"));
                mSourceSiteList.add(rule.getSite());
                mMagnetRule.put(rule.getSite(), rule);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The site names in the order of the rules file.
     */
    public List<String> getMagnetSourceSiteList() {
        return mSourceSiteList;
    }

    public Map<String, MagnetRule> getMagnetRule() {
        return mMagnetRule;
    }

    public List<MagnetInfo> parser(MagnetRule rule, String html) {
        List<MagnetInfo> magnetInfos = new ArrayList<>();
        TagNode node = new HtmlCleaner().clean(html);
        try {
            for (Object o : node.evaluateXPath(rule.getGroup())) {
                TagNode itemNode = (TagNode) o;
                MagnetInfo magnetInfo = new MagnetInfo();
                magnetInfo.name = valueOf(itemNode, rule.getName());
                magnetInfo.magnet = toMagnet(valueOf(itemNode, rule.getMagnet()));
                magnetInfo.date = valueOf(itemNode, rule.getDate());
                magnetInfo.sizeDes = valueOf(itemNode, rule.getSize());
                magnetInfo.hot = valueOf(itemNode, rule.getHot());
                magnetInfos.add(magnetInfo);
            }
        } catch (XPatherException e) {
            e.printStackTrace();
        }
        return magnetInfos;
    }

    /**
     * The text of the first node the XPath finds, or the attribute value it ends on; empty when
     * it finds nothing.
     */
    private static String valueOf(TagNode itemNode, String xPath) throws XPatherException {
        Object[] found = itemNode.evaluateXPath(xPath);
        if (found.length == 0) {
            return "";
        }
        Object value = found[0] instanceof TagNode ? ((TagNode) found[0]).getText() : found[0];
        return value.toString().replaceAll("&nbsp;", "").trim();
    }

    /**
     * A link to a detail page such as /hash/HASH.html becomes the magnet URI of HASH.
     */
    private static String toMagnet(String link) {
        if (link.startsWith("magnet:")) {
            return link;
        }
        String hash = link.substring(link.lastIndexOf('/') + 1).replace(".html", "");
        return String.format("magnet:?xt=urn:btih:%s", hash);
    }
}
