/*
 * Holds a tip's text and its highlight list in final fields.
 */
package com.valrenex.chatim.model;

import java.util.ArrayList;
import java.util.List;

/** A tip's full text and the names inside it that are shown highlighted. */
public class TipsMessageBean {
    private final String fullMsg;
    private final List<String> specialList;

    public TipsMessageBean(String fullMsg) {
        // Starts with a fresh, empty ArrayList that callers can add to through getSpecialList.
        this(fullMsg, new ArrayList<>());
    }

    public TipsMessageBean(String fullMsg, List<String> specialList) {
        // The given list is stored as is, not copied.
        this.fullMsg = fullMsg;
        this.specialList = specialList;
    }

    public String getFullMsg() {
        return fullMsg;
    }

    /**
     * Returns the stored list itself, so edits made through it show in this bean.
     */
    public List<String> getSpecialList() {
        return specialList;
    }
}
