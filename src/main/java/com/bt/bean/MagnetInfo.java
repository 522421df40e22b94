package com.bt.bean;

/**
 * One search result; date is as the site shows it.
 */
public class MagnetInfo {
    public String name;
    public String magnet;
    public String date;
    public String hot;
    public String sizeDes;

    public String getMagnet() {
        return magnet;
    }
}
