/*
 * Stand-in for the Sobot SDK's chat parameters (com.sobot.chat.api.model.Information): the app key
 * and the partner (user) id the chat is opened for.
 */
package com.sobot.chat.api.model;

public class Information {
    public String app_key;
    public String partnerid;
}
