/*
 * Holds a mobile number and whether it already exists, with plain getters and setters and no
 * validation.
 */
package cc.topop.sellevan.bean.responsebean;

import cc.topop.sellevan.bean.base.IObsured;

public class RegisterJudgeResponseBean implements IObsured {

    private String mobile;
    private boolean exists;

    public String getMobile() {
        return mobile;
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
