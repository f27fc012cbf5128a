/*
 * Holds a dot count and a type string; three constructors fill either or both, and setters change
 * them later.
 */
package com.melrania.eatcurry.bean.event;

public class DotBean {

    private int dotCount;

    private String type;


    public int getDotCount() {
        return dotCount;
    }

    public String getType() {
        return type;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DotBean(String type,int dotCount){
        this.type = type;
        this.dotCount = dotCount;
    }
    /**
     * Leaves type null, so callers of getType must allow for null.
     */
    public DotBean(int dotCount){
        this.dotCount = dotCount;
    }

    public DotBean(String type){
        this.type = type;
    }
}
