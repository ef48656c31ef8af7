package com.lorvinix.state;
public class ErrorState extends com.tqzhang.stateview.a.a_2 {}
