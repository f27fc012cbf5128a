/*
 * Wraps one UserWalletViewBean, which holds several double amounts, bank card and bank name
 * strings, and a user id. The outer class stores only that one reference, which is null until
 * setUserWalletView is called, so callers must check it before reading any amount.
 */
package com.melrania.eatcurry.bean.earning;

public class WalletBean {

    private UserWalletViewBean userWalletView;

    public UserWalletViewBean getUserWalletView() {
        return userWalletView;
    }

    public void setUserWalletView(UserWalletViewBean userWalletView) {
        this.userWalletView = userWalletView;
    }

    /**
     * Static nested, so it can be built and filled on its own. The four amounts are separate
     * fields, and nothing here checks that they add up or stay non-negative.
     */
    public static class UserWalletViewBean {

        private double applyAmount;
        /**
         * Stored as a String, so leading zeros in the card number survive.
         */
        private String bankCard;
        private String bankName;
        private double finishAmount;
        private double frozenAmount;
        private long userId;
        private double withdrawAmount;

        public double getApplyAmount() {
            return applyAmount;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankName() {
            return bankName;
        }

        public double getFinishAmount() {
            return finishAmount;
        }

        public double getFrozenAmount() {
            return frozenAmount;
        }

        public long getUserId() {
            return userId;
        }

        public double getWithdrawAmount() {
            return withdrawAmount;
        }

        public void setApplyAmount(double applyAmount) {
            this.applyAmount = applyAmount;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setFinishAmount(double finishAmount) {
            this.finishAmount = finishAmount;
        }

        public void setFrozenAmount(double frozenAmount) {
            this.frozenAmount = frozenAmount;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setWithdrawAmount(double withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }
    }
}
