/*
 * Stand-in for LitePal 3.x (not served by any registry), written from the app's callers: the base
 * class of a model stored as one row of a table named after the class.
 */
package org.litepal.crud;

import android.util.Log;

public class LitePalSupport {

    /** The id of this model's row; 0 until it is saved or read from the database. */
    private transient long baseObjId;

    long getRowId() {
        return baseObjId;
    }

    void setRowId(long id) {
        baseObjId = id;
    }

    /** Inserts this model, or updates its row if it was saved or read before. Returns false on failure. */
    public boolean save() {
        try {
            ModelStore.save(this);
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "saving " + getClass().getSimpleName() + " failed", e);
            return false;
        }
    }

    /**
     * Updates the rows that match conditions[0] (a where clause whose ? placeholders take
     * conditions[1..]) with this model's values, or saves it when none match.
     */
    public boolean saveOrUpdate(String... conditions) {
        try {
            ModelStore.saveOrUpdate(this, conditions);
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "saving " + getClass().getSimpleName() + " failed", e);
            return false;
        }
    }
}
