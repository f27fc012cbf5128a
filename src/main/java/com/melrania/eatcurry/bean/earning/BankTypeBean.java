package com.melrania.eatcurry.bean.earning;

import java.util.List;

/**
 * A bank card row. Filled from the card-bin lookup reply (validated, bank, cardType, messages), and
 * also built by hand for the card lists: there cardType holds the bank code and bank the bank name
 * or the card number, and a cardType of "temp" marks the add-a-card placeholder.
 */
public class BankTypeBean {

    private boolean validated;

    private String bank;

    private String cardType;

    private List<Object> messages;

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * The lookup's error entries when the card is not validated.
     */
    public List<Object> getMessages() {
        return messages;
    }

    public void setMessages(List<Object> messages) {
        this.messages = messages;
    }
}
