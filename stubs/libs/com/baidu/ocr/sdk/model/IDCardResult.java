// Stand-in for Baidu OCR's id-card result (com.baidu.ocr.sdk.model.IDCardResult): the fields a run sets
// before feeding it through OCR.feedIDCardResult.
package com.baidu.ocr.sdk.model;

/**
 * Chained setters store plain strings; each getter wraps one in a new Word.
 */
public class IDCardResult {
    private String name;
    private String idNumber;
    private String ethnic;
    private String address;

    public IDCardResult setName(String name) {
        this.name = name;
        return this;
    }

    public IDCardResult setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public IDCardResult setEthnic(String ethnic) {
        this.ethnic = ethnic;
        return this;
    }

    public IDCardResult setAddress(String address) {
        this.address = address;
        return this;
    }

    public Word getName() {
        return new Word(name);
    }

    public Word getIdNumber() {
        return new Word(idNumber);
    }

    public Word getEthnic() {
        return new Word(ethnic);
    }

    public Word getAddress() {
        return new Word(address);
    }
}
