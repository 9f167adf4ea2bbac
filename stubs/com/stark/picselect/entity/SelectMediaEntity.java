// Stand-in for the maker's media picker (not served): one local or linked media item.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;
    private int dateAdded;
    private long duration;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** MediaLoader fills it with MediaStore's DATE_ADDED (seconds since the epoch). */
    public int getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(int dateAdded) {
        this.dateAdded = dateAdded;
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
