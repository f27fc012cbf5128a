/*
 * Stand-in for LitePal 3.x (not served by any registry), written from the app's callers: the static
 * entry point that opens the database with the app Context and finds or deletes the rows of a
 * LitePalSupport model class.
 */
package org.litepal;

import android.content.Context;

import org.litepal.crud.ModelStore;

import java.util.List;

public class LitePal {

    /** Gives LitePal the Context its database file lives under; call it once, in Application.onCreate. */
    public static void initialize(Context context) {
        ModelStore.initialize(context);
    }

    /** The row with the lowest id, or null if the table is empty. */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = ModelStore.query(modelClass, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every row, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return ModelStore.query(modelClass, null);
    }

    /**
     * Deletes the rows that match conditions[0], a where clause whose ? placeholders take
     * conditions[1..]; with no conditions every row is deleted. Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelStore.delete(modelClass, conditions);
    }
}
