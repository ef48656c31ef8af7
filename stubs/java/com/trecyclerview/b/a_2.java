package com.trecyclerview.b;

/**
 * Stand-in for TRecyclerView's footer item under its obfuscated name com.trecyclerview.b.a_2
 * (tqzhang TRecyclerView, which no registry serves); bound to the footer holder view.d_2.
 */
public class a_2 {
}
