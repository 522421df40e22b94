package com.bt.bean;

/**
 * EventBus message that hands a new keyword to every result page.
 */
public class SearchKeyMsg {
    public String searchKeyWord;
    public boolean bRefresh;

    public SearchKeyMsg(String searchKeyWord, boolean bRefresh) {
        this.searchKeyWord = searchKeyWord;
        this.bRefresh = bRefresh;
    }
}
