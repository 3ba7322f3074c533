/*
 * Stores objects as Gson JSON strings under a key in the store returned by
 * SPUtils.Companion.getInstance(), and reads them back into a given class. Both methods
 * synchronize on the class, and any exception becomes a null result or false.
 */
package cc.topop.sellevan.common.utils;

import com.google.gson.Gson;

public class SerializableUtils {

    public synchronized static <T> T readObject(String seriaKey,
                                                Class<T> classOfT) {
        try {
            String profileContactListJson = SPUtils.Companion.getInstance().getString(seriaKey, "");
            return new Gson().fromJson(profileContactListJson, classOfT);
        } catch (Exception e) {

            return null;
        }
    }

    public synchronized static <T> boolean writeObject(T object, String seriaKey) {
        try {
            SPUtils.Companion.getInstance().putString(seriaKey, new Gson().toJson(object));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
