package com.melrania.eatcurry.bean.earning;

/**
 * The answer of userInfo/verifyBankCard: result.result is "0" when the card details match.
 */
public class BankVerifyInfoBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
