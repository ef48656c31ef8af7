package me.yokeyword.indexablerv;

/**
 * Stand-in for IndexableRecyclerView's IndexableAdapter under its obfuscated name
 * me.yokeyword.indexablerv.d_2 (served by no registry); all of it is in IndexableAdapter.
 */
public abstract class d_2<T extends IndexableEntity> extends IndexableAdapter<T> {
}
