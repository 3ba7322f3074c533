/*
 * Stand-in for the Sobot SDK's chat start parameters (com.sobot.chat.api.model.Information):
 * the account's app key, the partner (user) id the chat is opened for, the user's nickname,
 * phone and avatar shown to the agent, and custom fields (e.g. the order asked about).
 */
package com.sobot.chat.api.model;

import java.util.Map;

public class Information {
    public String app_key;
    public String partnerid;
    public String user_nick;
    public String user_tels;
    public String face;
    public Map<String, String> customInfo;
}
