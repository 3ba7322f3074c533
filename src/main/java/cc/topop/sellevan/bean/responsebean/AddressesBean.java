/*
 * A delivery address bean whose fields are read through getters. Only the default flag has a
 * setter, so is_default is the one field code can change after the bean is built.
 */
package cc.topop.sellevan.bean.responsebean;

import java.io.Serializable;

/**
 * A delivery address of the user.
 */
public class AddressesBean implements Serializable {
    private long id;
    private String user_name;
    private String user_tel;
    private String province;
    private String city;
    private String district;
    private String detail;
    private boolean is_default;

    public long getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isIs_default() {
        return is_default;
    }

    /**
     * This is the only mutator: it flips the default flag and leaves the other fields untouched.
     */
    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }
}
