/*
 * Stand-in for LitePal's LitePalSupport (org.litepal.crud.LitePalSupport), the base class of the
 * app's models. save() inserts the object as a new row (or updates its row once saved); the
 * new row id is kept here and in the model's own "id" field when it has one.
 */
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Only save and saveThrows exist here. The library's class also has delete, update, isSaved and
 * getBaseObjId.
 */
public class LitePalSupport {
    long baseObjId;

    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void saveThrows() {
        String table = Tables.ensure(getClass());
        if (baseObjId > 0) {
            LitePal.getDatabase().update(table, Tables.values(this), "id = ?",
                    new String[]{String.valueOf(baseObjId)});
        } else {
            Tables.setId(this, LitePal.getDatabase().insertOrThrow(table, null, Tables.values(this)));
        }
    }
}
