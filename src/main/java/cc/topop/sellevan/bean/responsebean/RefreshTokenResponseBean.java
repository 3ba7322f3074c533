/*
 * Marker response that only implements IObsured and carries no fields.
 */
package cc.topop.sellevan.bean.responsebean;

import cc.topop.sellevan.bean.base.IObsured;

public class RefreshTokenResponseBean implements IObsured {
}
