package com.bt.bean;

/**
 * One search result. count holds the result's date as the site shows it.
 */
public class MagnetInfo {
    public String name;
    public String magnet;
    public String count;
    public String hot;
    public String sizeDes;

    public String getMagnet() {
        return magnet;
    }
}
