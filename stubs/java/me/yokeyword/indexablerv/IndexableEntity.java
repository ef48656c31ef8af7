package me.yokeyword.indexablerv;

/**
 * Stand-in for IndexableRecyclerView's IndexableEntity (me.yokeyword, served by no registry): an
 * item that IndexableLayout groups by the first pinyin letter of getFieldIndexBy(); the layout
 * hands the pinyin it worked out to setFieldPinyin.
 */
public interface IndexableEntity {
    /**
     * No setFieldIndexBy here, which the library's interface also declares.
     */
    String getFieldIndexBy();

    void setFieldPinyin(String pinyin);
}
