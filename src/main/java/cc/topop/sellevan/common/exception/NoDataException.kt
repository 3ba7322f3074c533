package cc.topop.sellevan.common.exception

/**
 * A successful envelope that carries no data where the caller needs some.
 */
class NoDataException(message: String? = null) : BaseException(BaseException.NO_DATA, message)
