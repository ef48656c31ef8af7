package com.trecyclerview.pojo;

/**
 * Stand-in for TRecyclerView's header item HeaderVo (tqzhang TRecyclerView, which no registry
 * serves); bound to the header holder view.HeaderViewHolder.
 */
public class HeaderVo {
}
