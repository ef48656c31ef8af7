package com.trecyclerview.b;

/**
 * Stand-in for TRecyclerView's header item under its obfuscated name com.trecyclerview.b.b_2
 * (tqzhang TRecyclerView, which no registry serves); bound to the header holder view.e.
 */
public class b_2 {
}
