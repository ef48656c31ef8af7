package com.trecyclerview.multitype;

/**
 * Stand-in for TRecyclerView's Items under its obfuscated name com.trecyclerview.multitype.f
 * (tqzhang TRecyclerView, which no registry serves); a subclass, so an f goes where Items does.
 */
public class f extends Items {
}
