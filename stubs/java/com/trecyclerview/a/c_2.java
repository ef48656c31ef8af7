package com.trecyclerview.a;

/**
 * Stand-in for a TRecyclerView listener type under its obfuscated name com.trecyclerview.a.c_2
 * (tqzhang TRecyclerView, which no registry serves); the app only holds it in a field.
 */
public interface c_2 {
}
