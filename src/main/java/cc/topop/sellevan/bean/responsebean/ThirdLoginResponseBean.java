/*
 * Holds a third-party login result: the access token, its expires value and the user id.
 */
package cc.topop.sellevan.bean.responsebean;

import cc.topop.sellevan.bean.base.IObsured;

public class ThirdLoginResponseBean implements IObsured {

    private String access_token;
    private long expires;
    private long user_id;

    public String getAccessToken() {
        return access_token;
    }

    /**
     * Both token getter pairs read and write the same access_token field, so either naming works.
     */
    public String getAccess_token() {
        return access_token;
    }

    public long getExpires() {
        return expires;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setAccessToken(String accessToken) {
        this.access_token = accessToken;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    /**
     * Takes an int that is widened into the long field, unlike the getter, which returns a long.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

}
