// Stand-in for the Baidu OCR SDK's IDCardResult (no OCR server here): the words read from an ID
// card, as a test gives them.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private final String idNumber;
    private final String name;
    private final String expiryDate;

    public IDCardResult(String idNumber, String name, String expiryDate) {
        this.idNumber = idNumber;
        this.name = name;
        this.expiryDate = expiryDate;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getName() {
        return name;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
