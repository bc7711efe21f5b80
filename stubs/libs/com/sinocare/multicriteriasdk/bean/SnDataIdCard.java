// Stand-in for the Sinocare multicriteria SDK's id-card read (com.sinocare.multicriteriasdk.bean.SnDataIdCard).
package com.sinocare.multicriteriasdk.bean;

public class SnDataIdCard {
    private final String name;
    private final String idCard;

    public SnDataIdCard(String name, String idCard) {
        this.name = name;
        this.idCard = idCard;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }
}
