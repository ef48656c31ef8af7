package com.trecyclerview.pojo;

/**
 * Stand-in for TRecyclerView's footer item FootVo (tqzhang TRecyclerView, which no registry
 * serves); bound to the footer holder view.FootViewHolder.
 */
public class FootVo {
}
