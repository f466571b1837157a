// Stand-in for LitePal 3.x (not served): only the members the app calls, over the SQLite store in Store.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class LitePal {

    private LitePal() {
    }

    /** Call once from the Application. */
    public static void initialize(Context context) {
        Store.init(context);
    }

    public static SQLiteDatabase getDatabase() {
        return Store.db();
    }

    /** conditions[0] is the where clause with ? placeholders, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Store.delete(modelClass, id);
    }
}
