package com.lorvinix.state;
public class LoadingState extends com.tqzhang.stateview.a.a_2 {}
