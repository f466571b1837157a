// Stand-in for LitePal 3.x (not served): only the members the app calls.
package org.litepal;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Store.find(modelClass, conditions);
    }
}
