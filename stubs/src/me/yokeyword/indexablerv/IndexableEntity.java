// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served): only the members the app calls.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();
}
