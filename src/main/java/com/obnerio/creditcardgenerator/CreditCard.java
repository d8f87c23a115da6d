/*
 * Holds one card's fields; the two-argument constructor sets only number and type, leaving name
 * and exp null and id 0.
 */
package com.obnerio.creditcardgenerator;

public class CreditCard {
    public String ccn,name,exp,type;
    public int id;

    public CreditCard(String ccn,String type) {
        this.ccn = ccn;
        this.type = type;
    }

    public CreditCard(int id, String ccn, String name, String exp, String type) {
        this.id = id;
        this.ccn = ccn;
        this.name = name;
        this.exp = exp;
        this.type = type;
    }
}
