package com.bt.parseHTML;

/**
 * How to search one source site and read its result page: the search address, with %s for the
 * keyword and %d for the page, and the XPaths of a result row and of each value inside a row.
 */
public class MagnetRule {
    private String site;
    private String source;
    private String group;
    private String name;
    private String magnet;
    private String date;
    private String size;
    private String hot;

    /**
     * Takes the columns of one line of the rules file, in the order given by its header.
     */
    public MagnetRule(String[] columns) {
        site = columns[0];
        source = columns[1];
        group = columns[2];
        name = columns[3];
        magnet = columns[4];
        date = columns[5];
        size = columns[6];
        hot = columns[7];
    }

    public String getSite() {
        return site;
    }

    public String getSource() {
        return source;
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public String getMagnet() {
        return magnet;
    }

    public String getDate() {
        return date;
    }

    public String getSize() {
        return size;
    }

    public String getHot() {
        return hot;
    }
}
