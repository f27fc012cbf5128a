/*
 * Pairs a reason string with a selected flag that reads false until set, so a list of these can
 * track which reasons are chosen.
 */
package com.melrania.eatcurry.bean;

public class FeedBackReason {
    private String reason;
    private boolean selected;

    public String getReason() {
        return this.reason;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
