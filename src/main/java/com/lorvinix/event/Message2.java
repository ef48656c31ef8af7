/*
 * A message object carrying an int operation code fixed at construction, plus an optional Bundle
 * and an optional map of named values. Receivers can compare getCode against the CODE_ constants
 * below, each of which equals the number in its own name.
 */
package com.lorvinix.event;

import android.os.Bundle;

import java.util.HashMap;

public class Message2 {
    private int code; // 操作码
    private Bundle bundle;
    private HashMap<String,Object> data;

    /**
     * Only the code is set here; getBundle and getData return null until their setters run.
     */
    public Message2(int code){
        this.code = code;
    }

    public int getCode(){
        return this.code;
    }

    /**
     * The Bundle is stored by reference, not copied.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setData(HashMap<String,Object> data) {
        // putAll copies the entries into a fresh map, so later changes to the caller's map do not
        // show here, though the values themselves are shared; passing null throws
        // NullPointerException.
        this.data = new HashMap<>();
        this.data.putAll(data);
    }
    /**
     * Returns the stored map itself, so changes made through it alter this message's data.
     */
    public HashMap<String,Object> getData(){
        return this.data;
    }

    //**************************操作码************************************
    public static final int CODE_80 = 80;
    /**
     * The constants are not in strict numeric order, as with CODE_1069 after CODE_1071, so a new
     * code should be checked against all of them for a duplicate value.
     */
    public static final int CODE_99 = 99;
    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_103 = 103;

    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;

    public static final int CODE_109 = 109;
    public static final int CODE_110 = 110;

    public static final int CODE_111 = 111;
    public static final int CODE_112 = 112;
    public static final int CODE_113 = 113;
    public static final int CODE_114 = 114;

    public static final int CODE_119 = 119;
    public static final int CODE_120 = 120;
    public static final int CODE_121 = 121;
    public static final int CODE_122 = 122;
    public static final int CODE_123 = 123;
    public static final int CODE_124 = 124;
    public static final int CODE_125 = 125;

    public static final int CODE_130 = 130;
    public static final int CODE_131 = 131;
    public static final int CODE_132 = 132;
    public static final int CODE_133 = 133;
    public static final int CODE_134 = 134;
    public static final int CODE_135 = 135;
    public static final int CODE_136 = 136;
    public static final int CODE_137 = 137;
    public static final int CODE_138 = 138;
    public static final int CODE_139 = 139;


    /**
     * Values 115 to 118 and 126 to 129 are unused in the three-digit range, and the four-digit
     * codes begin at 1042.
     */
    public static final int CODE_1050 = 1050;
    public static final int CODE_1051 = 1051;
    public static final int CODE_1052 = 1052;

    public static final int CODE_1042 = 1042;
    public static final int CODE_1043 = 1043;
    public static final int CODE_1044 = 1044;
    public static final int CODE_1045 = 1045;
    public static final int CODE_1046 = 1046;

    public static final int CODE_1061 = 1061;
    public static final int CODE_1062 = 1062;
    public static final int CODE_1063 = 1063;
    public static final int CODE_1066 = 1066;
    public static final int CODE_1067 = 1067;
    public static final int CODE_1068 = 1068;
    public static final int CODE_1070 = 1070;
    public static final int CODE_1071 = 1071;
    public static final int CODE_1069 = 1069;

    public static final int CODE_1072 = 1072;
    public static final int CODE_1073 = 1073;
    public static final int CODE_1074 = 1074;

    public static final int CODE_1081 = 1081;
    public static final int CODE_1082 = 1082;
    public static final int CODE_1083 = 1083;
    public static final int CODE_1084 = 1084;
    public static final int CODE_1085 = 1085;
    public static final int CODE_1090 = 1090;
    public static final int CODE_1091 = 1091;
    public static final int CODE_1092 = 1092;
    public static final int CODE_1093 = 1093;
    public static final int CODE_1094 = 1094;
    public static final int CODE_1095 = 1095;
    public static final int CODE_1096 = 1096;
    public static final int CODE_1097 = 1097;

    public static final int CODE_1141 = 1141;


}
