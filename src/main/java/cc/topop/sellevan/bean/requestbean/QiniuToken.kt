package cc.topop.sellevan.bean.requestbean

/** The upload credential from GET /oss/v1/cred. */
class QiniuToken(var token: String = "")
