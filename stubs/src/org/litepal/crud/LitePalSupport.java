// Stand-in for LitePal 3.x (not served): only the members the app calls.
package org.litepal.crud;

import org.litepal.Store;

/** A model whose fields are the columns of its table; a long "id" field, if declared, is the row id. */
public class LitePalSupport {

    /** Inserts the row, or updates it when the id field holds the id of a saved row; sets the id field. */
    public boolean save() {
        return Store.save(this);
    }
}
