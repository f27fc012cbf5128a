/*
 * Records an image selection as a file string plus two positions, one of them labelled adapter
 * position, all given at construction.
 */
package com.melrania.eatcurry.bean.event;

public class WatchImageSelectBean {
    /**
     * Argument order is position, file, adapterPosition; both positions are ints, so swapping them
     * still compiles without error.
     */
    public WatchImageSelectBean(int position, String file, int adapterPosition) {
        this.position = position;
        this.file = file;
        this.adapterPosition = adapterPosition;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public String getFile() {
        return file;
    }

    public int getPosition() {
        return position;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int adapterPosition;
    private int position;
    private String file;
}
