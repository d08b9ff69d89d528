/*
 * Stand-in for LitePal's FluentQuery (org.litepal.FluentQuery): the chain behind
 * LitePal.where/order/limit, ended by find(modelClass). Values of a where clause are passed to
 * SQLite as parameters.
 */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.Tables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only where, order, limit and find exist here. The library's chain also offers select, offset,
 * count and the other aggregates.
 */
public class FluentQuery {
    private String selection;
    private String[] selectionArgs;
    private String orderBy;
    private String limit;

    /** conditions[0] is the clause with '?' placeholders, the rest are its values. */
    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            selectionArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String table = Tables.ensure(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(table, null, selection, selectionArgs,
                null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                list.add(Tables.read(cursor, modelClass));
            }
        }
        return list;
    }
}
