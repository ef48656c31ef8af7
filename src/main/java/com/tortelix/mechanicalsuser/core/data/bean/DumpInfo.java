/*
 * Serializable holder of four public text fields for one dump entry, with no logic.
 */
package com.tortelix.mechanicalsuser.core.data.bean;

import java.io.Serializable;

public class DumpInfo implements Serializable {
    public String dumpId;
    public String place;
    public String unitPrice;

    public String miles;
}
